/*
 * Binds the first-name screen's edit field to mContentEdit and forwards each text change to
 * target.onContentTextChange through a TextWatcher. The field and watcher are kept so unbind can
 * remove that exact watcher. unbind clears the activity's field, detaches the watcher, drops both
 * references and then runs the parent unbind. A second call to unbind throws
 * IllegalStateException, because target is already null.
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

public class AccountProfileFirstNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountProfileFirstNameActivity target;

  /**
   * Holds the edit field so unbind can remove the watcher from the same view it was added to.
   */
  private View contentClickView;
  /**
   * The same instance must be passed to removeTextChangedListener, since removal matches the
   * listener that was added and a new watcher would remove nothing.
   */
  private TextWatcher contentTextWatcher;

  public AccountProfileFirstNameActivity_ViewBinding(AccountProfileFirstNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountProfileFirstNameActivity_ViewBinding(final AccountProfileFirstNameActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_content, "field 'mContentEdit' and method 'onContentTextChange'");
    target.mContentEdit = Utils.castView(view, R.id.edit_content, "field 'mContentEdit'", EditText.class);
    contentClickView = view;
    contentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only onTextChanged is forwarded; the before and after callbacks do nothing.
        target.onContentTextChange(charSequence);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
  }

  @Override
  public void unbind() {
    AccountProfileFirstNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEdit = null;

    ((TextView) contentClickView).removeTextChangedListener(contentTextWatcher);
    // The watcher captures target, so dropping it after removal releases the activity.
    contentTextWatcher = null;
    contentClickView = null;

    super.unbind();
  }
}
