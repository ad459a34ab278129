/*
 * Attaches the eight views of KusdomProductItemViewHolder, including the LabelImageView cover, the
 * loading indicator, the sale icon and the original-price text. The constructor looks up each id
 * under source with Utils.findRequiredViewAsType and stores it in the holder's package-visible
 * field. unbind sets all eight fields and the stored target back to null.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.lid.lib.LabelImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class KusdomProductItemViewHolder_ViewBinding implements Unbinder {
  private KusdomProductItemViewHolder target;

  public KusdomProductItemViewHolder_ViewBinding(KusdomProductItemViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceSub = Utils.findRequiredViewAsType(source, R.id.price_sub, "field 'mTvPriceSub'", TextView.class);
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mPhotoImg'", LabelImageView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.mIvStatusSale = Utils.findRequiredViewAsType(source, R.id.iv_status_sale, "field 'mIvStatusSale'", ImageView.class);
    target.mTvKusdomProductOriPrice = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_ori_price, "field 'mTvKusdomProductOriPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    KusdomProductItemViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind finds null here and
    // throws IllegalStateException rather than touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvPriceSub = null;
    target.mPhotoImg = null;
    target.mIvDel = null;
    target.avLoadingIndicatorView = null;
    target.mIvStatusSale = null;
    target.mTvKusdomProductOriPrice = null;
  }
}
