/*
 * Binds the fragment's drop_down_view after the base class binds its own views, and clears it
 * again on unbind. Utils.findRequiredViewAsType throws if the layout has no such view or it has
 * another type.
 */
package com.meldavik.kusdom.ui.fragment.main.shop.child;

import android.view.View;

import butterknife.internal.Utils;

import com.anthonyfdev.dropdownview.DropDownView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseListFragment2_ViewBinding;

public class KusdomCategoryDesignFragment_ViewBinding extends BaseListFragment2_ViewBinding {
  private KusdomCategoryDesignFragment target;

  public KusdomCategoryDesignFragment_ViewBinding(KusdomCategoryDesignFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.mDropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'mDropDownView'", DropDownView.class);
  }

  @Override
  public void unbind() {
    KusdomCategoryDesignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are, so a second unbind fails the null check
    // above rather than clearing views twice.
    this.target = null;

    target.mDropDownView = null;

    super.unbind();
  }
}
