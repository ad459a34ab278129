/*
 * Looks up CreateFragment's pager, tab strip, drawer and status-bar spacer in the inflated view
 * after the base bindings are made, and on unbind sets them to null before delegating to the base
 * class.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v2;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class CreateFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CreateFragment target;

  public CreateFragment_ViewBinding(CreateFragment target, View source) {
    super(target, source);

    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tabLayout_10 = Utils.findRequiredViewAsType(source, R.id.tl_10, "field 'tabLayout_10'", SlidingTabLayout.class);
    // Each typed lookup throws if the id is missing or the view has another type.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The spacer is bound as a plain View, so only its existence is checked.
    target.mVStateBar = Utils.findRequiredView(source, R.id.v_statusbar, "field 'mVStateBar'");
  }

  @Override
  public void unbind() {
    CreateFragment target = this.target;
    // Unbinding twice throws; after the first unbind, the fragment's null checks on mDrawerLayout
    // take effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tabLayout_10 = null;
    target.mDrawerLayout = null;
    target.mVStateBar = null;

    super.unbind();
  }
}
