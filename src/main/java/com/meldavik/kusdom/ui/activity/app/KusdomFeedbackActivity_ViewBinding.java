/*
 * Connects the feedback screen's text field on top of the base activity's bindings and clears it
 * again on unbind.
 */
package com.meldavik.kusdom.ui.activity.app;

import android.view.View;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.classichu.lineseditview.LinesEditView;

public class KusdomFeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KusdomFeedbackActivity target;

  public KusdomFeedbackActivity_ViewBinding(KusdomFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KusdomFeedbackActivity_ViewBinding(KusdomFeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if edit_content is missing from the layout or is not a
    // LinesEditView.
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mContentEdit'", LinesEditView.class);
  }

  @Override
  public void unbind() {
    KusdomFeedbackActivity target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEdit = null;

    // The subclass field is cleared first, then the base class clears its own bound views.
    super.unbind();
  }
}
