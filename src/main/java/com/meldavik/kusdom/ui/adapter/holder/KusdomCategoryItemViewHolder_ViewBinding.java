/*
 * Binds the four view fields of a KusdomCategoryItemViewHolder to views found by id in its layout,
 * and clears them on unbind, which can succeed only once.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.wang.avi.AVLoadingIndicatorView;

public class KusdomCategoryItemViewHolder_ViewBinding implements Unbinder {
  private KusdomCategoryItemViewHolder target;

  public KusdomCategoryItemViewHolder_ViewBinding(KusdomCategoryItemViewHolder target,
      View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'mTvCategoryName'", TextView.class);
    // The title is looked up as a plain View, so any widget class is accepted under view_title.
    target.mViewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'mViewTitle'");
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    KusdomCategoryItemViewHolder target = this.target;
    // Repeat calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvCategoryName = null;
    target.mViewTitle = null;
    target.avLoadingIndicatorView = null;
  }
}
