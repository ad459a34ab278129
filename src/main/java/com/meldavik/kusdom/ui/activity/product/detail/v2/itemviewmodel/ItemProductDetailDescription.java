/*
 * Carries the raw HTML description string that the description binder loads into a WebView; the
 * setter returns this for chaining.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel;

public class ItemProductDetailDescription {
    String description;

    public String getDescription() {
        return description;
    }

    public ItemProductDetailDescription setDescription(String description) {
        this.description = description;
        return this;
    }
}
