/*
 * Binds the no-store screen's join button, stores it in the fragment and sends its clicks to
 * onViewClicked. unbind clears the field and the click listener, then lets the base binding
 * unbind.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.store;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;

public class NoStoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NoStoreFragment target;

  /**
   * Keeps the clicked view so that unbind can remove the listener, which otherwise would keep
   * holding the fragment.
   */
  private View view7f0903c4;

  public NoStoreFragment_ViewBinding(final NoStoreFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
    view7f0903c4 = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnJoin = null;

    // Removing the listener drops its captured reference to target.
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;

    super.unbind();
  }
}
