/*
 * Binds MeFragment's scroll view field on top of the base fragment's bindings, filling it from the
 * source view and clearing it on unbind.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v1;

import android.view.View;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;

public class MeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeFragment target;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a PullToZoomScrollViewEx.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", PullToZoomScrollViewEx.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;

    super.unbind();
  }
}
