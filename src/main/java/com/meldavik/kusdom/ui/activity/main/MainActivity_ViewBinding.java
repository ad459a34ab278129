/*
 * Wires MainActivity's layout views into its fields and sends clicks on the left menu icon and on
 * the mask view to MainActivity.onViewClicked. The constructor looks up each view by id in the
 * source view and fails if one is missing or has the wrong type. It also keeps the two clickable
 * views in its own fields so unbind can clear their listeners later. unbind can run only once: it
 * nulls target first, so a second call throws, and it clears its own state before handing off to
 * the base class.
 */
package com.meldavik.kusdom.ui.activity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.meldavik.kusdom.widget.viewpager.NoScrollViewPager;

import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  private View view7f090315;

  private View view7f090727;

  public MainActivity_ViewBinding(MainActivity target) {
    // Using the window's decor view as the source makes the lookups search the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The base class binds its own fields first, before these lookups run.
    super(target, source);

    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PageBottomTabLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left_menu, "field 'mIvLeftMenu' and method 'onViewClicked'");
    target.mIvLeftMenu = Utils.castView(view, R.id.iv_left_menu, "field 'mIvLeftMenu'", ImageView.class);
    // Held here so unbind can remove this listener.
    view7f090315 = view;
    // DebouncingOnClickListener filters out repeated clicks that come in quick succession, so
    // rapid taps do not call onViewClicked again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvLeftMenu = Utils.findRequiredViewAsType(source, R.id.rv_left_menu, "field 'mRvLeftMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_mask, "field 'mVmask' and method 'onViewClicked'");
    target.mVmask = view;
    view7f090727 = view;
    // Both clickable views share one handler, and onViewClicked gets the clicked view to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVStatusbar = Utils.findRequiredView(source, R.id.v_statusbar, "field 'mVStatusbar'");
    target.mVLeftStatusbar = Utils.findRequiredView(source, R.id.v_left_statusbar, "field 'mVLeftStatusbar'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tab = null;
    target.drawerLayout = null;
    target.mIvLeftMenu = null;
    target.mRvLeftMenu = null;
    target.mVmask = null;
    target.mVStatusbar = null;
    target.mVLeftStatusbar = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity through
    // target.
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
    view7f090727.setOnClickListener(null);
    view7f090727 = null;

    super.unbind();
  }
}
