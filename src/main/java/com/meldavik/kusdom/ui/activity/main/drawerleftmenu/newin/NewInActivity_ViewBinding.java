/*
 * Binds mRv and mMultiStateView from the layout after the base binding has run. On unbind it nulls
 * them before the base class clears its own fields.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.newin;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.meldavik.kusdom.widget.MultiStateView;

public class NewInActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewInActivity target;

  @UiThread
  public NewInActivity_ViewBinding(NewInActivity target) {
    // The window's decor view is the root searched for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInActivity_ViewBinding(NewInActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRv'", RecyclerView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    NewInActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mMultiStateView = null;

    // The base unbind runs last, after this class has cleared its fields and its target.
    super.unbind();
  }
}
