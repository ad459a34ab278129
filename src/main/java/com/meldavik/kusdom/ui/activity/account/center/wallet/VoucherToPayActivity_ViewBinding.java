/*
 * Binds views from the activity's layout into the voucher payment activity's fields and routes
 * clicks on its three buttons to the activity's single onClick handler. The constructor looks up
 * each required view by id and keeps the three clickable ones so their listeners can be removed
 * later. unbind reverses all of it before handing over to the base binding. Binding must happen
 * after the layout is set, because every lookup goes through the given source view.
 */
package com.meldavik.kusdom.ui.activity.account.center.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class VoucherToPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VoucherToPayActivity target;

  private View btnSubmitView;

  private View btnSendToFriendView;

  private View btnRechargeForYouselfView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set or
   * the required-view lookups fail.
   */
  public VoucherToPayActivity_ViewBinding(VoucherToPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoucherToPayActivity_ViewBinding(final VoucherToPayActivity target, View source) {
    // The base binding is built first, so inherited fields are bound before this class's own.
    super(target, source);

    this.target = target;

    target.mIvVoucher = Utils.findRequiredViewAsType(source, R.id.iv_voucher, "field 'mIvVoucher'", ImageView.class);
    View view;
    // The description string is only used in the error Butterknife raises when the id is missing
    // from the layout. The same view serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    // Butterknife's debouncing listener ignores a tap that arrives before the previous one has
    // finished, so a double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // Kept as a plain View with no cast, so the layout may use any view type for this id.
    target.mVform = Utils.findRequiredView(source, R.id.v_form, "field 'mVform'");
    target.mEtRecipientsName = Utils.findRequiredViewAsType(source, R.id.et_recipients_name, "field 'mEtRecipientsName'", EditText.class);
    target.etRecipientsEmail = Utils.findRequiredViewAsType(source, R.id.et_recipients_email, "field 'etRecipientsEmail'", EditText.class);
    target.etYourName = Utils.findRequiredViewAsType(source, R.id.et_your_name, "field 'etYourName'", EditText.class);
    target.etYourEmail = Utils.findRequiredViewAsType(source, R.id.et_your_email, "field 'etYourEmail'", EditText.class);
    target.etMessageToFriend = Utils.findRequiredViewAsType(source, R.id.et_message_to_friend, "field 'etMessageToFriend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_to_friend, "field 'mBtnSendToFriend' and method 'onClick'");
    target.mBtnSendToFriend = Utils.castView(view, R.id.btn_send_to_friend, "field 'mBtnSendToFriend'", Button.class);
    btnSendToFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge_for_youself, "field 'mBtnRechargeForYouself' and method 'onClick'");
    target.mBtnRechargeForYouself = Utils.castView(view, R.id.btn_recharge_for_youself, "field 'mBtnRechargeForYouself'", Button.class);
    btnRechargeForYouselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoucherToPayActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVoucher = null;
    target.mBtnSubmit = null;
    target.mTvTips = null;
    target.mVform = null;
    target.mEtRecipientsName = null;
    target.etRecipientsEmail = null;
    target.etYourName = null;
    target.etYourEmail = null;
    target.etMessageToFriend = null;
    target.mBtnSendToFriend = null;
    target.mBtnRechargeForYouself = null;

    // Listeners are detached through the saved view references because the activity's button
    // fields were already nulled above. This also drops the anonymous listeners' hold on the
    // activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnSendToFriendView.setOnClickListener(null);
    btnSendToFriendView = null;
    btnRechargeForYouselfView.setOnClickListener(null);
    btnRechargeForYouselfView = null;

    // Called last so the base binding clears its own fields after this class's.
    super.unbind();
  }
}
