/*
 * Carries one rebate text string for a row; the setter returns this for chaining.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel;

public class ItemProductDetailRebate {
    private String rebateText;

    public String getRebateText() {
        return rebateText;
    }

    public ItemProductDetailRebate setRebateText(String rebateText) {
        this.rebateText = rebateText;
        return this;
    }
}
