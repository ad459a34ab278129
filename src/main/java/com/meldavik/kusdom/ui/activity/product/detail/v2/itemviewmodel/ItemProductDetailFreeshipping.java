/*
 * Carries one free-shipping text string for a row; the setter returns this for chaining.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel;

public class ItemProductDetailFreeshipping {
    private String freeShippingText;

    public String getFreeShippingText() {
        return freeShippingText;
    }

    public ItemProductDetailFreeshipping setFreeShippingText(String freeShippingText) {
        this.freeShippingText = freeShippingText;
        return this;
    }
}
