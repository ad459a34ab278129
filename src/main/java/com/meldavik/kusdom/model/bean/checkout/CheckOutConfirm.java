/*
 * Holds a checkout summary: subtotal, coupon name, code and discount, total price, shipping cost
 * and topic, discounted total, user coins and the product list. Every amount is a String, so the
 * class does no arithmetic and never checks that the totals agree; a caller must parse them
 * itself.
 */
package com.meldavik.kusdom.model.bean.checkout;

import java.util.List;

public class CheckOutConfirm {
    /**
     * Amounts keep whatever text format they arrive in, including their decimal places, since
     * nothing here parses or rounds them.
     */
    private String sub_total;
    private String coupon_name;
    private String coupon_code;
    private String coupon_discount;
    private String price_total;
    private String shipping_cost;
    private String shipping_topic;
    private String discounted_total;
    private String user_coin;
    /**
     * The setter stores the given list itself and the getter returns that same list, so edits
     * through either reference change what this object holds. The list is null if it was never
     * set.
     */
    private List<CheckOutProduct> products;

    public String getSub_total() {
        return sub_total;
    }

    public void setSub_total(String sub_total) {
        this.sub_total = sub_total;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getCoupon_discount() {
        return coupon_discount;
    }

    public void setCoupon_discount(String coupon_discount) {
        this.coupon_discount = coupon_discount;
    }

    public String getDiscounted_total() {
        return discounted_total;
    }

    public void setDiscounted_total(String discounted_total) {
        this.discounted_total = discounted_total;
    }

    public String getShipping_cost() {
        return shipping_cost;
    }

    public void setShipping_cost(String shipping_cost) {
        this.shipping_cost = shipping_cost;
    }

    public String getShipping_topic() {
        return shipping_topic;
    }

    public void setShipping_topic(String shipping_topic) {
        this.shipping_topic = shipping_topic;
    }

    public String getPrice_total() {
        return price_total;
    }

    public void setPrice_total(String price_total) {
        this.price_total = price_total;
    }

    public String getUser_coin() {
        return user_coin;
    }

    public void setUser_coin(String user_coin) {
        this.user_coin = user_coin;
    }

    public List<CheckOutProduct> getProducts() {
        return products;
    }

    public void setProducts(List<CheckOutProduct> products) {
        this.products = products;
    }
}
