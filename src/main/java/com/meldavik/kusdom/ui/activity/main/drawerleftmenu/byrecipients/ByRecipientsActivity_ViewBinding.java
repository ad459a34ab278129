/*
 * Binds the recipients screen's recycler view to the activity field, on top of the base activity's
 * bindings, and clears that field again on unbind.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class ByRecipientsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ByRecipientsActivity target;

  public ByRecipientsActivity_ViewBinding(ByRecipientsActivity target) {
    // Uses the window's decor view as the root in which the view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ByRecipientsActivity_ViewBinding(ByRecipientsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception if the source holds no RecyclerView with this id.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ByRecipientsActivity target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;

    super.unbind();
  }
}
