/*
 * Shows one item's detail page in one of two modes chosen by an intent extra: a finished product
 * (cart button) or a blank product to design (design button). handleIntent reads the SKU, its type
 * and optional cover images. initializeViews asks the controller callbacks for data, and the
 * controller answers through onProductLoaded or onCreateLoaded. Those store the bean and fill the
 * banner, price, colors, sizes or device-type picker, HTML description and related-product rows.
 * Which of mProduct and blankProductDetail is set decides what like, share, follow and cart
 * actions use. The displayed price combines the base price, the quantity discount mDiscount and
 * the selected color's surcharge.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v1;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KusdomProductController;
import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomClothesOption;
import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomColor;
import com.meldavik.kusdom.model.bean.Youtube;
import com.meldavik.kusdom.model.bean.design.FrontPreview;
import com.meldavik.kusdom.model.bean.kusdomProduct.ProductsBean;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.product.detail.v1.adapter.Size;
import com.meldavik.kusdom.ui.activity.product.detail.v1.adapter.SizeAdapter;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.BlankProductDetail;
import com.meldavik.kusdom.ui.activity.share.ShareSheetDialogFragment;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.RecommandStore;
import com.meldavik.kusdom.util.ColorUtil;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.DensityUtil;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.meldavik.kusdom.util.MainTab;
import com.meldavik.kusdom.util.NetworkUtil;
import com.meldavik.kusdom.widget.banner.BannerItem;
import com.meldavik.kusdom.widget.banner.SimpleImageBanner;
import com.meldavik.kusdom.widget.recyclerview.FullyLinearLayoutManager;
import com.coorchice.library.SuperTextView;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.hitomi.glideloader.GlideImageLoader;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.itheima.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.orhanobut.hawk.Hawk;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import es.dmoral.toasty.Toasty;

import ezy.ui.view.NumberStepper;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * Activity bound to the detail layout. The controller drives it through the
 * ProductDetailActivityUi callbacks, and it talks back through getCallbacks().
 */
@ContentView(R.layout.activity_kusdom_catepage_product)
public class ProductDetailActivity extends BaseActivity<KusdomProductController.KusdomProductUiCallbacks> implements KusdomProductController.ProductDetailActivityUi {

