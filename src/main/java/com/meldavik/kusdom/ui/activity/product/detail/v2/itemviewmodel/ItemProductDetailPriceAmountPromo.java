/*
 * Holds price, amount, promo, pcs_off and buy count for one product detail row. Every setter
 * returns this, so a row can be built by chaining.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel;

public class ItemProductDetailPriceAmountPromo {
    /**
     * Every value is kept as a string, so no parsing, rounding or formatting happens here; null
     * means the value was never set.
     */
    private String price;
    private String amount;
    private String promo;
    /**
     * Read and written through getPcsOff and setPcsOff, whose names differ from the field name.
     */
    private String pcs_off;
    private String buyNum;

    public String getBuyNum() {
        return buyNum;
    }

    public ItemProductDetailPriceAmountPromo setBuyNum(String buyNum) {
        this.buyNum = buyNum;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public String getPcsOff() {
        return pcs_off;
    }

    public ItemProductDetailPriceAmountPromo setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public ItemProductDetailPriceAmountPromo setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getPromo() {
        return promo;
    }

    public ItemProductDetailPriceAmountPromo setPromo(String promo) {
        this.promo = promo;
        return this;
    }

    public ItemProductDetailPriceAmountPromo setPcsOff(String pcs_off) {
        this.pcs_off = pcs_off;
        return this;
    }
}
