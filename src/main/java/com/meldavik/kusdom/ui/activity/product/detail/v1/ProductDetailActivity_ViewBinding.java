/*
 * Connects a product detail screen's views to its fields and its click handling. The constructor
 * looks up each view by id inside the given root, checks its type and stores it in the matching
 * field of the activity. For clickable views it also installs a listener that forwards to the
 * activity's single onClick. Views given listeners are kept here as well, so unbind can detach
 * them. After one unbind every field set here is null again, and a second call throws.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v1;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.meldavik.kusdom.widget.banner.SimpleImageBanner;
import com.coorchice.library.SuperTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import ezy.ui.view.NumberStepper;

public class ProductDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null and checks for that null to tell that bindings are
   * already gone.
   */
  private ProductDetailActivity target;

  /**
   * Views holding click listeners, kept only so unbind can remove those listeners; each is
   * non-null from the end of the constructor until unbind.
   */
  private View btnCartAddView;
  private View btnDesignNowView;
  private View stvAmountView;
  private View rvKusdomKshopView;
  private View btnFollowView;
  private View flActionBackView;
  private View flActionCartView;
  private View tvOptionTypeView;
  private View flActionShareView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    // The base binding runs first, so whatever it sets up is in place before this class's own
    // lookups.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call throws an exception naming the field if the id is absent
    // from the layout or the view has another class. A layout change that drops or retypes a view
    // therefore stops binding at once rather than leaving a null field.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mTvKusdomProductName = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_name, "field 'mTvKusdomProductName'", TextView.class);
    target.mTvPromo = Utils.findRequiredViewAsType(source, R.id.tv_promo, "field 'mTvPromo'", TextView.class);
    target.mTvProductModel = Utils.findRequiredViewAsType(source, R.id.tv_product_model, "field 'mTvProductModel'", TextView.class);
    target.mTvProductLongId = Utils.findRequiredViewAsType(source, R.id.tv_product_long_id, "field 'mTvProductLongId'", TextView.class);
    target.mTvKusdomProductOriPrice = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_ori_price, "field 'mTvKusdomProductOriPrice'", TextView.class);
    target.mTvKusdomProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_price, "field 'mTvKusdomProductPrice'", TextView.class);
    target.mTvKusdomProductPriceExchange = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_price_exchange, "field 'mTvKusdomProductPriceExchange'", TextView.class);
    target.mSibSimpleUsage = Utils.findRequiredViewAsType(source, R.id.sib_simple_usage, "field 'mSibSimpleUsage'", SimpleImageBanner.class);
    target.mLyColor = Utils.findRequiredViewAsType(source, R.id.ly_color, "field 'mLyColor'", LinearLayout.class);
    target.mLySize = Utils.findRequiredViewAsType(source, R.id.ly_size, "field 'mLySize'", LinearLayout.class);
    target.mRvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'mRvColor'", RecyclerView.class);
    target.mRvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'mRvSize'", RecyclerView.class);
    target.mWebViwebew = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebViwebew'", WebView.class);
    // For clickable views the lookup and the type cast are separate steps, so the raw view can be
    // kept for unbind and given its listener.
    View view = Utils.findRequiredView(source, R.id.btn_cart_add, "field 'mBtnCartAdd' and method 'onClick'");
    target.mBtnCartAdd = Utils.castView(view, R.id.btn_cart_add, "field 'mBtnCartAdd'", Button.class);
    btnCartAddView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the re-enable
    // it posts, so a fast double tap reaches onClick once. Every clickable view here forwards to
    // the same onClick, passing the clicked view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_design_now, "field 'mBtnDesignNow' and method 'onClick'");
    target.mBtnDesignNow = Utils.castView(view, R.id.btn_design_now, "field 'mBtnDesignNow'", Button.class);
    btnDesignNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_amount, "field 'mStvAmount' and method 'onClick'");
    target.mStvAmount = Utils.castView(view, R.id.stv_amount, "field 'mStvAmount'", SuperTextView.class);
    stvAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mIvKusdomKshopLogoUrl = Utils.findRequiredViewAsType(source, R.id.iv_kusdom_kshop_logo_url, "field 'mIvKusdomKshopLogoUrl'", CircularImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_kusdom_kshop, "field 'mRvKusdomKshop' and method 'onClick'");
    // Assigned without castView, so the field receives the view as a plain View with no type
    // check.
    target.mRvKusdomKshop = view;
    rvKusdomKshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mbtn_follow' and method 'onClick'");
    target.mbtn_follow = Utils.castView(view, R.id.btn_follow, "field 'mbtn_follow'", Button.class);
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlBar and the three action background views are likewise bound as plain View without a type
    // check.
    target.rlBar = Utils.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.viewActionMoreBg = Utils.findRequiredView(source, R.id.view_action_more_bg, "field 'viewActionMoreBg'");
    target.viewActionBackBg = Utils.findRequiredView(source, R.id.view_action_back_bg, "field 'viewActionBackBg'");
    target.viewActionSharetofacebookBg = Utils.findRequiredView(source, R.id.view_action_sharetofacebook_bg, "field 'viewActionSharetofacebookBg'");
    view = Utils.findRequiredView(source, R.id.fl_actionback, "field 'flActionBack' and method 'onClick'");
    target.flActionBack = view;
    flActionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_action_cart, "field 'flActionCart' and method 'onClick'");
    target.flActionCart = view;
    flActionCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBadgeView = Utils.findRequiredViewAsType(source, R.id.badge_view, "field 'mBadgeView'", BGABadgeTextView.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NumberStepper.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mRvBlankProducts = Utils.findRequiredViewAsType(source, R.id.rv_blank_products, "field 'mRvBlankProducts'", RecyclerView.class);
    target.mRvKshopProducts = Utils.findRequiredViewAsType(source, R.id.rv_kshop_products, "field 'mRvKshopProducts'", RecyclerView.class);
    target.mVkshopProducts = Utils.findRequiredView(source, R.id.v_kshop_products, "field 'mVkshopProducts'");
    target.mVblankProducts = Utils.findRequiredView(source, R.id.v_blank_products, "field 'mVblankProducts'");
    target.vDeviceType = Utils.findRequiredView(source, R.id.v_device_type, "field 'vDeviceType'");
    view = Utils.findRequiredView(source, R.id.tv_option_type, "field 'mTvOptionType' and method 'onClick'");
    target.mTvOptionType = Utils.castView(view, R.id.tv_option_type, "field 'mTvOptionType'", TextView.class);
    tvOptionTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share action gets only a click listener and no field on the activity.
    view = Utils.findRequiredView(source, R.id.fl_action_share, "method 'onClick'");
    flActionShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means it no longer refers to any view of the unbound layout.
    target.mTvToolbarTitle = null;
    target.mTvKusdomProductName = null;
    target.mTvPromo = null;
    target.mTvProductModel = null;
    target.mTvProductLongId = null;
    target.mTvKusdomProductOriPrice = null;
    target.mTvKusdomProductPrice = null;
    target.mTvKusdomProductPriceExchange = null;
    target.mSibSimpleUsage = null;
    target.mLyColor = null;
    target.mLySize = null;
    target.mRvColor = null;
    target.mRvSize = null;
    target.mWebViwebew = null;
    target.mBtnCartAdd = null;
    target.mBtnDesignNow = null;
    target.mStvAmount = null;
    target.mTvStoreName = null;
    target.mIvKusdomKshopLogoUrl = null;
    target.mRvKusdomKshop = null;
    target.mbtn_follow = null;
    target.rlBar = null;
    target.sv = null;
    target.viewActionMoreBg = null;
    target.viewActionBackBg = null;
    target.viewActionSharetofacebookBg = null;
    target.flActionBack = null;
    target.flActionCart = null;
    target.mBadgeView = null;
    target.ns = null;
    target.mIvLike = null;
    target.mRvBlankProducts = null;
    target.mRvKshopProducts = null;
    target.mVkshopProducts = null;
    target.mVblankProducts = null;
    target.vDeviceType = null;
    target.mTvOptionType = null;

    // Listeners are removed before the saved views are dropped, so a view that outlives this
    // binding no longer forwards clicks to the activity.
    btnCartAddView.setOnClickListener(null);
    btnCartAddView = null;
    btnDesignNowView.setOnClickListener(null);
    btnDesignNowView = null;
    stvAmountView.setOnClickListener(null);
    stvAmountView = null;
    rvKusdomKshopView.setOnClickListener(null);
    rvKusdomKshopView = null;
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    flActionBackView.setOnClickListener(null);
    flActionBackView = null;
    flActionCartView.setOnClickListener(null);
    flActionCartView = null;
    tvOptionTypeView.setOnClickListener(null);
    tvOptionTypeView = null;
    flActionShareView.setOnClickListener(null);
    flActionShareView = null;

    // The base class is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
