/*
 * Connects ShoppingCartItemViewHolder's name, price and count views to the row layout by id, then
 * nulls the same three fields in unbind.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.ShoppingCountView;

public class ShoppingCartItemViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartItemViewHolder target;

  public ShoppingCartItemViewHolder_ViewBinding(ShoppingCartItemViewHolder target, View source) {
    this.target = target;

    target.mNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mNameTxt'", TextView.class);
    target.mPriceTxt = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mPriceTxt'", TextView.class);
    // The quantity control is looked up as the app's ShoppingCountView type, so the view with this
    // id in the layout must be of that class.
    target.mShoppingCountView = Utils.findRequiredViewAsType(source, R.id.shopping_count_view, "field 'mShoppingCountView'", ShoppingCountView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartItemViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTxt = null;
    target.mPriceTxt = null;
    target.mShoppingCountView = null;
  }
}
