/*
 * ButterKnife binding for SettingFragment: after the base binding runs, the constructor finds the
 * menu RecyclerView and title bar in the inflated view and assigns them to the fragment's fields.
 * unbind nulls those fields, then delegates to the base unbind.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;

public class SettingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.mRvMenuList = Utils.findRequiredViewAsType(source, R.id.rv_menu_list, "field 'mRvMenuList'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Because target is cleared right after this check, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMenuList = null;
    target.mTitleBar = null;

    super.unbind();
  }
}
