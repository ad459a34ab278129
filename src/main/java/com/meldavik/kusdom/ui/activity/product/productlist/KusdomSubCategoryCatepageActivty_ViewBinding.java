/*
 * Binds the activity's views by id and wires the cart area's click to onViewClicked. The
 * constructor looks up each view as a required view, which fails at once when an id is missing or
 * its type is wrong. unbind reverses this by nulling the fields and removing the click listener,
 * so it must run only once, after binding.
 */
package com.meldavik.kusdom.ui.activity.product.productlist;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

public class KusdomSubCategoryCatepageActivty_ViewBinding extends BaseActivity_ViewBinding {
  private KusdomSubCategoryCatepageActivty target;

  private View flActionCartView;

  public KusdomSubCategoryCatepageActivty_ViewBinding(KusdomSubCategoryCatepageActivty target) {
    // With no root view given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public KusdomSubCategoryCatepageActivty_ViewBinding(final KusdomSubCategoryCatepageActivty target,
      View source) {
    super(target, source);

    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tabLayout_10 = Utils.findRequiredViewAsType(source, R.id.tl_10, "field 'tabLayout_10'", SlidingTabLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PageBottomTabLayout.class);
    // The cart view is kept in a field so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.fl_action_cart, "field 'mFlActionCart' and method 'onViewClicked'");
    target.mFlActionCart = view;
    flActionCartView = view;
    // Clicks go through a debouncing listener, so rapid taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBadgeView = Utils.findRequiredViewAsType(source, R.id.badge_view, "field 'mBadgeView'", BGABadgeTextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    KusdomSubCategoryCatepageActivty target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tabLayout_10 = null;
    target.tab = null;
    target.mFlActionCart = null;
    target.mBadgeView = null;
    target.mDrawerLayout = null;
    target.mTvToolbarTitle = null;

    // Drops the listener so it no longer holds the activity.
    flActionCartView.setOnClickListener(null);
    flActionCartView = null;

    super.unbind();
  }
}
