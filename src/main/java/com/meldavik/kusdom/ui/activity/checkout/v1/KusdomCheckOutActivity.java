/*
 * Runs the checkout screen for the cart products passed in the intent. It asks the controller
 * callbacks for currencies, countries, delivery addresses, shipping methods and an order
 * confirmation, and shows the totals in USD, plus a converted amount when the default currency is
 * not USD. The controller answers through the on... overrides. Each one stores its result in a
 * field and usually sends the next request, so loading runs as a chain. Three radio buttons pick
 * home delivery or an SF or 7-11 pickup. After the order is created, the chosen payment method
 * string sends the user to the matching payment flow, which mostly ends by opening the order
 * detail.
 */
package com.meldavik.kusdom.ui.activity.checkout.v1;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.SpanUtils;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.CheckoutController;
import com.meldavik.kusdom.model.bean.Address;
import com.meldavik.kusdom.model.bean.CheckoutPaymentData;
import com.meldavik.kusdom.model.bean.KusdomAddress;
import com.meldavik.kusdom.model.bean.KusdomCartProduct;
import com.meldavik.kusdom.model.bean.KusdomCountry;
import com.meldavik.kusdom.model.bean.KusdomCurrency;
import com.meldavik.kusdom.model.bean.KusdomShippingMethod;
import com.meldavik.kusdom.model.bean.PaymentMethod;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.bank.Bank;
import com.meldavik.kusdom.model.bean.checkout.CheckOutConfirm;
import com.meldavik.kusdom.model.bean.checkout.CheckOutProduct;
import com.meldavik.kusdom.model.bean.checkout.CheckOutResult;
import com.meldavik.kusdom.model.bean.checkout.SF;
import com.meldavik.kusdom.model.bean.checkout.SevenElevenAddress;
import com.meldavik.kusdom.model.bean.checkout.SevenElevenZone;
import com.meldavik.kusdom.model.bean.checkout.ShunfenAddress;
import com.meldavik.kusdom.model.bean.checkout.ShunfenAddressSub;
import com.meldavik.kusdom.model.event.ShoppingCartChangeEvent;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.checkout.v1.adapter.CheckOutProductAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.EventUtil;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.meldavik.kusdom.util.PayPalHelper;
import com.meldavik.kusdom.util.SystemUtil;
import com.meldavik.kusdom.widget.AddressView;
import com.meldavik.kusdom.widget.recyclerview.FullyLinearLayoutManager;
import com.meldavik.kusdom.widget.section.SectionTextItemView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kyleduo.blurpopupwindow.library.BlurPopupWindow;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardInputListener;
import com.stripe.android.view.CardInputWidget;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the controller's UI interface, so the controller pushes every result back through
 * these overrides. getCallbacks() is the only route the activity uses to ask for more data. Most
 * screen state lives in the fields below and is rebuilt by refreshUI after each answer.
 */
