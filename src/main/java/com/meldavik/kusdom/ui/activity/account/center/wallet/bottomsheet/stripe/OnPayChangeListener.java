/*
 * Callback through which the card payment sheet reports its busy state and the outcome, along with
 * the Stripe token it created.
 */
package com.meldavik.kusdom.ui.activity.account.center.wallet.bottomsheet.stripe;

import com.stripe.android.model.Token;

public interface OnPayChangeListener {
    void onPayLoading(boolean loading);

    void onPayFinish(boolean succeed, PayMethod mPayMethod, Token token);
}
