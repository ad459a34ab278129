/*
 * Pairs an order id with a total price, both as strings that nothing here parses, each with a
 * plain getter and setter.
 */
package com.meldavik.kusdom.model.bean.checkout;

public class CheckOutResult {
    private String order_id;
    private String price_total;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPrice_total() {
        return price_total;
    }

    public void setPrice_total(String price_total) {
        this.price_total = price_total;
    }
}
