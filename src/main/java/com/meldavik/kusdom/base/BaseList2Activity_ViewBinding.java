/*
 * Binds the multi-state view, RecyclerView and SpringView of a BaseList2Activity from a view tree
 * into its fields, and nulls them again in unbind. The one-argument constructor uses the
 * activity's window decor view as that tree. Each lookup is required, so a missing id or a view of
 * the wrong type throws while the binding is built. The parent binding runs first on bind and last
 * on unbind.
 */
package com.meldavik.kusdom.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.MultiStateView;
import com.liaoinstan.springview.widget.SpringView;

public class BaseList2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseList2Activity target;

  public BaseList2Activity_ViewBinding(BaseList2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseList2Activity_ViewBinding(BaseList2Activity target, View source) {
    super(target, source);

    this.target = target;

    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout2'", SpringView.class);
  }

  @Override
  public void unbind() {
    BaseList2Activity target = this.target;
    // The target is read and cleared before the fields, so a second unbind finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiStateView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout2 = null;

    super.unbind();
  }
}
