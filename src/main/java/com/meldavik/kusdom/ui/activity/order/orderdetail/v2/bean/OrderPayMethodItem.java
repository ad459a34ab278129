/*
 * Immutable row wrapping exactly one PayMethod, fixed at construction and returned as the same
 * reference.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean;

import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.sheetdialog.PayMethod;

public class OrderPayMethodItem {
    private PayMethod payMethod;

    public OrderPayMethodItem(PayMethod payMethod) {
        this.payMethod = payMethod;
    }

    public PayMethod getPayMethod() {
        return payMethod;
    }
}
