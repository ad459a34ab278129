/*
 * Connects KGalleryViewHolder's two view fields to the views of an item layout and clears them
 * again on unbind.
 */
package com.meldavik.kusdom.ui.activity.product.pick.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.haozhang.lib.SlantedTextView;

public class KGalleryViewHolder_ViewBinding implements Unbinder {
  private KGalleryViewHolder target;

  public KGalleryViewHolder_ViewBinding(KGalleryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing from source or the view has
    // another type.
    target.mIvArtsBeanThumb = Utils.findRequiredViewAsType(source, R.id.iv_artsBean_thumb, "field 'mIvArtsBeanThumb'", ImageView.class);
    target.mTvArtsBeanPrice = Utils.findRequiredViewAsType(source, R.id.tv_artsBean_price, "field 'mTvArtsBeanPrice'", SlantedTextView.class);
  }

  @Override
  public void unbind() {
    KGalleryViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvArtsBeanThumb = null;
    target.mTvArtsBeanPrice = null;
  }
}
