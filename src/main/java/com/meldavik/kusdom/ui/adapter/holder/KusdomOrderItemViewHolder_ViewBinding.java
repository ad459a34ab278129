/*
 * Attaches the five text views of KusdomOrderItemViewHolder (id, date, two totals and status).
 * Each id is looked up under source with Utils.findRequiredViewAsType and stored in the holder's
 * field. unbind clears all five fields and the target, and it refuses to run twice by throwing
 * IllegalStateException once the target is already null.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class KusdomOrderItemViewHolder_ViewBinding implements Unbinder {
  private KusdomOrderItemViewHolder target;

  public KusdomOrderItemViewHolder_ViewBinding(KusdomOrderItemViewHolder target, View source) {
    this.target = target;

    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvDateAdded = Utils.findRequiredViewAsType(source, R.id.date_added, "field 'mTvDateAdded'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTvTotal'", TextView.class);
    target.mTvTotal2 = Utils.findRequiredViewAsType(source, R.id.total2, "field 'mTvTotal2'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    KusdomOrderItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderId = null;
    target.mTvDateAdded = null;
    target.mTvTotal = null;
    target.mTvTotal2 = null;
    target.mTvStatus = null;
  }
}
