/*
 * Binds MeKShopFragment's rv field to the RecyclerView with id rv, failing if that view is missing
 * or of another type; unbind() clears the field once, throwing on a second call, before releasing
 * the base bindings.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v1.child;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;

public class MeKShopFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeKShopFragment target;

  public MeKShopFragment_ViewBinding(MeKShopFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeKShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
