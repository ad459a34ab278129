/*
 * Binds the multi-state view, RefreshLayout and RecyclerView of a BaseListFragment from the
 * fragment's inflated view, and nulls those fields on unbind. The source view must be passed in,
 * as no constructor derives it. A missing id or a wrong view type throws at construction, since
 * every lookup is required. The parent binding runs before these lookups and after the clearing.
 */
package com.meldavik.kusdom.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.MultiStateView;
import com.meldavik.kusdom.widget.refresh.RefreshLayout;

public class BaseListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseListFragment target;

  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseListFragment target = this.target;
    // After the first unbind, target is null, so any repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiStateView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
