/*
 * Binds BaseFragment.mTitlebar from the fragment's root view and clears it on unbind. Unlike the
 * activity binding, it offers only the constructor that takes a view.
 */
package com.meldavik.kusdom.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.meldavik.kusdom.R;

/**
 * Binds the optional title bar every fragment layout may hold.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findOptionalViewAsType(source, R.id.titlebar, "field 'mTitlebar'", BGATitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws, which is why BaseFragment nulls or replaces its Unbinder after
    // unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
  }
}
