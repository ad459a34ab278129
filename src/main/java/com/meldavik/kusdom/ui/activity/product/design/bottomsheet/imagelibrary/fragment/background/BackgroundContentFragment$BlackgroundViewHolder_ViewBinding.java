/*
 * Binds the holder's thumbnail ImageView from the item view when constructed and clears it on
 * unbind, which may run only once per binding object.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class BackgroundContentFragment$BlackgroundViewHolder_ViewBinding implements Unbinder {
  private BackgroundContentFragment.BlackgroundViewHolder target;

  @UiThread
  public BackgroundContentFragment$BlackgroundViewHolder_ViewBinding(
      BackgroundContentFragment.BlackgroundViewHolder target, View source) {
    this.target = target;

    // Throws if the item layout has no view with this id, so the holder's layout must contain it.
    target.mIvArtsBeanThumb = Utils.findRequiredViewAsType(source, R.id.iv_artsBean_thumb, "field 'mIvArtsBeanThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackgroundContentFragment.BlackgroundViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.mIvArtsBeanThumb = null;
  }
}
