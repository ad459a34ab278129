/*
 * Holds one title string, set in the constructor and never changed afterwards.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

public class TallyorderLeftTitle {
    private String title;

    public TallyorderLeftTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
