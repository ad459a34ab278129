/*
 * Binds the splash countdown TextView directly as an Unbinder, with no base binding, and clears it
 * on unbind.
 */
package com.meldavik.kusdom.ui.activity.app;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class KusdomSplashActivity_ViewBinding implements Unbinder {
  private KusdomSplashActivity target;

  public KusdomSplashActivity_ViewBinding(KusdomSplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KusdomSplashActivity_ViewBinding(KusdomSplashActivity target, View source) {
    this.target = target;

    // Throws if tv_countdown is missing from the layout or is not a TextView.
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
  }

  @Override
  public void unbind() {
    KusdomSplashActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountdown = null;
  }
}
