/*
 * Looks up the three password fields by id from the source view and assigns them to the activity,
 * then clears them on unbind. When no source is given, the window's decor view is searched. No
 * listeners are attached, so unbind only nulls fields; a second call throws.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class AccountProfilePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountProfilePasswordActivity target;

  public AccountProfilePasswordActivity_ViewBinding(AccountProfilePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountProfilePasswordActivity_ViewBinding(AccountProfilePasswordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view is not an
    // EditText.
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'mEtNewPassword'", EditText.class);
    target.mEtNewPasswordConfim = Utils.findRequiredViewAsType(source, R.id.edit_new_password_confirm, "field 'mEtNewPasswordConfim'", EditText.class);
  }

  @Override
  public void unbind() {
    AccountProfilePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeat unbind reaches the guard above and
    // throws.
    this.target = null;

    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtNewPasswordConfim = null;

    super.unbind();
  }
}
