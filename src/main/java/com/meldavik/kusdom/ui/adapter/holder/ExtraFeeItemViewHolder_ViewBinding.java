/*
 * Generated ButterKnife binding that sets the name, price and description text views of an extra
 * fee row holder and clears them on unbind.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class ExtraFeeItemViewHolder_ViewBinding implements Unbinder {
  private ExtraFeeItemViewHolder target;

  public ExtraFeeItemViewHolder_ViewBinding(ExtraFeeItemViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'priceTxt'", TextView.class);
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'descTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtraFeeItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.priceTxt = null;
    target.descTxt = null;
  }
}
