/*
 * Generated ButterKnife binding that sets a favorite row holder's photo view and its three text
 * views from the item view. unbind nulls them and may be called only once, since a second call
 * throws IllegalStateException.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.PicassoImageView;

public class FavoriteItemViewHolder_ViewBinding implements Unbinder {
  private FavoriteItemViewHolder target;

  public FavoriteItemViewHolder_ViewBinding(FavoriteItemViewHolder target, View source) {
    this.target = target;

    // The photo must be a PicassoImageView, not just any ImageView, or the typed lookup throws.
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mPhotoImg'", PicassoImageView.class);
    target.mNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mNameTxt'", TextView.class);
    target.mMonthSalesTxt = Utils.findRequiredViewAsType(source, R.id.txt_month_sales, "field 'mMonthSalesTxt'", TextView.class);
    target.mMultiContentTxt = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mMultiContentTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoImg = null;
    target.mNameTxt = null;
    target.mMonthSalesTxt = null;
    target.mMultiContentTxt = null;
  }
}
