/*
 * Inflates its layout, centres it at full width over a translucent backdrop, and routes Cancel and
 * Continue to one onClick. The title comes from payment and the editor is prefilled with paypal;
 * unlike the plain edit popup, there is no hint argument.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kyleduo.blurpopupwindow.library.BlurPopupWindow;
import com.meldavik.kusdom.R;

/**
 * Edits the PayPal account that payouts go to. Continue hands the entered account to the listener
 * and leaves the popup open; the screen dismisses it once the server has accepted the account.
 */
public class PayPalBlurPopupWindow extends BlurPopupWindow implements View.OnClickListener {
    private final EditText mEtContent;
    private PaypalBlurPopupClickListener mPaypalBlurPopupClickListener;

    public PayPalBlurPopupWindow(Context context, String payment, String paypal) {
        super(context);
        setBackgroundColor(0x30000000);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_kshop_paypal, this, false);
        // Makes the panel consume its own touches rather than passing them on to the popup view it
        // sits in.
        view.setClickable(true);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ((TextView) view.findViewById(R.id.tv_title)).setText(payment);
        mEtContent = view.findViewById(R.id.et_content);
        mEtContent.setText(paypal);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_continue).setOnClickListener(this);
    }

    public void setPaypalBlurPopupClickListener(PaypalBlurPopupClickListener listener) {
        mPaypalBlurPopupClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only Cancel closes the popup here; any other click reaches the listener branch, so the
        // listener must call dismiss itself or the popup stays up.
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (mPaypalBlurPopupClickListener != null) {
            // The text is trimmed before it is handed over; with no listener set, Continue does
            // nothing at all.
            mPaypalBlurPopupClickListener.onPaypalBlurPopupClick(mEtContent.getText().toString().trim());
        }
    }

    public interface PaypalBlurPopupClickListener {
        void onPaypalBlurPopupClick(String paypal);
    }
}
