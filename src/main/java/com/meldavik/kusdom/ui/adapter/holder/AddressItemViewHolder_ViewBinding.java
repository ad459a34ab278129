/*
 * Generated ButterKnife binding that fills the view fields of an address row holder from its item
 * view and clears them again later. The constructor looks up each view by id in source. unbind may
 * run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class AddressItemViewHolder_ViewBinding implements Unbinder {
  private AddressItemViewHolder target;

  public AddressItemViewHolder_ViewBinding(AddressItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the id is missing or the
    // view has another type, so the layout must hold all six views.
    target.mNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mNameTxt'", TextView.class);
    target.mGenderTxt = Utils.findRequiredViewAsType(source, R.id.txt_gender, "field 'mGenderTxt'", TextView.class);
    target.mMobileTxt = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'mMobileTxt'", TextView.class);
    target.mAddressTxt = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mAddressTxt'", TextView.class);
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mDeleteBtn'", ImageButton.class);
    target.mEditBtn = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'mEditBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AddressItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTxt = null;
    target.mGenderTxt = null;
    target.mMobileTxt = null;
    target.mAddressTxt = null;
    target.mDeleteBtn = null;
    target.mEditBtn = null;
  }
}
