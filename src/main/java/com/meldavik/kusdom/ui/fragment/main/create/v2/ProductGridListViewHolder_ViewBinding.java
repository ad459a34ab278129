/*
 * Attaches the six views of a product card to ProductGridListViewHolder's fields by id, and clears
 * them all on unbind. Both card layouts the adapter inflates must contain every one of these ids
 * with a compatible view type.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.lid.lib.LabelImageView;

public class ProductGridListViewHolder_ViewBinding implements Unbinder {
  private ProductGridListViewHolder target;

  public ProductGridListViewHolder_ViewBinding(ProductGridListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or cannot be cast to the requested type, and the
    // error message names the field.
    target.mIvKusdomProductThumb = Utils.findRequiredViewAsType(source, R.id.iv_kusdom_product_thumb, "field 'mIvKusdomProductThumb'", LabelImageView.class);
    target.mTvKusdomProductName = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_name, "field 'mTvKusdomProductName'", TextView.class);
    target.mTvKusdomProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_price, "field 'mTvKusdomProductPrice'", TextView.class);
    target.mTvKusdomProductPriceExchange = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_price_exchange, "field 'mTvKusdomProductPriceExchange'", TextView.class);
    target.mTvPromo = Utils.findRequiredViewAsType(source, R.id.tv_promo, "field 'mTvPromo'", TextView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductGridListViewHolder target = this.target;
    // A second unbind throws; unlike the fragment bindings, there is no base binding to delegate
    // to afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvKusdomProductThumb = null;
    target.mTvKusdomProductName = null;
    target.mTvKusdomProductPrice = null;
    target.mTvKusdomProductPriceExchange = null;
    target.mTvPromo = null;
    target.mIvLike = null;
  }
}
