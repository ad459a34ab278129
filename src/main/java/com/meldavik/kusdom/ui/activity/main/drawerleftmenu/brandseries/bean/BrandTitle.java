/*
 * Immutable wrapper for one title string, set once in the constructor.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean;

public class BrandTitle {
    private String title;

    public BrandTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
