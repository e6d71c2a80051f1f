/*
 * Holds one quiz question. An id, the infinitive and a stored conjugation text are fixed at
 * creation; the pronoun, two parts of the form and the complete form are filled in by setters
 * afterwards.
 */
package com.cytetra.conjugaison_francais;

/**
 * One quiz question: the verb, the stored conjugation it was drawn from, and the parts Test
 * cuts out of one person's form.
 */
public class Qts {
    private int id;
    private String infinitif;
    private String txt_conjug;
    private String pronom;
    /**
     * These four stay null until their setters run; typing the complete form is taken as a right
     * answer in the quiz tests.
     */
    private String conjug_p1;
    private String conjug_p2;
    private String conjug_complet;

    public Qts(int id, String infinitif, String txt_conjug) {
        this.id = id;
        this.infinitif = infinitif;
        this.txt_conjug = txt_conjug;
    }

    public String getTxt_conjug() {
        return txt_conjug;
    }

    public String getInfinitif() {
        return infinitif;
    }

    public String getPronom() {
        return pronom;
    }

    public void setPronom(String pronom) {
        this.pronom = pronom;
    }

    public String getConjug_p1() {
        return conjug_p1;
    }

    public void setConjug_p1(String conjug_p1) {
        this.conjug_p1 = conjug_p1;
    }

    public String getConjug_p2() {
        return conjug_p2;
    }

    public void setConjug_p2(String conjug_p2) {
        this.conjug_p2 = conjug_p2;
    }

    public String getConjug_complet() {
        return conjug_complet;
    }

    public void setConjug_complet(String conjug_complet) {
        this.conjug_complet = conjug_complet;
    }
}
