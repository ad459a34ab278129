/*
 * Connects a KusdomShippingViewHolder to its row view by finding the title, description and
 * radio-button views by id and storing them in the holder's fields; unbind clears them again.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class KusdomShippingViewHolder_ViewBinding implements Unbinder {
  private KusdomShippingViewHolder target;

  public KusdomShippingViewHolder_ViewBinding(KusdomShippingViewHolder target, View source) {
    this.target = target;

    target.mTvTilte = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTilte'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mRdDef = Utils.findRequiredViewAsType(source, R.id.rd_def, "field 'mRdDef'", RadioButton.class);
  }

  @Override
  public void unbind() {
    KusdomShippingViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTilte = null;
    target.mTvDesc = null;
    target.mRdDef = null;
  }
}
