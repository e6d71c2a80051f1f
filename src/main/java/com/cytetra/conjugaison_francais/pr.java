/*
 * Holds static values shared across the app: two link strings, four getters that assemble ad
 * identifier strings from literals and separator fields, and parallel mode and tense tables. Every
 * getter branches on check_ads, so changing that one field switches all four identifiers at once.
 */
package com.cytetra.conjugaison_francais;

// Constants for ads and links

public class pr {
    /**
     * The getters compare this boxed Integer with == 1, which unboxes it, so setting it to null
     * would make them throw NullPointerException.
     */
    static Integer check_ads = 1;      //1=production ids, otherwise test ids
    public static String link_privacy = "https://privacy.example/policy";
    public static String link ="https://play.google.com/store/apps/details?id=com.example.app";
    static String c = "c";
    static String a = "a";
    static String p = "p";
    static String u = "u";
    static String b = "b";
    /**
     * get_app_id puts tiri_p before its final segment, while the other three getters put slash
     * there.
     */
    static String tiri = "-";
    static String tiri_p = "~";
    static String slash = "/";
    static String start = c + a + tiri + a + p + p + tiri + p + u + b + tiri;

    //Code to identify the ads
    public static String get_app_id() {
        String res = "";
        if(check_ads == 1){
            res = "ca" +tiri +"app" +tiri +"pub" +tiri +"0000000000000000" +tiri_p +"0000000000";
        }else{
            res = "ca" +tiri +"app" +tiri +"pub" +tiri +"3940256099942544" +tiri_p +"3347511713";
        }
        return res;
    }
    //Code to identify the ads
    public static String get_bnr() {
        String res = "";
        if(check_ads == 1){
            res = "ca" +tiri +"app" +tiri +"pub" +tiri +"0000000000000000" +slash +"0000000000";
        }else{
            res = "ca" +tiri +"app" +tiri +"pub" +tiri +"3940256099942544" +slash +"6300978111";
        }
        return res;
    }
    //Code to identify the ads
    public static String get_inter() {
        String res = "";
        if(check_ads == 1){
            res = "ca" +tiri +"app" +tiri +"pub" +tiri +"0000000000000000" +slash +"0000000000";
        }else{
            res = "ca" +tiri +"app" +tiri +"pub" +tiri +"3940256099942544" +slash +"1033173712";
        }
        return res;
    }
    //Code to identify the ads
    public static String get_open_ap() {
        String res = "";
        if(check_ads == 1){
            res = "ca" +tiri +"app" +tiri +"pub" +tiri +"0000000000000000" +slash +"0000000000";
        }else{
            res = "ca" +tiri +"app" +tiri +"pub" +tiri +"3940256099942544" +slash +"5224354917";
        }
        return res;
    }

    /**
     * Public mutable statics that start empty and hold whatever value was last written.
     */
    public static String v_mode ="";
    public static String v_temps ="";

    /**
     * Entry i here, row i of arr_temps and arr_conjug_to, and entry i of arr_conjug_to_mode all
     * belong together; the rows hold 8, 4 and 3 tenses, and trailing commas add no elements.
     */
    public static String[] arr_modes = {"indicatif", "subjonctif", "conditionnel"};
    public static String[][] arr_temps = {{"present", "passe_compose", "imparfait", "plus_que_parfait", "passe_simple", "passe_anterieur", "futur_simple", "futur_anterieur"},
                                            {"present", "passe", "imparfait", "plus_que_parfait"}, {"present", "Passe_1ere_forme", "Passe_2eme_forme",}};
    /**
     * Each phrase matches, index for index, the tense key in the same arr_temps row, so adding a
     * tense means editing both arrays together.
     */
    public static String[][] arr_conjug_to = {{"au présent", "au passé composé", "à l'imparfait", "au plus-que-parfait", "au passé simple", "au passé antérieur", "au futur simple", "au futur antérieur",},
                                                {"au présent", "au passé", "à l'imparfait", "au plus-que-parfait",}, {"au présent", "au passé 1ere forme", "au passé 2éme forme",}};
    public static String[] arr_conjug_to_mode = {"de l'indicatif", "du subjonctif", "du conditionnel"};
    
 }
