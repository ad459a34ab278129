/*
 * Collects card details in a bottom sheet, turns them into a Stripe token and hands the token to a
 * listener as the payment result. The four-argument constructor stores the method, order id and
 * total before building the layout, so the total labels show the given price; the other
 * constructors leave these null. Submit validates the card, disables itself while Stripe works
 * asynchronously, and reports loading changes and the token through OnPayChangeListener. Errors
 * appear as a short toast and the sheet stays open for another try.
 */
package com.meldavik.kusdom.ui.activity.account.center.wallet.bottomsheet.stripe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.meldavik.kusdom.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardInputListener;
import com.stripe.android.view.CardInputWidget;

public class StripeBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {
    private Context mContext;
    private Button btnCancel;
    private Button btnSubmit;
    private CardInputWidget mCardInputWidget;

    private String mOrderId;
    private String mPriceTotal;
    private SuperTextView mStvOrderTotal;
    private SuperTextView mStvOrderTotalLimited;
    private PayMethod mPayMethod;
    private OnPayChangeListener onPayChangeListener;


    public StripeBottomSheetDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public StripeBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    protected StripeBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * Fields are assigned before initView because getLayout reads mPriceTotal when it sets the
     * total labels. For example, price_total "12.50" shows as "USD 12.50".
     */
    public StripeBottomSheetDialog(@NonNull Context context, PayMethod payMethod, String order_id, String price_total) {
        super(context);
        mPayMethod = payMethod;
        mOrderId = order_id;
        mPriceTotal = price_total;
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        setContentView(getLayout());
    }

    private View getLayout() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = mInflater.inflate(R.layout.bottomsheetdialog_stripe_pay, null, false);

        btnCancel = view.findViewById(R.id.btn_cancel);
        btnSubmit = view.findViewById(R.id.btn_submit);
        mCardInputWidget = view.findViewById(R.id.card_widget);
        mStvOrderTotal = view.findViewById(R.id.stv_order_total);
        mStvOrderTotalLimited = view.findViewById(R.id.stv_order_total_limited);


        // With a constructor that sets no price, mPriceTotal is null and String.format renders the
        // label as "USD null".
        mStvOrderTotal.setRightString(String.format("USD %s", mPriceTotal));
        mStvOrderTotalLimited.setRightString(String.format("USD %s", mPriceTotal));

        btnCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // Only the CVC-complete event toggles submit; the other card events do nothing.
        mCardInputWidget.setCardInputListener(new CardInputListener() {
            @Override
            public void onFocusChange(String focusField) {
            }

            @Override
            public void onCardComplete() {
            }

            @Override
            public void onExpirationComplete() {

            }

            @Override
            public void onCvcComplete() {
                // Submit is enabled only when the widget yields a card that also passes
                // validateCard, so the button reflects the card state at the moment CVC entry
                // finishes.
                Card card = mCardInputWidget.getCard();
                if (card != null && card.validateCard()) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void onPostalCodeComplete() {

            }
        });
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_submit:
                payByStripe();
                break;
        }
    }

    private void payByStripe() {
        // Validation is repeated here because the card may be edited after the CVC step enabled
        // submit.
        Card card = mCardInputWidget.getCard();
        if (card != null && card.validateCard()) {
            // The button stays disabled until a callback returns, so a second tap cannot start a
            // parallel token request.
            btnSubmit.setEnabled(false);
            if (null != onPayChangeListener) {
                onPayChangeListener.onPayLoading(true);
            }
            Stripe stripe = new Stripe(mContext, "YOUR_STRIPE_PUBLISHABLE_KEY");
            // createToken is asynchronous and the result arrives in one of the callbacks below.
            // That is why the loading state and the button are reset there rather than after this
            // call.
            stripe.createToken(
                    card,
                    new TokenCallback() {
                        public void onSuccess(Token token) {
                            if (null != onPayChangeListener) {
                                onPayChangeListener.onPayLoading(false);
                            }
                            btnSubmit.setEnabled(true);
                            // A null token only resets the loading state and the button; no result
                            // is reported and the sheet stays open.
                            if (null != token) {
                                if (null != onPayChangeListener) {
                                    // On success the listener sees loading true, then false, then
                                    // true again with the sheet dismissed, and finally onPayFinish
                                    // with succeed true. Without a listener the token is dropped
                                    // and the sheet stays open.
                                    StripeBottomSheetDialog.this.dismiss();
                                    onPayChangeListener.onPayLoading(true);
                                    onPayChangeListener.onPayFinish(true, mPayMethod, token);
                                }
                            }
                        }

                        public void onError(Exception error) {
                            if (null != onPayChangeListener) {
                                onPayChangeListener.onPayLoading(false);
                            }
                            btnSubmit.setEnabled(true);
                            // The exception message is shown as is. No onPayFinish is sent for a
                            // failure, so the listener only sees loading return to false.
                            ToastUtils.showShort(error.getMessage());
                        }
                    }
            );
        } else {
            ToastUtils.showShort("Invalid Card Data");
        }
    }

    /**
     * Set this before submit. The listener is read when the callbacks run, so replacing it during
     * a request sends the result to the new one.
     */
    public void setOnPayChangeListener(OnPayChangeListener onPayChangeListener) {
        this.onPayChangeListener = onPayChangeListener;
    }
}
