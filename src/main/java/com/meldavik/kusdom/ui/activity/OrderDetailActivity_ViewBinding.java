/*
 * Looks up the order detail screen's views when constructed and stores them in fields of the given
 * OrderDetailActivity, then sets those fields back to null in unbind. The superclass binds its own
 * views before this class does and unbinds them after. Each binding object supports one unbind; a
 * second call throws.
 */
package com.meldavik.kusdom.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.meldavik.kusdom.widget.MultiStateView;
import com.meldavik.kusdom.widget.OrderReportView;
import com.meldavik.kusdom.widget.refresh.RefreshLayout;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind, where it is set to null; a null value marks the
   * bindings as already cleared.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type; the quoted
    // text names the field in that error.
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mOrderReportView = Utils.findRequiredViewAsType(source, R.id.orderReportView, "field 'mOrderReportView'", OrderReportView.class);
    target.mDeliverTimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_deliver_time, "field 'mDeliverTimeTxt'", TextView.class);
    target.mDeliverNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_deliver_name, "field 'mDeliverNameTxt'", TextView.class);
    target.mDeliverPhoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_deliver_phone, "field 'mDeliverPhoneTxt'", TextView.class);
    target.mDeliverAddressTxt = Utils.findRequiredViewAsType(source, R.id.txt_deliver_address, "field 'mDeliverAddressTxt'", TextView.class);
    target.mOrderNumTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'mOrderNumTxt'", TextView.class);
    target.mOrderRemarkTxt = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'mOrderRemarkTxt'", TextView.class);
    target.mCreateAtTxt = Utils.findRequiredViewAsType(source, R.id.txt_created_at, "field 'mCreateAtTxt'", TextView.class);
    target.mPayMethodTxt = Utils.findRequiredViewAsType(source, R.id.txt_pay_method, "field 'mPayMethodTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails here instead of writing nulls into an activity that is already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiStateView = null;
    target.mRefreshLayout = null;
    target.mOrderReportView = null;
    target.mDeliverTimeTxt = null;
    target.mDeliverNameTxt = null;
    target.mDeliverPhoneTxt = null;
    target.mDeliverAddressTxt = null;
    target.mOrderNumTxt = null;
    target.mOrderRemarkTxt = null;
    target.mCreateAtTxt = null;
    target.mPayMethodTxt = null;

    // The superclass is unbound last, the reverse of the constructor, where it is bound first.
    super.unbind();
  }
}
