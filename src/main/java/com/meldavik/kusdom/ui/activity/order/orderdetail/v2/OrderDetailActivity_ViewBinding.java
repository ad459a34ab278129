/*
 * Puts the `RecyclerView` with id `rv` into the activity's `mRv` after the parent binding runs,
 * and clears it on unbind. The one-argument constructor roots the lookup at the window's decor
 * view. The lookup throws when `rv` is missing or is not a `RecyclerView`, and a second `unbind`
 * throws `IllegalStateException`.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderDetailActivity target;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;

        super.unbind();
    }
}
