/*
 * Connects AccountProfileBindPhoneActivity's annotated fields and its click method to views in its
 * layout. The constructor finds each required view by id and casts it into the activity's field.
 * It then sends clicks on the region row and on the next button to onViewClicked through
 * debouncing listeners. unbind reverses this by clearing the fields and the listeners. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set or the required views are not found.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.meldavik.kusdom.widget.edittext.ClearEditText;

public class AccountProfileBindPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountProfileBindPhoneActivity target;

  /**
   * Kept so that unbind can detach the click listener set here.
   */
  private View stvRegionView;

  private View btnNextView;

  public AccountProfileBindPhoneActivity_ViewBinding(AccountProfileBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountProfileBindPhoneActivity_ViewBinding(final AccountProfileBindPhoneActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names the field and the method, and it is used in the error raised if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.stv_region, "field 'mStvRegion' and method 'onViewClicked'");
    target.mStvRegion = Utils.castView(view, R.id.stv_region, "field 'mStvRegion'", SuperTextView.class);
    stvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", ClearEditText.class);
    target.mTvRegionCode = Utils.findRequiredViewAsType(source, R.id.tv_region_code, "field 'mTvRegionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountProfileBindPhoneActivity target = this.target;
    // A second unbind fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvRegion = null;
    target.mEtPhoneNumber = null;
    target.mTvRegionCode = null;
    target.mBtnNext = null;

    // Listeners are removed before the references are dropped, so a later click cannot reach the
    // detached activity.
    stvRegionView.setOnClickListener(null);
    stvRegionView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    super.unbind();
  }
}
