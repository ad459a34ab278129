/*
 * Holds a cart total and a customer id as ints; customer_id has no setter, so only total changes
 * here.
 */
package com.meldavik.kusdom.model.bean.checkout;

public class CartQuantity {
    private int total;
    private int customer_id;

    public int getTotal() {
        return total;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
