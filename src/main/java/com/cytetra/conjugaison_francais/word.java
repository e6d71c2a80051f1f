/*
 * Plain data holder for one entry: set_data fills every field except cat in a single call, and the
 * setters later change the favourite, history and description values one at a time.
 */
package com.cytetra.conjugaison_francais;

public class word {
    int id;
    String name;
    String description;
    String in_fav;
    String in_hist;
    int lang;
    /**
     * No method here assigns or returns cat, so it keeps its default null.
     */
    String cat;
    public void set_data(int id, String name, String description, String in_fav, String in_hist, int lang) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.in_fav = in_fav;
        this.in_hist = in_hist;
        this.lang = lang;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIn_fav(){return in_fav;}
    public int getLang() {
        return lang;
    }
    public String getIn_hist(){return in_hist;}
    /**
     * The favourite and history flags are Strings rather than booleans, so these setters store
     * whatever value the caller passes.
     */
    public void setIn_fav(String in_fav){this.in_fav = in_fav;}
    public void setIn_hist(String in_hist){this.in_hist = in_hist;}
    public void setDescription(String description) {
        this.description = description;
    }
}
