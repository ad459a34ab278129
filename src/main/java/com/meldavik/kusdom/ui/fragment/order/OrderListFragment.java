/*
 * Shows one page of orders filtered by a status string and starts payment for a chosen order. The
 * status goes into the argument bundle in newInstance, is read back in onCreate and is exposed
 * through getOrderStatus as part of the UserOrderListFragmentUi contract. Refresh and paging are
 * forwarded to the controller callbacks. Row actions reach onItemClick by action id and branch to
 * PayPal, the credits callback, a web payment form, a toast or the order detail screen, and
 * payment results come back through onPayed.
 */
package com.meldavik.kusdom.ui.fragment.order;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseListFragment2;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomOrder;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.adapter.holder.OrderFragmentItemViewHolder;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.PayPalHelper;
import com.meldavik.kusdom.util.ToastUtil;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.math.BigDecimal;
import java.util.List;

@ContentView(R.layout.fragment_order_list)
public class OrderListFragment extends BaseListFragment2<KusdomOrder, UserController.UserUiCallbacks>
        implements UserController.UserOrderListFragmentUi {
    private final static String ARG_STATUS = "arg_status";
    private String mStatus;

    /**
     * onCreate reads the status only from these arguments, so the fragment must be built through
     * this factory.
     */
    public static OrderListFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        mStatus = b.getString(ARG_STATUS);
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // The empty-orders layout replaces the view for state 3 of the inherited multi-state view;
        // the null check lets this run when that view is absent.
        if (mMultiStateView != null) {
            mMultiStateView.setViewForState(R.layout.multistateview_empty_orders, 3);
        }

        // A span count of 1 matches the single-column order list, with spacing added around each
        // card.
        LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(1, 20);
        layoutMarginDecoration.setPadding(mRecyclerView, 20, 20, 10, 10);
        mRecyclerView.addItemDecoration(layoutMarginDecoration);
    }

    @Override
    protected BaseController getController() {
        // Uses the application-wide user controller; this fragment serves it as a
        // UserOrderListFragmentUi.
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    protected BaseAdapter<KusdomOrder> getAdapter() {
        return new OrderAdapter();
    }

    @Override
    public void onFinishRequest(final List<KusdomOrder> items, int page, boolean haveNextPage) {
        super.onFinishRequest(items, page, haveNextPage);
    }

    @Override
    public String getOrderStatus() {
        return mStatus;
    }

    @Override
    public void onPayed(int resultCode, String resultMsg) {
        // Result code 1 shows a success message and 0 an informational one; any other code shows
        // nothing.
        switch (resultCode) {
            case 0:
                mSVProgressHUD.showInfoWithStatus(resultMsg);
                break;
            case 1:
                mSVProgressHUD.showSuccessWithStatus(resultMsg);
                break;
        }
    }

    /**
     * Paging state is kept by the controller callbacks, so refresh and next page only forward to
     * them.
     */
    @Override
    protected void refreshPage() {
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    @Override
    protected void onItemClick(int actionId, KusdomOrder item) {
        // The base handling runs first, then the action id picks a payment route or the detail
        // screen; ids not listed here get only the base handling.
        super.onItemClick(actionId, item);
        switch (actionId) {
            case 1025:
                useCreditCard(item);
                break;
            case 1026:
                useBank(item);
                break;
            case 1024:
                useCredits(item);
                break;
            case 1023:
                usePayPal(item);
                break;
            case 1004:
                getCallbacks().showKusdomOrderDetail(item);
                break;
        }
    }

    /*************************************
     * PayPal
     ***********************************/
    private void usePayPal(KusdomOrder kusdomOrder) {
        // The total must be a plain decimal string, since new BigDecimal throws
        // NumberFormatException otherwise; for example "12.50" becomes a payment of 12.50 in USD.
        // The order id is set as the invoice number so the payment can be matched to its order.
        String total_price = kusdomOrder.getTotal();
        PayPalPayment payment = new PayPalPayment(
                new BigDecimal(total_price), "USD", "Total", "sale");
        payment.invoiceNumber(kusdomOrder.getOrder_id());
        PayPalHelper.getInstance().doPayPalPay(getActivity(), payment);
    }

    /*************************************
     * Credits
     ***********************************/
    private void useCredits(KusdomOrder kusdomOrder) {
        // Credits payment is handled by the controller, which receives only the order id.
        getCallbacks().coinpay(kusdomOrder.getOrder_id());
    }

    /*************************************
     * Credit card
     ***********************************/
    private void useCreditCard(KusdomOrder kusdomOrder) {
        // Builds the form-encoded query for the hosted payment page, with the order total as
        // amount and the order id as orderRef next to fixed result and option values.
        String para = String.format("merchantId=YOUR_MERCHANT_ID&amount=%s&orderRef=%s&currCode=%s&successUrl=success&failUrl=fail&cancelUrl=cancel&payType=N&lang=E&mpsMode=NIL&payMethod=ALL&secureHash=YOUR_SECURE_HASH",
                kusdomOrder.getTotal(), kusdomOrder.getOrder_id(), "840");
        // getActivity is cast to AppCompatActivity, so the host activity must be one.
        new Display((AppCompatActivity) getActivity()).showWebActivity("https://www.paydollar.com/b2c2/eng/payment/payForm.jsp", para);
    }

    /*************************************
     * Bank
     ***********************************/
    private void useBank(KusdomOrder kusdomOrder) {
        ToastUtil.showToast("This function is developing! Oid = " + kusdomOrder.getOrder_id());
    }

    /**
     * Binds orders into OrderFragmentItemViewHolder rows, using one layout for every view type.
     */
    public class OrderAdapter extends BaseAdapter<KusdomOrder> {
        @Override
        public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            // The holder's flag is true only when this page's status is exactly "0,6"; mStatus
            // must be non-null here because equals is called on it.
            return new OrderFragmentItemViewHolder(view, mStatus.equals("0,6"), getActivity());
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomOrder item, int position) {
            if (holder instanceof OrderFragmentItemViewHolder)
                ((OrderFragmentItemViewHolder) holder).bind(item);
        }

        @Override
        public int getViewLayoutId(int viewType) {
            return R.layout.adapter_order_item;
        }
    }
}
