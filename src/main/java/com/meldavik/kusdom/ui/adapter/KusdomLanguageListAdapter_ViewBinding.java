/*
 * ButterKnife binding for KusdomLanguageListAdapter. The constructor finds the tv_language_name
 * TextView in the source view and stores it on the target, and unbind clears that field again.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class KusdomLanguageListAdapter_ViewBinding implements Unbinder {
  private KusdomLanguageListAdapter target;

  public KusdomLanguageListAdapter_ViewBinding(KusdomLanguageListAdapter target, View source) {
    this.target = target;

    // Throws if the view is absent or not a TextView; the quoted string names the field in that
    // error.
    target.mTvLanguageName = Utils.findRequiredViewAsType(source, R.id.tv_language_name, "field 'mTvLanguageName'", TextView.class);
  }

  @Override
  public void unbind() {
    KusdomLanguageListAdapter target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLanguageName = null;
  }
}
