/*
 * Binds the checkout screen's views to fields on a KusdomCheckOutActivity and sends clicks on
 * twelve of them to the activity's single onViewClicked handler. The constructor looks up each
 * view by resource id under a root view and casts it to the field's declared type. It stores the
 * view on the activity, and for each clickable view it also keeps a private reference and attaches
 * a debouncing listener. unbind reverses this: it nulls the activity fields, detaches and drops
 * each stored listener view, then hands off to the base binding, and it may succeed only once per
 * instance.
 */
package com.meldavik.kusdom.ui.activity.checkout.v1;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.meldavik.kusdom.widget.AddressView;
import com.meldavik.kusdom.widget.section.SectionTextItemView;

public class KusdomCheckOutActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being filled in; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private KusdomCheckOutActivity target;

  /**
   * This field and the eleven like it hold the views that got a click listener, so unbind can
   * still reach them to remove listeners after the activity's own fields are nulled.
   */
  private View kusdomCountryView;

  private View kusdomAddressView;

  private View hkTvView;

  private View rdDefView;

  private View rdHkView;

  private View rdTwView;

  private View itemSelectHkView;

  private View itemSelectTwCityView;

  private View itemSelectTwZoneView;

  private View itemSelectTwAddressView;

  private View addCreditView;

  private View continueView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window;
   * the layout must already be set, or the first required lookup fails.
   */
  public KusdomCheckOutActivity_ViewBinding(KusdomCheckOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KusdomCheckOutActivity_ViewBinding(final KusdomCheckOutActivity target, View source) {
    // The base binding fills its own fields from the same root before this class binds the
    // checkout views.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: found, cast into the activity field, saved in the matching
    // private field, then given a listener.
    View view;
    // The description string only feeds the exception message thrown when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.v_kusdom_country, "field 'vKusdomCountry' and method 'onViewClicked'");
    // castView throws if the view with this id is not a SuperTextView, so a layout type change
    // fails at bind time rather than at first use.
    target.vKusdomCountry = Utils.castView(view, R.id.v_kusdom_country, "field 'vKusdomCountry'", SuperTextView.class);
    kusdomCountryView = view;
    // The debouncing listener drops a click that arrives before earlier debounced clicks have been
    // re-enabled on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same method with the clicked view, so the activity must
        // tell sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_kusdom_address, "field 'vKusdomAddress' and method 'onViewClicked'");
    target.vKusdomAddress = Utils.castView(view, R.id.v_kusdom_address, "field 'vKusdomAddress'", AddressView.class);
    kusdomAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_for_hk, "field 'mTvForHK' and method 'onViewClicked'");
    target.mTvForHK = Utils.castView(view, R.id.tv_for_hk, "field 'mTvForHK'", TextView.class);
    hkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View fields need no cast and get no listener; they are only looked up and stored.
    target.mViewForHK = Utils.findRequiredView(source, R.id.view_for_hk, "field 'mViewForHK'");
    // findRequiredViewAsType does the lookup and cast in one step; it is used for views that have
    // no click handler.
    target.mTvForTW = Utils.findRequiredViewAsType(source, R.id.tv_for_tw, "field 'mTvForTW'", TextView.class);
    target.mViewForTW = Utils.findRequiredView(source, R.id.view_for_tw, "field 'mViewForTW'");
    // Radio buttons are wired by click, not by checked-change, so onViewClicked runs on user taps
    // only; calling setChecked from code does not reach the handler.
    view = Utils.findRequiredView(source, R.id.rd_def, "field 'rdDEF' and method 'onViewClicked'");
    target.rdDEF = Utils.castView(view, R.id.rd_def, "field 'rdDEF'", RadioButton.class);
    rdDefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_hk, "field 'rdHK' and method 'onViewClicked'");
    target.rdHK = Utils.castView(view, R.id.rd_hk, "field 'rdHK'", RadioButton.class);
    rdHkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_tw, "field 'rdTW' and method 'onViewClicked'");
    target.rdTW = Utils.castView(view, R.id.rd_tw, "field 'rdTW'", RadioButton.class);
    rdTwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contact and phone inputs that follow are bound but not clickable, so only the selector
    // rows around them report taps.
    view = Utils.findRequiredView(source, R.id.item_select_hk, "field 'mItemSelectHK' and method 'onViewClicked'");
    target.mItemSelectHK = Utils.castView(view, R.id.item_select_hk, "field 'mItemSelectHK'", SuperTextView.class);
    itemSelectHkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtHKContact = Utils.findRequiredViewAsType(source, R.id.et_hk_contact, "field 'mEtHKContact'", EditText.class);
    target.mEtHKPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_hk_phonenum, "field 'mEtHKPhoneNum'", EditText.class);
    // The three TW selector rows are SectionTextItemView; the cast fails if the layout uses
    // another type for these ids.
    view = Utils.findRequiredView(source, R.id.item_select_tw_city, "field 'mItemSelectTWCity' and method 'onViewClicked'");
    target.mItemSelectTWCity = Utils.castView(view, R.id.item_select_tw_city, "field 'mItemSelectTWCity'", SectionTextItemView.class);
    itemSelectTwCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_select_tw_zone, "field 'mItemSelectTWZone' and method 'onViewClicked'");
    target.mItemSelectTWZone = Utils.castView(view, R.id.item_select_tw_zone, "field 'mItemSelectTWZone'", SectionTextItemView.class);
    itemSelectTwZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_select_tw_address, "field 'mItemSelectTWAddress' and method 'onViewClicked'");
    target.mItemSelectTWAddress = Utils.castView(view, R.id.item_select_tw_address, "field 'mItemSelectTWAddress'", SectionTextItemView.class);
    itemSelectTwAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price, shipping and total fields are display-only; the activity writes to them, and none
    // of them gets a listener.
    target.mTvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'mTvSubTotal'", TextView.class);
    target.mTvSubTotalExchange = Utils.findRequiredViewAsType(source, R.id.tv_sub_total_exchange, "field 'mTvSubTotalExchange'", TextView.class);
    target.mTvShippingTopic = Utils.findRequiredViewAsType(source, R.id.tv_shipping_topic, "field 'mTvShippingTopic'", TextView.class);
    target.mTvShippingCoast = Utils.findRequiredViewAsType(source, R.id.tv_shipping_cost, "field 'mTvShippingCoast'", TextView.class);
    target.mTvShippingCoastExchange = Utils.findRequiredViewAsType(source, R.id.tv_shipping_cost_exchange, "field 'mTvShippingCoastExchange'", TextView.class);
    target.mTvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'mTvPriceTotal'", TextView.class);
    target.mTvPriceTotalExchange = Utils.findRequiredViewAsType(source, R.id.tv_price_total_exchange, "field 'mTvPriceTotalExchange'", TextView.class);
    // Only the RecyclerView itself is bound; adapters and layout managers are left to the
    // activity.
    target.mRvPaymen = Utils.findRequiredViewAsType(source, R.id.rv_paymen, "field 'mRvPaymen'", RecyclerView.class);
    target.mEtCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'mEtCoupon'", EditText.class);
    // One of the two buttons that report clicks; the other is the continue button below.
    view = Utils.findRequiredView(source, R.id.btn_add_creadit, "field 'mBtnAddCreadit' and method 'onViewClicked'");
    target.mBtnAddCreadit = Utils.castView(view, R.id.btn_add_creadit, "field 'mBtnAddCreadit'", Button.class);
    addCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTvPriceTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_price_total2, "field 'mTvPriceTotal2'", TextView.class);
    target.mTvPriceTotalExchange2 = Utils.findRequiredViewAsType(source, R.id.tv_price_total_exchange2, "field 'mTvPriceTotalExchange2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'mBtnContinue' and method 'onViewClicked'");
    target.mBtnContinue = Utils.castView(view, R.id.btn_continue, "field 'mBtnContinue'", Button.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtTWContact = Utils.findRequiredViewAsType(source, R.id.et_tw_contact, "field 'mEtTWContact'", EditText.class);
    target.mEtTWPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_tw_phonenum, "field 'mEtTWPhoneNum'", EditText.class);
    // mVBar and root_view are stored as plain View with no type check, so any view class under
    // these ids is accepted.
    target.mVBar = Utils.findRequiredView(source, R.id.v_bar, "field 'mVBar'");
    target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.mRvShipping = Utils.findRequiredViewAsType(source, R.id.rv_shipping, "field 'mRvShipping'", RecyclerView.class);
    target.mViewForShipping = Utils.findRequiredView(source, R.id.view_for_shipping, "field 'mViewForShipping'");
    target.mRvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'mRvProducts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the field can be cleared before the activity's references are
    // touched.
    KusdomCheckOutActivity target = this.target;
    // A second unbind on the same instance fails here instead of nulling fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view the constructor stored on the activity, so after this the activity holds
    // none of the bound views.
    target.vKusdomCountry = null;
    target.vKusdomAddress = null;
    target.mTvForHK = null;
    target.mViewForHK = null;
    target.mTvForTW = null;
    target.mViewForTW = null;
    target.rdDEF = null;
    target.rdHK = null;
    target.rdTW = null;
    target.mItemSelectHK = null;
    target.mEtHKContact = null;
    target.mEtHKPhoneNum = null;
    target.mItemSelectTWCity = null;
    target.mItemSelectTWZone = null;
    target.mItemSelectTWAddress = null;
    target.mTvSubTotal = null;
    target.mTvSubTotalExchange = null;
    target.mTvShippingTopic = null;
    target.mTvShippingCoast = null;
    target.mTvShippingCoastExchange = null;
    target.mTvPriceTotal = null;
    target.mTvPriceTotalExchange = null;
    target.mRvPaymen = null;
    target.mEtCoupon = null;
    target.mBtnAddCreadit = null;
    target.mEtRemark = null;
    target.mTvPriceTotal2 = null;
    target.mTvPriceTotalExchange2 = null;
    target.mBtnContinue = null;
    target.mEtTWContact = null;
    target.mEtTWPhoneNum = null;
    target.mVBar = null;
    target.root_view = null;
    target.mRvShipping = null;
    target.mViewForShipping = null;
    target.mRvProducts = null;

    // Each anonymous listener keeps the activity through the captured target, so removing it stops
    // a late click from calling onViewClicked on an activity whose view fields are now null.
    kusdomCountryView.setOnClickListener(null);
    kusdomCountryView = null;
    kusdomAddressView.setOnClickListener(null);
    kusdomAddressView = null;
    hkTvView.setOnClickListener(null);
    hkTvView = null;
    rdDefView.setOnClickListener(null);
    rdDefView = null;
    rdHkView.setOnClickListener(null);
    rdHkView = null;
    rdTwView.setOnClickListener(null);
    rdTwView = null;
    itemSelectHkView.setOnClickListener(null);
    itemSelectHkView = null;
    itemSelectTwCityView.setOnClickListener(null);
    itemSelectTwCityView = null;
    itemSelectTwZoneView.setOnClickListener(null);
    itemSelectTwZoneView = null;
    itemSelectTwAddressView.setOnClickListener(null);
    itemSelectTwAddressView = null;
    addCreditView.setOnClickListener(null);
    addCreditView = null;
    continueView.setOnClickListener(null);
    continueView = null;

    // The base binding is cleared last, after all of this class's references are gone.
    super.unbind();
  }
}
