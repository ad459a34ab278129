/*
 * Binds the three view fields of a KusdomCreateCategoryItemViewHolder to views found by id in its
 * layout, and clears them on unbind.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.wang.avi.AVLoadingIndicatorView;

public class KusdomCreateCategoryItemViewHolder_ViewBinding implements Unbinder {
  private KusdomCreateCategoryItemViewHolder target;

  public KusdomCreateCategoryItemViewHolder_ViewBinding(KusdomCreateCategoryItemViewHolder target,
      View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'mTvCategoryName'", TextView.class);
    // Each lookup fails with the quoted field name if the view is missing or not of the stated
    // class.
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    KusdomCreateCategoryItemViewHolder target = this.target;
    // Once cleared, target stays null, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvCategoryName = null;
    target.avLoadingIndicatorView = null;
  }
}
