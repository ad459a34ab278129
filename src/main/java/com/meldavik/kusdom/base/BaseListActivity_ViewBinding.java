/*
 * Binds the multi-state view, RefreshLayout and RecyclerView of a BaseListActivity into its
 * fields, then nulls them on unbind. Without an explicit view tree, the activity's window decor
 * view is searched. A missing id or mismatched view type throws during construction, since every
 * lookup is required. The parent binding is set up before these fields and torn down after them.
 */
package com.meldavik.kusdom.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.MultiStateView;
import com.meldavik.kusdom.widget.refresh.RefreshLayout;

public class BaseListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseListActivity target;

  public BaseListActivity_ViewBinding(BaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseListActivity target = this.target;
    // Only the first unbind gets past this check; clearing this.target here makes each later call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiStateView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
