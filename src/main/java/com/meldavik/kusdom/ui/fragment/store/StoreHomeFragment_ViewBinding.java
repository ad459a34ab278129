/*
 * Finds the store home's recycler view in the root view, stores it in the fragment and clears it
 * again on unbind.
 */
package com.meldavik.kusdom.ui.fragment.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;

public class StoreHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StoreHomeFragment target;

  public StoreHomeFragment_ViewBinding(StoreHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the layout lacks recycler_view or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field is, so a repeated unbind fails at the check.
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
