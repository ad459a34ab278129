/*
 * Like TallyorderEdit with a button label added: the text can be replaced through setText, while
 * the hint and the button label are fixed at construction.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

/**
 * Checkout text field with a button; text follows what the user types.
 */
public class TallyorderEditBtn {
    private String text;
    private String hint;
    /**
     * Label for the button; with no setter, it cannot change after construction.
     */
    private String btnText;

    public TallyorderEditBtn(String text, String hint, String btnText) {
        this.text = text;
        this.hint = hint;
        this.btnText = btnText;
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

    public String getBtnText() {
        return btnText;
    }
}
