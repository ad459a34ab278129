/*
 * Connects a KusdomTransactionViewHolder to its row view by finding the date, description, amount
 * and converted-amount text views by id; unbind nulls them and the holder reference.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class KusdomTransactionViewHolder_ViewBinding implements Unbinder {
  private KusdomTransactionViewHolder target;

  public KusdomTransactionViewHolder_ViewBinding(KusdomTransactionViewHolder target, View source) {
    this.target = target;

    // A layout lacking any of these ids, or holding a non-TextView under one, fails at lookup with
    // the quoted field name in the message.
    target.mTvDateAdded = Utils.findRequiredViewAsType(source, R.id.tv_date_added, "field 'mTvDateAdded'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mtvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mtvAmount'", TextView.class);
    target.mtvAmountSub = Utils.findRequiredViewAsType(source, R.id.tv_amount_sub, "field 'mtvAmountSub'", TextView.class);
  }

  @Override
  public void unbind() {
    KusdomTransactionViewHolder target = this.target;
    // A second unbind call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDateAdded = null;
    target.mTvDescription = null;
    target.mtvAmount = null;
    target.mtvAmountSub = null;
  }
}
