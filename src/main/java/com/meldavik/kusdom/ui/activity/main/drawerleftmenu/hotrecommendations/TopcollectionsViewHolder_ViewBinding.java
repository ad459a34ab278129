/*
 * Butter Knife binding that sets the holder's ivImageCover from the iv_thumb view and nulls it
 * again on unbind.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.hotrecommendations;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class TopcollectionsViewHolder_ViewBinding implements Unbinder {
  private TopcollectionsViewHolder target;

  @UiThread
  public TopcollectionsViewHolder_ViewBinding(TopcollectionsViewHolder target, View source) {
    this.target = target;

    // Throws if iv_thumb is missing from the item layout or is not an ImageView.
    target.ivImageCover = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivImageCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopcollectionsViewHolder target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageCover = null;
  }
}
