/*
 * Binds and releases the fragment's DrawerLayout field for ButterKnife. The constructor finds
 * R.id.drawer_layout in the given view tree and requires it to be a DrawerLayout. unbind nulls the
 * field.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v2;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class RightFilterFragment_ViewBinding implements Unbinder {
  private RightFilterFragment target;

  public RightFilterFragment_ViewBinding(RightFilterFragment target, View source) {
    this.target = target;

    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    RightFilterFragment target = this.target;
    // A binding can be released only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
  }
}
