/*
 * Draws each payment method row by filling a name label and an icon from the method's model. The
 * BGA base adapter holds the list data and delivers item clicks.
 */
package com.meldavik.kusdom.ui.activity.account.center.wallet.bottomsheet.payment;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.account.center.wallet.bottomsheet.stripe.PayMethod;

public class PaymentMethodAdapter extends BGARecyclerViewAdapter<PayMethod> {

    public PaymentMethodAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public PaymentMethodAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PayMethod model) {
        // The row layout must contain both ids, and getIcon's value is used as a drawable resource
        // id.
        helper.setText(R.id.tv_paymethod_name, model.getName());
        helper.getImageView(R.id.iv_icon).setImageResource(model.getIcon());
    }
}