@ContentView(R.layout.activity_kusdom_checkout)
public class KusdomCheckOutActivity extends BaseActivity<CheckoutController.CheckoutUiCallbacks> implements CheckoutController.KusdomCheckOutUi {
    // 購物車的購物產品
    private List<KusdomCartProduct> mCartProductSelectedList = new ArrayList<>();
    /**
     * Request codes that onActivityResult uses to tell a country-picker result from an
     * address-picker result. PayPal results reach the same method and are handled by PayPalHelper
     * before these codes are checked.
     */
    private static final int REQUESTCODE_PICK_COUNTRY = 20001;
    private static final int REQUESTCODE_PICK_DELIVERY = 20002;
    @BindView(R.id.root_view)
    View root_view;
    @BindView(R.id.v_bar)
    View mVBar;
    @BindView(R.id.v_kusdom_country)
    SuperTextView vKusdomCountry;
    @BindView(R.id.view_for_hk)
    View mViewForHK;
    @BindView(R.id.view_for_tw)
    View mViewForTW;
    @BindView(R.id.v_kusdom_address)
    AddressView vKusdomAddress;
    @BindView(R.id.rv_shipping)
    RecyclerView mRvShipping;
    @BindView(R.id.rv_paymen)
    RecyclerView mRvPaymen;
    @BindView(R.id.rd_def)
    RadioButton rdDEF;
    @BindView(R.id.rd_hk)
    RadioButton rdHK;
    @BindView(R.id.rd_tw)
    RadioButton rdTW;
    @BindView(R.id.et_hk_contact)
    EditText mEtHKContact;
    @BindView(R.id.et_hk_phonenum)
    EditText mEtHKPhoneNum;
    @BindView(R.id.et_tw_contact)
    EditText mEtTWContact;
    @BindView(R.id.et_tw_phonenum)
    EditText mEtTWPhoneNum;
    @BindView(R.id.rv_products)
    RecyclerView mRvProducts;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_sub_total)
    TextView mTvSubTotal;
    @BindView(R.id.tv_shipping_topic)
    TextView mTvShippingTopic;
    @BindView(R.id.tv_shipping_cost)
    TextView mTvShippingCoast;
    @BindView(R.id.tv_price_total)
    TextView mTvPriceTotal;
    @BindView(R.id.tv_price_total2)
    TextView mTvPriceTotal2;
    @BindView(R.id.tv_sub_total_exchange)
    TextView mTvSubTotalExchange;
    @BindView(R.id.tv_shipping_cost_exchange)
    TextView mTvShippingCoastExchange;
    @BindView(R.id.tv_price_total_exchange)
    TextView mTvPriceTotalExchange;
    @BindView(R.id.tv_price_total_exchange2)
    TextView mTvPriceTotalExchange2;
    @BindView(R.id.btn_continue)
    Button mBtnContinue;
    @BindView(R.id.et_coupon)
    EditText mEtCoupon;
    @BindView(R.id.item_select_hk)
    SuperTextView mItemSelectHK;
    @BindView(R.id.item_select_tw_city)
    SectionTextItemView mItemSelectTWCity;
    @BindView(R.id.item_select_tw_zone)
    SectionTextItemView mItemSelectTWZone;
    @BindView(R.id.item_select_tw_address)
    SectionTextItemView mItemSelectTWAddress;
    @BindView(R.id.btn_add_creadit)
    Button mBtnAddCreadit;
    @BindView(R.id.tv_for_hk)
    TextView mTvForHK;
    @BindView(R.id.tv_for_tw)
    TextView mTvForTW;

    @BindView(R.id.view_for_shipping)
    View mViewForShipping;
    private CheckOutProductAdapter checkOutProductAdapter;
    // 屏幕高度
    private int screenHeight = 0;
    // 鍵盤高度
    private int keyHeight = 0;
    private BottomSheetDialog mBottomSheetDialog;
    // 存放國家的集合
    private List<KusdomCountry> mKusdomCountryList = new ArrayList<>();
    // 存放送貨地址的集合
    private List<KusdomAddress> mKusdomAddressList = new ArrayList<>();
    // 指定KusDom取貨的國家
    private KusdomCountry mSelectedCountry = null;
    // 選取的本國派送地址
    private KusdomAddress mSelectedAddress = null;
    /**
     * Holds the shipping methods for the selected address. Its selectedKusdomShipping is the
     * method whose code is sent with loadCheckOutConfirm.
     */
    private KusdomShippingAdapter mKusdomShippingAdapter;
    /**
     * Country ids that refreshCountry compares against to show the HK or TW pickup section and to
     * choose the matching pickup radio. getPaymentsForAdapter compares against the same literals
     * directly.
     */
    private String mHKCountryId = "96";
    private String mTWCountryId = "206";
    private PaymentAdapter mPaymentAdapter;
    private List<ShunfenAddress> mShunfenAddressList = new ArrayList<>();
    /**
     * The 7-11 city, zone and store address picked in the three option pickers. Choosing a city
     * clears the zone and address, and choosing a zone clears the address, so they always form one
     * chain.
     */
    private String mTWCityName;
    private String mTWZoneName;
    private String mTWAddressName;
    /**
     * The last confirmation or coupon result from the server. It supplies every total shown by
     * refreshCheckOutConfirm and the balance check in post. It is reset to null whenever the
     * country or the address list changes.
     */
    private CheckOutConfirm mCheckOutConfirm;
    private List<KusdomCurrency> mCurrencyList = new ArrayList<>();
    /**
     * Set by onKCheckoutSuccess. Every payment path reads the order id and price_total from it, so
     * those paths must only run after checkout has succeeded.
     */
    private CheckOutResult mCheckOutResult;
    private String url_paydollar = "https://www.paydollar.com/b2c2/eng/payment/payForm.jsp";
    /**
     * True only while the last pickup post succeeded. post() combines it with mPostedSelf to
     * decide whether the pickup details must be posted again before checkout.
     */
    private boolean isPostSelf = false;
    /**
     * The pickup type and details sent with the last post, used to tell whether they changed.
     */
    private String mPostedSelf;
    /**
     * The blur popup showing the bank account details. It is kept in a field so its cancel button
     * can dismiss it.
     */
    private BlurPopupWindow mBankDialog;
    /**
     * Banks loaded by loadBankInfo. The first bank whose country id matches the selected country
     * supplies the transfer account and the currency used for the amount.
     */
    private List<Bank> mBankList = new ArrayList<>();
    /**
     * The SF address selector and its dialog are built anew on each showHk. alertDialog is kept so
     * the selection listener can close the dialog once a city is chosen.
     */
    private AddressSelector mSelectorHK;
    private AlertDialog alertDialog;
    private AlertDialog.Builder mBuilder;

    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);
        // Only getIntent() is null-checked here, and the intent parameter is read next. When the
        // "_obj" extra is absent, the selected-products list keeps the empty list created at its
        // declaration.
        Objects.requireNonNull(getIntent(), "缺少必須的參數");
        if (intent.getParcelableArrayListExtra("_obj") != null) {
            mCartProductSelectedList = intent.getParcelableArrayListExtra("_obj");
        }
    }

        @Override
        public void onCreate(Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            // Starts the PayPal service when the activity is created, so it is running before
            // dealPayMethodWithPayPal hands over a payment after checkout.
            PayPalHelper.getInstance().startPayPalService(this);
        }


        @Override
            protected void initializeViews (Bundle savedInstanceState){
            super.initializeViews(savedInstanceState);
            // Currency loading starts first. Its answer, onCurrencyLoaded, then requests bank
            // info, and getBankTransferAmount needs both lists to convert the order total.
            getCallbacks().loadCurrency();
            initListener();
            initOtherData();
            // Joins the two strings and attaches a click span that opens the SF page through
            // showSF. Setting LinkMovementMethod is what lets a TextView pass touches on to a
            // ClickableSpan.
            if (mTvForHK != null) {
                String str = getString(R.string.stv_for_checkout_select_the_address_with_shunfen);
                String str1 = getString(R.string.stv_for_checkout_select_the_address_with_shunfen_read);
                SpanUtils span = new SpanUtils();
                span.append(str);
                span.append(str1);
                span.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        showSF();
                    }
                });
                mTvForHK.setText(span.create());
                mTvForHK.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // Starts with an empty address card and the home-delivery radio, before any country or
            // address has arrived.
            vKusdomAddress.setData(null);
            selectorRD(R.id.rd_def);
            // 加載國家信息
            getCallbacks().loadCountry();
            // 初始化運輸方式的適配器
            mRvShipping.setLayoutManager(new FullyLinearLayoutManager(this));
            // The row click stores the tapped method as the selected one. It then walks all rows
            // to set the select flag and asks for a new confirmation with that method's code.
            mKusdomShippingAdapter = new KusdomShippingAdapter(mRvShipping, R.layout.adapter_kusdom_shipping_item);
            mKusdomShippingAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    // 暫存選定的運輸方式
                    mKusdomShippingAdapter.setSelectedKusdomShipping(mKusdomShippingAdapter.getItem(position));
                    // The comparison is by reference, so only the exact tapped object is flagged
                    // and confirmed. notifyDataSetChanged then redraws the radios, which fillData
                    // derives from selectedKusdomShipping.
                    for (KusdomShippingMethod kusdomShippingMethod : mKusdomShippingAdapter.getData()) {
                        if (kusdomShippingMethod == mKusdomShippingAdapter.getItem(position)) {
                            // 紀錄哪一個運輸方式被選取
                            kusdomShippingMethod.setSelect(true);
                            // 重新確認購物車的資訊
                            getCallbacks().loadCheckOutConfirm(kusdomShippingMethod.getCode());
                        } else {
                            kusdomShippingMethod.setSelect(false);
                        }
                    }
                    mKusdomShippingAdapter.notifyDataSetChanged();
                }
            });
            mRvShipping.setAdapter(mKusdomShippingAdapter);

            // 初始化支付方式的適配器
            mPaymentAdapter = new PaymentAdapter(mRvPaymen, R.layout.adapter_checkout_paymentmethod_item);
            // Returning false from canScrollVertically means the payment list never scrolls by
            // itself, whatever its length.
            FullyLinearLayoutManager fullyLinearLayoutManager1 = new FullyLinearLayoutManager(this, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRvPaymen.setLayoutManager(fullyLinearLayoutManager1);
            mPaymentAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    // Only the position is stored. getMethodOfPayment later turns it back into a
                    // method by rebuilding the list, so the position must stay valid for that
                    // rebuilt list.
                    mPaymentAdapter.setSelected(position);
                }
            });
            mRvPaymen.setAdapter(mPaymentAdapter);
            // Leaving either HK field calls selectHK. Filling in HK contact details therefore also
            // switches to the SF pickup radio and shows its zero shipping cost.
            mEtHKContact.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        selectHK();
                    }
                }
            });
            mEtHKPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        selectHK();
                    }
                }
            });
            // The products adapter stays empty until onLoadConfirm supplies the confirmed products
            // with formatted prices.
            checkOutProductAdapter = new CheckOutProductAdapter(mRvProducts, R.layout.adapter_kusdom_checkout_product_item);
            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
            manager.setAutoMeasureEnabled(true);
            mRvProducts.setLayoutManager(manager);
            mRvProducts.setAdapter(checkOutProductAdapter);
        // The sheet is created only once and cannot be cancelled by the user. The Stripe sheet
        // therefore closes only through its own cancel button or after a successful Stripe
        // callback.
        if (mBottomSheetDialog==null){
            mBottomSheetDialog = new BottomSheetDialog(this);
            mBottomSheetDialog.setCancelable(false);
        }
    }

        private void

        initListener () {
            // Treats a layout change as the keyboard opening or closing when the root's bottom
            // edge moves by more than keyHeight. Zero bottoms are ignored because they occur
            // before the first layout.
            root_view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Example: on a 1920-pixel screen keyHeight is 640. If the bottom goes from
                    // 1920 to 1100, the shrink of 820 hides mVBar, and growing back by 820 shows
                    // it again.
                    if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
                        mVBar.setVisibility(View.GONE);
                    } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
                        mVBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        private void

        initOtherData () {
            // A third of the screen height is used as the keyboard threshold for the layout
            // listener above.
            screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
            keyHeight = screenHeight / 3;
        }

        @Override
        protected BaseController getController () {
            // Binds this screen to the application's checkout controller. That controller's
            // callbacks serve every getCallbacks() call in this class.
            return AppApplication.getContext().getMainController().getCheckoutController();
        }

        @Override
        protected void onActivityResult ( int requestCode, int resultCode, Intent data){
            super.onActivityResult(requestCode, resultCode, data);
            // Every result is offered to PayPalHelper before the request-code switch. Success
            // passes the accept number on to doRequestPayment. Cancel re-enables Continue and
            // offers a retry. The other outcomes only show an error.
            PayPalHelper.getInstance().confirmPayResult(this, requestCode, resultCode, data, new PayPalHelper.DoResult() {
                @Override
                public void confirmSuccess(String paypal_accept_no) {
                    doRequestPayment(paypal_accept_no);
                }

                @Override
                public void confirmNetWorkError() {
                    mSVProgressHUD.showErrorWithStatus("Confirm NetWork Error");
                }

                @Override
                public void customerCanceled() {
                    mBtnContinue.setEnabled(true);
                    dialogRetryPay();
                }

                @Override
                public void confirmFuturePayment() {
                    mSVProgressHUD.showErrorWithStatus("Confirm Future Payment");
                }

                @Override
                public void invalidPaymentConfiguration() {
                    mSVProgressHUD.showErrorWithStatus("Invalid Payment Configuration");
                }
            });
            // A result that is not OK, such as a picker left with back, changes nothing. data is
            // read only after this check.
            if (resultCode != RESULT_OK) {
                return;
            }
            switch (requestCode) {
                case REQUESTCODE_PICK_COUNTRY:
                    // 儲存當前選定的國家
                    mSelectedCountry = data.getParcelableExtra("_obj");
                    // The old confirmation belonged to the previous country, so it is dropped. Its
                    // totals stay hidden from refreshCheckOutConfirm until a new one arrives.
                    mCheckOutConfirm = null;
                    // 操作選定國家的地址
                    if (getKusdomAddresesByKusdomCountry(mSelectedCountry).size() > 0) {
                        setSelectedAddress(getKusdomAddresesByKusdomCountry(mSelectedCountry).get(0));
                    } else {
                        setSelectedAddress(null);
                    }
                    selectorRD(R.id.rd_def);
                    // Bank info is fetched again only when no banks are held yet. A failed or
                    // skipped load is therefore retried on the next country change.
                    if (mBankList.size() < 1) {
                        getCallbacks().loadBankInfo();
                    }
                    refreshUI();
                    break;
                case REQUESTCODE_PICK_DELIVERY:
                    // The address picker may have added or edited addresses, so the list is
                    // reloaded. The country is cleared here and set again in onLoadDelivery from
                    // the default address.
                    getCallbacks().loadDelivery();
                    mSelectedCountry = null;
                    mCheckOutConfirm = null;
                    selectorRD(R.id.rd_def);
                    refreshUI();
                    break;
                default:
                    break;

            }
        }

        @Override
        public void onLoadCountry (List < KusdomCountry > countryList) {
            // Delivery loading has to follow countries, because onLoadDelivery looks up the
            // default address's country in mKusdomCountryList.
            cancelLoading();
            mKusdomCountryList = countryList;
            getCallbacks().loadDelivery();
        }

        @Override
        public void onLoadDelivery (List < KusdomAddress > addressList){
            cancelLoading();
            // The old list object is emptied, then the field is pointed at the newly delivered
            // list.
            mKusdomAddressList.clear();
            mKusdomAddressList = addressList;
            // 設定預設地址
            setSelectedAddress(getDefKusdomAddress(addressList));
            // Without a default address the country is left unchanged and no shipping is
            // requested. refreshUI then shows an empty address card.
            if (mSelectedAddress != null) {
                // 根據預設地址的國家Id決定定取貨的國家
                mSelectedCountry = getCountryById(mKusdomCountryList, mSelectedAddress.getCountry_id());
                // 確認送貨方式
                getCallbacks().loadKusdomShipping("", "", mSelectedAddress.getAddress_id(), mCartProductSelectedList);
            }
            // 重新整理UI
            refreshUI();
        }

        @Override
        public void onLoadSF (List < ShunfenAddress > shunfenAddressList) {
            // showHk is called again. With the list now filled it opens the selector instead of
            // loading.
            cancelLoading();
            mShunfenAddressList = shunfenAddressList;
            showHk();
        }

        @Override
        public void onSevenElevenCitisListLoaded ( final List<String> citys){
            // One-level picker over the city names. Picking a city also clears the zone and store
            // address and resets their titles to the please-select text, so a new city never keeps
            // an older zone.
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect ( int options1, int option2, int options3, View v){
                    //返回的分别是三个级别的选中位置
                    mTWCityName = citys.get(options1);
                    mTWZoneName = "";
                    mTWAddressName="";
                    mItemSelectTWZone.setTitle(getString(R.string.btn_for_checkout_select_the_address_with_please_select));
                    mItemSelectTWAddress.setTitle(getString(R.string.btn_for_checkout_select_the_address_with_please_select));
                    mItemSelectTWCity.setTitle(citys.get(options1));
                }
            })
                    .setCancelColor(Color.parseColor("#FF9900"))
                    .setSubmitColor(Color.parseColor("#FF9900"))
                    .build();
            pvOptions.setPicker(citys);//一级选择器
            pvOptions.show();
        }

        @Override
        public void onSevenElevenZoneListLoaded ( final List<SevenElevenZone> sevenElevenZoneList){
            // The zone names come from the loaded zones, in the same order, so options1 indexes
            // both lists. Picking a zone clears only the store address.
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect ( int options1, int option2, int options3, View v){
                    //返回的分别是三个级别的选中位置
                    mTWZoneName = sevenElevenZoneList.get(options1).getZone();
                    mTWAddressName="";
                    mItemSelectTWAddress.setTitle(getString(R.string.stv_for_checkout_select_the_address_with_please_select));
                    mItemSelectTWZone.setTitle(sevenElevenZoneList.get(options1).getZone());
                }
            })
                    .setCancelColor(Color.parseColor("#FF9900"))
                    .setSubmitColor(Color.parseColor("#FF9900"))
                    .build();
            List<String> zoneList = new ArrayList<>();
            for (SevenElevenZone sevenElevenZone:sevenElevenZoneList){
                zoneList.add(sevenElevenZone.getZone());
            }
            pvOptions.setPicker(zoneList);
            pvOptions.show();
        }

        @Override
        public void onSevenElevenZoneListLoadedWithZone ( final List<SevenElevenAddress> sevenElevenAddressList){
            // Store picker. As with zones, the display strings follow the list order, so options1
            // selects the matching SevenElevenAddress.
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect ( int options1, int option2, int options3, View v){
                    //返回的分别是三个级别的选中位置
                    mTWAddressName = sevenElevenAddressList.get(options1).getAddr();
                    mItemSelectTWAddress.setTitle(sevenElevenAddressList.get(options1).getAddr());
                }
            })
                    .setCancelColor(Color.parseColor("#FF9900"))
                    .setSubmitColor(Color.parseColor("#FF9900"))
                    .build();
            List<String> addressList = new ArrayList<>();
            for (SevenElevenAddress sevenElevenAddress:sevenElevenAddressList){
                addressList.add(sevenElevenAddress.getAddr());
            }
            pvOptions.setPicker(addressList);
            pvOptions.show();
        }

        @Override
        public void onPostSelf ( boolean isSuccess, String msg){
            // The flag records whether the pickup details were accepted. On success the
            // confirmation is reloaded with an empty shipping code, and on failure the server
            // message is shown and the next Continue posts again.
            isPostSelf = isSuccess;
            if (isSuccess) {
                getCallbacks().loadCheckOutConfirm("");
            } else {
                showAlertDialog(msg);
            }

        }

        @Override
        public void onLoadShipping (List < KusdomShippingMethod > kusdomShippingList) {
            //設置運輸方式的資料
            mKusdomShippingAdapter.setData(kusdomShippingList);
            //設置預設選取運輸方式
            mKusdomShippingAdapter.setSelectedKusdomShipping(kusdomShippingList.get(0));
            // 刷新
            getCallbacks().loadCheckOutConfirm(kusdomShippingList.get(0).getCode());
            refreshUI();
        }

        @Override
        public void onLoading (String msg){

        }

        @Override
        public void onLoadConfirm (CheckOutConfirm checkOutConfirm){
            // Each unit price is parsed as a number, then replaced in place by display text.
            // Example: "3.5" becomes "USD 3.50". After this the field holds formatted text and
            // cannot be parsed again. The converted price stays empty when getExchange returns
            // empty.
            mCheckOutConfirm = checkOutConfirm;
            for (CheckOutProduct product : checkOutConfirm.getProducts()) {
                //更新產品價格
                String price = "USD " + ExchangeUtil.getDecimalFormat(Double.parseDouble(product.getUnit_price()), "#0.00");
                String exchangePrice = TextUtils.isEmpty(ExchangeUtil.getExchange(Double.parseDouble(product.getUnit_price()))) ? "" : String.format(getString(R.string.format_for_product_detail_with_price_exchange), ExchangeUtil.getDefCurrencyTitle(), String.valueOf(ExchangeUtil.getDecimalFormat(ExchangeUtil.getExchangeValue(Double.parseDouble(product.getUnit_price())).doubleValue())));
                product.setUnit_price(price);
                product.setUnit_price_exchange(exchangePrice);
            }
            checkOutProductAdapter.setData(mCheckOutConfirm.getProducts());
            // When the coupon box has text, the coupon is applied again so the new confirmation
            // includes it. onLoadCoupon then refreshes the screen. Otherwise the screen refreshes
            // now.
            if (!mEtCoupon.getText().toString().trim().isEmpty()) {
                operationSubmitCoupon();
            } else {
                refreshUI();
            }
        }

        @Override
        public void onLoadCoupon (CheckOutConfirm checkoutconfirm){
            // The coupon result replaces the whole confirmation, so totals shown afterwards
            // include the discount. The add button was disabled in operationSubmitCoupon and is
            // re-enabled here.
            cancelLoading();
            mBtnAddCreadit.setEnabled(true);
            mCheckOutConfirm = checkoutconfirm;
            refreshUI();
        }

        @OnClick({R.id.v_kusdom_country, R.id.v_kusdom_address, R.id.rd_def, R.id.rd_hk, R.id.rd_tw, R.id.btn_continue, R.id.btn_add_creadit, R.id.item_select_hk, R.id.item_select_tw_zone, R.id.item_select_tw_city, R.id.item_select_tw_address})
        public void onViewClicked (View view){
            // One handler covers every bound click. Pickup radios rebuild the shipping summary,
            // the 7-11 items open pickers in city, zone, store order, and Continue runs post().
            switch (view.getId()) {
                case R.id.v_kusdom_country:
                    if (getDisplay_2() != null) {
                        getDisplay_2().showCountryPickerActivity(REQUESTCODE_PICK_COUNTRY);
                    }
                    break;
                case R.id.v_kusdom_address:
                    getCallbacks().showAddressesPicker(REQUESTCODE_PICK_DELIVERY);
                    break;
                case R.id.rd_def:
                    SystemUtil.hideKeyBoard(this);
                    selectorRD(R.id.rd_def);
                    // Returning to home delivery asks for a new confirmation with the chosen
                    // shipping code, replacing totals the pickup radios drew locally. Nothing is
                    // requested if no method is selected yet.
                    if (mKusdomShippingAdapter.getSelectedKusdomShipping()!=null&&!TextUtils.isEmpty(mKusdomShippingAdapter.getSelectedKusdomShipping().getCode())){
                        getCallbacks().loadCheckOutConfirm(mKusdomShippingAdapter.getSelectedKusdomShipping().getCode());
                    }
                    break;
                case R.id.rd_hk:
                    selectHK();
                    break;
                case R.id.rd_tw:
                    selectTW();
                    break;
                case R.id.btn_add_creadit:
                    operationSubmitCoupon();
                    break;
                case R.id.btn_continue:
                    post();
                    break;
                case R.id.item_select_hk:
                    showHk();
                    break;
                case R.id.item_select_tw_city:
                    loadTWCity();
                    break;
                case R.id.item_select_tw_zone:
                    loadTWZone(mTWCityName);
                    break;
                case R.id.item_select_tw_address:
                    loadTWAddress(mTWCityName, mTWZoneName);
                    break;
            }
        }

        /**
         * Draws the SF pickup summary locally with a shipping cost of 0. The server confirmation
         * is not touched. The total shown is the confirmed subtotal plus this cost, and nothing is
         * updated when no confirmation exists yet.
         */
        private void selectHK () {
            SystemUtil.hideKeyBoard(this);
            selectorRD(R.id.rd_hk);
            //暂时存取数据
            String address = mItemSelectHK.getLeftString();
            String contact = mEtHKContact.getText().toString();
            String phoneNum = mEtHKPhoneNum.getText().toString();
            //更新shipping ui
            float price = 0f;
            mTvShippingTopic.setText(String.format("%s ( %s )", getString(R.string.label_kusdomcheckout_09), "SF"));
            mTvShippingCoast.setText(String.format("USD %s ", new DecimalFormat("#0.00").format(price)));
            mTvShippingCoastExchange.setText(ExchangeUtil.getExchange(Double.valueOf(price)));
            mTvShippingCoastExchange.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);
            //更新total
            if (mCheckOutConfirm != null) {
                // Example: a sub_total of "10.00" plus 0 gives 10.0, shown as "USD 10.00 " in both
                // total fields.
                float total = Float.parseFloat(mCheckOutConfirm.getSub_total()) + price;
                mTvPriceTotal.setText(String.format("USD %s ", ExchangeUtil.getDecimalFormat(total, "#0.00")));
                mTvPriceTotalExchange.setText(ExchangeUtil.getExchange(Double.valueOf(total)));
                mTvPriceTotal2.setText(String.format("USD %s ", ExchangeUtil.getDecimalFormat(total, "#0.00")));
                mTvPriceTotalExchange2.setText(ExchangeUtil.getExchange(Double.valueOf(total)));
            }

        }

        /**
         * Same as selectHK, but for 7-11 pickup with a fixed local shipping cost of 2.5 USD.
         */
        private void selectTW () {
            SystemUtil.hideKeyBoard(this);
            selectorRD(R.id.rd_tw);
            //暂时存取数据
            String address = mItemSelectTWAddress.getTitle();
            String contact = mEtTWContact.getText().toString();
            String phoneNum = mEtTWPhoneNum.getText().toString();
            //更新shipping ui
            float price = 2.5f;
            mTvShippingTopic.setText(String.format("%s ( %s )", getString(R.string.label_kusdomcheckout_09), "7-11"));
            mTvShippingCoast.setText(String.format("USD %s ", new DecimalFormat("#0.00").format(price)));
            mTvShippingCoastExchange.setText(ExchangeUtil.getExchange(Double.valueOf(price)));
            mTvShippingCoastExchange.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);
            //更新total
            if (mCheckOutConfirm != null) {
                // Example: a sub_total of "10.00" plus 2.5 gives 12.5, shown as "USD 12.50 ". A
                // later refreshCheckOutConfirm overwrites this with the server's price_total.
                float total = Float.parseFloat(mCheckOutConfirm.getSub_total()) + price;
                mTvPriceTotal.setText(String.format("USD %s ", ExchangeUtil.getDecimalFormat(total, "#0.00")));
                mTvPriceTotalExchange.setText(ExchangeUtil.getExchange(Double.valueOf(total)));
                mTvPriceTotal2.setText(String.format("USD %s ", ExchangeUtil.getDecimalFormat(total, "#0.00")));
                mTvPriceTotalExchange2.setText(ExchangeUtil.getExchange(Double.valueOf(total)));
            }
        }

        /**
         * Country goes first because refreshCountry may switch the radios and the shipping
         * section. The confirmation goes last because it rebuilds the payment list from the
         * selected country.
         */
        private void refreshUI () {
            refreshCountry();
            refreshAddress();
            refreshCheckOutConfirm();
        }

        public void refreshCountry () {
            if (mSelectedCountry == null) {
                return;
            }
            vKusdomCountry.setRightString(mSelectedCountry.getName());
            mViewForHK.setVisibility(mSelectedCountry.getCountry_id().equals(mHKCountryId) ? View.VISIBLE : View.GONE);
            mViewForTW.setVisibility(mSelectedCountry.getCountry_id().equals(mTWCountryId) ? View.VISIBLE : View.GONE);
            // For HK or TW, the view keeps home delivery if that radio is checked, and otherwise
            // moves the pickup radio to the new country. Any other country always forces home
            // delivery.
            if (mSelectedCountry.getCountry_id().equals(mHKCountryId) || mSelectedCountry.getCountry_id().equals(mTWCountryId)) {
                if (!rdDEF.isChecked()) {
                    if (mSelectedCountry.getCountry_id().equals(mHKCountryId)) {
                        selectorRD(R.id.rd_hk);
                    } else {
                        selectorRD(R.id.rd_tw);
                    }
                }
            } else {
                selectorRD(R.id.rd_def);
            }

        }

        public void refreshAddress () {
            if (mSelectedAddress == null) {
                vKusdomAddress.setData(null);
                return;
            }
            Address addressItem = new Address();
            // First and last names are joined with no separator. For example, "Ann" and "Lee" show
            // as "AnnLee".
            addressItem.setName(mSelectedAddress.getFirstname() + mSelectedAddress.getLastname());
            addressItem.setPhone(mSelectedAddress.getPhone());
            addressItem.setSummary("");
            addressItem.setDetail(String.format("%s %s %s %s", mSelectedAddress.getAddress_2(), mSelectedAddress.getCity(), mSelectedAddress.getZone(), mSelectedAddress.getCountry()));
            vKusdomAddress.setData(addressItem);
        }

        /**
         * Shows the server's subtotal, shipping and total, each with a converted line that is
         * hidden when the default currency is USD. Nothing is drawn while no confirmation exists.
         */
        public void refreshCheckOutConfirm () {
            if (mCheckOutConfirm == null) {
                return;
            }
            mTvSubTotal.setText(String.format("USD %s", new DecimalFormat("#0.00").format(Float.parseFloat(mCheckOutConfirm.getSub_total()))));
            mTvSubTotalExchange.setText(ExchangeUtil.getExchange(Double.parseDouble(mCheckOutConfirm.getSub_total())));
            mTvSubTotalExchange.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);
            mTvShippingTopic.setText(String.format("%s ( %s )", getString(R.string.label_kusdomcheckout_09), mCheckOutConfirm.getShipping_topic()));
            mTvShippingCoast.setText(String.format("USD %s ", new DecimalFormat("#0.00").format(Float.parseFloat(mCheckOutConfirm.getShipping_cost()))));
            mTvShippingCoastExchange.setText(ExchangeUtil.getExchange(Double.parseDouble(mCheckOutConfirm.getShipping_cost())));
            mTvShippingCoastExchange.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);
            mTvPriceTotal.setText(String.format("USD %s ", new DecimalFormat("#0.00").format(Float.parseFloat(mCheckOutConfirm.getPrice_total()))));
            mTvPriceTotalExchange.setText(ExchangeUtil.getExchange(Double.parseDouble(mCheckOutConfirm.getPrice_total())));
            mTvPriceTotalExchange.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);
            mTvPriceTotal2.setText(String.format("USD %s ", new DecimalFormat("#0.00").format(Float.parseFloat(mCheckOutConfirm.getPrice_total()))));
            mTvPriceTotalExchange2.setText(ExchangeUtil.getExchange(Double.parseDouble(mCheckOutConfirm.getPrice_total())));
            mTvPriceTotalExchange2.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);
            mTvSubTotalExchange.setText(ExchangeUtil.getExchange(Double.parseDouble(mCheckOutConfirm.getSub_total())));
            mTvSubTotalExchange.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);
            // The payment list is rebuilt on every refresh once a country is known, and the
            // selection goes back to the first entry. A coupon or shipping change therefore also
            // resets the user's payment choice.
            if (mSelectedCountry != null) {
                mPaymentAdapter.setData(getPaymentsForAdapter());
                if (getPaymentsForAdapter().size() > 0) {
                    mPaymentAdapter.setSelected(0);
                }
            }
        }


        /**
         * 取得該國家的地址
         *
         * @param kusdomCountry 選中的国家
         */
        public List<KusdomAddress> getKusdomAddresesByKusdomCountry (KusdomCountry kusdomCountry){
            // kusdomCountry must not be null. The result is a new list in the original order,
            // empty when no address matches.
            List<KusdomAddress> kusdomAddressList = new ArrayList<>();
            for (KusdomAddress kusdomAddress : mKusdomAddressList) {
                if (kusdomCountry.getCountry_id().equals(kusdomAddress.getCountry_id())) {
                    kusdomAddressList.add(kusdomAddress);
                }
            }
            return kusdomAddressList;
        }

        /**
         * 用ID取得Country
         *
         * @param countryId 國家的id
         */
        public KusdomCountry getCountryById (List < KusdomCountry > countryList, String countryId){
            // Linear search that returns the first country with an equal id, or null. countryId
            // must not be null.
            for (KusdomCountry kusdomCountry : countryList) {
                if (countryId.equals(kusdomCountry.getCountry_id())) {
                    return kusdomCountry;
                }
            }
            return null;
        }

        /**
         * 取得預設的送貨地址
         */
        public KusdomAddress getDefKusdomAddress (List < KusdomAddress > addressList) {
            // Returns the first address whose is_default is exactly "1", or null when none is. A
            // null is_default throws.
            for (KusdomAddress kusdomAddress : addressList) {
                if (kusdomAddress.getIs_default().equals("1")) {
                    return kusdomAddress;
                }
            }
            return null;
        }

        /**
         * Checks exactly one of the three radios by hand. Home delivery shows the shipping-method
         * section and both pickups hide it. An unknown id changes nothing.
         */
        public void selectorRD ( int id){
            switch (id) {
                case R.id.rd_def:
                    rdDEF.setChecked(true);
                    rdHK.setChecked(false);
                    rdTW.setChecked(false);
                    mViewForShipping.setVisibility(View.VISIBLE);
                    break;
                case R.id.rd_hk:
                    rdDEF.setChecked(false);
                    rdHK.setChecked(true);
                    rdTW.setChecked(false);
                    mViewForShipping.setVisibility(View.GONE);
                    break;
                case R.id.rd_tw:
                    rdDEF.setChecked(false);
                    rdHK.setChecked(false);
                    rdTW.setChecked(true);
                    mViewForShipping.setVisibility(View.GONE);
                    break;

            }
        }

        private void showHk () {
            // With no SF addresses yet, it shows loading and asks the controller. onLoadSF stores
            // the list and calls back here to open the selector.
            if (mShunfenAddressList == null || mShunfenAddressList.size() < 1) {
                showLoading(getString(R.string.label_being_loading));
                getCallbacks().loadShunfeng();
                return;
            }
            mSelectorHK = new AddressSelector(this);
            View view = mSelectorHK.getView(); // 获取 View 并添加至窗口
            TextView hkTextView = view.findViewById(R.id.textViewCity);
            hkTextView.setText("Selected");
            mSelectorHK.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected (Province province, City city, County county, Street street){
                    // Only the city level is used: its name goes into the HK address item, which
                    // checkSF and getSelfKey read, and the dialog closes.
                    if (city != null) {
                        mItemSelectHK.setLeftString(city.name);
                        if (alertDialog!=null){
                            alertDialog.dismiss();
                        }
                    }
                }
            });

            // The SF data is mapped into the selector's levels. Each SF entry becomes a province
            // with its own id and name.
            mSelectorHK.setAddressProvider(new AddressProvider() {
                @Override
                public void provideProvinces ( AddressReceiver<Province> addressReceiver){
                    List<Province> provinceList = new ArrayList<>();
                    for (ShunfenAddress shunfenAddress : mShunfenAddressList) {
                        Province province = new Province();
                        province.id = shunfenAddress.getId();
                        province.name = shunfenAddress.getName();
                        provinceList.add(province);
                    }
                    addressReceiver.send(provinceList);
                }

                @Override
                public void provideCitiesWith ( int id, AddressReceiver<City> addressReceiver){
                    // Collects the subs whose parent_id equals the chosen province id. Each city
                    // id is the sub's position in its parent's list: a parent with two subs gives
                    // ids 0 and 1.
                    List<City> cityList = new ArrayList<>();
                    for (ShunfenAddress shunfenAddress : mShunfenAddressList) {
                        for (ShunfenAddressSub shunfenAddressSub : shunfenAddress.getSubs()) {
                            if (id == shunfenAddressSub.getParent_id()) {
                                City city = new City();
                                city.id = shunfenAddress.getSubs().indexOf(shunfenAddressSub);
                                city.province_id = shunfenAddressSub.getParent_id();
                                city.name = shunfenAddressSub.getAddress();
                                cityList.add(city);
                            }
                        }
                    }
                    addressReceiver.send(cityList);
                }

                @Override
                public void provideCountiesWith ( int i, AddressReceiver<County> addressReceiver){
                    // No levels below city exist in the SF data, so null is sent for counties and
                    // streets.
                    addressReceiver.send(null);
                }

                @Override
                public void provideStreetsWith ( int i, AddressReceiver<Street> addressReceiver){
                    addressReceiver.send(null);
                }
            });
            // The builder and dialog are kept in fields, which lets the selection listener dismiss
            // this dialog.
            mBuilder = new AlertDialog.Builder(this);
            // 设置 View 给窗口
            mBuilder.setView(view);
            //通过父的Create方法创建AlertDialog对象，此时还并未show()
            alertDialog = mBuilder.create();
            //调用AlertDialog的show方法后就显示出了自定义的对话框
            alertDialog.show();
        }

        /**
         * The city list answer arrives in onSevenElevenCitisListLoaded, which opens the city
         * picker.
         */
        private void loadTWCity () {
            getCallbacks().loadSevenElevenCitis();
        }

        private void loadTWZone (String twCity){
            // Does nothing until a city has been picked. The answer arrives in
            // onSevenElevenZoneListLoaded.
            if (!TextUtils.isEmpty(mTWCityName)) {
                getCallbacks().loadSevenElevenZones(twCity);
            }
        }

        private void loadTWAddress (String twCity, String twZone){
            // Needs both a city and a zone. The two-argument request answers through
            // onSevenElevenZoneListLoadedWithZone, which lists store addresses.
            if (!TextUtils.isEmpty(mTWCityName) && !TextUtils.isEmpty(mTWZoneName)) {
                getCallbacks().loadSevenElevenZones(twCity, twZone);
            }
        }

        @Override
        public void onLoadSfExpressCitis (List < String > citis) {
        }

        @Override
        public void onLoadSfExpressZones (List < SF > zones){
        }

        @Override
        public void onLoadSfExpressAddress (List < SF > addresses){
        }

        /**
         * Every non-null address triggers a shipping-method request, whose answer in
         * onLoadShipping preselects the first method. A null address only clears the field.
         */
        private void setSelectedAddress (KusdomAddress kusdomAddress){
            mSelectedAddress = kusdomAddress;
            // 確認運輸方式
            if (mSelectedAddress != null) {
                getCallbacks().loadKusdomShipping(null, "", mSelectedAddress.getAddress_id(), mCartProductSelectedList);
            }
        }

        /**
         * Builds the payment methods in a fixed order: PayPal, bank transfer (only for country
         * "206" or "125"), Stripe, balance. For "206" the list is pp_standard, bank_transfer,
         * stripe, coin. Elsewhere index 2 is coin instead of stripe. mSelectedCountry must not be
         * null.
         */
        public List<PaymentMethod> getPaymentsForAdapter () {
            List<PaymentMethod> paymentMethodList = new ArrayList<>();
            //paypal
            PaymentMethod payment_pp_standard = new PaymentMethod();
            payment_pp_standard.setSymbol(getString(R.string.label_kusdomcheckout_13));
            payment_pp_standard.setPayment_method("pp_standard");
            payment_pp_standard.setCoverResId(R.drawable.ic_checkout_bank_paypal);
            //creadit card
            PaymentMethod payment_paydollar = new PaymentMethod();
            payment_paydollar.setSymbol(getString(R.string.label_kusdomcheckout_16));
            payment_paydollar.setPayment_method("paydollar");
            payment_paydollar.setCoverResId(R.drawable.ic_checkout_bank_master);

            // Bank Transtform
            PaymentMethod paymentBankTransfer = new PaymentMethod();
            paymentBankTransfer.setSymbol(getString(R.string.label_kusdomcheckout_17));
            paymentBankTransfer.setPayment_method("bank_transfer");
            // The bank transfer icon depends on the country id. For any id not listed, no icon id
            // is set.
            if ("96".equals(mSelectedCountry.getCountry_id())) {//香港
                paymentBankTransfer.setCoverResId(R.drawable.ic_checkout_bank_hsbc);
            } else if ("206".equals(mSelectedCountry.getCountry_id())) {//台湾
                paymentBankTransfer.setCoverResId(R.drawable.ic_checkout_bank_fubon);
            } else if ("125".equals(mSelectedCountry.getCountry_id())) {
                paymentBankTransfer.setCoverResId(R.drawable.ic_checkout_bank_boc);
            } else if ("129".equals(mSelectedCountry.getCountry_id())) {
                paymentBankTransfer.setCoverResId(R.drawable.ic_checkout_bank_may);
            }

            PaymentMethod payment_stripe = new PaymentMethod();
            payment_stripe.setPayment_method("stripe");
            payment_stripe.setSymbol(getString(R.string.label_kusdomcheckout_16));
            payment_stripe.setCoverResId(R.drawable.ic_checkout_visamaster);

            //credit
            PaymentMethod payment_coin = new PaymentMethod();
            payment_coin.setSymbol(getString(R.string.label_kusdomcheckout_14));
            payment_coin.setPayment_method("coin");
            payment_coin.setCoverResId(R.drawable.ic_checkout_bank_value);
            // The balance row shows the user's coin as "USD x.xx" and its converted value. Both
            // stay unset when the confirmation or its coin value is missing.
            if (mCheckOutConfirm != null && mCheckOutConfirm.getUser_coin() != null) {
                payment_coin.setUser_coin(TextUtils.isEmpty(mCheckOutConfirm.getUser_coin()) ? "" : String.format("USD %s", new DecimalFormat("#0.00").format(Float.parseFloat(mCheckOutConfirm.getUser_coin()))));
                payment_coin.setUser_coin_exchange(!TextUtils.isEmpty(mCheckOutConfirm.getUser_coin()) ? ExchangeUtil.getExchange(Double.parseDouble(mCheckOutConfirm.getUser_coin())) : "");
            }

            paymentMethodList.add(payment_pp_standard);
            if ("206".equals(mSelectedCountry.getCountry_id()) || "125".equals(mSelectedCountry.getCountry_id())) {
                paymentMethodList.add(paymentBankTransfer);
            }
            paymentMethodList.add(payment_stripe);
            paymentMethodList.add(payment_coin);


            return paymentMethodList;
        }


        /**
         * An empty or blank code only shows a hint. Otherwise the add button stays disabled until
         * onLoadCoupon or onResponseError re-enables it, which prevents duplicate submissions.
         */
        public void operationSubmitCoupon () {
            String coupon = mEtCoupon.getText().toString().trim();
            if (TextUtils.isEmpty(coupon)) {
                mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_for_checkoutstep3_with_fill_coupon_please));
                return;
            }
            showLoading(R.string.label_being_something);
            mBtnAddCreadit.setEnabled(false);
            getCallbacks().loadCheckOutCoupon(coupon);
        }

        @Override
        public void onResponseError (ResponseError error){
            super.onResponseError(error);
            cancelLoading();
            mBtnAddCreadit.setEnabled(true);
            showAlertDialog(error.getMessage());

        }

        @Override
        public void showAlertDialog (String msg){
            new AlertDialog.Builder(this)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick (DialogInterface dialogInterface,int i){
                            dialogInterface.dismiss();
                        }
                    })
                    .create().show();
        }

        /**
         * -1 is PaymentAdapter's initial value and means nothing has been chosen.
         */
        public boolean isSelectedMethodOfPayment () {
            return mPaymentAdapter != null && -1 != mPaymentAdapter.getSelected();
        }

        /**
         * Rebuilds the list instead of reading the adapter. The stored position only maps to the
         * same method while mSelectedCountry matches the country used to fill the adapter.
         */
        public String getMethodOfPayment () {
            return isSelectedMethodOfPayment() ? getPaymentsForAdapter().get(mPaymentAdapter.getSelected()).getPayment_method() : "";
        }

        /**
         * Shown when the balance is lower than the total. Confirm moves the selection to position
         * 0, which getPaymentsForAdapter always fills with PayPal.
         */
        private void dialogLackOfBalance () {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.dialog_msg_for_checkoutstep3_with_insufficient_balance))
                    .setCancelable(false)
                    .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick (DialogInterface dialogInterface,int i){
                            dialogInterface.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick (DialogInterface dialogInterface,int i){
                            dialogInterface.dismiss();
                            mPaymentAdapter.setSelected(0);
                        }
                    })
                    .create().show();
        }

        @Override
        public void onKCheckoutSuccess (CheckOutResult checkoutresult){
            cancelLoading();
            mBtnContinue.setEnabled(true);
            mCheckOutResult = checkoutresult;
            if (checkoutresult != null) {
                switch (getMethodOfPayment()) {
                    case "bank_transfer":
                        dealPayMethodWithBankTrasfer();
                        break;
                    case "coin":
                        dealPayMethodWithCreadit();
                        break;
                    case "paydollar":
                        dealPayMethodWithCriditCard();
                        break;
                    case "pp_standard":
                        dealPayMethodWithPayPal();
                        break;
                    case "stripe":
                        dealPayMethodWithStripe();
                        break;
                }
            }
        }


        @Override
        public void onCurrencyLoaded (List < KusdomCurrency > currencyList) {
            mCurrencyList = currencyList;
            getCallbacks().loadBankInfo();
        }

        @Override
        public void onKPaymentSuccess (CheckoutPaymentData.DataBean detabBean){
            cancelLoading();
            if (detabBean.getOrder_id().equals(detabBean.getOrder_id())) {
                finish();
                getCallbacks().showKusdomOrderDetail(detabBean.getOrder_id());
            }
        }

        @Override
        public void onKPaymentFailed (String msg){
            cancelLoading();
            dialogMsg(msg, new DialogInterface.OnClickListener() {
                @Override
                public void onClick (DialogInterface dialog,int which){
                    finish();
                }
            });
        }

        @Override
        public void onBankInfoSuccess ( boolean isLoaded, List<Bank> banks){
            if (isLoaded) {
                mBankList = banks;
            }
        }

        @Override
        public void onCheckoutStripeCallback ( boolean isSuccess, String msg){
            cancelLoading();
            if (isSuccess) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                getCallbacks().showKusdomOrderDetail(mCheckOutResult.getOrder_id());
            } else {
                showAlertDialog(msg);
            }
        }

        /**
         * The dialog stays cancelable, so backing out closes it without running the listener.
         */
        private void dialogMsg (String msg, DialogInterface.OnClickListener onClickListener){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(msg);
            dialog.setPositiveButton(R.string.dialog_confirm, onClickListener);
            dialog.create().show();
        }

        /**
         * The order must exist before PayPal runs. The result comes back through onActivityResult
         * and PayPalHelper.
         */
        private void dealPayMethodWithPayPal () {
            if (mCheckOutResult == null) {
                showAlertDialog(getString(R.string.toast_for_checkoutstep3_with_post_please));
                return;
            }
            PayPalHelper.getInstance().doPayPalPay(this, getPayPalPayment());
        }

        private PayPalPayment getPayPalPayment () {
            // The amount is built from the price_total string of the created order, so it must be
            // a plain number or BigDecimal throws. The order id becomes the invoice number so the
            // payment can be tied to the order.
            PayPalPayment payment = new PayPalPayment(new BigDecimal(getPayPrice()), "USD", "Total", getPaymentIntent());
            payment.invoiceNumber(mCheckOutResult.getOrder_id());
            return payment;
        }

        private String getPaymentIntent () {
            return "sale";
        }

        /**
         * Both getters read mCheckOutResult without a null check, so they may only run after a
         * successful checkout.
         */
        public String getPayPrice () {
            return mCheckOutResult.getPrice_total();
        }

        public String getOrderId () {
            return mCheckOutResult.getOrder_id();
        }

        private void dealPayMethodWithCriditCard () {
            if (mCheckOutResult == null) {
                showAlertDialog(getString(R.string.toast_for_checkoutstep3_with_post_please));
                return;
            }
            /**
             * Merchant ID (You can get the "Merchant ID" from the merchant enrollment email) Word case sensitive
             */
            String merchantId = "YOUR_MERCHANT_ID";

            /**
             * Order Reference Number	Up to 12 alphanumeric digitals only
             */
            String orderRef = getOrderId();

            /**
             * Payment Currency Please refer to the Appendix for the
             * currency code Word case sensitive
             */
            String currCode = "840";

            /**
             * Payment Amount
             */
            String amount = getPayPrice();

            /**
             * Main page for the transaction accept URL	Up to 200 characters. If the
             * field is blank, PAYDOLLAR will
             * display the URL of the main page
             * of merchant website
             */
            String accUrl = "success";

            /**
             * Transaction Reject URL	Up to 200 characters. If the
             * field is blank, PAYDOLLAR will
             * display the URL of the main page
             * of merchant website
             */
            String rejUrl = "fail";

            /**
             * Supply your URL to receive
             * transaction failure responses
             */
            String cancelUrl = "cancel";

            /**
             * Payment Type
             * ¾ N – Normal payment (Sales)
             * ¾ H – Hold payment (Authorize Only)
             */
            String payType = "N";

            /**
             * E – English
             * X – Traditional Chinese
             * C – Simplified Chinese
             * J - Japanese
             */
            String lang = "E";

            /**
             * The module setting of
             * merchant account will be used if
             * this field is not provided
             */
            String mpsMode = "NIL";

            /**
             * If this field is blank, the buyer
             * will be able to select the paie
             * method
             * The default value is "ALL"
             */
            String payMethod = "ALL";

            String secureHash = "YOUR_SECURE_HASH";
            // Puts the fields into one query string in this fixed order, with values inserted as
            // they are. It is then passed with the card form address to the web activity.
            String params = String.format("merchantId=%s&amount=%s&orderRef=%s&currCode=%s&successUrl=%s&failUrl=%s&cancelUrl=%s&payType=%s&lang=%s&mpsMode=%s&payMethod=%s&secureHash=%s", merchantId, amount, orderRef, currCode, accUrl, rejUrl, cancelUrl, payType, lang, mpsMode, payMethod, secureHash);
            getDisplay_2().showWebActivity(url_paydollar, params);

        }

        /**
         * The message argument is passed on, but the dialog content comes from the bank matched to
         * the selected country.
         */
        private void dealPayMethodWithBankTrasfer () {
            //出現一個對話框告知用戶付款憑證的形式和付款的號碼
            shouDialogForBrankTransfer(getString(R.string.dialog_msg_for_checkoutstep3_with_bank_transfer));
        }

        /**
         * For the balance method, no further payment step is taken. The cart is told to refresh,
         * checkout closes and the order detail opens.
         */
        private void dealPayMethodWithCreadit () {
            if (mCheckOutResult != null) {
                //更新購物車,刷新訂單列表
                EventUtil.sendEvent(new ShoppingCartChangeEvent());
                finish();
                getCallbacks().showKusdomOrderDetail(mCheckOutResult.getOrder_id());
            }
        }

        /**
         * The cart refresh is sent before the card is charged, because the order already exists.
         * The charge itself happens in the Stripe sheet.
         */
        private void dealPayMethodWithStripe () {
            if (mCheckOutResult != null) {
                //更新購物車,刷新訂單列表
                EventUtil.sendEvent(new ShoppingCartChangeEvent());
                showStripeBottomSheet();
            }
        }

        private void shouDialogForBrankTransfer (String msg){
            // When no bank matches the selected country, no dialog appears and the activity stays
            // open with Continue enabled.
            Bank mBank = getBankPaymentAccount(mSelectedCountry.getCountry_id());
            if (mBank != null) {
                final int WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
                final int MATCH_PARENT = LinearLayout.LayoutParams.MATCH_PARENT;
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialog_view = inflater.inflate(R.layout.layout_dialog_like, null);
                dialog_view.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
                SuperTextView stvBankName = dialog_view.findViewById(R.id.stv_transfer_bank);
                stvBankName.setRightString(mBank.getBank_name());
                SuperTextView stvBankCode = dialog_view.findViewById(R.id.stv_transfer_account);
                stvBankCode.setRightString(mBank.getBank_account());
                SuperTextView stvPayee = dialog_view.findViewById(R.id.stv_transfer_payee);
                stvPayee.setRightString(mBank.getAccount_name());
                SuperTextView stvTransferMenoy = dialog_view.findViewById(R.id.stv_transfer_amount);
                // The amount shown is the order total converted into the bank's currency. See
                // getBankTransferAmount.
                stvTransferMenoy.setRightString(getBankTransferAmount(mBank, mCheckOutResult.getPrice_total()));
                // The dialog cannot be dismissed by tapping the background. Its confirm button
                // refreshes the cart, finishes and opens the order. Its cancel button only
                // dismisses and finishes.
                mBankDialog = new BlurPopupWindow.Builder<>(this)
                        .setContentView(dialog_view)
                        .bindClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick ( View v){
                                //更新購物車,刷新訂單列表
                                EventUtil.sendEvent(new ShoppingCartChangeEvent());
                                finish();
                                getCallbacks().showKusdomOrderDetail(mCheckOutResult.getOrder_id());
                            }
                        }, R.id.dialog_like_bt)
                        .bindClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick ( View v){
                                mBankDialog.dismiss();
                                KusdomCheckOutActivity.this.finish();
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

        private String getBankTransferAmount (Bank bank, String price){
            // Multiplies the USD total by the rate of the bank's currency, capped at the bank's
            // decimal places. Example: "12.50" at 7.8 with 2 places gives 97.5, shown as the
            // currency title, a space and "97.5". No currency match throws.
            float mPrice = Float.parseFloat(price);
            //查詢對應的貨幣,從對應的貨幣拿到匯率
            KusdomCurrency mKusdomCurrency = getKusdomCurrencyByBank(bank);
            float value = getKusdomCurrencyByBank(bank).getValue();
            // The default-locale number format may add grouping separators, such as "1,234.5", and
            // it does not pad trailing zeros.
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(Integer.parseInt(bank.getDecimal_place()));
            String result = numberFormat.format(mPrice * value);
            return String.valueOf(mKusdomCurrency.getTitle() + " " + result);
        }

        /**
         * Returns the first bank for the country, or null. getBankTransferAmount and the bank
         * dialog rely on this match.
         */
        public Bank getBankPaymentAccount (String countryId){
            for (Bank bank : mBankList) {
                if (countryId.equals(bank.getCountry_id())) {
                    return bank;
                }
            }
            return null;
        }

        /**
         * Matches by currency code and returns null when none matches. countryId and currency_code
         * must not be null.
         */
        private KusdomCurrency getKusdomCurrencyByBank (Bank bank){
            for (KusdomCurrency kusdomCurrency : mCurrencyList) {
                if (bank.getCurrency_code().equals(kusdomCurrency.getCode())) {
                    return kusdomCurrency;
                }
            }
            return null;
        }

        public void doRequestPayment (String paypal_accept_no){
            // A null accept number is ignored. Otherwise the server is asked to record the PayPal
            // payment, and the answer arrives in onKPaymentSuccess or onKPaymentFailed.
            if (paypal_accept_no == null) {
                return;
            }
            getCallbacks().kusdomPayment(paypal_accept_no);
        }

        /**
         * Shown after the user cancels PayPal. Declining keeps the order unpaid, refreshes the
         * cart and opens its detail. Continuing starts the same PayPal payment again.
         */
        private void dialogRetryPay () {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.dialog_title_for_checkoutstep3_with_pay_for_result))
                    .setMessage(getString(R.string.dialog_title_for_checkoutstep3_with_pay_failure))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.dialog_btn_for_checkoutstep3_with_do_not_pay), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick (DialogInterface dialogInterface,int i){
                            dialogInterface.dismiss();
                            EventUtil.sendEvent(new ShoppingCartChangeEvent());
                            finish();
                            getCallbacks().showKusdomOrderDetail(mCheckOutResult.getOrder_id());
                        }
                    })
                    .setPositiveButton(getString(R.string.dialog_btn_for_checkoutstep3_with_continue_to_pay), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick (DialogInterface dialogInterface,int i){
                            dialogInterface.dismiss();
                            dealPayMethodWithPayPal();
                        }
                    })
                    .create().show();
        }

        /**
         * Validation order: address or pickup details first, then the pickup post, then a payment
         * method, then the balance. Only when all pass is the order created.
         */
        private void post () {

            if (rdDEF.isChecked()) {
                if (mSelectedAddress == null) {
                    showAlertDialog(getString(R.string.dialog_msg_for_null_address));
                    return;
                }
            } else if (rdHK.isChecked()) {
                if (!checkSF()) {
                    return;
                }
                // The first valid press only posts the pickup details, and so does a press after
                // they changed. onPostSelf sets isPostSelf, and the next press continues to checkout.
                if (!isPostSelf || !getSelfKey(true).equals(mPostedSelf)) {
                    postSelfForHK();
                    return;
                }
            } else if (rdTW.isChecked()) {
                if (!check711()) {
                    return;
                }
                if (!isPostSelf || !getSelfKey(false).equals(mPostedSelf)) {
                    postSelfForTW();
                    return;
                }
            }
            // Checked after the pickup steps, so a first Continue press on a pickup radio posts
            // details even if no payment method is chosen yet.
            if (!isSelectedMethodOfPayment()) {
                showAlertDialog(getString(R.string.toast_for_checkoutstep3_with_pay_method));
                return;
            }
            String remark = mEtRemark.getText().toString();
            String methodOfPayment = getMethodOfPayment();
            // The coupon code comes from the last server confirmation, not from the text box. A
            // code typed but never applied is not sent.
            String couponCode = (mCheckOutConfirm == null || mCheckOutConfirm.getCoupon_code() == null) ? "" : mCheckOutConfirm.getCoupon_code();

            // A missing coin value counts as "0.00". Example: a coin of "5.00" below a price_total
            // of "12.50" opens the balance dialog. This check needs mCheckOutConfirm to be set.
            if (methodOfPayment.equals("coin") && Float.parseFloat(mCheckOutConfirm.getUser_coin() == null ? "0.00" : mCheckOutConfirm.getUser_coin()) < Float.parseFloat(mCheckOutConfirm.getPrice_total())) {
                //余额不足
                dialogLackOfBalance();
                return;
            }
            showLoading(R.string.label_being_something);
            // Continue stays disabled while the order is created. onKCheckoutSuccess enables it
            // again.
            mBtnContinue.setEnabled(false);
            getCallbacks().kusdomCheckout(methodOfPayment, remark, couponCode);
        }

        /**
         * All three SF values must be non-empty. Otherwise a fill-in message is shown and false is
         * returned, so post() stops.
         */
        public boolean checkSF () {
            String address = mItemSelectHK.getLeftString();
            String contact = mEtHKContact.getText().toString();
            String phoneNumber = mEtHKPhoneNum.getText().toString();
            if (TextUtils.isEmpty(address) || TextUtils.isEmpty(contact) || TextUtils.isEmpty(phoneNumber)) {
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.dialog_msg_for_checkout_select_the_address_with_please_fill_in))
                        .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick (DialogInterface dialogInterface,int i){
                            }
                        }).show();
                return false;
            } else {
                return true;
            }
        }

        /**
         * Same check for 7-11, using the store address item's title as the address.
         */
        public boolean check711 () {
            String address = mItemSelectTWAddress.getTitle();
            String contact = mEtTWContact.getText().toString();
            String phoneNumber = mEtTWPhoneNum.getText().toString();
            if (TextUtils.isEmpty(address) || TextUtils.isEmpty(contact) || TextUtils.isEmpty(phoneNumber)) {
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.dialog_msg_for_checkout_select_the_address_with_please_fill_in))
                        .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick (DialogInterface dialogInterface,int i){
                            }
                        }).show();
                return false;
            } else {
                return true;
            }
        }

        public void postSelfForTW () {
            String address = mItemSelectTWAddress.getTitle();
            String contact = mEtTWContact.getText().toString();
            String phoneNumber = mEtTWPhoneNum.getText().toString();
            // The key is stored before posting, so a later post() can see whether the details
            // changed. isPostSelf shows whether the post succeeded.
            mPostedSelf = getSelfKey(false);
            getCallbacks().postSelf("7-11", address, contact, phoneNumber);
        }


        public void postSelfForHK () {
            // Moves to the HK radio, stores the key of the current details, and posts them with
            // the type "SF".
            selectorRD(R.id.rd_hk);
            //暂时存取数据
            String address = mItemSelectHK.getLeftString();
            String contact = mEtHKContact.getText().toString();
            String phoneNum = mEtHKPhoneNum.getText().toString();
            mPostedSelf = getSelfKey(true);
            getCallbacks().postSelf("SF", address, contact, phoneNum);
        }

        /**
         * Joins the pickup type and the three values with newlines. Example:
         * "SF\nAreaA\nAnn\n123". Any edit to a field gives a different key, and post() then posts
         * the details again.
         */
        private String getSelfKey (boolean hk){
            if (hk) {
                return "SF\n" + mItemSelectHK.getLeftString() + "\n" + mEtHKContact.getText().toString() + "\n" + mEtHKPhoneNum.getText().toString();
            }
            return "7-11\n" + mItemSelectTWAddress.getTitle() + "\n" + mEtTWContact.getText().toString() + "\n" + mEtTWPhoneNum.getText().toString();
        }

        /**
         * Opens the SF page from resources in the web activity with empty parameters.
         */
        public void showSF () {
            getDisplay_2().showWebActivity(getString(R.string.link_sf_express), "");
        }

        public void showStripeBottomSheet () {
            // Builds a new card sheet each time, shown only when an order exists. Its content
            // replaces anything the reused bottom sheet held before.
            if (mCheckOutResult != null && mBottomSheetDialog != null) {
                View view = null;
                LayoutInflater inflater = (LayoutInflater) AppApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                //输入信用卡信息,输入完毕点击按钮刷新
                view = inflater.inflate(R.layout.layout_pay_stripe, null, false);
                TextView cancel = view.findViewById(R.id.btn_cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View v){
                        if (mBottomSheetDialog != null) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
                });
                CardInputWidget cardInputWidget = view.findViewById(R.id.card_widget);
                SuperTextView total = view.findViewById(R.id.stv_order_total);
                SuperTextView totalLimited = view.findViewById(R.id.stv_order_total_limited);
                QMUIRoundButton btnPay = view.findViewById(R.id.btn_pay);
                // Pay starts disabled and is enabled only by onCvcComplete once the card
                // validates.
                btnPay.setEnabled(false);
                btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View v){
                        // The card is checked again on tap, since the fields may have changed
                        // after CVC entry.
                        Card card = cardInputWidget.getCard();
                        if (card == null || !card.validateCard()) {
                            Toasty.error(KusdomCheckOutActivity.this, "Invalid Card Data").show();
                        } else {
                            btnPay.setEnabled(false);
                            showLoading(R.string.label_being_loading);
                            // Pay is disabled while the token is created, so the same card is not
                            // tokenized twice. Success or error re-enables it.
                            new Stripe(KusdomCheckOutActivity.this, "YOUR_STRIPE_PUBLISHABLE_KEY").createToken(card, new TokenCallback() {
                                @Override
                                public void onSuccess (Token token){
                                    cancelLoading();
                                    btnPay.setEnabled(true);
                                    if (token != null) {
                                        showLoading(R.string.label_being_loading);
                                        // Only the token id and order id go to the server. The
                                        // answer arrives in onCheckoutStripeCallback.
                                        getCallbacks().checkoutStripeCallback(token.getId(), mCheckOutResult.getOrder_id());
                                    }

                                }

                                @Override
                                public void onError (Exception error){
                                    cancelLoading();
                                    btnPay.setEnabled(true);
                                    Toasty.error(KusdomCheckOutActivity.this, error.getMessage()).show();
                                }
                            });
                        }

                    }
                });
                cardInputWidget.setCardInputListener(new CardInputListener() {
                    @Override
                    public void onFocusChange (String s){

                    }

                    @Override
                    public void onCardComplete () {

                    }

                    @Override
                    public void onExpirationComplete () {

                    }

                    @Override
                    public void onCvcComplete () {
                        // The CVC is the last field checked, so the pay button follows the card's
                        // validity there.
                        Card card = cardInputWidget.getCard();
                        if (card == null || !card.validateCard()) {
                            btnPay.setEnabled(false);
                        } else {
                            btnPay.setEnabled(true);
                        }
                    }

                    @Override
                    public void onPostalCodeComplete () {

                    }
                });
                // Both total rows show the created order's price_total as "USD x.xx", for example
                // "USD 12.50".
                String payTotal = "USD " + ExchangeUtil.getDecimalFormat(Double.parseDouble(mCheckOutResult.getPrice_total()), "#0.00");
                total.setRightString(payTotal);
                totalLimited.setRightString(payTotal);
                mBottomSheetDialog.setContentView(view);
                mBottomSheetDialog.show();
            }
        }


        @Override
        public String getRequestParameter () {
            return null;
        }

        @Override
        public void onDeliveryAddressChange () {

        }


        /**
         * Shipping-method rows. The selected method is held by reference, and a row's radio is
         * checked only for that exact object.
         */
        public class KusdomShippingAdapter extends BGARecyclerViewAdapter<KusdomShippingMethod> {
            private KusdomShippingMethod selectedKusdomShipping;

            public KusdomShippingMethod getSelectedKusdomShipping () {
                return selectedKusdomShipping;
            }

            public void setSelectedKusdomShipping (KusdomShippingMethod selectedKusdomShipping){
                this.selectedKusdomShipping = selectedKusdomShipping;
            }

            public KusdomShippingAdapter(RecyclerView recyclerView) {
                super(recyclerView);
            }

            public KusdomShippingAdapter(RecyclerView recyclerView, int itemLayoutId) {
                super(recyclerView, itemLayoutId);
            }

            @Override
            protected void fillData (BGAViewHolderHelper helper,int position, KusdomShippingMethod item){
                // "0.00" keeps a leading zero, so 0.5 shows as "0.50" and 12 shows as "12.00".
                String cost = String.format("USD %s ", new DecimalFormat("0.00").format(Float.parseFloat(item.getCost())));
                // The converted cost is added only when the default currency is not USD.
                String exchange = "USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? "" : ExchangeUtil.getExchange(Double.parseDouble(item.getCost()));
                helper.setText(R.id.tv_title, item.getTitle() + " - " + cost + "  " + exchange);
                helper.setText(R.id.tv_desc, item.getDesc());
                RadioButton radioButton = helper.getView(R.id.rd_def);
                radioButton.setChecked(item == selectedKusdomShipping);
            }
        }

        /**
         * Payment rows with a single selected position, where -1 means no choice. Each setSelected
         * call redraws every row.
         */
        public class PaymentAdapter extends BGARecyclerViewAdapter<PaymentMethod> {
            public int getSelected () {
                return selected;
            }

            public void setSelected ( int selected){
                this.selected = selected;
                notifyDataSetChanged();
            }

            /**
             * Public and mutable, but setSelected is the path that also redraws the rows.
             */
            public int selected = -1;

            public PaymentAdapter(RecyclerView recyclerView, int itemLayoutId) {
                super(recyclerView, itemLayoutId);
            }

            @Override
            protected void fillData (BGAViewHolderHelper helper,int position, PaymentMethod paymentMethod){
                //ui
                helper.setText(R.id.tv_payment_name, paymentMethod.getSymbol());
                RadioButton radioButton = helper.getView(R.id.rd_def);
                radioButton.setChecked(selected == position);
                // A cover id of -1 means no icon, and the image view is left as it is.
                if (-1 != paymentMethod.getCoverResId()) {
                    helper.setImageDrawable(R.id.iv_cover, getResources().getDrawable(paymentMethod.getCoverResId()));
                }
                helper.setText(R.id.tv_user_coin, TextUtils.isEmpty(paymentMethod.getUser_coin()) ? "" : paymentMethod.getUser_coin())
                        .setText(R.id.tv_user_coin_exchange, !TextUtils.isEmpty(paymentMethod.getUser_coin_exchange()) ? paymentMethod.getUser_coin_exchange() : "");
                // The converted balance line is hidden when the default currency is USD, like the
                // other converted amounts.
                helper.getView(R.id.tv_user_coin_exchange).setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);
            }
        }
    }
