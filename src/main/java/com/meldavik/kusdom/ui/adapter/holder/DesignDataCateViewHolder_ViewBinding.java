/*
 * Binds DesignDataCateViewHolder with Butter Knife. The constructor looks up the category name
 * TextView and attaches a debouncing click listener that forwards to target.onClick. unbind clears
 * both again.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class DesignDataCateViewHolder_ViewBinding implements Unbinder {
  private DesignDataCateViewHolder target;

  /**
   * Holds the clickable view so unbind can remove its listener.
   */
  private View view7f090313;

  public DesignDataCateViewHolder_ViewBinding(final DesignDataCateViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout.
    target.mIvDesignImageCateName = Utils.findRequiredViewAsType(source, R.id.iv_design_image_cate_name, "field 'mIvDesignImageCateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_design_image_cate_all_arts, "method 'onClick'");
    view7f090313 = view;
    // DebouncingOnClickListener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DesignDataCateViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDesignImageCateName = null;

    view7f090313.setOnClickListener(null);
    view7f090313 = null;
  }
}
