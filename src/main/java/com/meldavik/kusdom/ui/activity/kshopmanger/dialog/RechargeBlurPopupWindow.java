/*
 * Shows four labelled rows in a centred panel over a translucent backdrop. setRow fills each one
 * from a label string resource and a caller-supplied string, which is shown as given. onClick is
 * shared by both buttons.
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
 * Shows the wallet recharge to be requested (available amount, gift, recharge amount, payout
 * time). Either button closes it and is handed to the listener, which acts on Continue.
 */
public class RechargeBlurPopupWindow extends BlurPopupWindow implements View.OnClickListener {
    private final View mView;
    private RechargeBlurPopupClickListener mRechargeBlurPopupClickListener;

    public RechargeBlurPopupWindow(Context context, String canTransferAmount, String rechargeGift,
                                   String rechargeAmount, String expectedPayday) {
        super(context);
        setBackgroundColor(0x30000000);
        mView = LayoutInflater.from(context).inflate(R.layout.popup_kshop_recharge, this, false);
        mView.setClickable(true);
        addView(mView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The first row reuses the withdrawal-amount label string for canTransferAmount, so
        // changing that resource changes the label in both popups.
        setRow(R.id.stv_amount, R.string.label_kshopmg_profits_withdrawal_amount, canTransferAmount);
        setRow(R.id.stv_gift, R.string.label_kshopmg_recharge_gift, rechargeGift);
        setRow(R.id.stv_transfer_amount, R.string.label_kshopmg_recharge_amount, rechargeAmount);
        setRow(R.id.stv_payday, R.string.label_kshopmg_expected_payday, expectedPayday);
        mView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_continue).setOnClickListener(this);
    }

    /**
     * Same lookup as in the withdrawal popup: it finds the view by id in mView, sets the left
     * label from resources and the right value as passed; a wrong id ends in a
     * NullPointerException.
     */
    private void setRow(int id, int label, String value) {
        ((SuperTextView) mView.findViewById(id)).setLeftString(getContext().getString(label)).setRightString(value);
    }

    public void setRechargeBlurPopupClickListener(RechargeBlurPopupClickListener listener) {
        mRechargeBlurPopupClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // dismiss runs first, so the listener sees a closed popup and must tell Cancel from
        // Continue by v.getId().
        if (mRechargeBlurPopupClickListener != null) {
            mRechargeBlurPopupClickListener.onRechargeBlurPopupClick(v);
        }
    }

    public interface RechargeBlurPopupClickListener {
        void onRechargeBlurPopupClick(View v);
    }
}
