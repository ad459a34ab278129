/*
 * Wires OrderHistoryActivity's annotated fields to views under a given root: each view is looked
 * up by id and cast to its field's type. The upload button also gets a click listener that calls
 * the activity's onClick. unbind reverses this by clearing the fields and the listener, and it can
 * succeed only once.
 */
package com.meldavik.kusdom.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class OrderHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderHistoryActivity target;

  /**
   * Keeps the upload view so unbind can still detach its listener after the activity's field is
   * cleared.
   */
  private View view7f09011d;

  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    // With no root given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderHistoryActivity_ViewBinding(final OrderHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtKusdomFirstName = Utils.findRequiredViewAsType(source, R.id.et_kusdom_firstname, "field 'mEtKusdomFirstName'", EditText.class);
    target.mEtKusdomLastName = Utils.findRequiredViewAsType(source, R.id.et_kusdom_lastname, "field 'mEtKusdomLastName'", EditText.class);
    target.mEtKusdomEmail = Utils.findRequiredViewAsType(source, R.id.et_kusdom_email, "field 'mEtKusdomEmail'", EditText.class);
    target.mEtKusdomTelephone = Utils.findRequiredViewAsType(source, R.id.et_kusdom_telephone, "field 'mEtKusdomTelephone'", EditText.class);
    target.mEtKusdomComment = Utils.findRequiredViewAsType(source, R.id.et_kusdom_comment, "field 'mEtKusdomComment'", EditText.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onClick'");
    target.mBtnUpload = Utils.castView(view, R.id.btn_upload, "field 'mBtnUpload'", ImageView.class);
    view7f09011d = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap opens a single
    // photo source dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKusdomFirstName = null;
    target.mEtKusdomLastName = null;
    target.mEtKusdomEmail = null;
    target.mEtKusdomTelephone = null;
    target.mEtKusdomComment = null;
    target.rg = null;
    target.mBtnUpload = null;

    view7f09011d.setOnClickListener(null);
    view7f09011d = null;

    super.unbind();
  }
}
