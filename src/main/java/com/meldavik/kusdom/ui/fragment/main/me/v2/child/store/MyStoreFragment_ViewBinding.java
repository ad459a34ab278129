/*
 * Binds the fragment's menu RecyclerView from the inflated view on top of the base fragment's
 * bindings, and clears it again on unbind.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.store;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;

public class MyStoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyStoreFragment target;

  @UiThread
  public MyStoreFragment_ViewBinding(MyStoreFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRvMenuList = Utils.findRequiredViewAsType(source, R.id.rv_menu_list, "field 'mRvMenuList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyStoreFragment target = this.target;
    // A second unbind throws, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view reference before the base unbind lets the fragment's views be collected.
    target.mRvMenuList = null;

    super.unbind();
  }
}
