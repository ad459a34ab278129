/*
 * Pairs a product name with a product ID string for a title row; both setters return this for
 * chaining.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel;

public class ItemProductDetailTitleID {
    private String productName;
    private String productId;

    public String getProductName() {
        return productName;
    }

    public ItemProductDetailTitleID setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public ItemProductDetailTitleID setProductId(String productId) {
        this.productId = productId;
        return this;
    }
}
