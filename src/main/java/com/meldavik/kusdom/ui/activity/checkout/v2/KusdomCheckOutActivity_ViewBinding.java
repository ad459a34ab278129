/*
 * Binds five checkout views (list, pay total, exchanged total, place-order button, tips) into
 * fields of a KusdomCheckOutActivity and clears them again on unbind. The base binding runs at the
 * edges: its constructor before these lookups, and its unbind after these fields are cleared.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class KusdomCheckOutActivity_ViewBinding extends BaseActivity_ViewBinding {
    private KusdomCheckOutActivity target;

    public KusdomCheckOutActivity_ViewBinding(KusdomCheckOutActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public KusdomCheckOutActivity_ViewBinding(KusdomCheckOutActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mBarTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mBarTvPay'", TextView.class);
        target.mBarTvPayExChange = Utils.findRequiredViewAsType(source, R.id.tv_pay_exchange, "field 'mBarTvPayExChange'", TextView.class);
        target.mBtnPlaceOrder = Utils.findRequiredViewAsType(source, R.id.btn_palce_order, "field 'mBtnPlaceOrder'", Button.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        KusdomCheckOutActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mBarTvPay = null;
        target.mBarTvPayExChange = null;
        target.mBtnPlaceOrder = null;
        target.mTvTips = null;

        super.unbind();
    }
}
