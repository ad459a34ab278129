/*
 * Binds the tab strip and ViewPager of a BaseTabActivity into its fields, using the window decor
 * view when no tree is passed, and nulls them on unbind. A missing id or wrong type throws during
 * construction, and the parent binding brackets both steps.
 */
package com.meldavik.kusdom.base;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.SlidingTabLayout;

public class BaseTabActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseTabActivity target;

  public BaseTabActivity_ViewBinding(BaseTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseTabActivity_ViewBinding(BaseTabActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.viewpager_tabs, "field 'mSlidingTabStrip'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BaseTabActivity target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabStrip = null;
    target.mViewPager = null;

    super.unbind();
  }
}
