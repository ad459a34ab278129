/*
 * Connects SendTimeItemViewHolder's single title field to its row view, then clears it in unbind.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SendTimeItemViewHolder_ViewBinding implements Unbinder {
  private SendTimeItemViewHolder target;

  public SendTimeItemViewHolder_ViewBinding(SendTimeItemViewHolder target, View source) {
    this.target = target;

    // The view is found by the platform id android.R.id.text1, so the row layout must use that
    // framework id for this TextView.
    target.mTitleTxt = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'mTitleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    SendTimeItemViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTxt = null;
  }
}
