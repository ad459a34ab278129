/*
 * Holds one selectable option row: a title, a selected flag, a position, and optionally a payment
 * method and a user coin string. The four constructors set growing subsets of these fields. Any
 * field a constructor skips keeps its Java default, null for strings and 0 for position, until a
 * setter fills it.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

public class TallyorderRbTitle {
    private String title;
    private String payment_method;
    private boolean isSelected;
    private int position;
    private String userCoin;

    public String getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(String userCoin) {
        this.userCoin = userCoin;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    /**
     * Leaves position at 0 and both payment_method and userCoin null.
     */
    public TallyorderRbTitle(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }

    public TallyorderRbTitle(String title, boolean isSelected, int position) {
        this.title = title;
        this.isSelected = isSelected;
        this.position = position;
    }

    public TallyorderRbTitle(String title, boolean isSelected, int position, String payment_method) {
        this.title = title;
        this.isSelected = isSelected;
        this.position = position;
        this.payment_method = payment_method;
    }

    /**
     * userCoin comes before payment_method here. Both are Strings, so swapping the two arguments
     * still compiles and stores each value in the other field.
     */
    public TallyorderRbTitle(String title, boolean isSelected, int position,String userCoin, String payment_method) {
        this.title = title;
        this.isSelected = isSelected;
        this.position = position;
        this.userCoin = userCoin;
        this.payment_method = payment_method;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
