/*
 * Pairs a title with a price string, both fixed at construction; the price is kept as text and
 * never parsed.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

public class TallyorderBigTitlePrice {
    private String title;
    private String price;

    public TallyorderBigTitlePrice(String title, String price) {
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
