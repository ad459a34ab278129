/*
 * Binds a Cart2Fragment's views from the inflated root into its fields, using ButterKnife's
 * helpers. It routes clicks on four controls (checkout, start, delete and select-all) to the
 * fragment's single onViewClicked handler, which tells them apart by the clicked view. unbind
 * reverses the work in order: it clears the fields, detaches the click listeners and then runs the
 * base class unbind.
 */
package com.meldavik.kusdom.ui.fragment.main.cart.v2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;
import com.meldavik.kusdom.widget.MultiStateView;
import com.liaoinstan.springview.widget.SpringView;

public class Cart2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind, so a null value marks a binding that has already
   * been cleared.
   */
  private Cart2Fragment target;

  /**
   * These four raw views are kept so unbind can remove their click listeners after the fragment's
   * fields are nulled.
   */
  private View checkoutView;
  private View startView;
  private View deleteView;
  private View selectAllView;

  public Cart2Fragment_ViewBinding(final Cart2Fragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error message.
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
    target.mRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout2'", SpringView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRv'", RecyclerView.class);
    View view;
    // One local is reused for each clickable view: find it once, cast it into the field, keep the
    // raw view, then attach the listener.
    view = Utils.findRequiredView(source, R.id.id_checkout, "field 'mIdCheckout' and method 'onViewClicked'");
    target.mIdCheckout = Utils.castView(view, R.id.id_checkout, "field 'mIdCheckout'", TextView.class);
    checkoutView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handed back
    // to the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() { 
      @Override
      public void doClick(View clickView) {
         target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_start, "field 'mIdStart' and method 'onViewClicked'");
    target.mIdStart = Utils.castView(view, R.id.id_start, "field 'mIdStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { 
      @Override
      public void doClick(View clickView) {
         target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_delete, "field 'mIdDelete' and method 'onViewClicked'");
    target.mIdDelete = Utils.castView(view, R.id.id_delete, "field 'mIdDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { 
      @Override
      public void doClick(View clickView) {
         target.onViewClicked(clickView);
      }
    });
    // The select-all checkbox is routed through a click listener rather than a checked-change
    // listener, so setChecked calls made in code do not reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.id_cb_select_all, "field 'mIdCbSelectAll' and method 'onViewClicked'");
    target.mIdCbSelectAll = Utils.castView(view, R.id.id_cb_select_all, "field 'mIdCbSelectAll'", CheckBox.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { 
      @Override
      public void doClick(View clickView) {
         target.onViewClicked(clickView);
      }
    });
    // These views are stored as plain View, with no type cast.
    target.mIdLlEditingAllState = Utils.findRequiredView(source, R.id.id_ll_editing_all_state, "field 'mIdLlEditingAllState'");
    target.mLayoutCartBar = Utils.findRequiredView(source, R.id.layout_cart_bar, "field 'mLayoutCartBar'");
    target.mTvKusdomcartPricePay = Utils.findRequiredViewAsType(source, R.id.tv_kusdomcart_price_pay, "field 'mTvKusdomcartPricePay'", TextView.class);
    target.mTvKusdomcartPriceSubPay = Utils.findRequiredViewAsType(source, R.id.tv_kusdomcart_price_sub_pay, "field 'mTvKusdomcartPriceSubPay'", TextView.class);
    target.mVStateBar = Utils.findRequiredView(source, R.id.v_statusbar, "field 'mVStateBar'");
  }

  @Override
  public void unbind() {
    Cart2Fragment target = this.target;
    // A second call to unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiStateView = null;
    target.mRefreshLayout2 = null;
    target.mRv = null;
    target.mIdCheckout = null;
    target.mIdStart = null;
    target.mIdDelete = null;
    target.mIdCbSelectAll = null;
    target.mIdLlEditingAllState = null;
    target.mLayoutCartBar = null;
    target.mTvKusdomcartPricePay = null;
    target.mTvKusdomcartPriceSubPay = null;
    target.mVStateBar = null;

    // Listeners are removed through the kept views because the fragment's fields were nulled just
    // above.
    checkoutView.setOnClickListener(null);
    checkoutView = null;
    startView.setOnClickListener(null);
    startView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;

    // The base unbind runs last, so the base class releases its own fields after this subclass has
    // cleared its fields.
    super.unbind();
  }
}
