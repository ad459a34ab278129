/*
 * Binds the fragment's RecyclerView field to the view with id rv when constructed, and on unbind
 * clears that field before the base binding releases its own views.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget.textctrl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;

public class ToolsBoxParmsTypeFaceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ToolsBoxParmsTypeFaceFragment target;

  public ToolsBoxParmsTypeFaceFragment_ViewBinding(ToolsBoxParmsTypeFaceFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // Throws if no view with that id exists or it is not a RecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ToolsBoxParmsTypeFaceFragment target = this.target;
    // A second unbind throws, since the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;

    super.unbind();
  }
}
