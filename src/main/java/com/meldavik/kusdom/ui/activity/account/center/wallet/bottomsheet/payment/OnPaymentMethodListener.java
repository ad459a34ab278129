/*
 * Callback for a pick in the payment method list, giving the chosen method and its row position.
 */
package com.meldavik.kusdom.ui.activity.account.center.wallet.bottomsheet.payment;

import com.meldavik.kusdom.ui.activity.account.center.wallet.bottomsheet.stripe.PayMethod;

public interface OnPaymentMethodListener {
    void onPaymentMethodClick(PayMethod mCurrentSelectedPayMethod, int position);
}
