/*
 * Attaches MyAccountFragment's menu list, pager and tab strip to views in its inflated layout by
 * ID, and nulls them on unbind before the base binding releases its own fields. Each lookup fails
 * with an exception if the ID is missing or the view is of another type.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;
import com.meldavik.kusdom.ui.activity.shopdetail.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class MyAccountFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyAccountFragment target;

  public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRvMenuList = Utils.findRequiredViewAsType(source, R.id.rv_menu_list, "field 'mRvMenuList'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ucvp, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyAccountFragment target = this.target;
    // Unbinding twice throws, so the fragment's view teardown must call this only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, the fragment must not touch the list, the pager or the tabs.
    target.mRvMenuList = null;
    target.mViewPager = null;
    target.mTab = null;

    super.unbind();
  }
}
