/*
 * Binds the tab strip and ViewPager of a BaseTabFragment from the fragment's passed-in view and
 * nulls them on unbind. A missing id or wrong type throws at construction. The parent binding is
 * set up first and cleared last.
 */
package com.meldavik.kusdom.base;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.SlidingTabLayout;

public class BaseTabFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseTabFragment target;

  public BaseTabFragment_ViewBinding(BaseTabFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.viewpager_tabs, "field 'mSlidingTabStrip'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BaseTabFragment target = this.target;
    // Repeated unbind calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabStrip = null;
    target.mViewPager = null;

    super.unbind();
  }
}
