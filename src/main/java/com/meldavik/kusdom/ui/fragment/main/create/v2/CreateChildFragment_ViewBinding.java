/*
 * Binds CreateChildFragment's drop-down view after the base list bindings, and on unbind clears it
 * before delegating to the base class.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v2;

import android.view.View;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseListFragment2_ViewBinding;
import com.meldavik.kusdom.ui.fragment.main.create.v2.mydropdownview.MyDropDownView;

public class CreateChildFragment_ViewBinding extends BaseListFragment2_ViewBinding {
  private CreateChildFragment target;

  public CreateChildFragment_ViewBinding(CreateChildFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with id mydropdownview, or if that view is not a
    // MyDropDownView.
    target.myDropDownView = Utils.findRequiredViewAsType(source, R.id.mydropdownview, "field 'myDropDownView'", MyDropDownView.class);
  }

  @Override
  public void unbind() {
    CreateChildFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myDropDownView = null;

    super.unbind();
  }
}
