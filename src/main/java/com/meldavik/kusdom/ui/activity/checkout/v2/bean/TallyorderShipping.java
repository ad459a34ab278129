/*
 * Immutable shipping option: the title, subtitle, price text and selected flag are all set by the
 * constructor and have no setters.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

/**
 * A shipping choice row; price is in USD.
 */
public class TallyorderShipping {
    private String title;
    private String subTitle;
    /**
     * Stored as text exactly as passed in; no parsing or formatting happens here.
     */
    private String price;
    private boolean selected;

    public TallyorderShipping(String title, String subTitle, String price, boolean selected) {
        this.title = title;
        this.subTitle = subTitle;
        this.price = price;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }
}
