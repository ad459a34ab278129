/*
 * Carries one title string, fixed at construction, with only a getter.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

public class TayllorderPicker {
    private String title;

    public TayllorderPicker(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
