/*
 * Shows a bottom sheet listing card and PayPal payment methods and reports which one the user
 * taps. Each constructor stores the context and builds the content view at once, so the list is
 * filled before the dialog is shown. A tap looks up the row's PayMethod in the adapter and passes
 * it, with its position, to the registered listener. The listener can be set at any time before a
 * tap, because it is read only when the tap happens.
 */
package com.meldavik.kusdom.ui.activity.account.center.wallet.bottomsheet.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.activity.account.center.wallet.bottomsheet.stripe.PayMethod;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {
    private OnPaymentMethodListener onPaymentMethodListener;

    /**
     * Only one listener is kept: setting another replaces it, and passing null makes taps do
     * nothing.
     */
    public void setOnPaymentMethodListener(OnPaymentMethodListener onPaymentMethodListener) {
        this.onPaymentMethodListener = onPaymentMethodListener;
    }

    public PaymentMethodBottomSheetDialog(Context context) {
        super(context);
        initView(context);
    }

    public PaymentMethodBottomSheetDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    protected PaymentMethodBottomSheetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * Assigned in initView, which every constructor calls, and read by getPayment for the method
     * labels, so it is set before the list is built.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView(Context context) {
        mContext = context;
        setContentView(getLayout());
    }

    private RecyclerView mRv;

    @SuppressLint("SetTextI18n")
    private View getLayout() {
        // The inflater comes from the application context rather than the dialog's own, while the
        // layout manager and the string labels use the context passed in.
        LayoutInflater mInflater = (LayoutInflater) AppApplication.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = mInflater.inflate(R.layout.layout_pay, null, false);
        mRv = view.findViewById(R.id.rvpaymethod);
        mRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        PaymentMethodAdapter mPaymentMethodAdapter = new PaymentMethodAdapter(mRv, R.layout.adapter_paymethod_item2);
        mRv.setAdapter(mPaymentMethodAdapter);
        // Two rows result: card at position 0 and PayPal at position 1.
        mPaymentMethodAdapter.setData(getPayment());
        mPaymentMethodAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // The null check lets the sheet be shown with no listener; taps then have no
                // effect and the sheet stays open.
                if (onPaymentMethodListener != null) {
                    PayMethod mCurrentSelectedPayMethod = mPaymentMethodAdapter.getItem(position);
                    onPaymentMethodListener.onPaymentMethodClick(mCurrentSelectedPayMethod, position);
                }
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button id dismisses the sheet; any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Each constant is passed as both the first and fourth argument of its PayMethod, so callers
     * can compare a selected method's values against these strings.
     */
    public static final String VISA = "visa";
    public static final String PAYPAL = "paypal";

    /**
     * Builds a fresh list on every call, with the last argument false for both methods. The labels
     * are read from string resources of the stored context.
     */
    public List<PayMethod> getPayment() {
        List<PayMethod> PayMethodList = new ArrayList<>();
        PayMethodList.add(new PayMethod(VISA,
                R.drawable.ic_checkout_visamaster, mContext.getString(R.string.indicatordialog_for_order_detail_with_credit_card), VISA, false));
        PayMethodList.add(new PayMethod(PAYPAL,
                R.drawable.ic_pay_paypal, mContext.getString(R.string.indicatordialog_for_order_detail_with_paypal), PAYPAL, false));


        return PayMethodList;
    }
}
