/*
 * Shows one order and lets the user pay for it or send proof of a bank transfer. At start-up the
 * screen asks the order controller for currencies and bank accounts, and it draws the order when
 * the controller delivers it through showOrderInfo. The bank section needs both the order and the
 * bank list, so both showOrderInfo and onBankInfoSuccess try to draw it, and whichever arrives
 * last completes it. Payment runs through a pay-method dialog: a card form in a web page, PayPal,
 * a bank-transfer popup, or credits. Transfer proof goes from photo capture or gallery, through
 * cropping and compression in onActivityResult, to uploadTransfer, which reads the file back
 * through getBankTransferFile.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v1;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.titlebar.BGATitleBar;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.context.AppCookie;
import com.meldavik.kusdom.controller.OrderController;
import com.meldavik.kusdom.model.bean.CheckoutPaymentData;
import com.meldavik.kusdom.model.bean.KusdomCurrency;
import com.meldavik.kusdom.model.bean.KusdomOrderDetail;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.bank.Bank;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.meldavik.kusdom.util.FileUtil;
import com.meldavik.kusdom.util.PayPalHelper;
import com.meldavik.kusdom.util.SDCardUtil;
import com.meldavik.kusdom.util.StringUtil;
import com.meldavik.kusdom.util.ToastUtil;
import com.meldavik.kusdom.widget.MultiStateView;
import com.meldavik.kusdom.widget.recyclerview.FullyLinearLayoutManager;
import com.jiang.android.indicatordialog.IndicatorBuilder;
import com.jiang.android.indicatordialog.IndicatorDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.kyleduo.blurpopupwindow.library.BlurPopupWindow;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wang.avi.AVLoadingIndicatorView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lrq.com.addpopmenu.PopMenu;
import lrq.com.addpopmenu.PopMenuItem;
import lrq.com.addpopmenu.PopMenuItemListener;

@ContentView(R.layout.activity_kusdom_order_detail)
public class OrderDetailActivity extends BaseActivity<OrderController.OrderUiCallbacks> implements OrderController.KusdomOrderDetailUi {
    /**
     * Starts empty and is replaced whole by onCurrencyLoaded. getKusdomCurrencyByBank searches it
     * by currency code, so bank amounts can only be computed after it has loaded.
     */
    private List<KusdomCurrency> mCurrencyList = new ArrayList<>();
    /**
     * Replaced by onBankInfoSuccess. While it is empty, getBank returns null, so no bank details,
     * bank icon or bank popup appear.
     */
    private List<Bank> mBankList = new ArrayList<>();

    /**
     * Driven by integer states. initializeViews sets loading, onResponseError sets retry, and
     * initOrderDetail sets content once the order is drawn.
     */
    @BindView(R.id.multi_state_view)
    MultiStateView mMultiStateView;
    @BindView(R.id.sv_products)
    RecyclerView mSvProducts;
    @BindView(R.id.sv_histories)
    RecyclerView mSvHistories;
    @BindView(R.id.stv_order_details_order_id)
    SuperTextView mStvOrderDetailsOrderId;
    @BindView(R.id.stv_order_details_date_added)
    SuperTextView mStvOrderDetailsdateAdded;
    @BindView(R.id.stv_order_details_payment_method)
    SuperTextView mStvOrderDetailsPaymentMethod;
    @BindView(R.id.stv_order_details_shipping_method)
    SuperTextView mStvOrderDetailsShippingMethod;
    @BindView(R.id.tv_shipping_address_firstname_lastname)
    TextView mTvShippingAddressFirstnameLastname;
    @BindView(R.id.tv_shipping_address_address_1)
    TextView mTvShippingAddressAddress1;
    @BindView(R.id.tv_shipping_address_address_2)
    TextView mTvShippingAddressAddress2;
    @BindView(R.id.tv_shipping_address_company)
    TextView mTvShippingAddressCompany;
    @BindView(R.id.tv_shipping_address_city)
    TextView mTvShippingAddressCity;
    @BindView(R.id.tv_shipping_address_zone)
    TextView mTvShippingAddressZone;
    @BindView(R.id.tv_shipping_address_country)
    TextView mTvShippingAddressCountry;
    @BindView(R.id.tv_sub_total)
    TextView mTvSubTotal;
    @BindView(R.id.tv_sub_total_sub)
    TextView mTvSubTotalSub;
    @BindView(R.id.tv_sub_shipping_cost)
    TextView mTvSubShippingCost;
    @BindView(R.id.tv_sub_shipping_cost_sub)
    TextView mTvSubShippingCostSub;
    @BindView(R.id.tv_total)
    TextView mTvToal;
    @BindView(R.id.tv_total_sub)
    TextView mTvToalSub;
    @BindView(R.id.tv_coin_pay)
    TextView mTvCoinPay;
    @BindView(R.id.tv_coin_pay_sub)
    TextView mTvCoinPaySub;
    @BindView(R.id.btn_cancel_order)
    Button mBtnCancelOrder;
    @BindView(R.id.view_coupon_topic)
    View mViewCouponTopic;
    @BindView(R.id.tv_coupon_topic)
    TextView mTvCouponTopic;
    @BindView(R.id.tv_coupon_discount)
    TextView mTvCouponDiscount;

    @BindView(R.id.view_discounted_amount)
    View mViewDiscountedAmount;

    @BindView(R.id.tv_discounted_amount)
    TextView mTvDiscountedAmount;
    @BindView(R.id.tv_discounted_amount_sub)
    TextView mTvDiscountedAmountSub;

    @BindView(R.id.view_bank_transfer)
    View mViewBankTransfer;
    @BindView(R.id.view_bank_transfer_history)
    View mViewBankTransferHistory;
    @BindView(R.id.stv_transfer_bank)
    SuperTextView mStvTransferBank;
    @BindView(R.id.stv_transfer_account)
    SuperTextView mStvTransferAccount;
    @BindView(R.id.stv_transfer_payee)
    SuperTextView mStvTransferPayee;
    @BindView(R.id.stv_transfer_amount)
    SuperTextView mStvTransferAmount;
    @BindView(R.id.btn_bank_transfer)
    Button mBtnBankTransfer;
    @BindView(R.id.iv_bank_transfer)
    ImageView mIvBankTransfer;

    /**
     * A new window is built on each useBank call. Its confirm listener checks this field before
     * starting setTransfer.
     */
    private BlurPopupWindow mBankDialog;

    /**
     * Null until showOrderInfo runs. onBankInfoSuccess checks for null, but the pay methods and
     * showBankUploadMethodDialog read it directly, so they must only run after the order has
     * loaded.
     */
    private KusdomOrderDetail mKusdomOrderDetail;


    // PayDollar payment page
    private String url_paydollar = "https://www.paydollar.com/b2c2/eng/payment/payForm.jsp";

    /**
     * Taken from the "_id" intent extra. It is handed to the controller through getOrderId and
     * getRequestParameter, and it is reused as the PayPal invoice number and the card form's
     * orderRef.
     */
    private String mOrderId;

    /**
     * Created in initializeViews. openCamera and openMobileAlbum depend on it, so neither may run
     * before that point.
     */
    private RxPermissions rxPermission;
    private OrderDetailProductAdapter mOrderDetailProductAdapter;
    private OrderDetailHistoryAdapter mOrderDetailHistoryAdapter;
    /**
     * The pay-method popup. It is built on the first initOrderDetail call and is null before that,
     * so a tap on the title bar's right button does nothing until the order is drawn.
     */
    private IndicatorDialog dialog;
    private PopMenu mPopMenu;
    /**
     * Created lazily by getTakePhoto, because onActivityResult and onSaveInstanceState need it
     * even when no photo was requested.
     */
    private TakePhoto mTakePhoto;
    /**
     * Set first to the cropped file and then replaced by the compressed copy when compression
     * succeeds. The controller reads it through getBankTransferFile during uploadTransfer.
     */
    private File mBankTransferFile;


    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        // The base class runs first, so the bound views used below are ready before they are
        // configured.
        super.initializeViews(savedInstanceState);

        initToolBar();
        rxPermission = new RxPermissions(this);

        // loading state
        mMultiStateView.setState(1);

        // The products and histories lists each get their own vertical layout manager and their
        // own adapter. initOrderDetail later fills them with setData.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSvProducts.setLayoutManager(linearLayoutManager);
        mOrderDetailProductAdapter = new OrderDetailProductAdapter(mSvProducts, R.layout.adapter_kusdom_order_detail_product_item);
        mSvProducts.setAdapter(mOrderDetailProductAdapter);

        FullyLinearLayoutManager historyLayoutManager = new FullyLinearLayoutManager(this);
        historyLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSvHistories.setLayoutManager(historyLayoutManager);
        mOrderDetailHistoryAdapter = new OrderDetailHistoryAdapter(mSvHistories, R.layout.adapter_kusdom_order_detail_history_item);
        mSvHistories.setAdapter(mOrderDetailHistoryAdapter);

        // The bank list is requested here and again from onCurrencyLoaded. A later
        // onBankInfoSuccess can then redraw the transfer amount once currency rates exist.
        getCallbacks().loadLoadCurrency();
        getCallbacks().loadBankInfo();
    }


    /**
     * The right button starts hidden, and initOrderDetail shows it only when the order can be
     * paid. A tap on it anchors the pay-method popup under the button.
     */
    private void initToolBar() {
        mTitlebar.setTitleText(getString(R.string.activity_title_for_order_detail));
        mTitlebar.getRightCtv().setVisibility(View.GONE);
        mTitlebar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                finish();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                if (null != dialog) {
                    dialog.show(mTitlebar.getRightCtv());
                }
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getOrderController();
    }

    @Override
    protected void handleIntent(Intent intent, Display appDisplay) {
        // The extra is null when the intent does not carry "_id".
        mOrderId = intent.getStringExtra("_id");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result passes through three handlers in order: TakePhoto for camera and gallery
        // picks, PayPalHelper for PayPal, then the crop check below. Each handler filters by its
        // own request codes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed PayPal payment passes its confirmation data on to the server through
        // doRequestPayment. A user cancel offers the retry dialog, and the other outcomes only
        // show a toast.
        PayPalHelper.getInstance().confirmPayResult(this, requestCode, resultCode, data, new PayPalHelper.DoResult() {
            @Override
            public void confirmSuccess(String paypalData) {
                doRequestPayment(paypalData);

            }

            @Override
            public void confirmNetWorkError() {
                ToastUtil.showToast("confirmNetWorkError");

            }

            @Override
            public void customerCanceled() {
                dialogRetryPay();

            }

            @Override
            public void confirmFuturePayment() {
                ToastUtil.showToast("confirmFuturePayment");

            }

            @Override
            public void invalidPaymentConfiguration() {
                ToastUtil.showToast("invalidPaymentConfiguration");

            }
        });


        // A successful crop is compressed at quality 65 on an I/O thread, and the result comes
        // back on the main thread. Both the success path and the error path start uploadTransfer,
        // after showing the loading HUD.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            mBankTransferFile = new File(resultUri.getPath());

            new Compressor(this)
                    .setQuality(65)
                    .compressToFileAsFlowable(mBankTransferFile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            // The compressed file replaces the crop, so getBankTransferFile hands
                            // the smaller file to the upload.
                            mBankTransferFile = file;
                            if (mBankTransferFile != null) {
                                showLoading(R.string.label_being_loading);
                                getCallbacks().uploadTransfer();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                            // fall back to the uncompressed crop
                            showLoading(R.string.label_being_loading);
                            getCallbacks().uploadTransfer();
                        }
                    });
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            mSVProgressHUD.showErrorWithStatus(cropError.getMessage());
        }

    }

    @Override
    public void onBankInfoSuccess(List<Bank> data) {
        // The list is also saved in AppCookie. The layout is redrawn here only if the order
        // already arrived; otherwise initOrderDetail draws it later.
        cancelLoading();
        mBankList = data;
        AppCookie.saveBankTransfers(mBankList);
        if (mKusdomOrderDetail != null && isEnableBankTransfer(mKusdomOrderDetail)) {
            initBankLayout(mKusdomOrderDetail);
        }
    }

    @Override
    public void showOrderInfo(final KusdomOrderDetail mKusdomOrderDetail) {
        // The parameter has the same name as the field it is stored in. The field must be set
        // before drawing, because the adapters and click handlers read it later.
        this.mKusdomOrderDetail = mKusdomOrderDetail;
        initOrderDetail(mKusdomOrderDetail);
    }


    @Override
    public void onCurrencyLoaded(List<KusdomCurrency> currencyList) {
        // The bank list is requested again here, so that a bank layout drawn in onBankInfoSuccess
        // finds the currency rates it needs.
        mCurrencyList = currencyList;
        getCallbacks().loadBankInfo();
    }

    @Override
    public File getBankTransferFile() {
        return mBankTransferFile;
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public void onUploadTransferSuccess(String image_url, String msg) {
        // The server message is shown, and the upload button is swapped for a preview of the image
        // at the returned URL. The same view switch happens when an order already has a transfer
        // image.
        cancelLoading();
        showAlertDialog(msg);

        mViewBankTransferHistory.setVisibility(View.VISIBLE);
        mBtnBankTransfer.setVisibility(View.GONE);

        Glide.with(AppApplication.getContext())
                .load(image_url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .thumbnail(0.3f)
                .into(mIvBankTransfer);

    }

    @Override
    public void onSetTransferSuccess() {
        cancelLoading();
        // This runs after the bank popup's confirm call succeeds, and it goes straight on to
        // choosing a proof photo. If the order no longer allows bank transfer,
        // showBankUploadMethodDialog returns without showing a menu.
        showBankUploadMethodDialog();
    }

    @Override
    public void onSetTransfeFailed() {
        cancelLoading();
    }

    @Override
    public void onCancelOrderSuccess(boolean state, String msg) {
        // When the state is true the screen closes after a success toast. When it is false the
        // server message is shown and the screen stays open.
        if (state) {
            ToastUtil.showToast(getString(R.string.label_success));
            finish();
        } else {
            showAlertDialog(msg);
        }
    }

    @Override
    public void onKPaymentFailed(String msg) {
        mSVProgressHUD.showErrorWithStatus(msg);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto keeps its pending pick state in the bundle, so a capture can still complete
        // after the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getRequestParameter() {
        return mOrderId;
    }

    @Override
    public void onResponseError(ResponseError responseError) {
        // Any error replaces the content with the retry state. Its button goes back to loading and
        // asks the controller to refresh, which should bring the order back through showOrderInfo.
        super.onResponseError(responseError);
        cancelLoading();
        // retry state
        mMultiStateView.setState(2).
                setTitle(responseError.getMessage()).setButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMultiStateView.setState(1);
                getCallbacks().refresh();
            }
        });
    }


    @Override
    public void onPayed(int state, String msg) {
        // State 1 shows success and closes the screen, and state 0 only shows an info message. Any
        // other value does nothing.
        switch (state) {
            case 0:
                mSVProgressHUD.showInfoWithStatus(msg);
                break;
            case 1:
                mSVProgressHUD.showSuccessWithStatus(msg);
                finish();
                break;
        }

    }

    @Override
    public void onKPaymentSuccess(CheckoutPaymentData.DataBean detabBean) {
        mSVProgressHUD.showSuccessWithStatus(getString(R.string.dialog_msg_for_order_detail_with_pay_success));
    }

    @Override
    public void onBankInfoFailed() {
        cancelLoading();
    }

    /**
     * Draws the whole screen from the order. The bank section comes first, then the header,
     * address, totals, coupon, lists, pay popup and cancel button. sub_total, shipping_cost and
     * total must be numeric strings, because Float.parseFloat and Double.parseDouble throw on
     * anything else.
     */
    private void initOrderDetail(final KusdomOrderDetail mKusdomOrderDetail) {
        if (isEnableBankTransfer(mKusdomOrderDetail)) {
            initBankLayout(mKusdomOrderDetail);
        }


        mStvOrderDetailsOrderId.setRightString(mOrderId);
        mStvOrderDetailsdateAdded.setRightString(mKusdomOrderDetail.getData().getDate_added());
        mStvOrderDetailsPaymentMethod.setRightString(mKusdomOrderDetail.getData().getPayment_method());
        mStvOrderDetailsShippingMethod.setRightString(mKusdomOrderDetail.getData().getShipping_method());

        mTvShippingAddressFirstnameLastname.setText(mKusdomOrderDetail.getData().getShipping_address().getFirstname() + " " + mKusdomOrderDetail.getData().getShipping_address().getLastname());
        mTvShippingAddressAddress1.setText(mKusdomOrderDetail.getData().getShipping_address().getAddress_1());
        mTvShippingAddressAddress2.setText(mKusdomOrderDetail.getData().getShipping_address().getAddress_2());
        mTvShippingAddressCompany.setText(mKusdomOrderDetail.getData().getShipping_address().getCompany());
        mTvShippingAddressCity.setText(mKusdomOrderDetail.getData().getShipping_address().getCity());
        mTvShippingAddressZone.setText(mKusdomOrderDetail.getData().getShipping_address().getZone());
        mTvShippingAddressCountry.setText(mKusdomOrderDetail.getData().getShipping_address().getCountry());

        mTvShippingAddressAddress1.setVisibility(StringUtil.isEmpty(mKusdomOrderDetail.getData().getShipping_address().getAddress_1()) ? View.GONE : View.VISIBLE);
        mTvShippingAddressAddress2.setVisibility(StringUtil.isEmpty(mKusdomOrderDetail.getData().getShipping_address().getAddress_2()) ? View.GONE : View.VISIBLE);
        mTvShippingAddressCompany.setVisibility(StringUtil.isEmpty(mKusdomOrderDetail.getData().getShipping_address().getCompany()) ? View.GONE : View.VISIBLE);

        // Primary amounts are always labelled USD. Each "Sub" view shows the ExchangeUtil
        // conversion, which is hidden when the default currency title is already "USD".
        mTvSubTotal.setText("USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(mKusdomOrderDetail.getData().getSub_total()), "#0.00"));
        mTvSubShippingCost.setText("USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(mKusdomOrderDetail.getData().getShipping_cost()), "#0.00"));
        mTvToal.setText(
                String.format("USD %s",
                        ExchangeUtil.getDecimalFormat(Float.parseFloat(mKusdomOrderDetail.getData().getTotal())), "#0.00"));
        mTvCoinPay.setText(String.format("USD %s",
                ExchangeUtil.getDecimalFormat(Float.parseFloat(mKusdomOrderDetail.getData().getTotal())), "#0.00"));

        mTvSubTotalSub.setText(ExchangeUtil.getExchange(Double.parseDouble(mKusdomOrderDetail.getData().getSub_total())));
        mTvSubTotalSub.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);

        if (mKusdomOrderDetail.getData().getCoupon() != null) {
            mViewCouponTopic.setVisibility(View.VISIBLE);
            KusdomOrderDetail.DataBean.CouponBean coupon = mKusdomOrderDetail.getData().getCoupon();
            mTvCouponTopic.setText(getString(R.string.label_account_my_orders_detail_04_coupon_topic));
            // For type "F" with discount "5" this shows "- 5", and for type "P" with discount "10"
            // it shows "10 %". Any other type shows the bare discount.
            mTvCouponDiscount.setText(("F".equals(coupon.getType()) ? "- " : "") + coupon.getDiscount() + ("P".equals(coupon.getType()) ? " %" : ""));

        } else {
            mViewCouponTopic.setVisibility(View.GONE);
        }


        // The discounted amount is shown only when a coupon exists. Formatting 3.456 with "#0.00"
        // gives "USD 3.46", and 0.5 gives "USD 0.50".
        if (mKusdomOrderDetail.getData().getCoupon() != null) {
            mViewDiscountedAmount.setVisibility(View.VISIBLE);
            double discountWords = mKusdomOrderDetail.getData().getDiscounted_amount();
            DecimalFormat df = new DecimalFormat("#0.00");
            mTvDiscountedAmount.setText("USD " + df.format((float) discountWords));
            mTvDiscountedAmountSub.setText(ExchangeUtil.getExchange(discountWords));
            mTvDiscountedAmountSub.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);

        } else {
            mViewDiscountedAmount.setVisibility(View.GONE);
        }


        mTvSubShippingCostSub.setText(ExchangeUtil.getExchange(Double.parseDouble(mKusdomOrderDetail.getData().getShipping_cost())));
        mTvSubShippingCostSub.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);

        mTvToalSub.setText(ExchangeUtil.getExchange(Double.parseDouble(mKusdomOrderDetail.getData().getTotal())));
        mTvToalSub.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);

        mTvCoinPaySub.setText(ExchangeUtil.getExchange(Double.parseDouble(mKusdomOrderDetail.getData().getTotal())));
        mTvCoinPaySub.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);

        // Lists are set only when they are non-empty. An empty or null list leaves whatever the
        // adapter held before.
        if (null != mKusdomOrderDetail.getData().getProducts() && mKusdomOrderDetail.getData().getProducts().size() > 0) {
            mOrderDetailProductAdapter.setData(mKusdomOrderDetail.getData().getProducts());
        }

        if (null != mKusdomOrderDetail.getData().getHistories() && mKusdomOrderDetail.getData().getHistories().size() > 0) {
            mOrderDetailHistoryAdapter.setData(mKusdomOrderDetail.getData().getHistories());
        }

        // Only the value 1 makes the order payable. This toggles the title button that opens the
        // pay-method popup.
        final boolean isCanPay = mKusdomOrderDetail.getData().getIs_can_paid() == 1;
        mTitlebar.getRightCtv().setVisibility(isCanPay ? View.VISIBLE : View.GONE);
        // content state
        mMultiStateView.setState(0);

        // Names and icons come from two separate lists matched by position. An icon is set only
        // when the icon list reaches that position; otherwise the row keeps its layout's image.
        CommonAdapter commonAdapter = new CommonAdapter<String>(this, R.layout.adapter_paymethod_item, getPayMethodName(mKusdomOrderDetail)) {

            @Override
            protected void convert(ViewHolder holder, String model, int position) {
                holder.setText(R.id.tv_paymethod_name, model);
                ImageView ivIcon = holder.getView(R.id.iv_icon);

                if (getPayMethodIcon(mKusdomOrderDetail).size() > position) {
                    ivIcon.setImageResource(getPayMethodIcon(mKusdomOrderDetail).get(position));
                }
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions follow the order of getPayMethodName: card, PayPal, then bank transfer
                // when Is_BankTransfer is 1, then credits. With flag 1 there are four rows and
                // credits is at 3. With any other flag there are three rows and credits is at 2.
                switch (position) {
                    case 0:
                        useCreditCard();
                        break;
                    case 1:
                        usePayPal();
                        break;
                    case 2:
                        // without bank transfer the credits item takes this position
                        if (mKusdomOrderDetail.getData().getIs_BankTransfer() == 1) {
                            useBank();
                        } else {
                            useCredits();
                        }
                        break;
                    case 3:
                        useCredits();
                        break;
                }
                // Every tap closes the popup, including taps on positions the switch does not
                // handle.
                dialog.dismiss();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The popup is built only on the first call. The adapter and row list from that call stay
        // in use when the order is redrawn later.
        if (null == dialog) {
            // width is a share of the screen width
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int widthPixels = dm.widthPixels;
            // A 1080-pixel-wide screen gives a popup 756 pixels wide.
            int sidebarWidth = (int) (widthPixels * 0.7f);
            dialog = new IndicatorBuilder(this)
                    .width(sidebarWidth)//内容宽度
                    .height(-1)
                    .ArrowDirection(IndicatorBuilder.TOP)//箭头方向
                    .gravity(689)//箭头对齐方向
                    .bgColor(Color.parseColor("#FFFFFF"))//内容背景颜色
                    .ArrowRectage(0.9f)
                    .radius(20)
                    .layoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                    .adapter(commonAdapter)
                    .create();
            dialog.setCanceledOnTouchOutside(true);
        }
        // The cancel button appears only for status "0". The status must be non-null, because
        // equals is called on it.
        mBtnCancelOrder.setVisibility(mKusdomOrderDetail.getData().getOrder_status().equals("0") ? View.VISIBLE : View.GONE);
        mBtnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCallbacks().cancelOrder();
            }
        });
    }

    private boolean isEnableBankTransfer(KusdomOrderDetail mKusdomOrderDetail) {
        // Since && binds tighter than ||, this is true when the flag is 1, or when the flag is 0
        // and the status is "6" or "21". For example, flag 0 with status "5" gives false, and flag
        // 2 always gives false.
        return mKusdomOrderDetail.getData().getIs_BankTransfer() == 1 ||
                mKusdomOrderDetail.getData().getIs_BankTransfer() == 0 &&
                        ("6".equals(mKusdomOrderDetail.getData().getOrder_status())
                                || "21".equals(mKusdomOrderDetail.getData().getOrder_status()));
    }

    private void initBankLayout(KusdomOrderDetail mKusdomOrderDetail) {
        // With flag 1 the transfer goes through the pay popup's bank row, so the inline section
        // stays hidden. With flag 0 the section is shown, but it is filled only for statuses "6"
        // and "21".
        if (mKusdomOrderDetail.getData().getIs_BankTransfer() == 1) {
            mViewBankTransfer.setVisibility(View.GONE);
        } else {
            mViewBankTransfer.setVisibility(View.VISIBLE);
            if ("6".equals(mKusdomOrderDetail.getData().getOrder_status())
                    || "21".equals(mKusdomOrderDetail.getData().getOrder_status())) {

                displayBankInfoLayout(mKusdomOrderDetail);
            }
        }
    }

    /**
     * This fills nothing unless getBank matches a bank, and bank_transfer must be non-null. If a transfer image
     * already exists, only the first one is shown and the upload button is hidden, so the screen
     * offers at most one proof.
     */
    private void displayBankInfoLayout(KusdomOrderDetail mKusdomOrderDetail) {
        Bank bank = getBank(mKusdomOrderDetail);
        if (bank == null) {
            return;
        }
        // The bank fields come from the first bank whose country matches the shipping country.
        mStvTransferBank.setRightString(bank.getBank_name());
        mStvTransferAccount.setRightString(bank.getBank_account());
        mStvTransferPayee.setRightString(bank.getAccount_name());
        // The amount needs the currency list, because getBankTransferAmount converts the order
        // total with the bank currency's rate.
        mStvTransferAmount.setRightString(getBankTransferAmount(bank, mKusdomOrderDetail));
        mBtnBankTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the button opens the camera-or-album menu. The chosen image then goes
                // through crop and compression before it is uploaded.
                showBankUploadMethodDialog();
            }
        });
        if (mKusdomOrderDetail.getData().getBank_transfer().size() > 0) {

            mViewBankTransferHistory.setVisibility(View.VISIBLE);
            mBtnBankTransfer.setVisibility(View.GONE);

            Glide.with(AppApplication.getContext())
                    .load(mKusdomOrderDetail.getData().getBank_transfer().get(0))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .thumbnail(0.3f)
                    .into(mIvBankTransfer);
        } else {
            mViewBankTransferHistory.setVisibility(View.GONE);
            mBtnBankTransfer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the first currency whose code equals the bank's currency code, or null when none
     * matches or the list is still empty. The bank's currency code must be non-null.
     */
    private KusdomCurrency getKusdomCurrencyByBank(Bank bank) {
        for (KusdomCurrency kusdomCurrency : mCurrencyList) {
            if (bank.getCurrency_code().equals(kusdomCurrency.getCode())) {
                return kusdomCurrency;
            }
        }
        return null;
    }

    private String getBankTransferAmount(Bank bank, KusdomOrderDetail mKusdomOrderDetail) {
        // The amount is the order total times the rate of the bank's currency. It is rounded to
        // the bank's decimal places and prefixed with the currency title and a space.
        float totalValue = Float.parseFloat(mKusdomOrderDetail.getData().getTotal());
        KusdomCurrency kusdomCurrency = getKusdomCurrencyByBank(bank);
        float currencyValue = getKusdomCurrencyByBank(bank).getValue();
        NumberFormat numberFormat = NumberFormat.getNumberInstance();// 创建一个数值格式化对象
        numberFormat.setMaximumFractionDigits(Integer.parseInt(bank.getDecimal_place()));// 按银行的小数位数设置精度
        // With total "10.25", rate 1.5 and decimal_place "2", the product 15.375 is rounded
        // half-even to "15.38". The default-locale format also adds grouping separators and drops
        // trailing zeros, so 2469.0 prints as "2,469" in an English locale.
        String amount = numberFormat.format(totalValue * currencyValue);
        return String.valueOf(kusdomCurrency.getTitle() + " " + amount);
    }

    public Bank getBank(KusdomOrderDetail mKusdomOrderDetail) {
        // Returns null for an empty bank list or a null order. Otherwise the first bank whose
        // country_id equals the shipping address's country_id wins, and that country_id must be
        // non-null.
        if (mBankList.size() < 1 || null == mKusdomOrderDetail) {
            return null;
        }

        String countryId = mKusdomOrderDetail.getData().getShipping_address().getCountry_id();

        for (Bank bank : mBankList) {
            if (countryId.equals(bank.getCountry_id())) {
                return bank;
            }
        }
        return null;
    }


    @Override
    public void showAlertDialog(String msg) {
        // The dialog has a single confirm button, and that button only closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg).setPositiveButton(R.string.dialog_btn_for_sign_in_with_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    private void showBankUploadMethodDialog() {
        // Reads mKusdomOrderDetail without a null check, so the order must already be loaded.
        if (!isEnableBankTransfer(mKusdomOrderDetail)) {
            return;
        }
        // The menu is built once, with two columns. Position 0 opens the camera and position 1
        // opens the gallery.
        if (null == mPopMenu) {
            mPopMenu = new PopMenu.Builder().columnCount(2).attachToActivity(this)
                    .addMenuItem(new PopMenuItem(getString(R.string.app_taking_picture), getResources().getDrawable(R.drawable.ic_pop_taking_picture)))
                    .addMenuItem(new PopMenuItem(getString(R.string.app_photo_album), getResources().getDrawable(R.drawable.ic_pop_photo_album)))
                    .setOnItemClickListener(new PopMenuItemListener() {
                        @Override
                        public void onItemClick(PopMenu popMenu, int position) {
                            switch (position) {
                                case 0:
                                    openCamera();
                                    break;
                                case 1:
                                    openMobileAlbum();
                                    break;
                            }
                        }
                    }).build();
        }
        mPopMenu.show();
    }


    private TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            // A successful pick is handed to UCrop, with the picked image as the source and a new
            // timestamped file as the target. The crop result returns to onActivityResult under
            // UCrop.REQUEST_CROP.
            mTakePhoto = new TakePhotoImpl(this, new TakePhoto.TakeResultListener() {
                @Override
                public void takeSuccess(TResult tResult) {
                    UCrop uCrop = UCrop.of(getUriByPath(tResult.getImage().getPath()), getBePickPhotoUri());
                    uCrop.useSourceImageAspectRatio();
                    UCrop.Options options = new UCrop.Options();
                    // The gestures passed are scale, rotate and scale again.
                    options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.SCALE);//设置手势缩放
                    options.setStatusBarColor(getResources().getColor(R.color.md_black));
                    options.setToolbarColor(getResources().getColor(R.color.md_black));
                    options.setToolbarTitle(getString(R.string.page_title_for_design_now_with_crop));
                    // UCrop writes the crop at quality 80, and onActivityResult compresses it
                    // again at 65 before upload.
                    options.setCompressionQuality(80);
                    uCrop.withOptions(options);
                    uCrop.start(OrderDetailActivity.this);
                }

                @Override
                public void takeFail(TResult tResult, String msg) {
                    // Pick failures only show a message. A cancelled pick does nothing.
                    mSVProgressHUD.showErrorWithStatus(msg);
                }

                @Override
                public void takeCancel() {

                }
            });
        }
        return mTakePhoto;
    }

    private void openCamera() {
        // requestEach emits one result for the camera permission. If it is granted, the capture is
        // written to a new file. If it is denied but can be asked again, a hint is shown; a
        // permanent denial passes silently.
        rxPermission.requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            getTakePhoto().onPickFromCapture(getBePickPhotoUri());
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            mSVProgressHUD.showInfoWithStatus(getString(R.string.dialog_btn_for_design_with_no_permission));
                        }
                    }
                });
    }

    private void openMobileAlbum() {
        // The single boolean is true only when both camera and storage are granted. Otherwise the
        // gallery is not opened and no message is shown.
        rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            getTakePhoto().onPickFromGallery();
                        }
                    }
                });
    }

    private void dialogRetryPay() {
        // The dialog cannot be dismissed by back or an outside tap. Continue starts PayPal again
        // with the same order total.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.dialog_title_for_productdetail_with_pay_for_result))
                .setMessage(getString(R.string.dialog_title_for_productdetail_with_pay_failure))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.dialog_btn_for_productdetail_with_do_not_pay), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.dialog_btn_for_productdetail_with_continue_to_pay), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        usePayPal();
                    }
                })
                .create().show();

    }

    private Uri getBePickPhotoUri() {
        // The file name is "camera_photo_kusdom_" plus a 14-digit timestamp down to the second,
        // plus ".jpeg". Without an SD card the user gets a hint and the method returns null.
        String photoPath = "camera_photo_kusdom_";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        photoPath += sdf.format(date);
        photoPath += ".jpeg";
        if (SDCardUtil.isAvailable()) {
            return Uri.fromFile(FileUtil.createImageFile(this, photoPath));
        } else {
            mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_error_have_not_sd_card_to_store_photo));
            return null;
        }
    }

    private Uri getUriByPath(String path) {
        return Uri.fromFile(new File(path));
    }


    public void doRequestPayment(String paypalData) {
        // Null confirmation data is ignored, so the controller is only asked to record a payment
        // that PayPal confirmed.
        if (null == paypalData) return;
        getCallbacks().kusdomPayment(paypalData);
    }

    private List<String> getPayMethodName(KusdomOrderDetail mKusdomOrderDetail) {
        // The order of this list fixes the position mapping in the pay popup's click switch.
        // Inserting or reordering a row means changing that switch to match.
        List<String> data = new ArrayList<>();
        data.add(getString(R.string.indicatordialog_for_order_detail_with_credit_card));
        data.add(getString(R.string.indicatordialog_for_order_detail_with_paypal));
        if (mKusdomOrderDetail.getData().getIs_BankTransfer() == 1) {
            data.add(getString(R.string.indicatordialog_for_order_detail_with_use_bank_transfer));
        }
        data.add(getString(R.string.indicatordialog_for_order_detail_with_use_credits));
        return data;
    }

    private List<Integer> getPayMethodIcon(KusdomOrderDetail mKusdomOrderDetail) {
        // Visa and PayPal icons come first and the credits icon comes last. A bank icon goes in
        // between only with flag 1, a matched bank, and a bank country_id equal to one of four
        // fixed ids.
        List<String> data = new ArrayList<>();
        List<Integer> banks = new ArrayList<>();
        banks.add(R.drawable.ic_checkout_bank_visa);
        banks.add(R.drawable.ic_pay_paypal);
        if (mKusdomOrderDetail.getData().getIs_BankTransfer() == 1 && getBank(mKusdomOrderDetail) != null) {

            if ("96".equals(getBank(mKusdomOrderDetail).getCountry_id())) {
                banks.add(R.drawable.ic_checkout_bank_hsbc);
            } else if ("206".equals(getBank(mKusdomOrderDetail).getCountry_id())) {
                banks.add(R.drawable.ic_checkout_bank_fubon);
            } else if ("125".equals(getBank(mKusdomOrderDetail).getCountry_id())) {
                banks.add(R.drawable.ic_checkout_bank_boc);
            } else if ("129".equals(getBank(mKusdomOrderDetail).getCountry_id())) {
                banks.add(R.drawable.ic_checkout_bank_may);
            }

        }
        banks.add(R.drawable.ic_checkout_bank_value);
        return banks;
    }

    private void useCredits() {
        // Credits payment is sent with the order id, and the outcome arrives through onPayed.
        getCallbacks().coinpay(mOrderId);
    }

    private void usePayPal() {
        String total = mKusdomOrderDetail.getData().getTotal();
        // The total string becomes a BigDecimal and is charged in USD as a sale, so a non-numeric
        // total throws here. The PayPal result comes back through onActivityResult.
        PayPalPayment thingToBuy = new PayPalPayment(new BigDecimal(total), "USD", "Total", PayPalPayment.PAYMENT_INTENT_SALE);
        thingToBuy.invoiceNumber(mOrderId);
        PayPalHelper.getInstance().doPayPalPay(this, thingToBuy);
    }

    private void useBank() {
        // Nothing happens when no bank matches the shipping country.
        Bank bank = getBank(mKusdomOrderDetail);
        if (bank != null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.layout_dialog_like, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupView.setLayoutParams(params);
            SuperTextView transferBank = (SuperTextView) popupView.findViewById(R.id.stv_transfer_bank);
            transferBank.setRightString(bank.getBank_name());

            SuperTextView transferAccount = (SuperTextView) popupView.findViewById(R.id.stv_transfer_account);
            transferAccount.setRightString(bank.getBank_account());

            SuperTextView transferPayee = (SuperTextView) popupView.findViewById(R.id.stv_transfer_payee);
            transferPayee.setRightString(bank.getAccount_name());

            SuperTextView transferAmount = (SuperTextView) popupView.findViewById(R.id.stv_transfer_amount);
            transferAmount.setRightString(getBankTransferAmount(bank, mKusdomOrderDetail));

            // Confirm shows loading, calls setTransfer and closes the popup, and
            // onSetTransferSuccess then opens the photo menu. Cancel only closes it, and
            // background taps are ignored.
            mBankDialog = new BlurPopupWindow.Builder(this)
                    .setContentView(popupView)
                    .bindClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (mBankDialog != null) {
                                showLoading(getString(R.string.label_being_loading));
                                getCallbacks().setTransfer();
                                mBankDialog.dismiss();
                            }

                        }
                    }, R.id.dialog_like_bt)
                    .bindClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBankDialog.dismiss();
                        }
                    }, R.id.dialog_cancel)
                    .setGravity(Gravity.CENTER)
                    .setScaleRatio(0.2f)
                    .setBlurRadius(10)
                    .setTintColor(0x30000000)
                    .setDismissOnTouchBackground(false)
                    .build();
            mBankDialog.show();

        }
    }

    private void useCreditCard() {
        // Only the amount (the order total string) and orderRef (the order id) vary. The currency
        // code and the other fields are fixed literals.
        String productInfo = String.format("merchantId=YOUR_MERCHANT_ID&amount=%s&orderRef=%s&currCode=%s&successUrl=success&failUrl=fail&cancelUrl=cancel&payType=N&lang=E&mpsMode=NIL&payMethod=ALL&secureHash=YOUR_SECURE_HASH",
                mKusdomOrderDetail.getData().getTotal(), mOrderId, "840");

        // The payment page URL and the form string are handed to the web activity together.
        getDisplay_2().showWebActivity(url_paydollar, productInfo);


    }


    /**
     * Binds each product row. The price is formatted to two decimals under "USD", a converted
     * price is shown unless the default currency is USD, and the cover image loads with a spinner.
     */
    private class OrderDetailProductAdapter extends BGARecyclerViewAdapter<KusdomOrderDetail.DataBean.ProductsBean> {

        public OrderDetailProductAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, final KusdomOrderDetail.DataBean.ProductsBean model) {
            // A price_total of "19.9" shows as "USD 19.90". price_total must parse as a number, or
            // binding the row throws.
            helper.setText(R.id.tv_product_name, model.getName())
                    .setText(R.id.tv_product_quantity, "x" + model.getQuantity())
                    .setText(R.id.tv_product_total, String.format("USD %s", new DecimalFormat("#0.00").format(Float.parseFloat(model.getPrice_total()))));

            TextView exchangeTv = (TextView) helper.getView(R.id.tv_product_total_exchange);
            exchangeTv.setText(ExchangeUtil.getExchange(Double.parseDouble(model.getPrice_total())));
            exchangeTv.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);

            ImageView imageView = helper.getImageView(R.id.tv_product_image_cover);

            final AVLoadingIndicatorView avLoadingIndicatorView = helper.getView(R.id.loading);

            // The spinner is shown when the load starts and hidden on either success or failure,
            // so it never stays up after a finished request.
            Glide.with(AppApplication.getContext())
                    .load("" + model.getImage_cover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(200, 200)
                    .crossFade()
                    .thumbnail(0.3f)
                    .into(new GlideDrawableImageViewTarget(imageView) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            avLoadingIndicatorView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            avLoadingIndicatorView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            avLoadingIndicatorView.setVisibility(View.GONE);
                        }
                    });
            // The return button is enabled only when the whole order's refund_status is 1. A
            // disabled view gets no tap callbacks, so the listener below only fires when returns
            // are allowed.
            final ImageView returnGoods = (ImageView) helper.getConvertView().findViewById(R.id.itv_return_goods);

            // 是否可以退换货
            returnGoods.setEnabled(mKusdomOrderDetail.getData().getRefund_status() == 1);
            returnGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the order id and this product's long id to the controller.
                    getCallbacks().showOrderHistory(mOrderId, model.getLong_id());
                }
            });

        }
    }


    /**
     * Binds each history row to its date, status and comment text.
     */
    private class OrderDetailHistoryAdapter extends BGARecyclerViewAdapter<KusdomOrderDetail.DataBean.HistoriesBean> {

        public OrderDetailHistoryAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, KusdomOrderDetail.DataBean.HistoriesBean model) {
            helper.setText(R.id.tv_history_data_added, model.getDate_added())
                    .setText(R.id.tv_history_order_status, model.getStatus())
                    .setText(R.id.tv_history_comment, model.getComment())
            ;
        }
    }
}
