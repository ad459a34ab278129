/*
 * Callbacks for the pay-now button and the pay-method choice.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder;

public interface OrderPayMethodItemClickedListener {
    void onPayNowBtnClicked();
    void onPayMethodClicked();
}
