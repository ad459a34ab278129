/*
 * Wires the seven views of a footmark product row into the fields of
 * AccountCenterFootmarkActivity.KusdomProductViewHolder, using Butter Knife's Unbinder contract.
 * The constructor looks up each view by id in the row view and casts it, and unbind clears the
 * same fields. The two calls must be used in that order, and unbind may run only once.
 */
package com.meldavik.kusdom.ui.activity.account.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AccountCenterFootmarkActivity$KusdomProductViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind sets it to null; the null state is what marks this
     * binding as spent.
     */
    private AccountCenterFootmarkActivity.KusdomProductViewHolder target;

    public AccountCenterFootmarkActivity$KusdomProductViewHolder_ViewBinding(AccountCenterFootmarkActivity.KusdomProductViewHolder target, View source) {
        this.target = target;

        // These are required lookups, so whichever row layout the adapter inflates must contain
        // all seven ids with matching view types, or the constructor throws.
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
        AccountCenterFootmarkActivity.KusdomProductViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the guard above rejects any
        // later call even if clearing is interrupted.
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
