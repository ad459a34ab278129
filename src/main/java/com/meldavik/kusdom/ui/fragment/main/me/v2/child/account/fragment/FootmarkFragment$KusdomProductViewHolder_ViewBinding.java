/*
 * Wires the seven views of a footmark product row into the holder's fields and clears them again.
 * The constructor looks up each view by id in the row's root view and checks its type. unbind sets
 * the same fields to null so the holder stops referring to the views.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.wang.avi.AVLoadingIndicatorView;

public class FootmarkFragment$KusdomProductViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder only until unbind, which sets it to null.
     */
    private FootmarkFragment.KusdomProductViewHolder target;

    /**
     * Each lookup is required: a missing id, or a view of a different class, makes
     * findRequiredViewAsType throw with the quoted field name in its message.
     */
    public FootmarkFragment$KusdomProductViewHolder_ViewBinding(FootmarkFragment.KusdomProductViewHolder target, View source) {
        this.target = target;

        target.mIvKusdomProductThumb = Utils.findRequiredViewAsType(source, R.id.iv_kusdom_product_thumb, "field 'mIvKusdomProductThumb'", ImageView.class);
        target.mTvKusdomProductName = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_name, "field 'mTvKusdomProductName'", TextView.class);
        target.mTvKusdomProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_price, "field 'mTvKusdomProductPrice'", TextView.class);
        target.mTvKusdomProductPriceExchange = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_price_exchange, "field 'mTvKusdomProductPriceExchange'", TextView.class);
        target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
        target.mIvStatusSale = Utils.findRequiredViewAsType(source, R.id.iv_status_sale, "field 'mIvStatusSale'", ImageView.class);
        target.mTvKusdomProductOriPrice = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_ori_price, "field 'mTvKusdomProductOriPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        FootmarkFragment.KusdomProductViewHolder target = this.target;
        // A second unbind throws here, because the first one already cleared target before nulling
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvKusdomProductThumb = null;
        target.mTvKusdomProductName = null;
        target.mTvKusdomProductPrice = null;
        target.mTvKusdomProductPriceExchange = null;
        target.avLoadingIndicatorView = null;
        target.mIvStatusSale = null;
        target.mTvKusdomProductOriPrice = null;
    }
}
