/*
 * Connects the image, store-name and title fields of CollectionAdapterViewHolder to views found by
 * id, failing if an id is missing or belongs to a view of another type. unbind nulls the fields. A
 * second unbind throws IllegalStateException because the first one clears the target reference.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.themesandcollections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class CollectionAdapterViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapterViewHolder target;

  public CollectionAdapterViewHolder_ViewBinding(CollectionAdapterViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.mTvStoreName = null;
    target.mTvTitle = null;
  }
}
