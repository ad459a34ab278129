/*
 * Binds the store screen's views from a root view into fields of KShopStoreActivity and sends
 * clicks on eight of them to the activity's single onViewClicked handler. The constructor finds
 * each view, casts it, stores it on the target, and attaches a listener. The target and the eight
 * clicked views are kept so that unbind can clear every field and detach every listener. Call
 * unbind once after binding; a second call throws.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.store;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.meldavik.kusdom.widget.MultiStateView;

public class KShopStoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the bindings as cleared.
   */
  private KShopStoreActivity target;

  /**
   * Each of the eight views is held only so unbind can remove its click listener, because the
   * listener keeps a reference to the target.
   */
  private View logoClickView;
  private View bannerClickView;
  private View nameClickView;
  private View introClickView;
  private View linkClickView;
  private View typeClickView;
  private View locationClickView;
  private View aboutUsClickView;

  public KShopStoreActivity_ViewBinding(KShopStoreActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public KShopStoreActivity_ViewBinding(final KShopStoreActivity target, View source) {
    // The base binding runs first and binds the fields it declares before this class binds its
    // own.
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is absent or the view has the wrong type; the quoted
    // description names the field in that error.
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_store_logo, "field 'mIvStoreLogo' and method 'onViewClicked'");
    target.mIvStoreLogo = Utils.castView(view, R.id.iv_store_logo, "field 'mIvStoreLogo'", ImageView.class);
    logoClickView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables
    // clicking, so a burst of taps produces one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All eight listeners call the same activity method, which has to tell the views apart by
        // their ids.
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_banner, "field 'mIvStoreBanner' and method 'onViewClicked'");
    target.mIvStoreBanner = Utils.castView(view, R.id.iv_store_banner, "field 'mIvStoreBanner'", ImageView.class);
    bannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_store_name, "field 'mStvStoreName' and method 'onViewClicked'");
    target.mStvStoreName = Utils.castView(view, R.id.stv_store_name, "field 'mStvStoreName'", SuperTextView.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_store_intro, "field 'mStvStoreIntro' and method 'onViewClicked'");
    target.mStvStoreIntro = Utils.castView(view, R.id.stv_store_intro, "field 'mStvStoreIntro'", SuperTextView.class);
    introClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_store_link, "field 'mStvStoreLink' and method 'onViewClicked'");
    target.mStvStoreLink = Utils.castView(view, R.id.stv_store_link, "field 'mStvStoreLink'", SuperTextView.class);
    linkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_store_type, "field 'mStvStoreType' and method 'onViewClicked'");
    target.mStvStoreType = Utils.castView(view, R.id.stv_store_type, "field 'mStvStoreType'", SuperTextView.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_store_location, "field 'mStvStoreLocation' and method 'onViewClicked'");
    target.mStvStoreLocation = Utils.castView(view, R.id.stv_store_location, "field 'mStvStoreLocation'", SuperTextView.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_store_aboutus, "field 'mStvStoreAboutUs' and method 'onViewClicked'");
    target.mStvStoreAboutUs = Utils.castView(view, R.id.stv_store_aboutus, "field 'mStvStoreAboutUs'", SuperTextView.class);
    aboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work, so a repeated
    // call reaches the exception on the next line.
    KShopStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released together with this binding.
    target.mMultiStateView = null;
    target.mIvStoreLogo = null;
    target.mIvStoreBanner = null;
    target.mStvStoreName = null;
    target.mStvStoreIntro = null;
    target.mStvStoreLink = null;
    target.mStvStoreType = null;
    target.mStvStoreLocation = null;
    target.mStvStoreAboutUs = null;

    // Removing each listener drops the reference to the target that the anonymous listener
    // captured.
    logoClickView.setOnClickListener(null);
    logoClickView = null;
    bannerClickView.setOnClickListener(null);
    bannerClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    introClickView.setOnClickListener(null);
    introClickView = null;
    linkClickView.setOnClickListener(null);
    linkClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    aboutUsClickView.setOnClickListener(null);
    aboutUsClickView = null;

    // The base class is unbound last, after every field this class added has been cleared.
    super.unbind();
  }
}
