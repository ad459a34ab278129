/*
 * Generated ButterKnife binding that sets the icon, name, price and description text views of a
 * discount row holder from its item view, and clears them again on unbind.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class DiscountInfoItemViewHolder_ViewBinding implements Unbinder {
  private DiscountInfoItemViewHolder target;

  public DiscountInfoItemViewHolder_ViewBinding(DiscountInfoItemViewHolder target, View source) {
    this.target = target;

    target.iconTxt = Utils.findRequiredViewAsType(source, R.id.txt_icon, "field 'iconTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'priceTxt'", TextView.class);
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'descTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // running twice.
    DiscountInfoItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconTxt = null;
    target.nameTxt = null;
    target.priceTxt = null;
    target.descTxt = null;
  }
}
