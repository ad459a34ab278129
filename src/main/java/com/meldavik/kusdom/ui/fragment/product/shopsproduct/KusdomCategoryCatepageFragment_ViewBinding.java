/*
 * Binds the drop-down view of KusdomCategoryCatepageFragment on top of the base list fragment's
 * bindings, and clears it again on unbind.
 */
package com.meldavik.kusdom.ui.fragment.product.shopsproduct;

import android.view.View;

import butterknife.internal.Utils;

import com.anthonyfdev.dropdownview.DropDownView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseListFragment2_ViewBinding;

public class KusdomCategoryCatepageFragment_ViewBinding extends BaseListFragment2_ViewBinding {
  private KusdomCategoryCatepageFragment target;

  public KusdomCategoryCatepageFragment_ViewBinding(KusdomCategoryCatepageFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a DropDownView.
    target.mDropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'mDropDownView'", DropDownView.class);
  }

  @Override
  public void unbind() {
    KusdomCategoryCatepageFragment target = this.target;
    // A second unbind throws; this class clears its own field before the base class clears its
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownView = null;
    super.unbind();
  }
}
