/*
 * Binds the remark screen's text field, character count label and common-remarks layout to fields
 * of RemarkActivity. A TextWatcher on the text field passes each edit to the activity's
 * onContentTextChange. The binding keeps the field and its watcher so that unbind can detach
 * exactly that watcher before dropping them.
 */
package com.meldavik.kusdom.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.meldavik.kusdom.widget.FixWrapLayout;

public class RemarkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RemarkActivity target;

  /**
   * Kept together with the watcher below because removeTextChangedListener needs the same view and
   * the same watcher instance that were registered.
   */
  private View editContentView;
  private TextWatcher editContentTextWatcher;

  public RemarkActivity_ViewBinding(RemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is found once as a plain View and then used both for the typed field and for the
    // watcher registration.
    view = Utils.findRequiredView(source, R.id.edit_content, "field 'mContentEdit' and method 'onContentTextChange'");
    target.mContentEdit = Utils.castView(view, R.id.edit_content, "field 'mContentEdit'", EditText.class);
    editContentView = view;
    editContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback forwards anything: it passes the whole text as it stands after the
        // change. The before and after callbacks are left empty.
        target.onContentTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editContentTextWatcher);
    target.mContentCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mContentCountTxt'", TextView.class);
    target.mCommonRemarksLayout = Utils.findRequiredViewAsType(source, R.id.layout_common_remarks, "field 'mCommonRemarksLayout'", FixWrapLayout.class);
  }

  @Override
  public void unbind() {
    RemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEdit = null;
    target.mContentCountTxt = null;
    target.mCommonRemarksLayout = null;

    ((TextView) editContentView).removeTextChangedListener(editContentTextWatcher);
    // Nulled only after the watcher has been removed from the view above, since removal needs this
    // instance.
    editContentTextWatcher = null;
    editContentView = null;

    super.unbind();
  }
}
