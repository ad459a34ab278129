/*
 * Looks up the refresh header's six image views by id inside a source view and stores them in the
 * header's fields, then clears them again on unbind. The one-argument constructor searches the
 * header itself as the root, while the two-argument one allows another root. Each unbind must
 * follow exactly one bind.
 */
package com.meldavik.kusdom.widget.refresh;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class DefaultRefreshHeaderView_ViewBinding implements Unbinder {
  private DefaultRefreshHeaderView target;

  @UiThread
  public DefaultRefreshHeaderView_ViewBinding(DefaultRefreshHeaderView target) {
    this(target, target);
  }

  @UiThread
  public DefaultRefreshHeaderView_ViewBinding(DefaultRefreshHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not an ImageView; the
    // quoted field name goes into that error message.
    target.sunImg = Utils.findRequiredViewAsType(source, R.id.pull_sun, "field 'sunImg'", ImageView.class);
    target.riderImg = Utils.findRequiredViewAsType(source, R.id.pull_rider, "field 'riderImg'", ImageView.class);
    target.leftWheelImg = Utils.findRequiredViewAsType(source, R.id.pull_wheel_left, "field 'leftWheelImg'", ImageView.class);
    target.rightWheelImg = Utils.findRequiredViewAsType(source, R.id.pull_wheel_right, "field 'rightWheelImg'", ImageView.class);
    target.leftBackImg = Utils.findRequiredViewAsType(source, R.id.pull_backImg_left, "field 'leftBackImg'", ImageView.class);
    target.rightBackImg = Utils.findRequiredViewAsType(source, R.id.pull_backImg_right, "field 'rightBackImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultRefreshHeaderView target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the header object lives on.
    target.sunImg = null;
    target.riderImg = null;
    target.leftWheelImg = null;
    target.rightWheelImg = null;
    target.leftBackImg = null;
    target.rightBackImg = null;
  }
}
