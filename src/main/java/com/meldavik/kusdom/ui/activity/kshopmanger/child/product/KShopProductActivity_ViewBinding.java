/*
 * Connects KShopProductActivity's bound fields to views under a given root and forwards sort-bar
 * clicks to onViewClicked. The one-argument constructor uses the activity's decor view as that
 * root. Every lookup is required, so a missing id fails during construction. unbind clears the
 * fields and the click listener and may be called only once.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.product;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseList2Activity_ViewBinding;
import com.meldavik.kusdom.widget.edittext.ClearEditText;

public class KShopProductActivity_ViewBinding extends BaseList2Activity_ViewBinding {
  private KShopProductActivity target;

  private View mVSortView;

  public KShopProductActivity_ViewBinding(KShopProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KShopProductActivity_ViewBinding(final KShopProductActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.v_sort, "field 'mVSort' and method 'onViewClicked'");
    target.mVSort = view;
    mVSortView = view;
    // The debouncing listener filters rapid repeated clicks before it calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSortTitle = Utils.findRequiredViewAsType(source, R.id.tv_sort_title, "field 'mTvSortTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    KShopProductActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mVSort = null;
    target.mTvSortTitle = null;

    mVSortView.setOnClickListener(null);
    mVSortView = null;

    super.unbind();
  }
}
