/*
 * Looks up the eleven child views an OrderReportView needs and stores them in the target's fields:
 * four text views, an arrow image, three dividers and three recycler views. It clears those fields
 * again in unbind. Every lookup happens in the constructor, so a built binding always has all
 * fields set. unbind may run only once per binding, because a second call throws.
 */
package com.meldavik.kusdom.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class OrderReportView_ViewBinding implements Unbinder {
  private OrderReportView target;

  /**
   * The one-argument form searches the target itself, so every id must lie inside the view's own
   * hierarchy.
   */
  public OrderReportView_ViewBinding(OrderReportView target) {
    this(target, target);
  }

  public OrderReportView_ViewBinding(OrderReportView target, View source) {
    this.target = target;

    // Each lookup is required: Utils throws when the id is missing or the view has the wrong type,
    // and names the field in the message. A layout lacking any of these ids therefore fails here,
    // at bind time, rather than later on use.
    target.mBusinessNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mBusinessNameTxt'", TextView.class);
    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mArrowImg'", ImageView.class);
    // Dividers are kept as plain View, so no type check is applied to them.
    target.mShoppingProductDivider = Utils.findRequiredView(source, R.id.divider, "field 'mShoppingProductDivider'");
    target.mShoppingProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mShoppingProductRecyclerView'", RecyclerView.class);
    target.mExtraFeeDivider = Utils.findRequiredView(source, R.id.divider2, "field 'mExtraFeeDivider'");
    target.mExtraFeeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'mExtraFeeRecyclerView'", RecyclerView.class);
    target.mDiscountListDivider = Utils.findRequiredView(source, R.id.divider3, "field 'mDiscountListDivider'");
    target.mDiscountInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'mDiscountInfoRecyclerView'", RecyclerView.class);
    target.mOriginPriceTxt = Utils.findRequiredViewAsType(source, R.id.txt_origin_price, "field 'mOriginPriceTxt'", TextView.class);
    target.mDiscountPriceTxt = Utils.findRequiredViewAsType(source, R.id.txt_discount_price, "field 'mDiscountPriceTxt'", TextView.class);
    target.mTotalPriceTxt = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'mTotalPriceTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderReportView target = this.target;
    // this.target is nulled before the fields, so a repeated unbind fails fast with this exception
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the target's references to its views; any code reading these fields after
    // unbind sees null.
    target.mBusinessNameTxt = null;
    target.mArrowImg = null;
    target.mShoppingProductDivider = null;
    target.mShoppingProductRecyclerView = null;
    target.mExtraFeeDivider = null;
    target.mExtraFeeRecyclerView = null;
    target.mDiscountListDivider = null;
    target.mDiscountInfoRecyclerView = null;
    target.mOriginPriceTxt = null;
    target.mDiscountPriceTxt = null;
    target.mTotalPriceTxt = null;
  }
}
