/*
 * Connects the five TextView fields of OrderFragmentItemViewHolder to views in its row by id when
 * constructed, and clears them again in unbind.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class OrderFragmentItemViewHolder_ViewBinding implements Unbinder {
    private OrderFragmentItemViewHolder target;

    /**
     * Each lookup throws an exception naming the field if the id is missing from source or is not
     * a TextView, so layout and holder must stay in step.
     */
    public OrderFragmentItemViewHolder_ViewBinding(OrderFragmentItemViewHolder target, View source) {
        this.target = target;
        target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
        target.mTvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'mTvOrderTotal'", TextView.class);
        target.mTvSubOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_sub_order_total, "field 'mTvSubOrderTotal'", TextView.class);
        target.mTvDateAdded = Utils.findRequiredViewAsType(source, R.id.tv_date_added, "field 'mTvDateAdded'", TextView.class);
        target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderFragmentItemViewHolder target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvOrderStatus = null;
        target.mTvOrderTotal = null;
        target.mTvSubOrderTotal = null;
        target.mTvDateAdded = null;
        target.mTvOrderId = null;
    }
}
