/*
 * Pairs a status value with its display title; both are strings and stay null when unset.
 */
package com.meldavik.kusdom.model.bean.order;

/**
 * An order tab of account/order/status_list.
 */
public class OrderStatus {
    private String status;
    private String title;

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
