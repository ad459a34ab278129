/*
 * Binds the RecyclerView, multi-state view and SpringView of a BaseSuperListFragment into its
 * package-private fields, and nulls them on unbind. The caller passes the fragment's view tree. A
 * missing id or mismatched type throws while binding. The parent binding runs first on bind and
 * last on unbind.
 */
package com.meldavik.kusdom.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.MultiStateView;
import com.liaoinstan.springview.widget.SpringView;

public class BaseSuperListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseSuperListFragment target;

  public BaseSuperListFragment_ViewBinding(BaseSuperListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRv'", RecyclerView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
    target.mRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout2'", SpringView.class);
  }

  @Override
  public void unbind() {
    BaseSuperListFragment target = this.target;
    // Because target is nulled right after this check, each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mMultiStateView = null;
    target.mRefreshLayout2 = null;

    super.unbind();
  }
}
