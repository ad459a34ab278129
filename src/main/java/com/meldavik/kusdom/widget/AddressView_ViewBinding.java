/*
 * Binds an AddressView's fields to children of a source view through ButterKnife and clears them
 * on unbind. The one-argument constructor uses the view itself as the source. Each lookup throws
 * an exception naming the field if its id is absent or has the wrong type.
 */
package com.meldavik.kusdom.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class AddressView_ViewBinding implements Unbinder {
  private AddressView target;

  public AddressView_ViewBinding(AddressView target) {
    this(target, target);
  }

  public AddressView_ViewBinding(AddressView target, View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
    target.mobileTxt = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mobileTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'addressTxt'", TextView.class);
    target.addressInfoLayout = Utils.findRequiredView(source, R.id.layout_address_info, "field 'addressInfoLayout'");
  }

  @Override
  public void unbind() {
    AddressView target = this.target;
    // A second unbind throws here, because the target reference is dropped just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.mobileTxt = null;
    target.addressTxt = null;
    target.addressInfoLayout = null;
  }
}