    /**
     * Title bar whose alpha and background color follow the scroll position in
     * handleTitleBarColorEvaluate.
     */
    @BindView(R.id.rl_bar)
    View rlBar;
    /**
     * Backgrounds behind the toolbar buttons; they fade out as the title bar becomes opaque.
     */
    @BindView(R.id.view_action_more_bg)
    View viewActionMoreBg;
    @BindView(R.id.view_action_back_bg)
    View viewActionBackBg;
    /**
     * Shows the chosen quantity/discount label; a tap opens the multi-discount picker.
     */
    @BindView(R.id.stv_amount)
    SuperTextView mStvAmount;
    /**
     * Six-column grid of color swatches driven by MyColorAdapter.
     */
    @BindView(R.id.rv_color)
    RecyclerView mRvColor;
    @BindView(R.id.rv_size)
    RecyclerView mRvSize;
    /**
     * Only set by the product path; hidden when the long id is empty.
     */
    @BindView(R.id.tv_product_long_id)
    TextView mTvProductLongId;
    @BindView(R.id.fl_actionback)
    View flActionBack;
    @BindView(R.id.fl_action_cart)
    View flActionCart;
    @BindView(R.id.tv_kusdom_product_price)
    TextView mTvKusdomProductPrice;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.ly_color)
    LinearLayout mLyColor;
    @BindView(R.id.ly_size)
    LinearLayout mLySize;

    /**
     * Created once by initSize, and only when size options exist; it stays null otherwise, which
     * the cart methods check before reading a size name.
     */
    private SizeAdapter mSizeAdapter;
    /**
     * Created on the first initColor call; later calls reuse it and only replace its data.
     */
    private MyColorAdapter mMyColorAdapter;
    @BindView(R.id.badge_view)
    BGABadgeTextView mBadgeView;
    @BindView(R.id.view_action_sharetofacebook_bg)
    View viewActionSharetofacebookBg;
    /**
     * Quantity stepper; the discount picker sets it to the chosen index plus one and the cart
     * methods read it.
     */
    @BindView(R.id.ns)
    NumberStepper ns;
    @BindView(R.id.web)
    WebView mWebViwebew;
    @BindView(R.id.tv_kusdom_product_ori_price)
    TextView mTvKusdomProductOriPrice;

    /**
     * Quantity/discount picker, built lazily on the first tap and reused.
     */
    private OptionsPickerView mPvOptions;
    @BindView(R.id.tv_promo)
    TextView mTvPromo;
    @BindView(R.id.tv_kusdom_product_price_exchange)
    TextView mTvKusdomProductPriceExchange;
    @BindView(R.id.rv_kusdom_kshop)
    View mRvKusdomKshop;
    @BindView(R.id.sib_simple_usage)
    SimpleImageBanner mSibSimpleUsage;
    @BindView(R.id.iv_kusdom_kshop_logo_url)
    CircularImageView mIvKusdomKshopLogoUrl;
    @BindView(R.id.v_kshop_products)
    View mVkshopProducts;
    @BindView(R.id.v_blank_products)
    View mVblankProducts;
    @BindView(R.id.rv_blank_products)
    RecyclerView mRvBlankProducts;
    @BindView(R.id.rv_kshop_products)
    RecyclerView mRvKshopProducts;
    /**
     * Discount table keyed by quantity string and sorted numerically; values are percentages as
     * strings, empty meaning no saving.
     */
    private Map<String, String> mSortMap;
    /**
     * Image viewer created once in initializeViews and destroyed in onDestroy; config is rebuilt
     * on every initBanner call.
     */
    private Transferee transferee;
    private TransferConfig config;
    @BindView(R.id.sv)
    ScrollView sv;
    /**
     * Both come from the intent; mSkuType picks the request, the visible button and which bean
     * supplies the base price.
     */
    private String mSku = "";
    private String mSkuType = "";
    /**
     * Scroll geometry in dp used to fade the title bar; firstView is lazily set to the banner.
     */
    private View firstView;
    private int firstViewTopMargin;
    private int firstViewHeight;
    /**
     * Title bar height in dp, subtracted from the banner height to get the fade distance.
     */
    private int titleViewHeight = 45;
    @BindView(R.id.tv_kusdom_product_name)
    TextView mTvKusdomProductName;
    @BindView(R.id.btn_cart_add)
    Button mBtnCartAdd;

    /**
     * Set by onProductLoaded or onCreateLoaded. Most handlers test mProduct first, so when it is
     * set it takes precedence.
     */
    private ProductsBean mProduct;
    private BlankProductDetail blankProductDetail;
    @BindView(R.id.tv_product_model)
    TextView mTvProductModel;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.btn_design_now)
    Button mBtnDesignNow;
    private String formatProductUrl = "https://store.example/api.php?route=product/productdetail&product_id=%s&language_id=%s";
    private WebSettings settings;
    private int fontSize = 5;
    /**
     * Options from the latest initSize call; the device-type picker lists their names.
     */
    List<KusdomClothesOption> mKusdomClothesOptions = new ArrayList();
    /**
     * Price multiplier from the quantity discount: 1 means no discount, and a "10" entry gives
     * 0.9.
     */
    float mDiscount = 1;
    /**
     * Set only by buyNow; makes addCart open checkout after the cart request.
     */
    boolean mIsBuyNow = false;
    /**
     * Values of the _product_sku_type extra that select create (blank design) or product mode.
     */
    public static final String SKU_TYPE_CREATE = "sku_type_create";
    public static final String SKU_TYPE_PRODUCT = "sku_type_product";
    /**
     * Optional cover URLs from the caller; in create mode they replace the blank product's own
     * covers in the banner.
     */
    private ArrayList<String> mParamProductImageCover = new ArrayList<>();

    /**
     * Preselection extras; each stays -1 when its extra is absent.
     */
    private int buyNum = -1;
    private int buyColor = -1;
    private int buySize = -1;
    private int buyDeviceType = -1;

    @BindView(R.id.btn_follow)
    Button mbtn_follow;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.v_device_type)
    View vDeviceType;

    private OptionsPickerView mDeviceTypeOptions;
    @BindView(R.id.tv_option_type)
    TextView mTvOptionType;
    /**
     * Size or device-type value sent to the cart: the device-type picker sets it for options_type
     * 1, and the cart methods fill it from the size adapter for options_type 0.
     */
    private String mParamSize;

    /**
     * Copies the SKU, its type, the cover list and the preselection extras into fields before
     * initializeViews runs. The requireNonNull guard fails fast with NullPointerException when the
     * activity has no intent.
     */
    @Override
    protected void handleIntent(Intent intent, Display display) {
        Objects.requireNonNull(getIntent(), "缺少必須的參數");
        mSku = intent.getStringExtra("_product_sku");
        mSkuType = intent.getStringExtra("_product_sku_type");
        mParamProductImageCover = intent.getStringArrayListExtra("_param_product_image_cover");

        buyNum = intent.getIntExtra("param_buy_num", -1);
        buyColor = intent.getIntExtra("param_buy_color", -1);
        buySize = intent.getIntExtra("param_buy_size", -1);
        buyDeviceType = intent.getIntExtra("param_buy_devicetype", -1);
    }

    /**
     * Builds the discount map and image viewer once, wires the scroll fade, requests data by SKU
     * type and wires the like button. Any type other than the two constants, or an empty SKU,
     * requests nothing, so no loaded callback arrives.
     */
    @Override
    protected void initializeViews(@Nullable Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        ImmersionBar.with(this).init();
        mTvToolbarTitle.setText(getString(R.string.lb_product_detail));
        if (mSortMap == null) {
            mSortMap = getDiscountMap();
        }
        if (transferee == null) {
            transferee = Transferee.getDefault(ProductDetailActivity.this);
        }
        // View.setOnScrollChangeListener exists only from API 23, so older devices keep a static
        // title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (firstView == null) {
                        firstView = mSibSimpleUsage;
                    }
                    // scrollY is negated, so scrolling down gives a negative margin in dp; for
                    // example, 300 px at density 2 gives -150.
                    firstViewTopMargin = DensityUtil.px2dip(ProductDetailActivity.this, -scrollY);
                    // The banner height is read on every scroll event, so it is already laid out
                    // by the time it is used.
                    firstViewHeight = DensityUtil.px2dip(ProductDetailActivity.this, firstView.getHeight());
                    handleTitleBarColorEvaluate();
                }

            });
        }
        // Create mode loads a blank product for designing, and product mode loads a finished
        // product; each reply arrives in onCreateLoaded or onProductLoaded.
        switch (mSkuType){
            case SKU_TYPE_CREATE:
                if (!TextUtils.isEmpty(mSku))
                    getCallbacks().requestCreate(mSku);
                break;
            case SKU_TYPE_PRODUCT:
                if (!TextUtils.isEmpty(mSku))
                   getCallbacks().requestProduct(mSku);
                break;
            default:
                break;
        }

        // Likes the finished product when one is loaded, otherwise the blank product by its id;
        // before either loads, a tap does nothing.
        mIvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mProduct!=null){
                    getCallbacks().productLike(mProduct);
                }else if(blankProductDetail!=null){
                    getCallbacks().createLike(blankProductDetail.getProduct_id());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Supplies the product controller held by the application's main controller.
     */
    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getKusdomProductController();
    }

    /**
     * Blank-product reply: stores the bean before building the UI, because the color listener and
     * footers read the field.
     */
    @Override
    public void onCreateLoaded(BlankProductDetail blankProductDetail) {
        cancelLoading();
        this.blankProductDetail = blankProductDetail;
        initCreateUI(blankProductDetail);
    }

    /**
     * Product reply: the field is set first for the same reason, since initColor's listener reads
     * mProduct's price.
     */
    @Override
    public void onProductLoaded(ProductsBean product) {
        cancelLoading();
        mProduct = product;
         initProductUI(product);
    }

    @Override
    public void onLikeFailed(String msg) {
        cancelLoading();
        Toasty.info(this,msg,Toast.LENGTH_SHORT, true).show();
    }

    /**
     * is_like 0 shows the normal heart with an info toast, and 1 the selected heart with a success
     * toast; other values change nothing.
     */
    @Override
    public void onLikeFinish(String msg,int is_like) {
        cancelLoading();
        switch (is_like){
            case 0:
                mIvLike.setImageResource(R.drawable.ic_product_wish_normal);
                Toasty.info(this,msg,Toast.LENGTH_SHORT, true).show();
                break;
            case 1:
                mIvLike.setImageResource(R.drawable.ic_product_wish_selected);
                Toasty.success(this,msg,Toast.LENGTH_SHORT, true).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onShowLoading() {

    }

    /**
     * Re-enables the cart button that doAddKusdomCart disabled while its request was pending.
     */
    @Override
    public void onCancelLoading() {
        mBtnCartAdd.setEnabled(true);
        cancelLoading();
    }

    /**
     * Confirms the add, re-enables the button and offers to open the cart.
     */
    @Override
    public void onAddKusdomCartFinish() {
        cancelLoading();
        mBtnCartAdd.setEnabled(true);
        Toasty.success(this, getString(R.string.toast_for_productinfo_with_add_cart_success), Toast.LENGTH_SHORT, true).show();
        // The badge shows the stored cart count plus one for the item just added; the stored count
        // must parse as an integer.
        mBadgeView.showTextBadge("" + (Integer.parseInt(AppHelper.getCartCount()) + 1));
        // Positive closes this page and opens the main screen on the cart tab; the negative button
        // only dismisses the dialog.
        new MaterialDialog.Builder(this)
                .content(R.string.label_shopping_or_cart)
                .positiveText(R.string.label_view_cart)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ProductDetailActivity.this.finish();
                        getDisplay_2().showMain(MainTab.CART);
                    }
                })
                .negativeText(R.string.label_continue_shopping)
                .show();
    }

    @Override
    public void onAddKusdomCartFailed(String msg) {
        cancelLoading();
        mBtnCartAdd.setEnabled(true);
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Redraws the store block from the store object held by mProduct; is_follow itself is not read
     * here, and this path needs mProduct to be set.
     */
    @Override
    public void onFollowSuccess(String msg,int is_follow) {
        Toasty.success(this, msg, Toast.LENGTH_SHORT, true).show();
        initKShop(mProduct.getDataKshopStore());
    }

    /**
     * Shows the cart button for products or the design button for blank products. Neither is
     * hidden here, so the other keeps its layout visibility.
     */
    private void initBtn() {
        switch (mSkuType){
            case SKU_TYPE_PRODUCT:
                mBtnCartAdd.setVisibility(View.VISIBLE);

                break;
            case SKU_TYPE_CREATE:
                mBtnDesignNow.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the page for a blank product. It differs from initProductUI: no store block, long id
     * or original price, but the model is shown. Covers may come from the intent. initOptionType
     * runs before initSize, and both hide the size row for device-type products.
     */
    private void initCreateUI(BlankProductDetail blankProductDetail) {

        initBtn();
        //banner
        ArrayList<BannerItem> images = new ArrayList<>();

        // Caller-supplied covers win; the blank product's covers are used only when none were
        // passed.
        if(mParamProductImageCover!=null && mParamProductImageCover.size()>0){
            for (String url : mParamProductImageCover) {
                BannerItem item = new BannerItem();
                item.imgUrl = url;
                images.add(item);
            }
        }else{
            for (String url : blankProductDetail.getImage_cover()) {
                BannerItem item = new BannerItem();
                item.imgUrl = url;
                images.add(item);
            }
        }


        // The video thumbnail is appended after the covers and flagged so the banner can treat it
        // as a link.
        if (blankProductDetail.getYoutube() != null) {
            Youtube youtubeBean = blankProductDetail.getYoutube();
            BannerItem item = new BannerItem();
            item.imgUrl = youtubeBean.getImage();
            item.isYoutube = true;
            item.youtubeLink = blankProductDetail.getYoutube().getLink();
            images.add(item);
        }

        initBanner(images);
        //promo
        initPromo(blankProductDetail.getPromo());
        //name
        initProductName(blankProductDetail.getName());
        //model
        initProductModel(blankProductDetail.getModel());
        //carnum
        initCartNum(Integer.parseInt(AppHelper.getCartCount()));
        initAmount();
        // color
        initColor(blankProductDetail.getColors());
        //description
        initWebViewHtml(blankProductDetail.getDescription());
        //喜歡
        initLike(blankProductDetail.getIs_like());
        //價格
        initPrice(String.valueOf(blankProductDetail.getPrice()));

        // Both lists must be non-null because their size is read; an empty list hides its section.
        initKshopProducts(blankProductDetail.getKshop_products());

        initBlankProducts(blankProductDetail.getBlank_products());

        initOptionType(blankProductDetail.getOptions_type());

        initSize(blankProductDetail.getOptions(),blankProductDetail.getOptions_type());
    }

    /**
     * Fills the page for a finished product. initPrice runs before initColor, so the first color's
     * surcharge selected there is what finally shows; initAmount needs mSortMap, which
     * initializeViews builds beforehand.
     */
    private void initProductUI(ProductsBean product) {
        //初始化btn
        initBtn();
        //banner
        ArrayList<BannerItem> images = new ArrayList<>();
        for (String url : product.getImage_cover()) {
            BannerItem item = new BannerItem();
            item.imgUrl = url;
            images.add(item);
        }

        if (product.getYoutube() != null) {
            Youtube youtubeBean = product.getYoutube();
            BannerItem item = new BannerItem();
            item.imgUrl = youtubeBean.getImage();
            item.isYoutube = true;
            item.youtubeLink = product.getYoutube().getLink();
            images.add(item);
        }

        initBanner(images);

        // kshop
        initKShop(product.getDataKshopStore());
        //promo
        initPromo(product.getPromo());
        //name
        initProductName(product.getName());
        //longid
        intProductLongId(product.getLong_id());
        //carnum
        initCartNum(Integer.parseInt(AppHelper.getCartCount()));
        //設備類型
        initOptionType(product.getOptions_type());
        //大小
        initSize(product.getOptions(),product.getOptions_type());
        //售價
        initPrice("" + product.getPrice());
        //原價
        initOriPrice("" + product.getOri_price());
        //複選
        initAmount();
        // color
        initColor(product.getColors());
        //description
        initWebViewHtml(product.getDescription());
        //喜歡
        initLike(product.getIs_like());
        //Kshop products
        initKshopProducts(product.getKshop_products());
        // blank products
        initBlankProducts(product.getBlank_products());

    }

    /**
     * options_type 1 means device-type products: the picker row shows and the size grid hides. Any
     * other value does the reverse.
     */
    private void initOptionType(int options_type) {
        vDeviceType.setVisibility(options_type==1?View.VISIBLE:View.GONE);
        mLySize.setVisibility(options_type==1?View.GONE:View.VISIBLE);
    }

    /**
     * Builds a horizontal row of store products with a trailing "more" footer; a new adapter is
     * made on each call. Tapping an item opens another detail page in product mode.
     */
    private void initKshopProducts(List<KusdomProduct> kshop_products) {
        mVkshopProducts.setVisibility(kshop_products.size() > 0 ? View.VISIBLE : View.GONE);

        KusdomProductAdapter kusdomProductAdapter = new KusdomProductAdapter(mRvKshopProducts, R.layout.adapter_kusdomproductadapter);
        mRvKshopProducts.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        View footerView = LayoutInflater.from(this).inflate(R.layout.adapter_productdetail_more, null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The footer opens the category by the blank product's path when one is loaded,
                // otherwise by the product's path.
                new Display(ProductDetailActivity.this).showKusdomSubCategoryCatepageActivtyWithPath(blankProductDetail!=null?blankProductDetail.getPath():mProduct.getPath());
            }
        });
        kusdomProductAdapter.addFooterView(footerView);
        mRvKshopProducts.setAdapter(kusdomProductAdapter.getHeaderAndFooterAdapter());
        kusdomProductAdapter.setData(kshop_products);

        kusdomProductAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
               getCallbacks().showKusdomCatepageProductActivty(kusdomProductAdapter.getItem(position).getSku(),SKU_TYPE_PRODUCT);
            }
        });
    }

    /**
     * Same as initKshopProducts, except items open in create mode and the footer opens the design
     * category.
     */
    private void initBlankProducts(List<KusdomProduct> blank_products) {
        mVblankProducts.setVisibility(blank_products.size() > 0 ? View.VISIBLE : View.GONE);

        KusdomProductAdapter kusdomProductAdapter = new KusdomProductAdapter(mRvBlankProducts, R.layout.adapter_kusdomproductadapter);
        mRvBlankProducts.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        View footerView = LayoutInflater.from(this).inflate(R.layout.adapter_productdetail_more, null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Display(ProductDetailActivity.this).showKusdomSubCategoryDesignActivty(blankProductDetail!=null?blankProductDetail.getPath():mProduct.getPath());
            }
        });
        kusdomProductAdapter.addFooterView(footerView);

        mRvBlankProducts.setAdapter(kusdomProductAdapter.getHeaderAndFooterAdapter());
        kusdomProductAdapter.setData(blank_products);

        kusdomProductAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                getCallbacks().showKusdomCatepageProductActivty(kusdomProductAdapter.getItem(position).getSku(),SKU_TYPE_CREATE);
            }
        });
    }

    /**
     * Empty or null promo text hides the label.
     */
    private void initPromo(String promo) {
        mTvPromo.setVisibility(!TextUtils.isEmpty(promo) ? View.VISIBLE : View.GONE);
        mTvPromo.setText(TextUtils.isEmpty(promo) ? "" : promo);
    }

    // 初始化原价
    private void initOriPrice(String s) {
        // OR-ing the strike-through flag keeps the paint's other flags.
        mTvKusdomProductOriPrice.getPaint().setFlags(mTvKusdomProductOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Hidden for "", "0" and "0.0", which covers both an integer and a floating zero turned
        // into a string; otherwise shown as "USD " plus the formatted value.
        mTvKusdomProductOriPrice.setVisibility(!TextUtils.isEmpty(s) && !"0".equals(s) && !"0.0".equals(s) ? View.VISIBLE : View.GONE);
        mTvKusdomProductOriPrice.setText(!TextUtils.isEmpty(s) && !"0".equals(s) ? "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(s)) : "");
    }

    /**
     * Shows the first discount option as the default label, or "-" when the stored table is empty.
     */
    private void initAmount() {
        mStvAmount.setText(getMultidiscountOptions().size() < 1 ? "-" : getMultidiscountOptions().get(0));
    }

    /**
     * 1 selects the filled heart; any other value shows the normal one.
     */
    private void initLike(int is_like) {
        mIvLike.setImageResource(is_like == 1 ? R.drawable.ic_product_wish_selected : R.drawable.ic_product_wish_normal);
    }

    /**
     * Builds the viewer config from the item URLs and the banner's image views, then loads the
     * items into the banner and starts auto-scroll. It is called again by the color-driven preview
     * swap, which replaces the items.
     */
    private void initBanner(ArrayList<BannerItem> images) {
        List<String> stringList = new ArrayList<>();
        for (BannerItem item : images) {
            stringList.add(item.imgUrl);
        }
        config = TransferConfig.build()
                .setSourceImageList(stringList)
                .setOriginImageList(mSibSimpleUsage.getImageViews())
                .setProgressIndicator(new ProgressPieIndicator())
                .setImageLoader(GlideImageLoader.with(getApplicationContext()))
                .create();
        mSibSimpleUsage
                .setSource(images)
                .startScroll();
        mSibSimpleUsage.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    private void initProductName(String name) {
        mTvKusdomProductName.setText(TextUtils.isEmpty(name) ? "" : name);
    }

    /**
     * Model and long id hide their labels when empty so no blank line remains.
     */
    private void initProductModel(String model) {
        mTvProductModel.setText(TextUtils.isEmpty(model) ? "" : model);
        mTvProductModel.setVisibility(TextUtils.isEmpty(model) ? View.GONE : View.VISIBLE);
    }

    private void intProductLongId(String long_id) {
        mTvProductLongId.setText(TextUtils.isEmpty(long_id) ? "" : long_id);
        mTvProductLongId.setVisibility(TextUtils.isEmpty(long_id) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the store block only when a store exists and its id is not "0". Follow text reads
     * follow when is_follow is 0 and unfollow otherwise. The logo is loaded as a bitmap with a
     * placeholder and full disk caching.
     */
    private void initKShop(RecommandStore recommandStore) {
        mRvKusdomKshop.setVisibility(recommandStore != null && !recommandStore.getKshop_id().equals("0") ? View.VISIBLE : View.GONE);
        if (recommandStore == null) return;
        String store_name = recommandStore.getStore_name();
        String logo_url = recommandStore.getLogo_url();
        mbtn_follow.setText(getString(recommandStore.getIs_follow() == 0 ? R.string.btn_activity_kusdom_store_follow : R.string.btn_activity_kusdom_store_un_follow));
        mTvStoreName.setText(TextUtils.isEmpty(store_name) ? "" : store_name);
        mIvKusdomKshopLogoUrl.setVisibility(TextUtils.isEmpty(logo_url) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(logo_url))
            Glide.with(AppApplication.getAppContext())
                    .load(logo_url)
                    .asBitmap()
                    .placeholder(R.drawable.ic_loading_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The bitmap is applied only when it is still live and the view is
                            // bound, so a late callback after teardown does nothing.
                            if (resource != null && glideAnimation != null && !resource.isRecycled() && mIvKusdomKshopLogoUrl != null) {
                                mIvKusdomKshopLogoUrl.setImageBitmap(resource);
                            }
                        }
                    });
    }

    /**
     * Empty input shows "-" in both labels; otherwise, for example, "12.5" becomes "USD 12.50",
     * and the exchange label comes from ExchangeUtil. Non-numeric input throws
     * NumberFormatException.
     */
    public void initPrice(String prince) {
        String price = TextUtils.isEmpty(prince) ? "-" : "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(prince), "#0.00");
        String price_exchange = !TextUtils.isEmpty(prince) ? ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(prince))) : "-";
        mTvKusdomProductPrice.setText(price);
        mTvKusdomProductPriceExchange.setText(price_exchange);
    }


    /**
     * The first call builds the adapter, grid and listener, and sets the row visibility. Only that
     * call does so, and one color hides the row because there is nothing to choose. Every call
     * with data selects index 0, which fires the listener at once.
     */
    private void initColor(List<KusdomColor> data) {

        if (mMyColorAdapter == null) {
            mLyColor.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
            mMyColorAdapter = new MyColorAdapter(mRvColor, R.layout.adapter_product_color_item);
            LayoutMarginDecoration decoration = new LayoutMarginDecoration(6, 3);
            mRvColor.addItemDecoration(decoration);
            mRvColor.setLayoutManager(new GridLayoutManager(this, 6));
            mRvColor.setAdapter(mMyColorAdapter);
            mMyColorAdapter.setProductColorListener(new ProductColorListener() {
                @Override
                public void onColorSelected(KusdomColor color, int position) {

                    // New price is base times discount plus the color surcharge: base 20,
                    // mDiscount 0.9 and surcharge 2 give "USD 20.00". Create mode also swaps the
                    // banner to that color's previews.
                    switch (mSkuType){
                        case SKU_TYPE_PRODUCT:
                            initPrice("" + (Double.parseDouble(String.valueOf(mProduct.getPrice())) * mDiscount + Double.parseDouble(color.getPrice())));
                            break;
                        case SKU_TYPE_CREATE:
                            initPrice("" + (Double.parseDouble(String.valueOf(blankProductDetail.getPrice())) * mDiscount + Double.parseDouble(color.getPrice())));
                            initColor(position);
                            break;
                        default:
                            break;
                    }

                }
            });
        }
        // Null or empty data leaves the previous swatches and selection in place.
        if (data != null && data.size() > 0) {
            mMyColorAdapter.setData(data);
            mMyColorAdapter.setSelected(0);
        }
    }

    /**
     * Collects preview keys whose third dash-separated part equals the color index, so "a-b-2"
     * matches position 2. For each match it parses the JSON, takes the "0" entry's image and
     * rebuilds the banner. Keys with fewer than three parts throw, and the image order follows the
     * map's key order.
     */
    private void initColor(int position) {
        List<String> keyNameList = new ArrayList<>();
        Map<String, String> previews = blankProductDetail.getDesign().getPreviews();
        Set<String> keys = previews.keySet();
        for (String key : keys) {
            String colorPosition = key.split("-")[2];
            String selectedPosition = String.valueOf(position);
            if (selectedPosition.equals(colorPosition)) {
                keyNameList.add(key);
            }

        }
        ArrayList<BannerItem> images = new ArrayList<>();
        for (String key : keyNameList) {
            String json = previews.get(key);
            Map<String, FrontPreview> frontPreviewMap = frontPreviewStrConversionToMap(json);
            FrontPreview frontPreview = frontPreviewMap.get("0");
            String previewImgFile = frontPreview.getImg();
            BannerItem bannerItem = new BannerItem();
            bannerItem.imgUrl = previewImgFile;
            images.add(bannerItem);
        }
        initBanner(images);
    }

    /**
     * Stores the options for the device-type picker and hides the size row when there are none or
     * options_type is 1. The grid is built only on the first call with options, and its first size
     * is preselected.
     */
    private void initSize(List<KusdomClothesOption> kusdomClothesOptions,int options_type) {
        this.mKusdomClothesOptions = kusdomClothesOptions;
        mLySize.setVisibility(kusdomClothesOptions == null || kusdomClothesOptions.size() < 1 || options_type==1 ? View.GONE : View.VISIBLE);
        if (kusdomClothesOptions != null && kusdomClothesOptions.size() >= 1 && mSizeAdapter == null) {
            LayoutMarginDecoration decoration = new LayoutMarginDecoration(6, 3);
            mSizeAdapter = new SizeAdapter(mRvSize, R.layout.adapter_size_item);
            mRvSize.addItemDecoration(decoration);
            mRvSize.setLayoutManager(new GridLayoutManager(this, 6));
            mRvSize.setAdapter(mSizeAdapter);
            List<Size> data = new ArrayList<>();
            for (KusdomClothesOption option : kusdomClothesOptions) {
                data.add(new Size(option.getName(), option.getOption_value_id()));
            }
            mSizeAdapter.setData(data);
            if (kusdomClothesOptions != null && kusdomClothesOptions.size() > 0) {
                mSizeAdapter.setData(data);
                mSizeAdapter.setSelected(0);
            }
        }
    }

    /**
     * Parses a preview JSON object keyed by strings into FrontPreview values; per Gson, null or
     * empty input yields null.
     */
    public Map<String, FrontPreview> frontPreviewStrConversionToMap(String frontPreviewStr) {
        Gson gson = new Gson();
        return gson.fromJson(frontPreviewStr, new TypeToken<Map<String, FrontPreview>>() {
        }.getType());
    }

    /**
     * Callback fired on every color selection, including programmatic ones from initColor.
     */
    private interface ProductColorListener {
        void onColorSelected(KusdomColor color, int position);
    }

    /**
     * Single-select color swatch list; selected is an index into its data, -1 until something is
     * chosen.
     */
    public class MyColorAdapter extends BGARecyclerViewAdapter<KusdomColor> {

        private int selected = -1;
        private int corner_cicle = 60;
        private int corner_square = 60;
        /**
         * Border color of the selected swatch; unselected swatches use a light grey border.
         */
        private String selectedColor = "#FFF59625";
        private ProductColorListener productColorListener;

        public MyColorAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        public ProductColorListener getProductColorListener() {
            return productColorListener;
        }

        public void setProductColorListener(ProductColorListener productColorListener) {
            this.productColorListener = productColorListener;
        }

        /**
         * Draws one swatch. "#transparent" is special-cased with a clear fill and a transparent
         * background drawable; any other hex goes through Color.parseColor, which throws on a
         * malformed string. The selected swatch gets a check mark whose color keeps contrast with
         * the fill.
         */
        @Override
        protected void fillData(BGAViewHolderHelper helper, final int position, KusdomColor model) {
            TextView tv_color_title = helper.getView(R.id.tv_color_title);
            tv_color_title.setText(model.getTitle());
            SuperTextView stv_color = (SuperTextView) helper.getView(R.id.stv_color);
            RoundedImageView iv_round = (RoundedImageView) helper.getView(R.id.iv_round);
            if (model.getHex().equals("#transparent")) {
                stv_color.setSolid(Color.parseColor("#00000000"));
                iv_round.setImageDrawable(getResources().getDrawable(R.drawable.transparentbg));

            } else {
                stv_color.setSolid(Color.parseColor(model.getHex()));
                iv_round.setImageDrawable(new ColorDrawable(Color.parseColor(model.getHex())));
            }
            if (position == selected) {
                int color = model.getHex().equals("#transparent") ? Color.parseColor("#00000000") : Color.parseColor(model.getHex());
                // Extracts the 8-bit channels so luma can be computed as 0.299 R + 0.587 G + 0.114
                // B.
                int g = (color & 0xff00) >> 8;
                int b = (color & 0xff);
                int r = (color & 0xff0000) >> 16;
                int result = (int) (0.299 * r + 0.587 * g + 0.114 * b);

                if(model.getHex().equals("#transparent")){
                    stv_color.setTextColor(Color.BLACK);
                }else{
                    // Bright fills get a black check, others white: #FFFF00 gives about 225, so
                    // black, and #0000FF gives about 29, so white.
                    stv_color.setTextColor(result >= 192 ? Color.BLACK : Color.WHITE);
                }
                stv_color.setText("√");
                stv_color.setCorner(corner_cicle);
                iv_round.setCornerRadius(corner_cicle);
                iv_round.setBorderWidth(R.dimen.prodcut_color_border_selected);
                iv_round.setBorderColor(Color.parseColor(selectedColor));
            } else {
                stv_color.setText("");
                stv_color.setCorner(corner_square);
                iv_round.setCornerRadius(corner_square);
                iv_round.setBorderWidth(R.dimen.prodcut_color_border_normal);
                iv_round.setBorderColor(Color.parseColor("#FFDDDDDD"));
            }
            // Tapping a swatch selects it, which reprices the page and redraws the list.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(position);
                }
            });
        }

        public int getSelected() {
            return selected;
        }

        /**
         * Stores the index, notifies the listener with the item read from the outer adapter field,
         * and redraws all rows. The index must lie within the data or get() throws.
         */
        public void setSelected(int selected) {
            this.selected = selected;
            if (productColorListener != null) {
                productColorListener.onColorSelected(mMyColorAdapter.getData().get(selected), selected);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Configures the WebView and loads the remote description page built from formatProductUrl
     * with the product id and the app language.
     */
    private void initWebView(String product_id) {
        settings = mWebViwebew.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Offline, cached copies are used even when stale, falling back to the network only on a
        // cache miss.
        if (NetworkUtil.isConnected(AppApplication.getAppContext())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (settings.getTextSize() == WebSettings.TextSize.SMALLEST) {
            fontSize = 1;
        } else if (settings.getTextSize() == WebSettings.TextSize.SMALLER) {
            fontSize = 2;
        } else if (settings.getTextSize() == WebSettings.TextSize.NORMAL) {
            fontSize = 3;
        } else if (settings.getTextSize() == WebSettings.TextSize.LARGER) {
            fontSize = 4;
        } else if (settings.getTextSize() == WebSettings.TextSize.LARGEST) {
            fontSize = 5;
        }
        // setSize steps 4 down to 3, so the text size becomes NORMAL.
        setSize(settings, 4);
        String lang = AppHelper.getAppLanguage();
        AppHelper.getAccountToken();
        // Initial zoom of 57 percent of the page's width.
        mWebViwebew.setInitialScale(57);
        mWebViwebew.loadUrl(String.format(formatProductUrl, product_id, lang));
    }

    /**
     * Same WebView setup as initWebView, but renders the HTML string from the loaded bean with a
     * null base URL and a single-column layout.
     */
    private void initWebViewHtml(String html) {
        settings = mWebViwebew.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (NetworkUtil.isConnected(AppApplication.getAppContext())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (settings.getTextSize() == WebSettings.TextSize.SMALLEST) {
            fontSize = 1;
        } else if (settings.getTextSize() == WebSettings.TextSize.SMALLER) {
            fontSize = 2;
        } else if (settings.getTextSize() == WebSettings.TextSize.NORMAL) {
            fontSize = 3;
        } else if (settings.getTextSize() == WebSettings.TextSize.LARGER) {
            fontSize = 4;
        } else if (settings.getTextSize() == WebSettings.TextSize.LARGEST) {
            fontSize = 5;
        }
        setSize(settings, 4);
        AppHelper.getAppLanguage();
        AppHelper.getAccountToken();
        mWebViwebew.setInitialScale(57);
        if (mWebViwebew != null) {
            mWebViwebew.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            mWebViwebew.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
    }

    /**
     * A count of zero hides the badge instead of showing "0".
     */
    private void initCartNum(int cartNum) {
        if (cartNum == 0) {
            mBadgeView.hiddenBadge();
        } else {
            mBadgeView.showTextBadge("" + cartNum);
        }
    }

    /**
     * Values above 1 first drop by one step, so 4 maps to NORMAL and 1 stays SMALLEST; anything
     * outside 1..5 after the shift leaves the size unchanged. It writes to the settings field,
     * which both callers set to the same object they pass in.
     */
    private void setSize(WebSettings webSettings, int size) {

        if (size > 1) {
            size--;
        }

        switch (size) {

            case 5:
                settings.setTextSize(WebSettings.TextSize.LARGEST);
                break;

            case 4:
                settings.setTextSize(WebSettings.TextSize.LARGER);
                break;

            case 3:
                settings.setTextSize(WebSettings.TextSize.NORMAL);
                break;

            case 2:
                settings.setTextSize(WebSettings.TextSize.SMALLER);
                break;

            case 1:
                settings.setTextSize(WebSettings.TextSize.SMALLEST);
                break;
        }
    }

    /**
     * Maps scroll position to title-bar styling. A positive margin, scrolled above the top, fades
     * the whole bar over 60 dp. Otherwise progress is the scrolled distance over (banner height −
     * 45), clamped to 0..1. For example, a 300 dp banner scrolled 127.5 dp gives 0.5: title alpha
     * 0.5 and button backgrounds 0.5.
     */
    private void handleTitleBarColorEvaluate() {
        float progress;

        int f = 60;
        if (firstViewTopMargin > 0) {
            progress = firstViewTopMargin * 1f / f;
            progress = 1 - progress;
            if (progress < 0) progress = 0;
            rlBar.setAlpha(progress);
        } else {
            progress = Math.abs(firstViewTopMargin) * 1f / (firstViewHeight - titleViewHeight);

            if (progress < 0) progress = 0;
            if (progress > 1) progress = 1;

            rlBar.setAlpha(1);
            // Once the banner is scrolled past, the bar is solid primary color and the button
            // backgrounds disappear.
            if (progress >= 1f) {
                viewActionMoreBg.setAlpha(0f);
                viewActionBackBg.setAlpha(0f);
                viewActionSharetofacebookBg.setAlpha(0f);
                mTvToolbarTitle.setAlpha(1f);
                rlBar.setBackgroundColor(getResources().getColor(R.color.primary));
            } else {
                viewActionMoreBg.setAlpha(1 - progress);
                viewActionBackBg.setAlpha(1 - progress);
                viewActionSharetofacebookBg.setAlpha(1 - progress);
                mTvToolbarTitle.setAlpha(0f + progress);

                // Between the two ends, the bar background is interpolated from transparent to
                // primary by progress.
                rlBar.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(this, progress, R.color.transparent, R.color.primary));
            }
        }
    }

    /**
     * Tears down the WebView and image viewer, both of which live past view unbinding otherwise.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebViwebew != null) {
            mWebViwebew.removeAllViews();
            mWebViwebew.destroy();
        }
        if (transferee != null) {
            transferee.destroy();
        }
    }

    /**
     * Validates a product cart add in order: quantity at least 1, then a size or device type, then
     * a color. The first failure shows a warning and returns. On success it disables the cart
     * button and sends long id, color hex, size and quantity; the finish, failed or cancel
     * callback re-enables it.
     */
    public void doAddKusdomCart(ProductsBean dataBean) {
        if (dataBean == null) return;
        Preconditions.checkNotNull(dataBean, "KusdomProductDetailData.DataBean cannot be null [加入到购物车,的商品不能为空]");
        if (ns.getValue() < 1) {
            Toasty.warning(ProductDetailActivity.this, getString(R.string.toast_for_productinfo_with_please_select_quantity), Toast.LENGTH_SHORT, true).show();
            return;
        }
        // The default branch covers every options_type except 1 and requires a selected size when
        // sizes exist. Type 1 requires a device type picked from the picker.
        switch (dataBean.getOptions_type()){
            default:
                if (dataBean.getOptions() != null && dataBean.getOptions().size() > 0) {
                    if (mSizeAdapter.getSelected() == null) {
                        Toasty.warning(ProductDetailActivity.this, getString(R.string.toast_for_productinfo_with_please_select_size), Toast.LENGTH_SHORT, true).show();
                        return;
                    }
                }
                break;
            case 1:
                if(TextUtils.isEmpty(mParamSize)){
                    Toasty.warning(ProductDetailActivity.this, getString(R.string.lb_pls_select_device_type), Toast.LENGTH_SHORT, true).show();
                    return;
                }
                break;
        }

        //颜色
        if (dataBean.getColors() != null && dataBean.getColors().size() > 0) {
            if (mMyColorAdapter.getSelected() == -1) {
                Toasty.warning(ProductDetailActivity.this, getString(R.string.toast_for_productinfo_with_please_select_color), Toast.LENGTH_SHORT, true).show();
                return;
            }
        }

        mBtnCartAdd.setEnabled(false);

        // Only type 0 reads the size grid; type 1 keeps the picker's value in mParamSize.
        if(dataBean.getOptions_type()==0){
            if (mSizeAdapter == null) {
                mParamSize ="";
            } else {
                mParamSize = mSizeAdapter.getSelected().getName();
            }
        }

        // The color is sent as the selected swatch's hex string, or empty when none is selected.
        String color = mMyColorAdapter.getSelected() == -1 ? "" : dataBean.getColors().get(mMyColorAdapter.getSelected()).getHex();
        String quantity = "" + ns.getValue();

        getCallbacks().addKusdomCart(dataBean.getLong_id(), color, mParamSize, quantity);
    }

    /**
     * Same validation and request as the product version, but the blank product is sent by its
     * model as the identifier.
     */
    public void doAddKusdomCart(BlankProductDetail blankProductDetail) {
        if (blankProductDetail == null) return;
        Preconditions.checkNotNull(blankProductDetail, "KusdomProductDetailData.DataBean cannot be null [加入到购物车,的商品不能为空]");
        if (ns.getValue() < 1) {
            Toasty.warning(ProductDetailActivity.this, getString(R.string.toast_for_productinfo_with_please_select_quantity), Toast.LENGTH_SHORT, true).show();
            return;
        }
        switch (blankProductDetail.getOptions_type()){
            default:
                if (blankProductDetail.getOptions() != null && blankProductDetail.getOptions().size() > 0) {
                    if (mSizeAdapter.getSelected() == null) {
                        Toasty.warning(ProductDetailActivity.this, getString(R.string.toast_for_productinfo_with_please_select_size), Toast.LENGTH_SHORT, true).show();
                        return;
                    }
                }
                break;
            case 1:
                if(TextUtils.isEmpty(mParamSize)){
                    Toasty.warning(ProductDetailActivity.this, getString(R.string.lb_pls_select_device_type), Toast.LENGTH_SHORT, true).show();
                    return;
                }
                break;
        }

        //顏色
        if (blankProductDetail.getColors() != null && blankProductDetail.getColors().size() > 0 && mMyColorAdapter.getSelected() == -1) {
            Toasty.warning(ProductDetailActivity.this, getString(R.string.toast_for_productinfo_with_please_select_color), Toast.LENGTH_SHORT, true).show();
            return;
        }

        mBtnCartAdd.setEnabled(false);

        // With no size grid built, an empty size is sent.
        if(blankProductDetail.getOptions_type()==0) mParamSize = mSizeAdapter == null ? "" : mSizeAdapter.getSelected().getName();

        String color = mMyColorAdapter.getSelected() == -1 ? "" : blankProductDetail.getColors().get(mMyColorAdapter.getSelected()).getHex();
        String quantity = "" + ns.getValue();
        getCallbacks().addKusdomCart(blankProductDetail.getModel(), color, mParamSize, quantity);
    }

    /**
     * Click handler bound to the toolbar, cart, follow, quantity, store, device-type and design
     * views.
     */
    @OnClick({R.id.fl_actionback, R.id.fl_action_cart, R.id.fl_action_share, R.id.btn_cart_add,R.id.btn_follow, R.id.stv_amount, R.id.rv_kusdom_kshop ,R.id.tv_option_type,R.id.btn_design_now})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_actionback:
                finish();
                break;
            case R.id.fl_action_cart:
                getCallbacks().showKusdomCartFragment();
                break;
            case R.id.btn_cart_add:
                addCart();
                break;
            // With a store name, the share text and title name the store ("%s by %s"); otherwise
            // the blank-product wording is used. The image is the first cover and the link comes
            // from whichever bean is loaded.
            case R.id.fl_action_share:

                ShareSheetDialogFragment dialogFragment = new ShareSheetDialogFragment();

                String temp1 = !TextUtils.isEmpty(getStoreName())?
                        String.format(getString(R.string.fm_share_product),getProductName(),getStoreName())
                        : String.format(getString(R.string.fm_share_blank_product),getProductName());

                dialogFragment.setComment(temp1);
                dialogFragment.setImageUrl(getShareImage());

                String temp = !TextUtils.isEmpty(getStoreName())? String.format("%s by %s",getProductName(),getStoreName()) : getProductName();

                dialogFragment.setTitle(temp);
                dialogFragment.setTitleUrl(getShareLink());
                dialogFragment.show(getSupportFragmentManager(), "dialog");
                break;

            case R.id.btn_follow:
                // Following is tied to the product's store, so this path needs mProduct to be set.
                getCallbacks().followSet(mProduct.getDataKshopStore());
                break;

            case R.id.stv_amount:
                showMultidiscountOptions();
                break;

            case R.id.rv_kusdom_kshop:
                // Only product mode has a store page to open.
                if(mProduct!=null)
                getCallbacks().showKusdomStoreActivity(String.valueOf(mProduct.getDataKshopStore().getKshop_id()));
                break;

            case R.id.tv_option_type:
                showOptionTypeOtpions();
                break;

            case R.id.btn_design_now:
                // Opens the web designer for the blank product's id.
                if(blankProductDetail!=null)
                getCallbacks().showWebProductDesignActivity(blankProductDetail.getProduct_id(),true);
                break;
        }
    }

    /**
     * Builds the device-type picker once and refills its items on each show from the current
     * options. Choosing one updates the label and mParamSize, which the cart methods require for
     * options_type 1.
     */
    private void showOptionTypeOtpions() {
        if (mDeviceTypeOptions == null) {
            mDeviceTypeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                      mTvOptionType.setText(getDeviceTypeOptions().get(options1));
                      mParamSize = getDeviceTypeOptions().get(options1);
                }
            })
                    .setTextColorCenter(getResources().getColor(R.color.app_blue))
                    .setTitleColor(getResources().getColor(R.color.app_blue))
                    .setSubmitColor(getResources().getColor(R.color.app_blue))
                    .setCancelColor(getResources().getColor(R.color.app_blue))
                    .build();
        }
        mDeviceTypeOptions.setPicker(getDeviceTypeOptions());
        mDeviceTypeOptions.show();
    }

    /**
     * Product link first, then blank product link, else "".
     */
    private String getShareLink() {

        String link = "";

        if(mProduct!=null){
            link = mProduct.getLink();
        }else if(blankProductDetail!=null){
            link = blankProductDetail.getLink();
        }

        return link;
    }

    /**
     * Uses the first cover of the loaded bean, so a loaded bean with an empty cover list throws
     * IndexOutOfBoundsException.
     */
    private String getShareImage() {

        String image = "";

        if(mProduct!=null){
            image = mProduct.getImage_cover().get(0);
        }else if(blankProductDetail!=null){
            image = blankProductDetail.getImage_cover().get(0);
        }

        return image;
    }

    /**
     * Only products have a store; in blank mode the empty name selects the blank-product share
     * wording.
     */
    private String getStoreName() {
        return mProduct!=null? mProduct.getDataKshopStore().getStore_name() : "";
    }

    /**
     * Unlike the other getters, this checks the blank product first.
     */
    private String getProductName() {

        String name = "";

        if(blankProductDetail!=null){
            name = blankProductDetail.getName();
        }else if(mProduct!=null){
            name = mProduct.getName();
        }

        return name;
    }

    /**
     * Index i in the picker sets quantity i + 1 and looks up that same key in mSortMap, so it
     * matches the i-th listed entry only when keys run 1, 2, 3 and so on. Price becomes base times
     * (1 − percent/100) plus the selected color's surcharge. For example, key "3" with "10", base
     * 20 and no color gives "USD 18.00".
     */
    private void showMultidiscountOptions() {
        if (mPvOptions == null) {
            mPvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mStvAmount.setText(getMultidiscountOptions().get(options1));
                    ns.setValue(options1 + 1);
                    try {
                        if (TextUtils.isEmpty(mSortMap.get(String.valueOf(options1 + 1)))) {
                            mDiscount = 1;
                        } else {
                            // NumberFormat parses with the default locale; a ParseException is
                            // only logged, leaving the previous price and discount.
                            Number number = NumberFormat.getInstance().parse(mSortMap.get((String.valueOf(options1 + 1))));
                            mDiscount = (float) (1 - number.doubleValue() / 100);
                        }

                        double colorPrice = mMyColorAdapter.getSelected() == -1 ? 0 :
                                Double.parseDouble(mMyColorAdapter.getData().get(mMyColorAdapter.getSelected()).getPrice());

                        switch (mSkuType){
                            case SKU_TYPE_PRODUCT:
                                initPrice("" + (Double.parseDouble(String.valueOf(mProduct.getPrice())) * mDiscount + colorPrice));
                                break;
                            case SKU_TYPE_CREATE:
                                initPrice("" + (Double.parseDouble(String.valueOf(blankProductDetail.getPrice())) * mDiscount + colorPrice));
                                break;
                            default:
                                break;
                        }


                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            })
                    .setTextColorCenter(getResources().getColor(R.color.app_blue))
                    .setTitleColor(getResources().getColor(R.color.app_blue))
                    .setSubmitColor(getResources().getColor(R.color.app_blue))
                    .setCancelColor(getResources().getColor(R.color.app_blue))
                    .build();
        }
        mPvOptions.setPicker(getMultidiscountOptions());
        mPvOptions.show();
    }

    /**
     * Returns the option names in list order, or an empty list when no options are stored.
     */
    private List<String> getDeviceTypeOptions() {
        List<String> deviceTypes = new ArrayList<>();
        if (mKusdomClothesOptions != null && mKusdomClothesOptions.size() > 0) {
            for (KusdomClothesOption option : mKusdomClothesOptions) {
                deviceTypes.add(option.getName());
            }
        }
        return deviceTypes;
    }

    /**
     * Builds one label per discount key in numeric order, adding a "save" part only when the
     * percentage is non-empty. Keys come from a fresh read of the stored table while values come
     * from mSortMap.
     */
    private List<String> getMultidiscountOptions() {
        List<String> options = new ArrayList<>();
        if (mSortMap != null) {
            Set<String> keys = getDiscountMap().keySet();
            for (String key : keys) {
                String save = TextUtils.isEmpty(mSortMap.get(key).toString()) ? "" : String.format("（ %s:%s ）", getString(R.string.btn_for_productdetail_with_save), mSortMap.get(key).toString());
                options.add(String.format("%s: %s %s", getString(R.string.btn_for_productdetail_with_quantity), key, save));
            }

        }
        return options;
    }

    /**
     * Reads the discount table stored under "discounts" and copies it into a TreeMap so "10" sorts
     * after "2". The entry must already be stored, because putAll on a null map throws.
     */
    private Map<String, String> getDiscountMap() {
        Map<String, String> discounts = (Map<String, String>) Hawk.get("discounts");

        Map<String, String> sorted = new TreeMap<String, String>(new MapKeyComparator());
        sorted.putAll(discounts);
        return sorted;
    }

    /**
     * Orders keys by integer value; a non-numeric key throws NumberFormatException.
     */
    class MapKeyComparator implements Comparator<String> {
        @Override
        public int compare(String str1, String str2) {
            int keyA = Integer.parseInt(str1);
            int keyB = Integer.parseInt(str2);
            if (keyA > keyB) {
                return 1;
            } else if (keyA < keyB) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Adds the loaded bean to the cart, with the product taking precedence. When mIsBuyNow is set,
     * checkout opens right after the request is issued rather than after its result.
     */
    private void addCart() {

        if(mProduct!=null){
            doAddKusdomCart(mProduct);
        } else if(blankProductDetail!=null) {
            doAddKusdomCart(blankProductDetail);
        }

        if (mIsBuyNow) {
            new ArrayList<>();
            getCallbacks().showKusdomCheckOutActivity(null);
        }
    }

    /**
     * Flags buy-now, runs the cart add and checkout, then closes this page.
     */
    private void buyNow() {
        mIsBuyNow = true;
        addCart();
        this.finish();
    }

}
