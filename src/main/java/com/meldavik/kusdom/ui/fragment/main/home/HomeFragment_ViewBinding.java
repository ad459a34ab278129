/*
 * Looks up the fragment's views in the inflated source view, assigns them into the fragment's
 * fields, and connects the search and wishlist views to the fragment's onClick through debouncing
 * listeners. unbind undoes all of this and then runs the base class unbinding.
 */
package com.meldavik.kusdom.ui.fragment.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  private View viewFlActionWishlist;

  private View viewFlActionSearch;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    // One lookup both fills the fragment's wishlist field and receives the click listener, while
    // the search view only receives a listener.
    view = Utils.findRequiredView(source, R.id.fl_action_wishlist, "field 'mFlActionWishlist' and method 'onClick'");
    target.mFlActionWishlist = view;
    viewFlActionWishlist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvWishlistNum = Utils.findRequiredViewAsType(source, R.id.rv_wishlist_num, "field 'mRvWishlistNum'", RoundMessageView.class);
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
    HomeFragment target = this.target;
    // target is cleared before anything else, so a second unbind call always throws instead of
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHome = null;
    target.mFlActionWishlist = null;
    target.mRvWishlistNum = null;

    // The listeners capture the fragment, so removing them drops the views' references to it.
    viewFlActionWishlist.setOnClickListener(null);
    viewFlActionWishlist = null;
    viewFlActionSearch.setOnClickListener(null);
    viewFlActionSearch = null;

    super.unbind();
  }
}
