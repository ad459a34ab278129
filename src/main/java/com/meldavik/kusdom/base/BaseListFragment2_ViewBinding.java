/*
 * Binds the multi-state view, SpringView and RecyclerView of a BaseListFragment2 from the given
 * fragment view into its public fields, and nulls them on unbind. There is no single-argument
 * constructor, so the caller must pass the inflated view. Each required lookup throws on a missing
 * id or wrong type, and the parent binding wraps this one on both bind and unbind.
 */
package com.meldavik.kusdom.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.MultiStateView;
import com.liaoinstan.springview.widget.SpringView;

public class BaseListFragment2_ViewBinding extends BaseFragment_ViewBinding {
  private BaseListFragment2 target;

  public BaseListFragment2_ViewBinding(BaseListFragment2 target, View source) {
    super(target, source);

    this.target = target;

    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
    target.mRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout2'", SpringView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseListFragment2 target = this.target;
    // A cleared target means unbind already ran; throwing here stops a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiStateView = null;
    target.mRefreshLayout2 = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
