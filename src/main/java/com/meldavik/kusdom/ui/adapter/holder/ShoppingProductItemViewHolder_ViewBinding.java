/*
 * Connects ShoppingProductItemViewHolder's name, quantity and price text views to the row layout
 * by id, then nulls the same three fields in unbind.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class ShoppingProductItemViewHolder_ViewBinding implements Unbinder {
  private ShoppingProductItemViewHolder target;

  public ShoppingProductItemViewHolder_ViewBinding(ShoppingProductItemViewHolder target,
      View source) {
    this.target = target;

    // Each id lookup is cast to TextView. The quoted field description is used in the error when
    // the view is missing.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
    target.quantityTxt = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'quantityTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'priceTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingProductItemViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.quantityTxt = null;
    target.priceTxt = null;
  }
}
