/*
 * Carries a single title, fixed at construction, with no setter to change it.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

public class TallyorderCountryPicker {
    private String title;

    public TallyorderCountryPicker(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
