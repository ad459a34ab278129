/*
 * Connects a KusdomVideoViewHolder to its tile view by finding the title, cover image and loading
 * spinner by id; unbind nulls them and the holder reference.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.wang.avi.AVLoadingIndicatorView;

public class KusdomVideoViewHolder_ViewBinding implements Unbinder {
  private KusdomVideoViewHolder target;

  public KusdomVideoViewHolder_ViewBinding(KusdomVideoViewHolder target, View source) {
    this.target = target;

    // Each view is required; a missing id or a view of the wrong type fails here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    KusdomVideoViewHolder target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvImage = null;
    target.avLoadingIndicatorView = null;
  }
}
