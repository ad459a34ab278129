/*
 * Fills the fragment's list, running title and status bar spacer fields from the inflated source
 * view. It connects the search and wishlist views to the fragment's onClick through debouncing
 * listeners. Unlike the older home binding, the wishlist view here only receives a listener and is
 * not stored in a fragment field. unbind clears the fields and listeners and then runs the base
 * class unbinding.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;
import com.meldavik.kusdom.widget.RxRunTextView;

public class NewIndexFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewIndexFragment target;

  private View viewFlActionWishlist;

  private View viewFlActionSearch;

  public NewIndexFragment_ViewBinding(final NewIndexFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is a required one, so the layout must contain all of these IDs.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRvRuntitle = Utils.findRequiredViewAsType(source, R.id.tv_runtitle, "field 'mRvRuntitle'", RxRunTextView.class);
    target.mVStateBar = Utils.findRequiredView(source, R.id.v_statusbar, "field 'mVStateBar'");
    view = Utils.findRequiredView(source, R.id.fl_action_wishlist, "method 'onClick'");
    viewFlActionWishlist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_action_search, "method 'onClick'");
    viewFlActionSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewIndexFragment target = this.target;
    // target is nulled before the views are cleared, so unbind works exactly once and a repeat
    // call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRvRuntitle = null;
    target.mVStateBar = null;

    // The listeners capture the fragment, so removing them drops the views' references to it.
    viewFlActionWishlist.setOnClickListener(null);
    viewFlActionWishlist = null;
    viewFlActionSearch.setOnClickListener(null);
    viewFlActionSearch = null;

    super.unbind();
  }
}
