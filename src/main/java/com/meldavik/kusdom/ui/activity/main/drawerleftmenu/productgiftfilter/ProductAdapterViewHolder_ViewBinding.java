/*
 * Connects the five view fields of ProductAdapterViewHolder to views found by id in the item
 * layout, and clears them again on unbind. The constructor fails when a required id is missing or
 * belongs to a view of the wrong type. unbind can run only once: it nulls its target reference, so
 * a second call throws IllegalStateException.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.productgiftfilter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.lid.lib.LabelImageView;

public class ProductAdapterViewHolder_ViewBinding implements Unbinder {
  private ProductAdapterViewHolder target;

  public ProductAdapterViewHolder_ViewBinding(ProductAdapterViewHolder target, View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", LabelImageView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
    target.mTvProductPricexchange = Utils.findRequiredViewAsType(source, R.id.tv_product_price_exchange, "field 'mTvProductPricexchange'", TextView.class);
    target.mTvProductPromo = Utils.findRequiredViewAsType(source, R.id.tv_product_promo, "field 'mTvProductPromo'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.mIvCover = null;
    target.mTvProductTitle = null;
    target.mTvProductPrice = null;
    target.mTvProductPricexchange = null;
    target.mTvProductPromo = null;
  }
}
