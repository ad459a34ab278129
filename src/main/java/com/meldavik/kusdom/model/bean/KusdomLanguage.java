/*
 * A language choice with an id, a display name and a code. language_id and name can be changed
 * through setters, but code has only a getter.
 */
package com.meldavik.kusdom.model.bean;

public class KusdomLanguage {
    private String language_id;
    private String name;
    private String code;

    public String getLanguage_id() {
        return language_id;
    }

    public void setLanguage_id(String language_id) {
        this.language_id = language_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }
}
