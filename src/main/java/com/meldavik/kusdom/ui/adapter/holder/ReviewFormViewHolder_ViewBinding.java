/*
 * Connects ReviewFormViewHolder's six view fields to the row layout by id and clears them again.
 * The constructor must run before bind touches any field. unbind nulls the same six fields once.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ReviewFormViewHolder_ViewBinding implements Unbinder {
  private ReviewFormViewHolder target;

  /**
   * Each field is looked up by id in the source view and cast to its declared type. The quoted
   * description is used in the error when a view is absent.
   */
  public ReviewFormViewHolder_ViewBinding(ReviewFormViewHolder target, View source) {
    this.target = target;

    target.mTvHotPrice = Utils.findRequiredViewAsType(source, R.id.tv_hot_price, "field 'mTvHotPrice'", TextView.class);
    target.mTvHotName = Utils.findRequiredViewAsType(source, R.id.tv_hot_name, "field 'mTvHotName'", TextView.class);
    target.mIvHotImage = Utils.findRequiredViewAsType(source, R.id.iv_hot_image, "field 'mIvHotImage'", ImageView.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.mIvStatusSale = Utils.findRequiredViewAsType(source, R.id.iv_status_sale, "field 'mIvStatusSale'", ImageView.class);
    target.mTvKusdomProductOriPrice = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_ori_price, "field 'mTvKusdomProductOriPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewFormViewHolder target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the target reference is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHotPrice = null;
    target.mTvHotName = null;
    target.mIvHotImage = null;
    target.avLoadingIndicatorView = null;
    target.mIvStatusSale = null;
    target.mTvKusdomProductOriPrice = null;
  }
}
