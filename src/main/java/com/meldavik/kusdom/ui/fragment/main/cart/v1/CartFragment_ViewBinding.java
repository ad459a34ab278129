/*
 * Binds a CartFragment's view fields to views found under a source view and routes clicks on the
 * continue, delete and rv_del views to the fragment's onViewClicked. The constructor looks up each
 * required view and stores it on the target. It also keeps the three clickable views in its own
 * fields so that unbind can detach their listeners. unbind may run only once after construction:
 * it nulls the target's fields, clears the listeners, then hands off to the base binding.
 */
package com.meldavik.kusdom.ui.fragment.main.cart.v1;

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

public class CartFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CartFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View btnContinueView;

  private View btnDeleteView;

  private View rvDelView;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from source, so a layout
    // missing any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'mBtnContinue' and method 'onViewClicked'");
    target.mBtnContinue = Utils.castView(view, R.id.btn_continue, "field 'mBtnContinue'", TextView.class);
    btnContinueView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvKusdomcartPricePay = Utils.findRequiredViewAsType(source, R.id.tv_kusdomcart_price_pay, "field 'mTvKusdomcartPricePay'", TextView.class);
    target.mTvKusdomcartPriceSubPay = Utils.findRequiredViewAsType(source, R.id.tv_kusdomcart_price_sub_pay, "field 'mTvKusdomcartPriceSubPay'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SpringView.class);
    target.mCbSelectedAll = Utils.findRequiredViewAsType(source, R.id.cb_selected_all, "field 'mCbSelectedAll'", CheckBox.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.rv_del, "field 'mRvDel' and method 'onViewClicked'");
    // mRvDel is stored as a plain View, so no cast is needed, unlike the two TextView fields
    // above.
    target.mRvDel = view;
    rvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPay = Utils.findRequiredView(source, R.id.view_pay, "field 'mViewPay'");
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnContinue = null;
    target.mBtnDelete = null;
    target.mTvKusdomcartPricePay = null;
    target.mTvKusdomcartPriceSubPay = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mCbSelectedAll = null;
    target.mMultiStateView = null;
    target.mRvDel = null;
    target.mViewPay = null;

    // Listeners are detached so these views stop holding the anonymous listeners, which reference
    // the fragment.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    rvDelView.setOnClickListener(null);
    rvDelView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
