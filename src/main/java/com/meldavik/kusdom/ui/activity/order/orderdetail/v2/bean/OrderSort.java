package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean;

/**
 * A sort choice: label and the order clause sent.
 */
public class OrderSort {
    private String title;
    private String value;

    public OrderSort(String title, String value) {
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
