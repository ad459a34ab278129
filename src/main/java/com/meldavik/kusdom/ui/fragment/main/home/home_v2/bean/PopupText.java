/*
 * Holds one popup text string, given at construction and replaceable through its setter.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean;

public class PopupText {

    private String popup_text;

    public PopupText(String popup_text) {
        this.popup_text = popup_text;
    }

    public String getPopup_text() {
        return popup_text;
    }

    public void setPopup_text(String popup_text) {
        this.popup_text = popup_text;
    }
}
