/*
 * Finds each widget of the order detail screen in a view tree and stores it into a field of the
 * activity, then clears those same fields when unbinding. The constructor runs the parent binding
 * first, keeps the activity in `target`, and then does the lookups. `unbind` works in reverse: it
 * checks and clears `target`, nulls every field, and calls the parent last. The `target` reference
 * is the only state the two methods share, and it makes `unbind` work only once.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v1;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.meldavik.kusdom.widget.MultiStateView;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept only so `unbind` can reach the activity again. A null value means the bindings are
     * already cleared.
     */
    private OrderDetailActivity target;

    /**
     * Uses the window's decor view as the root. The activity's content view must be set before
     * this runs, or the required lookups fail.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        // The parent binding sets its own fields from the same root before any field of this
        // screen is filled.
        super(target, source);

        this.target = target;

        // ButterKnife's `findRequiredView` throws `IllegalStateException` when the id is missing
        // from `source`, and the quoted text appears only in that error message. This field and
        // the other three `view_` ids are kept as plain `View`, so no cast is checked.
        target.mViewBankTransfer = Utils.findRequiredView(source, R.id.view_bank_transfer, "field 'mViewBankTransfer'");
        // `findRequiredViewAsType` also fails when the view found is not an instance of the given
        // class. A layout that changes `stv_transfer_bank` to another widget type breaks here when
        // the screen opens, not later when it is used.
        target.mStvTransferBank = Utils.findRequiredViewAsType(source, R.id.stv_transfer_bank, "field 'mStvTransferBank'", SuperTextView.class);
        target.mStvTransferAccount = Utils.findRequiredViewAsType(source, R.id.stv_transfer_account, "field 'mStvTransferAccount'", SuperTextView.class);
        target.mStvTransferPayee = Utils.findRequiredViewAsType(source, R.id.stv_transfer_payee, "field 'mStvTransferPayee'", SuperTextView.class);
        target.mStvTransferAmount = Utils.findRequiredViewAsType(source, R.id.stv_transfer_amount, "field 'mStvTransferAmount'", SuperTextView.class);
        target.mBtnBankTransfer = Utils.findRequiredViewAsType(source, R.id.btn_bank_transfer, "field 'mBtnBankTransfer'", Button.class);
        target.mIvBankTransfer = Utils.findRequiredViewAsType(source, R.id.iv_bank_transfer, "field 'mIvBankTransfer'", ImageView.class);
        target.mViewBankTransferHistory = Utils.findRequiredView(source, R.id.view_bank_transfer_history, "field 'mViewBankTransferHistory'");
        target.mStvOrderDetailsOrderId = Utils.findRequiredViewAsType(source, R.id.stv_order_details_order_id, "field 'mStvOrderDetailsOrderId'", SuperTextView.class);
        target.mStvOrderDetailsPaymentMethod = Utils.findRequiredViewAsType(source, R.id.stv_order_details_payment_method, "field 'mStvOrderDetailsPaymentMethod'", SuperTextView.class);
        // The field name is written exactly as the activity declares it, lower-case `d` included.
        // Renaming it there means changing this line and the matching line in `unbind`.
        target.mStvOrderDetailsdateAdded = Utils.findRequiredViewAsType(source, R.id.stv_order_details_date_added, "field 'mStvOrderDetailsdateAdded'", SuperTextView.class);
        target.mStvOrderDetailsShippingMethod = Utils.findRequiredViewAsType(source, R.id.stv_order_details_shipping_method, "field 'mStvOrderDetailsShippingMethod'", SuperTextView.class);
        target.mTvShippingAddressFirstnameLastname = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_firstname_lastname, "field 'mTvShippingAddressFirstnameLastname'", TextView.class);
        target.mTvShippingAddressAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_address_1, "field 'mTvShippingAddressAddress1'", TextView.class);
        target.mTvShippingAddressAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_address_2, "field 'mTvShippingAddressAddress2'", TextView.class);
        target.mTvShippingAddressCompany = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_company, "field 'mTvShippingAddressCompany'", TextView.class);
        target.mTvShippingAddressCity = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_city, "field 'mTvShippingAddressCity'", TextView.class);
        target.mTvShippingAddressZone = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_zone, "field 'mTvShippingAddressZone'", TextView.class);
        target.mTvShippingAddressCountry = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_country, "field 'mTvShippingAddressCountry'", TextView.class);
        target.mViewCouponTopic = Utils.findRequiredView(source, R.id.view_coupon_topic, "field 'mViewCouponTopic'");
        target.mTvCouponTopic = Utils.findRequiredViewAsType(source, R.id.tv_coupon_topic, "field 'mTvCouponTopic'", TextView.class);
        target.mTvCouponDiscount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'mTvCouponDiscount'", TextView.class);
        target.mViewDiscountedAmount = Utils.findRequiredView(source, R.id.view_discounted_amount, "field 'mViewDiscountedAmount'");
        target.mTvDiscountedAmount = Utils.findRequiredViewAsType(source, R.id.tv_discounted_amount, "field 'mTvDiscountedAmount'", TextView.class);
        target.mTvDiscountedAmountSub = Utils.findRequiredViewAsType(source, R.id.tv_discounted_amount_sub, "field 'mTvDiscountedAmountSub'", TextView.class);
        target.mTvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'mTvSubTotal'", TextView.class);
        target.mTvSubShippingCost = Utils.findRequiredViewAsType(source, R.id.tv_sub_shipping_cost, "field 'mTvSubShippingCost'", TextView.class);
        // The field is spelled `mTvToal` while the id is `tv_total`. The field name must match the
        // activity, not the id.
        target.mTvToal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvToal'", TextView.class);
        target.mTvCoinPay = Utils.findRequiredViewAsType(source, R.id.tv_coin_pay, "field 'mTvCoinPay'", TextView.class);
        target.mTvSubTotalSub = Utils.findRequiredViewAsType(source, R.id.tv_sub_total_sub, "field 'mTvSubTotalSub'", TextView.class);
        target.mTvSubShippingCostSub = Utils.findRequiredViewAsType(source, R.id.tv_sub_shipping_cost_sub, "field 'mTvSubShippingCostSub'", TextView.class);
        target.mTvToalSub = Utils.findRequiredViewAsType(source, R.id.tv_total_sub, "field 'mTvToalSub'", TextView.class);
        target.mTvCoinPaySub = Utils.findRequiredViewAsType(source, R.id.tv_coin_pay_sub, "field 'mTvCoinPaySub'", TextView.class);
        // Both `sv_` ids are typed as `RecyclerView`, so the layout must use that class for them.
        target.mSvProducts = Utils.findRequiredViewAsType(source, R.id.sv_products, "field 'mSvProducts'", RecyclerView.class);
        target.mSvHistories = Utils.findRequiredViewAsType(source, R.id.sv_histories, "field 'mSvHistories'", RecyclerView.class);
        // `MultiStateView` is a widget of this project, so the cast only succeeds if the layout
        // uses that class for `multi_state_view`.
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
        target.mBtnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'mBtnCancelOrder'", Button.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second call fails here instead of silently nulling the fields of an activity it no
        // longer owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before any field is touched.
        this.target = null;

        // Each reference is nulled so the activity stops holding views after unbinding. This list
        // matches the constructor's lookups one for one, and a field added to one list must be
        // added to the other.
        target.mViewBankTransfer = null;
        target.mStvTransferBank = null;
        target.mStvTransferAccount = null;
        target.mStvTransferPayee = null;
        target.mStvTransferAmount = null;
        target.mBtnBankTransfer = null;
        target.mIvBankTransfer = null;
        target.mViewBankTransferHistory = null;
        target.mStvOrderDetailsOrderId = null;
        target.mStvOrderDetailsPaymentMethod = null;
        target.mStvOrderDetailsdateAdded = null;
        target.mStvOrderDetailsShippingMethod = null;
        target.mTvShippingAddressFirstnameLastname = null;
        target.mTvShippingAddressAddress1 = null;
        target.mTvShippingAddressAddress2 = null;
        target.mTvShippingAddressCompany = null;
        target.mTvShippingAddressCity = null;
        target.mTvShippingAddressZone = null;
        target.mTvShippingAddressCountry = null;
        target.mViewCouponTopic = null;
        target.mTvCouponTopic = null;
        target.mTvCouponDiscount = null;
        target.mViewDiscountedAmount = null;
        target.mTvDiscountedAmount = null;
        target.mTvDiscountedAmountSub = null;
        target.mTvSubTotal = null;
        target.mTvSubShippingCost = null;
        target.mTvToal = null;
        target.mTvCoinPay = null;
        target.mTvSubTotalSub = null;
        target.mTvSubShippingCostSub = null;
        target.mTvToalSub = null;
        target.mTvCoinPaySub = null;
        target.mSvProducts = null;
        target.mSvHistories = null;
        target.mMultiStateView = null;
        target.mBtnCancelOrder = null;

        // The parent is unbound last, the reverse of the constructor, which bound the parent
        // first.
        super.unbind();
    }
}
