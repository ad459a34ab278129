/*
 * Attaches the two views of KusdomLanguageItemViewHolder by looking up each id under source as the
 * required type. unbind nulls both fields and the target. A second unbind throws
 * IllegalStateException.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class KusdomLanguageItemViewHolder_ViewBinding implements Unbinder {
  private KusdomLanguageItemViewHolder target;

  public KusdomLanguageItemViewHolder_ViewBinding(KusdomLanguageItemViewHolder target,
      View source) {
    this.target = target;

    target.mTvLanguageName = Utils.findRequiredViewAsType(source, R.id.tv_language_name, "field 'mTvLanguageName'", TextView.class);
    target.mRdDef = Utils.findRequiredViewAsType(source, R.id.rd_def, "field 'mRdDef'", RadioButton.class);
  }

  @Override
  public void unbind() {
    KusdomLanguageItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLanguageName = null;
    target.mRdDef = null;
  }
}
