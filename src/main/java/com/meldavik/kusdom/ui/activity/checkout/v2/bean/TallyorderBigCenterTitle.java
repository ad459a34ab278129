/*
 * Holds one title string, set once at construction and read back unchanged.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

public class TallyorderBigCenterTitle {
    private String title;

    public TallyorderBigCenterTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
