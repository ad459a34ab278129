/*
 * Binds the voucher activity's RecyclerView field to rv_gift_vochers under the given root, which
 * defaults to the window decor view. unbind clears the field again.
 */
package com.meldavik.kusdom.ui.activity.account.center.wallet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class VoucherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VoucherActivity target;

  public VoucherActivity_ViewBinding(VoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoucherActivity_ViewBinding(VoucherActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRvGiftVochers = Utils.findRequiredViewAsType(source, R.id.rv_gift_vochers, "field 'mRvGiftVochers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoucherActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target. The base bindings are
    // released last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGiftVochers = null;

    super.unbind();
  }
}
