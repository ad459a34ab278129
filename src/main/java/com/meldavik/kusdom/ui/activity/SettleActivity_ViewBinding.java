/*
 * Binds the settlement screen's views to fields of SettleActivity. Six of them get a debounced
 * click listener: the address card, the two payment options, the send-time row, the submit button
 * and the remark row. Every one of these listeners calls the same target.onClick with the clicked
 * view, so that method has to tell the views apart from the view it is given. The binding keeps
 * each clickable view so that unbind can remove its listener after it clears the activity's
 * fields.
 */
package com.meldavik.kusdom.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.meldavik.kusdom.widget.AddressView;
import com.meldavik.kusdom.widget.MultiStateView;
import com.meldavik.kusdom.widget.OrderReportView;

public class SettleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettleActivity target;

  /**
   * One reference per clickable view, held only so that unbind can reset its click listener.
   */
  private View addressInfoView;
  private View onlinePaymentView;
  private View offlinePaymentView;
  private View sendTimeView;
  private View submitOrderView;
  private View remarkView;

  public SettleActivity_ViewBinding(SettleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettleActivity_ViewBinding(final SettleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is found as a raw View, stored here and then cast for the
    // typed field.
    View view;
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
    // Found and cast in two steps so the uncast view can be kept in addressInfoView and given a
    // listener, while the field receives an AddressView.
    view = Utils.findRequiredView(source, R.id.view_address_info, "field 'mAddressInfoView' and method 'onClick'");
    target.mAddressInfoView = Utils.castView(view, R.id.view_address_info, "field 'mAddressInfoView'", AddressView.class);
    addressInfoView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, which lets the shared onClick tell the six views apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_online_payment, "field 'mOnlinePaymentTxt' and method 'onClick'");
    target.mOnlinePaymentTxt = Utils.castView(view, R.id.txt_online_payment, "field 'mOnlinePaymentTxt'", TextView.class);
    onlinePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_offline_payment, "field 'mOfflinePaymentTxt' and method 'onClick'");
    target.mOfflinePaymentTxt = Utils.castView(view, R.id.txt_offline_payment, "field 'mOfflinePaymentTxt'", TextView.class);
    offlinePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_send_time, "field 'mSendTimeLayout' and method 'onClick'");
    // Stored with no cast, so this field takes the row as a plain View.
    target.mSendTimeLayout = view;
    sendTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A display-only label: it is looked up with no listener and so needs no retained reference.
    target.mBookedTimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_booked_time, "field 'mBookedTimeTxt'", TextView.class);
    target.mOrderReportView = Utils.findRequiredViewAsType(source, R.id.orderReportView, "field 'mOrderReportView'", OrderReportView.class);
    // The submit button goes through the same debounced path, so one fast double tap reaches
    // onClick only once.
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'mSubmitOrderBtn' and method 'onClick'");
    target.mSubmitOrderBtn = Utils.castView(view, R.id.btn_submit_order, "field 'mSubmitOrderBtn'", Button.class);
    submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_remark, "field 'mRemarkLayout' and method 'onClick'");
    target.mRemarkLayout = view;
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRemarkTxt = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'mRemarkTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    SettleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiStateView = null;
    target.mAddressInfoView = null;
    target.mOnlinePaymentTxt = null;
    target.mOfflinePaymentTxt = null;
    target.mSendTimeLayout = null;
    target.mBookedTimeTxt = null;
    target.mOrderReportView = null;
    target.mSubmitOrderBtn = null;
    target.mRemarkLayout = null;
    target.mRemarkTxt = null;

    // Each listener captures the activity, so resetting it stops the views from holding or calling
    // into the unbound activity.
    addressInfoView.setOnClickListener(null);
    addressInfoView = null;
    onlinePaymentView.setOnClickListener(null);
    onlinePaymentView = null;
    offlinePaymentView.setOnClickListener(null);
    offlinePaymentView = null;
    sendTimeView.setOnClickListener(null);
    sendTimeView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;

    // The superclass is unbound last, the reverse of the construction order.
    super.unbind();
  }
}
