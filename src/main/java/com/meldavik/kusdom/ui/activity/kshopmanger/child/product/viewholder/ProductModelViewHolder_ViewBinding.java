/*
 * Fills the holder's six view fields from the row layout by id, and clears them again. The
 * constructor looks up each view under source and fails if a view is missing or of the wrong type,
 * naming the field in the error. unbind nulls the same fields.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.product.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;

public class ProductModelViewHolder_ViewBinding implements Unbinder {
  private ProductModelViewHolder target;

  public ProductModelViewHolder_ViewBinding(ProductModelViewHolder target, View source) {
    this.target = target;

    target.mIvImageCover = Utils.findRequiredViewAsType(source, R.id.iv_image_cover, "field 'mIvImageCover'", ImageView.class);
    target.mStvProductName = Utils.findRequiredViewAsType(source, R.id.stv_product_name, "field 'mStvProductName'", SuperTextView.class);
    target.mStvProductNo = Utils.findRequiredViewAsType(source, R.id.stv_product_no, "field 'mStvProductNo'", SuperTextView.class);
    target.mStvroductPrice = Utils.findRequiredViewAsType(source, R.id.stv_product_price, "field 'mStvroductPrice'", SuperTextView.class);
    target.mStvProfit = Utils.findRequiredViewAsType(source, R.id.stv_profit, "field 'mStvProfit'", SuperTextView.class);
    target.mvOpera = Utils.findRequiredViewAsType(source, R.id.iv_opera, "field 'mvOpera'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductModelViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImageCover = null;
    target.mStvProductName = null;
    target.mStvProductNo = null;
    target.mStvroductPrice = null;
    target.mStvProfit = null;
    target.mvOpera = null;
  }
}
