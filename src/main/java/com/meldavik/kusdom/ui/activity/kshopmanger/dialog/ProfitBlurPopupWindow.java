/*
 * Lays out six labelled rows in a centred panel over a translucent backdrop, where each setRow
 * call pairs a string-resource label with a value supplied by the caller. The values are shown
 * exactly as passed, so any formatting such as currency must happen before construction.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.allen.library.SuperTextView;
import com.kyleduo.blurpopupwindow.library.BlurPopupWindow;
import com.meldavik.kusdom.R;

/**
 * Shows the withdrawal to be requested (account, amount, fee, payout time). Either button closes
 * it and is handed to the listener, which acts on Continue.
 */
public class ProfitBlurPopupWindow extends BlurPopupWindow implements View.OnClickListener {
    /**
     * Kept as a field so that setRow, called from the constructor after mView is assigned, can
     * look up rows in it.
     */
    private final View mView;
    private ProfitBlurPopupClickListener mProfitBlurPopupClickListener;

    public ProfitBlurPopupWindow(Context context, String paymentUserTitle, String paymentAccount, String withdrawalAmount,
                                 String transferFee, String inTransferAmount, String expectedPayday) {
        super(context);
        setBackgroundColor(0x30000000);
        mView = LayoutInflater.from(context).inflate(R.layout.popup_kshop_profit, this, false);
        mView.setClickable(true);
        addView(mView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setRow(R.id.stv_payment, R.string.label_kshopmg_payment, paymentUserTitle);
        setRow(R.id.stv_account, R.string.label_kshopmg_payment_account, paymentAccount);
        setRow(R.id.stv_amount, R.string.label_kshopmg_profits_withdrawal_amount, withdrawalAmount);
        setRow(R.id.stv_fee, R.string.label_kshopmg_transfer_fee, transferFee);
        setRow(R.id.stv_transfer_amount, R.string.label_kshopmg_in_transfer, inTransferAmount);
        setRow(R.id.stv_payday, R.string.label_kshopmg_expected_payday, expectedPayday);
        mView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_continue).setOnClickListener(this);
    }

    /**
     * Looks up the SuperTextView by id in mView and chains setLeftString into setRightString; an
     * id missing from the layout gives null and then a NullPointerException.
     */
    private void setRow(int id, int label, String value) {
        ((SuperTextView) mView.findViewById(id)).setLeftString(getContext().getString(label)).setRightString(value);
    }

    public void setProfitBlurPopupClickListener(ProfitBlurPopupClickListener listener) {
        mProfitBlurPopupClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mProfitBlurPopupClickListener != null) {
            // The listener gets the clicked view rather than a decision, so it must compare
            // v.getId() with the button ids; by then the popup is already dismissed.
            mProfitBlurPopupClickListener.onProfitBlurPopupClick(v);
        }
    }

    public interface ProfitBlurPopupClickListener {
        void onProfitBlurPopupClick(View v);
    }
}
