/*
 * Wraps the popup text as a single-field holder with a getter and setter.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.bean;

public class PopupText {

    public String  popup_text;

    public String getPopup_text() {
        return popup_text;
    }

    public void setPopup_text(String popup_text) {
        this.popup_text = popup_text;
    }
}
