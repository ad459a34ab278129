/*
 * Butter Knife view binding for AccountCenterImagesActivity. The constructor finds the required
 * upload button in the source view, stores it on the activity, and routes its debounced clicks to
 * the activity's onClick. unbind clears the button field, the listener and the saved view. The
 * parent binding is set up first and torn down last, so its views stay valid while this one runs.
 */
package com.meldavik.kusdom.ui.activity.account.center;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseList2Activity_ViewBinding;

public class AccountCenterImagesActivity_ViewBinding extends BaseList2Activity_ViewBinding {
  private AccountCenterImagesActivity target;

  private View view7f09026c;

  public AccountCenterImagesActivity_ViewBinding(AccountCenterImagesActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountCenterImagesActivity_ViewBinding(final AccountCenterImagesActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onClick'");
    target.mBtnUpload = Utils.castView(view, R.id.btn_upload, "field 'mBtnUpload'", Button.class);
    view7f09026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCenterImagesActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnUpload = null;

    view7f09026c.setOnClickListener(null);
    view7f09026c = null;

    super.unbind();
  }
}
