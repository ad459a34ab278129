/*
 * Finds the shop screen's status-bar view and recycler view in the root view and stores them in
 * the fragment. unbind clears both before the base binding unbinds.
 */
package com.meldavik.kusdom.ui.fragment.main.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;

public class ShopFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShopFragment target;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView needs no type because mVStateBar is a plain View, but a missing id still
    // throws at bind time.
    target.mVStateBar = Utils.findRequiredView(source, R.id.v_statusbar, "field 'mVStateBar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.mVStateBar = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
