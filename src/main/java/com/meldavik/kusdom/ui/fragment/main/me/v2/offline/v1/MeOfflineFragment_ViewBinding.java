/*
 * Binds and releases MeOfflineFragment's list view. The constructor finds rv_menu_list in the
 * source view as a RecyclerView and stores it on the target. unbind clears that field before the
 * base class releases its own bindings.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.offline.v1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;

public class MeOfflineFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeOfflineFragment target;

  public MeOfflineFragment_ViewBinding(MeOfflineFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRvMenuList = Utils.findRequiredViewAsType(source, R.id.rv_menu_list, "field 'mRvMenuList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeOfflineFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMenuList = null;

    super.unbind();
  }
}
