/*
 * Holds a field's current text and its hint; only the text can change, through setText, while the
 * hint stays as constructed.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

/**
 * Checkout text field; text follows what the user types.
 */
public class TallyorderEdit {
    private String text;
    private String hint;

    public TallyorderEdit(String text, String hint) {
        this.text = text;
        this.hint = hint;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHint() {
        return hint;
    }
}
