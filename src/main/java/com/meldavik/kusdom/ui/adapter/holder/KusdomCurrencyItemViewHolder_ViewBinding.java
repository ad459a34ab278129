/*
 * Attaches the five views of KusdomCurrencyItemViewHolder and later releases them. The constructor
 * looks up each id under source with Utils.findRequiredViewAsType and writes it into the holder's
 * package-visible field. unbind sets those fields and the stored target to null.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class KusdomCurrencyItemViewHolder_ViewBinding implements Unbinder {
  private KusdomCurrencyItemViewHolder target;

  public KusdomCurrencyItemViewHolder_ViewBinding(KusdomCurrencyItemViewHolder target,
      View source) {
    this.target = target;

    target.mTvCurrecyName = Utils.findRequiredViewAsType(source, R.id.tv_currecy_name, "field 'mTvCurrecyName'", TextView.class);
    target.mTvSymbolLeft = Utils.findRequiredViewAsType(source, R.id.tv_symbol_left, "field 'mTvSymbolLeft'", TextView.class);
    target.mTvCurrecyCNName = Utils.findRequiredViewAsType(source, R.id.tv_currecy_cn_name, "field 'mTvCurrecyCNName'", TextView.class);
    target.mRdDef = Utils.findRequiredViewAsType(source, R.id.rd_def, "field 'mRdDef'", RadioButton.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    KusdomCurrencyItemViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCurrecyName = null;
    target.mTvSymbolLeft = null;
    target.mTvCurrecyCNName = null;
    target.mRdDef = null;
    target.mIvImage = null;
  }
}
