/*
 * Holds a single title string, fixed by the constructor and read through getTitle.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

public class TallyorderSmallCenterTitle {
    private String title;

    public TallyorderSmallCenterTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
