/*
 * Connects the wallet activity's fields to views found under a root view and routes clicks on the
 * add-credit and gift-voucher buttons to the activity's onClick. unbind undoes all of it. The
 * binding holds the activity and both button views until unbind, which may run only once.
 */
package com.meldavik.kusdom.ui.activity.account.center.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseList2Activity_ViewBinding;

public class AccountCenterWalletActivity_ViewBinding extends BaseList2Activity_ViewBinding {
  private AccountCenterWalletActivity target;

  private View viewAddCreadit;

  private View viewGiftVoucher;

  public AccountCenterWalletActivity_ViewBinding(AccountCenterWalletActivity target) {
    // With no root given, the activity window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountCenterWalletActivity_ViewBinding(final AccountCenterWalletActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type. Layout ids and field types must therefore stay in step.
    target.mTvWalletTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_total_amount, "field 'mTvWalletTotalAmount'", TextView.class);
    target.mTvWalletTotalAmountSub = Utils.findRequiredViewAsType(source, R.id.tv_wallet_total_amount_sub, "field 'mTvWalletTotalAmountSub'", TextView.class);
    target.mEtVoucherCode = Utils.findRequiredViewAsType(source, R.id.et_voucher_code, "field 'mEtVoucherCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_creadit, "field 'mBtnAddCreadit' and method 'onClick'");
    target.mBtnAddCreadit = Utils.castView(view, R.id.btn_add_creadit, "field 'mBtnAddCreadit'", Button.class);
    // The button view is kept so that unbind can detach its listener.
    viewAddCreadit = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not submit a voucher code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift_voucher, "field 'mBtnGiftVoucher' and method 'onClick'");
    target.mBtnGiftVoucher = Utils.castView(view, R.id.btn_gift_voucher, "field 'mBtnGiftVoucher'", Button.class);
    viewGiftVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCenterWalletActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWalletTotalAmount = null;
    target.mTvWalletTotalAmountSub = null;
    target.mEtVoucherCode = null;
    target.mBtnAddCreadit = null;
    target.mBtnGiftVoucher = null;

    viewAddCreadit.setOnClickListener(null);
    viewAddCreadit = null;
    viewGiftVoucher.setOnClickListener(null);
    viewGiftVoucher = null;

    // The base bindings are released after this class's own bindings.
    super.unbind();
  }
}
