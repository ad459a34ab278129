/*
 * Butter Knife binding that fills the four view fields of StoreCollectionDataItemViewHolder from
 * its item view and clears them again on unbind. The constructor must run before the holder's bind
 * uses those fields.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.wang.avi.AVLoadingIndicatorView;

public class StoreCollectionDataItemViewHolder_ViewBinding implements Unbinder {
  private StoreCollectionDataItemViewHolder target;

  public StoreCollectionDataItemViewHolder_ViewBinding(StoreCollectionDataItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error.
    target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
    target.mIvImageCover = Utils.findRequiredViewAsType(source, R.id.iv_image_cover, "field 'mIvImageCover'", ImageView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    StoreCollectionDataItemViewHolder target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopic = null;
    target.mIvImageCover = null;
    target.mRv = null;
    target.avLoadingIndicatorView = null;
  }
}
