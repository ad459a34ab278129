/*
 * Immutable total row: a title and a price string, both fixed by the constructor.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean;

public class OrderTotalItem {
    private String title;
    private String price;

    public OrderTotalItem(String title, String price) {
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
