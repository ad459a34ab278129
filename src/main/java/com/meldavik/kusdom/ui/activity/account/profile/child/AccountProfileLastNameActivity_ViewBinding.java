/*
 * Attaches the last-name screen's edit field to its activity and forwards each text change to
 * onContentTextChange. unbind detaches both again. The one-argument constructor searches the
 * window's decor view. unbind may run only once, because a second call throws.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class AccountProfileLastNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountProfileLastNameActivity target;

  private View contentEditView;

  private TextWatcher contentEditTextWatcher;

  public AccountProfileLastNameActivity_ViewBinding(AccountProfileLastNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountProfileLastNameActivity_ViewBinding(final AccountProfileLastNameActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. The description string names the field and
    // method in that failure message.
    view = Utils.findRequiredView(source, R.id.edit_content, "field 'mContentEdit' and method 'onContentTextChange'");
    target.mContentEdit = Utils.castView(view, R.id.edit_content, "field 'mContentEdit'", EditText.class);
    // The view and watcher are kept so unbind can remove exactly the listener that was added here.
    contentEditView = view;
    contentEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards to the activity, passing just the new text; the before and
        // after hooks do nothing.
        target.onContentTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contentEditTextWatcher);
  }

  @Override
  public void unbind() {
    AccountProfileLastNameActivity target = this.target;
    // The target is nulled right after this check, so any repeat unbind call hits it and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's field and removes the watcher from the view, so later edits no longer
    // reach a detached activity.
    target.mContentEdit = null;

    ((TextView) contentEditView).removeTextChangedListener(contentEditTextWatcher);
    contentEditTextWatcher = null;
    contentEditView = null;

    super.unbind();
  }
}
