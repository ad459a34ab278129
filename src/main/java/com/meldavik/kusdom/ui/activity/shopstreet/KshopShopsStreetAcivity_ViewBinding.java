/*
 * Binds the activity's drop-down view by id after the base class binds its own views, and clears
 * that field again on unbind.
 */
package com.meldavik.kusdom.ui.activity.shopstreet;

import android.view.View;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseList2Activity_ViewBinding;
import com.meldavik.kusdom.ui.fragment.main.create.v2.mydropdownview.MyDropDownView;

public class KshopShopsStreetAcivity_ViewBinding extends BaseList2Activity_ViewBinding {
  private KshopShopsStreetAcivity target;

  public KshopShopsStreetAcivity_ViewBinding(KshopShopsStreetAcivity target) {
    // With no root given, the window's decor view is searched, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public KshopShopsStreetAcivity_ViewBinding(KshopShopsStreetAcivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing from the layout or the view is not a MyDropDownView.
    target.myDropDownView = Utils.findRequiredViewAsType(source, R.id.mydropdownview, "field 'myDropDownView'", MyDropDownView.class);
  }

  @Override
  public void unbind() {
    KshopShopsStreetAcivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myDropDownView = null;

    super.unbind();
  }
}
