/*
 * Attaches the four views of KusdomDesignItemViewHolder, including the loading indicator, by
 * looking up each id under source and storing it in the holder's field. unbind clears those fields
 * and the target reference.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.wang.avi.AVLoadingIndicatorView;

public class KusdomDesignItemViewHolder_ViewBinding implements Unbinder {
  private KusdomDesignItemViewHolder target;

  public KusdomDesignItemViewHolder_ViewBinding(KusdomDesignItemViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mPhotoImg'", ImageView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    KusdomDesignItemViewHolder target = this.target;
    // A null target means the bindings were already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mPhotoImg = null;
    target.mIvDel = null;
    target.avLoadingIndicatorView = null;
  }
}
