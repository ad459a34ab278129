/*
 * Getters for a thematic page's header: its title, its description and its banner image.
 */
package com.meldavik.kusdom.ui.activity.product.thematic.bean;

public class Thematic {
    private String title;
    private String description;
    private String banner;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBanner() {
        return banner;
    }
}
