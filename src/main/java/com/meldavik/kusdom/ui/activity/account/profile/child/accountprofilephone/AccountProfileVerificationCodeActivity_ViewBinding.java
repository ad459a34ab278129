/*
 * Connects the verification activity's four view fields to views found under a root view. Clicks
 * on the send and next buttons are routed to the activity's onViewClicked. unbind reverses all of
 * this, and it must run only once per binding.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class AccountProfileVerificationCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountProfileVerificationCodeActivity target;

  private View view7f090112;

  private View view7f090101;

  public AccountProfileVerificationCodeActivity_ViewBinding(
      AccountProfileVerificationCodeActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AccountProfileVerificationCodeActivity_ViewBinding(
      final AccountProfileVerificationCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_send_valid, "field 'btnSendValid' and method 'onViewClicked'");
    target.btnSendValid = Utils.castView(view, R.id.btn_send_valid, "field 'btnSendValid'", Button.class);
    // The button view is kept so unbind can detach its listener after the target's fields are
    // cleared.
    view7f090112 = view;
    // Butterknife's debouncing listener drops a click that follows another too closely. Both
    // buttons share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAccountPhoneNumbernum = Utils.findRequiredViewAsType(source, R.id.tv_account_phone_numbernum, "field 'mTvAccountPhoneNumbernum'", TextView.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountProfileVerificationCodeActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSendValid = null;
    target.mTvAccountPhoneNumbernum = null;
    target.mEtSmsCode = null;
    target.mBtnNext = null;

    // Listeners are removed so the views no longer reference the activity.
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;

    // The base binding is released only after this class's own fields.
    super.unbind();
  }
}
