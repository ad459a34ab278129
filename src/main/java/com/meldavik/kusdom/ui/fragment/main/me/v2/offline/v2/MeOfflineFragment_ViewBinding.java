/*
 * Connects the v2 fragment's two tap targets. The constructor finds btn_sign_in as a Button and
 * tv_sign_up as a TextView in the source view and assigns them to the target.
 * findRequiredViewAsType fails if either view is absent or has another type.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.offline.v2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;

public class MeOfflineFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeOfflineFragment target;

  public MeOfflineFragment_ViewBinding(MeOfflineFragment target, View source) {
    super(target, source);

    this.target = target;

    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
  }

  @Override
  public void unbind() {
    MeOfflineFragment target = this.target;
    // Because target is cleared first, a repeated unbind throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignIn = null;
    target.tvSignUp = null;

    super.unbind();
  }
}
