/*
 * Immutable title and value pair for one order detail row, both set by the constructor and read
 * through getters.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean;

public class OrderDetailsItem {
    private String title;
    private String value;

    public OrderDetailsItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
