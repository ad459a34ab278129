/*
 * Binds IndexActivity's rv field to the view with id rv, on top of the base binding, and clears it
 * again on unbind. The one-argument constructor looks the view up in the activity window's decor
 * view. A second unbind throws IllegalStateException because target is already null.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class IndexActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IndexActivity target;

  public IndexActivity_ViewBinding(IndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
