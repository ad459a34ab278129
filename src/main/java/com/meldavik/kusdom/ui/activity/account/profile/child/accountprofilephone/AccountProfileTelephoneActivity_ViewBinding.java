/*
 * Connects AccountProfileTelephoneActivity's fields, its text-change method and its click method
 * to views in its layout. The constructor finds each required view by id and stores it in the
 * activity. It attaches a TextWatcher that forwards onTextChanged text to onContentTextChange, and
 * it routes debounced clicks on the next button to onViewClicked. unbind clears the fields and
 * removes exactly the watcher and listener added here, which is why the views and the watcher are
 * kept in fields.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class AccountProfileTelephoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountProfileTelephoneActivity target;

  private View editContentView;

  /**
   * Kept so that unbind can remove this same watcher instance, since removal matches by reference.
   */
  private TextWatcher editContentTextWatcher;

  private View btnNextView;

  public AccountProfileTelephoneActivity_ViewBinding(AccountProfileTelephoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountProfileTelephoneActivity_ViewBinding(final AccountProfileTelephoneActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Found as a plain View and later cast to TextView to attach the watcher, which works because
    // EditText extends TextView.
    view = Utils.findRequiredView(source, R.id.edit_content, "field 'mContentEdit' and method 'onContentTextChange'");
    target.mContentEdit = Utils.castView(view, R.id.edit_content, "field 'mContentEdit'", EditText.class);
    editContentView = view;
    // Only onTextChanged forwards anything, passing the current text; the before and after
    // callbacks are left empty.
    editContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onContentTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editContentTextWatcher);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvAccountPhoneNnumber = Utils.findRequiredViewAsType(source, R.id.tv_account_phone_number, "field 'mTvAccountPhoneNnumber'", TextView.class);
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
    AccountProfileTelephoneActivity target = this.target;
    // A second unbind fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEdit = null;
    target.mTvTips = null;
    target.mTvAccountPhoneNnumber = null;
    target.mBtnNext = null;

    ((TextView) editContentView).removeTextChangedListener(editContentTextWatcher);
    // The watcher is removed from the view before both references are dropped, so edits after
    // unbind no longer reach the activity.
    editContentTextWatcher = null;
    editContentView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    super.unbind();
  }
}
