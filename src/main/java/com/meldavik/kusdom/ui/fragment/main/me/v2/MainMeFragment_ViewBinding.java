/*
 * Connects MainMeFragment's toolbar button and status bar placeholder to views in its inflated
 * layout by ID, and clears them again on unbind.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;

public class MainMeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainMeFragment target;

  public MainMeFragment_ViewBinding(MainMeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception if the layout lacks the ID or the view has the wrong type.
    target.mIvToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'mIvToolbarRight'", ImageView.class);
    target.mVStateBar = Utils.findRequiredView(source, R.id.v_statusbar, "field 'mVStateBar'");
  }

  @Override
  public void unbind() {
    MainMeFragment target = this.target;
    // A second unbind is an error, so teardown must call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the base binding releases its own, and the fragment must not use
    // them afterwards.
    target.mIvToolbarRight = null;
    target.mVStateBar = null;

    super.unbind();
  }
}
