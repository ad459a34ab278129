/*
 * Connects KusdomStoreActivity's annotated view fields to views found by id under a root view.
 * Clicks on the back image and the follow button go to the activity's OnClick method. The
 * constructor fills every field and attaches the listeners, and unbind clears them so the activity
 * no longer holds views. unbind may be called only once.
 */
package com.meldavik.kusdom.ui.activity.store;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class KusdomStoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private KusdomStoreActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewIvBaseLeft;

  private View viewBtnFollow;

  public KusdomStoreActivity_ViewBinding(KusdomStoreActivity target) {
    // With only the activity given, the window's decor view is the search root, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public KusdomStoreActivity_ViewBinding(final KusdomStoreActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // layout mismatches show up at bind time.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvFollowTotal = Utils.findRequiredViewAsType(source, R.id.tv_follow_total, "field 'mTvFollowTotal'", TextView.class);
    target.mIvLogoUrl = Utils.findRequiredViewAsType(source, R.id.iv_logo_url, "field 'mIvLogoUrl'", ImageView.class);
    View view;
    // The description names both the field and the method, so an error message lists everything
    // that needed this view.
    view = Utils.findRequiredView(source, R.id.iv_base_left, "field 'mIvBaseLeft' and method 'OnClick'");
    target.mIvBaseLeft = Utils.castView(view, R.id.iv_base_left, "field 'mIvBaseLeft'", ImageView.class);
    viewIvBaseLeft = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap cannot
    // send two follow requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mIvHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'mIvHeaderBg'", ImageView.class);
    target.mRlavatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mRlavatar'", RelativeLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vp'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mFlToolbar = Utils.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'mFlToolbar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'OnClick'");
    target.mBtnFollow = Utils.castView(view, R.id.btn_follow, "field 'mBtnFollow'", Button.class);
    viewBtnFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KusdomStoreActivity target = this.target;
    // A second unbind fails at once rather than quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mTvStoreName = null;
    target.mTvFollowTotal = null;
    target.mIvLogoUrl = null;
    target.mIvBaseLeft = null;
    target.mIvHeaderBg = null;
    target.mRlavatar = null;
    target.vp = null;
    target.toolbar = null;
    target.mAppBarLayout = null;
    target.mFlToolbar = null;
    target.mBtnFollow = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewIvBaseLeft.setOnClickListener(null);
    viewIvBaseLeft = null;
    viewBtnFollow.setOnClickListener(null);
    viewBtnFollow = null;

    // The base binding clears its own fields last, after this class's fields.
    super.unbind();
  }
}
