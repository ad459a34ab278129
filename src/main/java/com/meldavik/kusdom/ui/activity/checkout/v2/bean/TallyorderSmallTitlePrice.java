/*
 * Holds a title and a price string, both set once in the constructor; the price is stored as the
 * text given.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

public class TallyorderSmallTitlePrice {
    private String title;
    private String price;

    public TallyorderSmallTitlePrice(String title, String price) {
        this.title = title;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
