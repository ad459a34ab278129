/*
 * An id and title pair set by the constructor. It has no setters, so neither value changes after
 * creation.
 */
package com.meldavik.kusdom.model.bean;

public class Storetype {
    private String id;
    private String title;

    public Storetype(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
