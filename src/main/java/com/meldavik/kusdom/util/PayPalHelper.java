package com.meldavik.kusdom.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;

/**
 * PayPal 支付。Billing is not available in this build: the PayPal stand-in's PaymentActivity answers every
 * payment as cancelled, and the result reaches the caller's DoResult through confirmPayResult.
 */
public class PayPalHelper {

    private static final int REQUEST_CODE_PAYMENT = 0x5050;

    private static PayPalHelper sInstance;

    public static synchronized PayPalHelper getInstance() {
        if (sInstance == null) {
            sInstance = new PayPalHelper();
        }
        return sInstance;
    }

    /**
     * The real SDK starts PayPalService here; the stand-in has no service to start.
     */
    public void startPayPalService(Context context) {
    }

    public void doPayPalPay(Activity activity, PayPalPayment payment) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class), REQUEST_CODE_PAYMENT);
    }

    /**
     * To be called from onActivityResult; results of other requests are ignored.
     */
    public void confirmPayResult(Context context, int requestCode, int resultCode, Intent data, DoResult doResult) {
        if (requestCode != REQUEST_CODE_PAYMENT) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            doResult.customerCanceled();
        } else {
            doResult.invalidPaymentConfiguration();
        }
    }

    public interface DoResult {
        void confirmSuccess(String paykey);

        void confirmNetWorkError();

        void customerCanceled();

        void confirmFuturePayment();

        void invalidPaymentConfiguration();
    }
}
