/*
 * Butter Knife binding for StoreProductFragmentItemViewHolder: the constructor looks up the eight
 * views the holder uses and stores them in its fields, and unbind clears them. The holder's bind
 * uses every one of these fields, so the constructor must run first.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.wang.avi.AVLoadingIndicatorView;

public class StoreProductFragmentItemViewHolder_ViewBinding implements Unbinder {
  private StoreProductFragmentItemViewHolder target;

  public StoreProductFragmentItemViewHolder_ViewBinding(
      StoreProductFragmentItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or holds a view of another type, and the quoted field
    // name goes into the error message.
    target.mTvKusdomProductName = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_name, "field 'mTvKusdomProductName'", TextView.class);
    target.mTvKusdomProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_price, "field 'mTvKusdomProductPrice'", TextView.class);
    target.mTvKusdomProductPriceExchange = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_price_exchange, "field 'mTvKusdomProductPriceExchange'", TextView.class);
    target.mIvKusdomProductThumb = Utils.findRequiredViewAsType(source, R.id.iv_kusdom_product_thumb, "field 'mIvKusdomProductThumb'", ImageView.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.mIvStatusSale = Utils.findRequiredViewAsType(source, R.id.iv_status_sale, "field 'mIvStatusSale'", ImageView.class);
    target.mTvKusdomProductOriPrice = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_ori_price, "field 'mTvKusdomProductOriPrice'", TextView.class);
    // The tv_is_like view must be an ImageView in the layout, as the type passed here requires.
    target.tvIsLike = Utils.findRequiredViewAsType(source, R.id.tv_is_like, "field 'tvIsLike'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreProductFragmentItemViewHolder target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the item's views once it is
    // unbound.
    target.mTvKusdomProductName = null;
    target.mTvKusdomProductPrice = null;
    target.mTvKusdomProductPriceExchange = null;
    target.mIvKusdomProductThumb = null;
    target.avLoadingIndicatorView = null;
    target.mIvStatusSale = null;
    target.mTvKusdomProductOriPrice = null;
    target.tvIsLike = null;
  }
}
