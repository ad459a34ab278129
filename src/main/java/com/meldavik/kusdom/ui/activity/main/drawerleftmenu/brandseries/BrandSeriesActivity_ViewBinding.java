/*
 * Connects BrandSeriesActivity to its layout by finding the RecyclerView with id rv and storing it
 * in mRv, then clears that field again on unbind. Views the base activity needs are handled by the
 * BaseActivity_ViewBinding superclass.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class BrandSeriesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrandSeriesActivity target;

  public BrandSeriesActivity_ViewBinding(BrandSeriesActivity target) {
    // With no source view given, lookups search the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BrandSeriesActivity_ViewBinding(BrandSeriesActivity target, View source) {
    super(target, source);

    this.target = target;

    // This throws if the view is missing or has a different type, so the layout must contain a
    // RecyclerView with id rv.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandSeriesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;

    super.unbind();
  }
}
