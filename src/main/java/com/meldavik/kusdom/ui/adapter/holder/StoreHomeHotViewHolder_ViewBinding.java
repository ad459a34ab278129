/*
 * Butter Knife binding for StoreHomeHotViewHolder: the constructor looks up the price, name and
 * image views in the item view and assigns them, and unbind sets them back to null.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class StoreHomeHotViewHolder_ViewBinding implements Unbinder {
  private StoreHomeHotViewHolder target;

  public StoreHomeHotViewHolder_ViewBinding(StoreHomeHotViewHolder target, View source) {
    this.target = target;

    // Throws if a view id is missing or has another type, and names the field in the message.
    target.mTvHotPrice = Utils.findRequiredViewAsType(source, R.id.tv_hot_price, "field 'mTvHotPrice'", TextView.class);
    target.mTvHotName = Utils.findRequiredViewAsType(source, R.id.tv_hot_name, "field 'mTvHotName'", TextView.class);
    target.mIvHotImage = Utils.findRequiredViewAsType(source, R.id.iv_hot_image, "field 'mIvHotImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreHomeHotViewHolder target = this.target;
    // Calling unbind twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHotPrice = null;
    target.mTvHotName = null;
    target.mIvHotImage = null;
  }
}
