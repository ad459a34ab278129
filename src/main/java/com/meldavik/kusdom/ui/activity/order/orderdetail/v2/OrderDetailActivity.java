/*
 * Shows one order's details as a single RecyclerView list and lets the user upload a photo of a
 * bank transfer for that order. The order id comes from the launching intent, and the controller
 * answers through the KusdomOrderDetailUi callbacks. showOrderInfo stores the order and rebuilds
 * the shared mItems list section by section through updateUI. Bank accounts requested at start are
 * matched to the shipping country to fill the bank-in section. An upload goes from a menu to the
 * camera or gallery, then a crop, a compression and uploadTransfer; a successful upload appends
 * the image URL and rebuilds the list. PayPal results arriving in onActivityResult lead either to
 * kusdomPayment or to a retry dialog.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.OrderController;
import com.meldavik.kusdom.model.bean.CheckoutPaymentData;
import com.meldavik.kusdom.model.bean.KusdomCurrency;
import com.meldavik.kusdom.model.bean.KusdomOrderDetail;
import com.meldavik.kusdom.model.bean.bank.Bank;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderBankImageListItem;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderBankUploadItem;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderDetailsItem;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderPayInfoItem;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderPayMethodItem;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderProductItem;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderSection;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderStatusItem;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderTotalItem;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.SpanItem;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.sheetdialog.PayMethod;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.sheetdialog.PayMethodBottomSheetDialog;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder.OrdeBankImageListItemViewBinder;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder.OrdeBankUploadItemViewBinder;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder.OrdeInfoItemViewBinder;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder.OrdePayMethodItemViewBinder;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder.OrdeProductItemViewBinder;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder.OrdeStatusItemViewBinder;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder.OrdeTotalItemViewBinder;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder.OrderDetailsItemViewBinder;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder.OrderPayMethodItemClickedListener;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder.OrderSectionViewBinder;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder.SpanItemViewBinder;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.meldavik.kusdom.util.FileUtil;
import com.meldavik.kusdom.util.PayPalHelper;
import com.meldavik.kusdom.util.SDCardUtil;
import com.meldavik.kusdom.util.ToastUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lrq.com.addpopmenu.PopMenu;
import lrq.com.addpopmenu.PopMenuItem;
import lrq.com.addpopmenu.PopMenuItemListener;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

@ContentView(R.layout.activity_kusdom_order_detail_v2)
public class OrderDetailActivity extends BaseActivity<OrderController.OrderUiCallbacks>
        implements OrderController.KusdomOrderDetailUi, OrdeBankUploadItemViewBinder.OrdeBankUploadItemListener {

    @BindView(R.id.rv)
    RecyclerView mRv;
    private String mOrderId;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Backing list for the adapter. The same instance is handed to setItems once, so every rebuild
     * clears and refills it in place and then notifies the adapter instead of replacing it.
     */
    private Items mItems = new Items();
    private PayMethodBottomSheetDialog payMethodBottomSheetDialog;
    /**
     * Cached pay method row, created on first use from the first entry of the bottom sheet's
     * method list and reused afterwards.
     */
    private OrderPayMethodItem orderPayMethodItem;
    private TakePhoto mTakePhoto;
    private RxPermissions rxPermission;
    private PopMenu mPopMenu;
    private List<KusdomCurrency> mCurrencyList = new ArrayList<>();
    /**
     * Starts empty, so a bank lookup made before onBankInfoSuccess finds nothing and the bank-in
     * section is left out.
     */
    private List<Bank> banks = new ArrayList<Bank>();
    /**
     * Last order received from showOrderInfo; stays null until then, and the upload,
     * transfer-check and PayPal paths all read it.
     */
    private KusdomOrderDetail mKusdomOrderDetail;
    /**
     * Kept in a field because this activity must be set as its listener before it is registered
     * with the adapter.
     */
    private OrdeBankUploadItemViewBinder ordeBankUploadItemViewBinder;

    /**
     * Image to upload: first the cropped file, then the compressed copy if compression succeeds.
     */
    private File mBankTransferFile;

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        // Bank info is requested here, independently of the order request, so the two replies may
        // arrive in either order.
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.activity_title_for_order_detail));
        getCallbacks().loadBankInfo();
        rxPermission = new RxPermissions(this);
        mMultiTypeAdapter = new MultiTypeAdapter();
        ordeBankUploadItemViewBinder = new OrdeBankUploadItemViewBinder();
        ordeBankUploadItemViewBinder.setOrdeBankUploadItemListener(this);
        mMultiTypeAdapter.register(OrderSection.class, new OrderSectionViewBinder());
        mMultiTypeAdapter.register(OrderDetailsItem.class, new OrderDetailsItemViewBinder());
        mMultiTypeAdapter.register(OrderProductItem.class, new OrdeProductItemViewBinder());
        mMultiTypeAdapter.register(OrderPayInfoItem.class, new OrdeInfoItemViewBinder());
        mMultiTypeAdapter.register(OrderTotalItem.class, new OrdeTotalItemViewBinder());
        // The click listener reads payMethodBottomSheetDialog, which is only created further down;
        // this works because the listener runs on a click, after initializeViews has finished.
        mMultiTypeAdapter.register(OrderPayMethodItem.class, new OrdePayMethodItemViewBinder().setOrderPayMethodItemClickedListener(new OrderPayMethodItemClickedListener() {
            @Override
            public void onPayNowBtnClicked() {
                ToastUtil.showToast("执行付款操作");
            }

            @Override
            public void onPayMethodClicked() {
                payMethodBottomSheetDialog.show();
            }
        }));
        mMultiTypeAdapter.register(SpanItem.class, new SpanItemViewBinder());
        mMultiTypeAdapter.register(OrderStatusItem.class, new OrdeStatusItemViewBinder());
        mMultiTypeAdapter.register(OrderBankUploadItem.class, ordeBankUploadItemViewBinder);
        mMultiTypeAdapter.register(OrderBankImageListItem.class, new OrdeBankImageListItemViewBinder());


        // Adapter and items must be attached before updateUI runs, since updateUI calls
        // notifyDataSetChanged on mRv's adapter.
        mRv.setAdapter(mMultiTypeAdapter);
        mMultiTypeAdapter.setItems(mItems);


        payMethodBottomSheetDialog = new PayMethodBottomSheetDialog(this);
        payMethodBottomSheetDialog.setPayMethodBottomSheetDialogListener(new PayMethodBottomSheetDialog.PayMethodBottomSheetDialogListener() {
            @Override
            public void onPayMethodBottomSheetDialogClicked(PayMethod payMethod) {
                // Closes the sheet before showing the chosen method's name, so the toast is not
                // hidden behind it.
                payMethodBottomSheetDialog.dismiss();
                ToastUtil.showToast(payMethod.getName());
            }
        });

    }


    public void updateUI(KusdomOrderDetail kusdomOrderDetail) {
        // Clearing first means each call rebuilds the whole list from the given order, so calling
        // it twice never duplicates rows.
        mItems.clear();
        // 订单详情
        uiForOrderDetail(kusdomOrderDetail);
        // 汇款信息
        uiForOrderPleaseBankInThisAccount(kusdomOrderDetail);
        // 收货地址
        uiForOrderShippingAddress(kusdomOrderDetail);
        // 您的订单
        uiForOrderYour(kusdomOrderDetail);
        // 数据
        uiForOrderPayInfo(kusdomOrderDetail);
        // 订单状态
        uiForOrderStatus(kusdomOrderDetail);
        // Needed because mItems is changed in place; without it the RecyclerView keeps drawing the
        // old rows.
        mRv.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected BaseController getController() {
        // The order controller is taken from the application-wide main controller, so its state
        // lives beyond this screen.
        return AppApplication.getContext().getMainController().getOrderController();
    }

    @Override
    protected void handleIntent(Intent intent, Display display) {
        // Read once from the launch intent under the "_id" key; stays null if the extra is
        // missing.
        mOrderId = intent.getStringExtra("_id");
    }

    @Override
    public String getRequestParameter() {
        return mOrderId;
    }

    @Override
    public void showOrderInfo(KusdomOrderDetail kusdomOrderDetail) {
        // Stored before the rebuild so that the upload handlers and usePayPal can later reach the
        // same order object.
        mKusdomOrderDetail = kusdomOrderDetail;
        updateUI(kusdomOrderDetail);
    }

    @Override
    public void onBankInfoSuccess(List<Bank> banks) {
        // Only stores the list; the bank-in section does not appear until updateUI next runs, for
        // example after an upload.
        this.banks = banks;
    }

    @Override
    public void onBankInfoFailed() {

    }


    @Override
    public void onCurrencyLoaded(List<KusdomCurrency> currencyList) {
        this.mCurrencyList = currencyList;
        // Each currency reply triggers another bank info request on top of the one made in
        // initializeViews.
        getCallbacks().loadBankInfo();
    }


    @Override
    public void onKPaymentSuccess(CheckoutPaymentData.DataBean detabBean) {

    }

    @Override
    public void onKPaymentFailed(String status_message) {

    }

    @Override
    public File getBankTransferFile() {
        // Holds the cropped or compressed transfer image picked on this screen, or null before any
        // pick.
        return mBankTransferFile;
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public void onUploadTransferSuccess(String image_url, String image_name) {
        // The loading indicator shown before uploadTransfer is closed before the confirmation
        // dialog opens.
        cancelLoading();
        showAlertDialog(image_name);
        // Appends the new image URL to the loaded order and rebuilds the list so the image row
        // shows it. This needs showOrderInfo to have stored the order; with no transfer list the
        // image is not added.
        if (mKusdomOrderDetail.getData().getBank_transfer() != null) {
            mKusdomOrderDetail.getData().getBank_transfer().add(image_url);
        }
        updateUI(mKusdomOrderDetail);
    }

    @Override
    public void onPayed(int orderId, String payMethodCode) {
    }

    @Override
    public void onCancelOrderSuccess(boolean is_order_canceled, String status_message) {
    }

    @Override
    public void onSetTransferSuccess() {
        // Once the transfer mode has been set, the photo source menu is opened directly.
        cancelLoading();
        showBankUploadMethodDialog();
    }

    @Override
    public void onSetTransfeFailed() {
        cancelLoading();
    }

    public void uiForOrderDetail(KusdomOrderDetail kusdomOrderDetail) {
        // The order id row shows mOrderId from the intent rather than a value from the loaded
        // order.
        mItems.add(new OrderSection(getString(R.string.lb_order_details), true));
        mItems.add(new OrderDetailsItem(getString(R.string.lb_order_id), mOrderId));
        mItems.add(new SpanItem(1, R.color.md_grey_200));
        mItems.add(new OrderDetailsItem(getString(R.string.lb_date_added), kusdomOrderDetail.getData().getDate_added()));
        mItems.add(new SpanItem(1, R.color.md_grey_200));
        mItems.add(new OrderDetailsItem(getString(R.string.lb_payment_method), kusdomOrderDetail.getData().getPayment_method()));
        mItems.add(new SpanItem(1, R.color.md_grey_200));
        mItems.add(new OrderDetailsItem(getString(R.string.lb_shipping_method), kusdomOrderDetail.getData().getShipping_method()));
        mItems.add(new SpanItem(30, R.color.md_white));
    }

    public void uiForOrderPleaseBankInThisAccount(KusdomOrderDetail kusdomOrderDetail) {
        // Section appears only for order status codes "6" or "21"; equals is called on the
        // literals, so a null status simply fails the test.
        if ("6".equals(kusdomOrderDetail.getData().getOrder_status()) || "21".equals(kusdomOrderDetail.getData().getOrder_status())) {
            // Requires the shipping address to be present; the bank is picked by matching its
            // country id.
            Bank bank = getBankByCountryId(kusdomOrderDetail.getData().getShipping_address().getCountry_id());
            if (bank == null) {
                // With no matching bank, for example before bank info has loaded, the whole
                // section is skipped, including the upload row.
                return;
            }
            mItems.add(new OrderSection(getString(R.string.lb_please_bank_in_this_account), true));
            mItems.add(new OrderDetailsItem(getString(R.string.lb_bank_name), bank.getBank_name()));
            mItems.add(new SpanItem(1, R.color.md_grey_200));
            mItems.add(new OrderDetailsItem(getString(R.string.lb_account_number), bank.getBank_account()));
            mItems.add(new SpanItem(1, R.color.md_grey_200));
            mItems.add(new OrderDetailsItem(getString(R.string.lb_payee), bank.getAccount_name()));
            mItems.add(new SpanItem(1, R.color.md_grey_200));
            // The order total string is parsed with Double.valueOf and formatted using the bank's
            // currency code and the pattern from its decimal place; with decimal place "2" the
            // pattern is "#0.00".
            mItems.add(new OrderDetailsItem(getString(R.string.lb_amount), ExchangeUtil.getExchange("%s %s", bank.getCurrency_code(), Double.valueOf(kusdomOrderDetail.getData().getTotal()), getPattern(bank.getDecimal_place()))));
            mItems.add(new SpanItem(1, R.color.md_grey_200));
            // The image list row is added only when the order carries a transfer list; the upload
            // row below is added either way and always closes the section.
            if (kusdomOrderDetail.getData().getBank_transfer() != null) {
                mItems.add(new OrderBankImageListItem(kusdomOrderDetail.getData().getBank_transfer()));
                mItems.add(new SpanItem(1, R.color.md_grey_200));
            }
            mItems.add(new OrderBankUploadItem(getString(R.string.lb_upload_transfer_record)));
        }
    }

    public void get(Bank bank) {

    }

    /**
     * Maps a decimal place count to a number pattern: "0" gives "#0", "1" gives "#0.0", "2" gives
     * "#0.00", and any other text falls back to "#0". The argument must not be null, since equals
     * is called on it.
     */
    public String getPattern(String s) {
        String pattern = "#0";
        if (s.equals("0")) {
            pattern = "#0";
        } else if (s.equals("1")) {
            pattern = "#0.0";
        } else if (s.equals("2")) {
            pattern = "#0.00";
        }
        return pattern;
    }


    /**
     * Linear scan returning the first bank whose country id equals countryId, or null when banks
     * is empty or has no match.
     */
    public Bank getBankByCountryId(String countryId) {
        for (Bank bank : banks) {
            if (bank.getCountry_id().equals(countryId)) {
                return bank;
            }
        }
        return null;
    }

    public void uiForOrderShippingAddress(KusdomOrderDetail kusdomOrderDetail) {
        mItems.add(new OrderSection(getString(R.string.lb_shipping_address), true));
        // Consignee joins first and last name with a space; neither part is checked for emptiness
        // here.
        mItems.add(new OrderDetailsItem(getString(R.string.lb_consigness), kusdomOrderDetail.getData().getShipping_address().getFirstname() + " " + kusdomOrderDetail.getData().getShipping_address().getLastname()));
        mItems.add(new SpanItem(1, R.color.md_grey_200));
        mItems.add(new OrderDetailsItem(getString(R.string.lb_telephone), kusdomOrderDetail.getData().getShipping_address().getTelephone()));
        mItems.add(new SpanItem(1, R.color.md_grey_200));
        mItems.add(new OrderDetailsItem(getString(R.string.lb_country), kusdomOrderDetail.getData().getShipping_address().getCountry()));
        mItems.add(new SpanItem(1, R.color.md_grey_200));
        mItems.add(new OrderDetailsItem(getString(R.string.lb_city), kusdomOrderDetail.getData().getShipping_address().getCity()));
        mItems.add(new SpanItem(1, R.color.md_grey_200));
        // Each non-empty part is followed by a comma except city, which comes last. With first
        // name "A", an empty last name, telephone "123", address 1 "Road 1", an empty address 2
        // and city "Town", this yields "A,123,Road 1,Town". An empty city leaves a trailing comma.
        mItems.add(new OrderDetailsItem(getString(R.string.lb_address), (TextUtils.isEmpty(kusdomOrderDetail.getData().getShipping_address().getFirstname()) ? "" : kusdomOrderDetail.getData().getShipping_address().getFirstname() + ",")
                + (TextUtils.isEmpty(kusdomOrderDetail.getData().getShipping_address().getLastname()) ? "" : kusdomOrderDetail.getData().getShipping_address().getLastname() + ",")
                + (TextUtils.isEmpty(kusdomOrderDetail.getData().getShipping_address().getTelephone()) ? "" : kusdomOrderDetail.getData().getShipping_address().getTelephone() + ",")
                + (TextUtils.isEmpty(kusdomOrderDetail.getData().getShipping_address().getAddress_1()) ? "" : kusdomOrderDetail.getData().getShipping_address().getAddress_1() + ",")
                + (TextUtils.isEmpty(kusdomOrderDetail.getData().getShipping_address().getAddress_2()) ? "" : kusdomOrderDetail.getData().getShipping_address().getAddress_2() + ",")
                + (TextUtils.isEmpty(kusdomOrderDetail.getData().getShipping_address().getCity()) ? "" : kusdomOrderDetail.getData().getShipping_address().getCity())
        ));
    }

    public void uiForOrderYour(KusdomOrderDetail kusdomOrderDetail) {
        mItems.add(new OrderSection(getString(R.string.lb_your_order), true));
        // One product row per product in the order; the product list must not be null.
        for (KusdomOrderDetail.DataBean.ProductsBean product : kusdomOrderDetail.getData().getProducts()) {
            mItems.add(new OrderProductItem(product));
        }
        mItems.add(new SpanItem(30, R.color.md_white));
        mItems.add(new SpanItem(1, R.color.md_grey_400, R.color.md_white, 30, 0, 30, 0));
        mItems.add(new SpanItem(30, R.color.md_white));
    }

    public void uiForOrderPayInfo(KusdomOrderDetail kusdomOrderDetail) {
        mItems.add(new OrderPayInfoItem(getString(R.string.lb_sub_total), kusdomOrderDetail.getData().getSub_total()));
        // The coupon object is read directly, so the order data must always include one.
        mItems.add(new OrderPayInfoItem(getString(R.string.lb_coupon), kusdomOrderDetail.getData().getCoupon().getDiscount()));
        // Appending "" turns the discounted amount into text, as the pay info row takes a string.
        mItems.add(new OrderPayInfoItem(getString(R.string.lb_discounted_amount), kusdomOrderDetail.getData().getDiscounted_amount() + ""));
        mItems.add(new OrderPayInfoItem(getString(R.string.lb_shipping), kusdomOrderDetail.getData().getShipping_cost()));
        mItems.add(new SpanItem(50, R.color.md_white));
        // Total uses its own row type after a gap, apart from the four breakdown rows above it.
        mItems.add(new OrderTotalItem(getString(R.string.lb_total), kusdomOrderDetail.getData().getTotal()));
        mItems.add(new SpanItem(50, R.color.md_white));
    }

    public void uiForOrderStatus(KusdomOrderDetail kusdomOrderDetail) {
        // The status table is built only when the order has at least one history entry; otherwise
        // no header is shown.
        if (kusdomOrderDetail.getData().getHistories() != null && kusdomOrderDetail.getData().getHistories().size() > 0) {
            mItems.add(new OrderSection(getString(R.string.lb_order_status), true));
            mItems.add(new SpanItem(1, R.color.md_grey_400, R.color.md_white, 0, 0, 0, 0));
            // First status row carries the column labels, which keeps the header aligned with the
            // data rows that follow.
            mItems.add(new OrderStatusItem(getString(R.string.lb_date_added_2), getString(R.string.lb_status), getString(R.string.lb_comment)));
            mItems.add(new SpanItem(1, R.color.md_grey_400, R.color.md_white, 0, 0, 0, 0));
            for (KusdomOrderDetail.DataBean.HistoriesBean statusItem : kusdomOrderDetail.getData().getHistories()) {
                // Null or empty history fields are replaced by "", so every cell receives a
                // non-null string.
                mItems.add(new OrderStatusItem(TextUtils.isEmpty(statusItem.getDate_added()) ? "" : statusItem.getDate_added(), TextUtils.isEmpty(statusItem.getStatus()) ? "" : statusItem.getStatus(), TextUtils.isEmpty(statusItem.getComment()) ? "" : statusItem.getComment()));
            }
        }
    }

    public void uiForOrderPaymethod(KusdomOrderDetail kusdomOrderDetail) {
        mItems.add(new SpanItem(50, R.color.md_white));
        if (ObjectUtils.isNotEmpty(orderPayMethodItem)) {
            mItems.add(orderPayMethodItem);
        } else {
            orderPayMethodItem = new OrderPayMethodItem(payMethodBottomSheetDialog.getPayMethodList().get(0));
            mItems.add(orderPayMethodItem);
        }
        mItems.add(new SpanItem(150, R.color.md_white));
    }

    @Override
    public void onClickBankUpload() {
        // Tapping the upload row goes through the same gated menu as the set-transfer success
        // path.
        showBankUploadMethodDialog();
    }

    private void showBankUploadMethodDialog() {
        // Without a loaded order this check cannot run, so the menu depends on showOrderInfo
        // having been called.
        if (!isEnableBankTransfer(mKusdomOrderDetail)) {
            return;
        }

        // The menu is built once on first use and reused; building it again would attach a second
        // menu to the activity.
        if (mPopMenu == null) {
            mPopMenu = new PopMenu.Builder().columnCount(2).attachToActivity(this)
                    .addMenuItem(new PopMenuItem(getString(R.string.app_taking_picture),
                            getResources().getDrawable(R.drawable.ic_pop_taking_picture)))
                    .addMenuItem(new PopMenuItem(getString(R.string.app_photo_album),
                            getResources().getDrawable(R.drawable.ic_pop_photo_album)))
                    .setOnItemClickListener(new PopMenuItemListener() {
                        @Override
                        public void onItemClick(PopMenu popMenu, int position) {
                            // Positions follow the order of addMenuItem above: 0 is the camera
                            // item, 1 the album item.
                            switch (position) {
                                case 0:
                                    openCamera();
                                    break;
                                case 1:
                                    openMobileAlbum();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).build();
        }
        mPopMenu.show();
    }

    private TakePhoto getTakePhoto() {
        // One TakePhoto instance is created lazily and kept, because onActivityResult forwards
        // every result to it.
        if (mTakePhoto == null) {
            mTakePhoto = new TakePhotoImpl(this, new TakePhoto.TakeResultListener() {
                @Override
                public void takeSuccess(TResult result) {
                    UCrop.Options options = new UCrop.Options();
                    // Crops from the picked image's path into a new timestamped file; the result
                    // comes back in onActivityResult with UCrop.REQUEST_CROP.
                    UCrop uCrop = UCrop.of(getUriByPath(result.getImage().getPath()), getBePickPhotoUri());
                    uCrop.useSourceImageAspectRatio();
                    options.setAllowedGestures(1, 2, 1);
                    options.setStatusBarColor(getResources().getColor(R.color.md_black));
                    options.setToolbarColor(getResources().getColor(R.color.md_black));
                    options.setToolbarTitle(getString(R.string.page_title_for_design_now_with_crop));
                    options.setCompressionQuality(80);
                    uCrop.withOptions(options);
                    uCrop.start(OrderDetailActivity.this);
                }

                @Override
                public void takeFail(TResult result, String msg) {
                    // Capture or pick failures show the library's message in the progress HUD.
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
        // requestEach emits one Permission per requested permission; when the user has denied for
        // good, neither branch runs and nothing is shown.
        rxPermission.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // Camera output goes to a fresh timestamped file, so earlier captures are not
                    // overwritten.
                    getTakePhoto().onPickFromCapture(getBePickPhotoUri());
                } else if (permission.shouldShowRequestPermissionRationale) {
                    mSVProgressHUD.showInfoWithStatus(getString(R.string.dialog_btn_for_design_with_no_permission));
                }
            }
        });
    }

    private void openMobileAlbum() {
        // request emits a single Boolean that is true only when both camera and storage permission
        // are granted; otherwise the gallery is not opened.
        rxPermission.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {

            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    getTakePhoto().onPickFromGallery();
                }
            }
        });
    }

    private boolean isEnableBankTransfer(KusdomOrderDetail kusdomOrderDetail) {
        // Decides from the stored mKusdomOrderDetail. The result is true when the transfer flag is
        // 1, or when the flag is 0 and the status is "6" or "21"; any other flag value gives
        // false.
        return mKusdomOrderDetail.getData().getIs_BankTransfer() == 1 || (mKusdomOrderDetail.getData().getIs_BankTransfer() == 0 && ("6".equals(mKusdomOrderDetail.getData().getOrder_status()) || "21".equals(mKusdomOrderDetail.getData().getOrder_status())));
    }

    private Uri getUriByPath(String path) {
        // Turns a local file path into a file URI for the crop source.
        return Uri.fromFile(new File(path));
    }

    private Uri getBePickPhotoUri() {
        // 图片名字带时间戳
        String fileName = "camera_photo_kusdom_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpeg";
        // When external storage is unavailable, a message is shown and null is returned instead of
        // a URI.
        if (SDCardUtil.isAvailable()) {
            // 图片的输出位置
            File file = FileUtil.createImageFile(this, fileName);
            return Uri.fromFile(file);
        } else {
            mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_error_have_not_sd_card_to_store_photo));
        }
        return null;

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Forwarded first so that camera and gallery results reach takeSuccess, which starts the
        // crop.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // paypal 结果
        PayPalHelper.getInstance().confirmPayResult(this, requestCode, resultCode, data, new PayPalHelper.DoResult() {
            @Override
            public void confirmSuccess(String resultJSON) {
                doRequestPayment(resultJSON);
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

        // Only a successful crop proceeds; the cropped file is kept so that the error path below
        // can still upload it.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            mBankTransferFile = new File(resultUri.getPath());
            // Compression at quality 65 runs on the io scheduler and delivers on the main thread,
            // where loading UI and the upload call must run.
            new Compressor(OrderDetailActivity.this).setQuality(65)
                    .compressToFileAsFlowable(mBankTransferFile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            // The compressed copy replaces the crop, and uploading starts only
                            // when a file was actually produced.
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
            // A failed crop shows the crop library's error message instead of uploading.
            final Throwable cropError = UCrop.getError(data);
            mSVProgressHUD.showErrorWithStatus(cropError.getMessage());
        }
    }

    /**
     * 请求支付接口
     */
    public void doRequestPayment(String proof_payment) {
        // A missing confirmation returns without calling the controller.
        if (proof_payment == null) {
            return;
        }
        // The PayPal confirmation JSON is passed on unchanged as the proof of payment.
        getCallbacks().kusdomPayment(proof_payment);
    }

    /**
     * 支付失败对话框
     */
    private void dialogRetryPay() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user has to choose between giving up and paying again.
        builder.setTitle(getString(R.string.dialog_title_for_productdetail_with_pay_for_result))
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
                        // Continuing starts a new PayPal payment for the same order.
                        usePayPal();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 配置paypal
     */
    private void usePayPal() {
        // The total must be a plain decimal string such as "12.50", since it is parsed with new
        // BigDecimal.
        String payPrice = mKusdomOrderDetail.getData().getTotal();
        // Charged in USD as a sale, with the amount taken as-is from the order total.
        PayPalPayment thingToBuy = new PayPalPayment(new BigDecimal(payPrice), "USD",
                "Total", PayPalPayment.PAYMENT_INTENT_SALE);
        // The order id is used as the invoice number, tying the PayPal payment to this order.
        thingToBuy.invoiceNumber(mOrderId);
        PayPalHelper.getInstance().doPayPalPay(this, thingToBuy);
    }


    private KusdomCurrency getKusdomCurrencyByBank(Bank bank) {
        for (KusdomCurrency kusdomCurrency : mCurrencyList) {
            if (bank.getCurrency_code().equals(kusdomCurrency.getCode())) {
                return kusdomCurrency;
            }
        }
        return null;
    }
}
