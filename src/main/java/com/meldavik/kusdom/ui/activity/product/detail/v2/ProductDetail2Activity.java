/*
 * Shows one product's detail screen, either a blank product or a designer product, chosen by
 * whether the "_product_sku" extra parses as a number. handleIntent stores the sku, and
 * initializeViews builds a MultiTypeAdapter by pairing each item model with its view binder, then
 * asks the controller callbacks to load the product. The controller answers through onCreateLoaded
 * or onProductLoaded, which fill the shared item models and append them to mItems in display
 * order. Later taps on colors, quantity, device type or the store card change those same models
 * and refresh only their row, found through mItems.indexOf. Like, share, design and add-to-cart
 * read whichever of blankProductDetail or mDesignerProduct is set, and onActivityResult takes back
 * a customer product id and preview images.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.titlebar.BGATitleBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ObjectUtils;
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
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.BlankProductDetail;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailBanner;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailColors;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailDescription;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailDeviceType;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailFreeshipping;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailGuarantee;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailMoreBlanks;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailMoreDesigns;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailPriceAmountPromo;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailRebate;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailSizes;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailStoreInfo;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailTitleID;
import com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder.ItemProductDetailBannerViewBinder;
import com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder.ItemProductDetailColorsViewBinder;
import com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder.ItemProductDetailDescriptionViewBinder;
import com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder.ItemProductDetailDeviceTypeViewBinder;
import com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder.ItemProductDetailFreeshippingViewBinder;
import com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder.ItemProductDetailGuaranteeViewBinder;
import com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder.ItemProductDetailMoreBlanksViewBinder;
import com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder.ItemProductDetailMoreDesignsViewBinder;
import com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder.ItemProductDetailPriceAmountPromoViewBinder;
import com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder.ItemProductDetailRebateViewBinder;
import com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder.ItemProductDetailSizesViewBinder;
import com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder.ItemProductDetailStoreInfoViewBinder;
import com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder.ItemProductDetailTitleIDViewBinder;
import com.meldavik.kusdom.ui.activity.share.ShareSheetDialogFragment;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.RecommandStore;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.MainTab;
import com.meldavik.kusdom.util.ToastUtil;
import com.meldavik.kusdom.widget.banner.BannerItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * 通用商品信息展示页面
 */
@ContentView(R.layout.activity_product_detail)
public class ProductDetail2Activity extends BaseActivity<KusdomProductController.KusdomProductUiCallbacks> implements KusdomProductController.ProductDetailActivityUi {

    /**
     * Cart badge. initializeViews sets it from AppHelper.getCartCount only when the count is above
     * zero, and onAddKusdomCartFinish shows that stored count plus one.
     */
    @BindView(R.id.badge_view)
    BGABadgeTextView mBadgeView;
    @BindView(R.id.action_cart)
    View mActionCart;

    /**
     * Single list that holds every section of the page. Its adapter is mMultiTypeAdapter, whose
     * backing list is mItems.
     */
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    /**
     * A short click opens the web designer and a long press opens the native editor. Its text,
     * visibility and background are set again by initBlankProductDetail, initDesignerProductDetail
     * and onActivityResult.
     */
    @BindView(R.id.btn_design_now)
    Button btnDesignNow;
    /**
     * Shown for a blank product only once mCustomerProductId is set. It is always shown for a
     * designer product.
     */
    @BindView(R.id.btn_cart_add)
    Button btnCartAdd;

    /**
     * Set only by onProductLoaded. When it is non-null, like, add-to-cart and the share image and
     * link use it before blankProductDetail. getProductName and the design button check
     * blankProductDetail first.
     */
    private ProductsBean mDesignerProduct;
    /**
     * Set only by onCreateLoaded. initializeViews makes only one of the two load requests, so
     * normally only one of this field and mDesignerProduct is non-null.
     */
    private BlankProductDetail blankProductDetail;
    /**
     * Item models are created once in initModel and then changed in place. This lets a single row
     * be refreshed with notifyItemChanged at mItems.indexOf(model) without rebuilding the list.
     */
    private ItemProductDetailBanner mItemProductDetailBanner;
    private ItemProductDetailPriceAmountPromo mItemProductDetailPriceAmountPromo;
    private ItemProductDetailTitleID mItemProductDetailTitleID;
    private ItemProductDetailStoreInfo mItemProductDetailStoreInfo;
    private ItemProductDetailFreeshipping mItemProductDetailFreeshipping;
    private ItemProductDetailRebate mItemProductDetailRebate;
    private ItemProductDetailColors mItemProductDetailColors;
    private ItemProductDetailSizes mItemProductDetailSizes;
    private ItemProductDetailDeviceType mItemProductDetailDeviceType;
    private ItemProductDetailGuarantee mItemProductDetailGuarantee;
    private ItemProductDetailDescription mItemProductDetailDescription;
    private ItemProductDetailMoreBlanks mItemProductDetailMoreBlanks;
    private ItemProductDetailMoreDesigns mItemProductDetailMoreDesigns;

    /**
     * One view binder for each item model class, created in initViedBinder and paired with its
     * class in register.
     */
    private ItemProductDetailBannerViewBinder mItemProductDetailBannerViewBinder;
    private ItemProductDetailPriceAmountPromoViewBinder mItemProductDetailPriceAmountPromoViewBinder;
    private ItemProductDetailTitleIDViewBinder mItemProductDetailTitleIDViewBinder;
    private ItemProductDetailStoreInfoViewBinder mItemProductDetailStoreInfoViewBinder;
    private ItemProductDetailFreeshippingViewBinder mItemProductDetailFreeshippingViewBinder;
    private ItemProductDetailRebateViewBinder mItemProductDetailRebateViewBinder;
    private ItemProductDetailColorsViewBinder mItemProductDetailColorsViewBinder;
    private ItemProductDetailSizesViewBinder mItemProductDetailSizesViewBinder;
    private ItemProductDetailDeviceTypeViewBinder mItemProductDetailDeviceTypeViewBinder;
    private ItemProductDetailGuaranteeViewBinder mItemProductDetailGuaranteeViewBinder;
    private ItemProductDetailDescriptionViewBinder mItemProductDetailDescriptionViewBinder;
    private ItemProductDetailMoreBlanksViewBinder mItemProductDetailMoreBlanksViewBinder;
    private ItemProductDetailMoreDesignsViewBinder mItemProductDetailMoreDesignsViewBinder;


    /**
     * Quantity picker, built lazily on the first showMultidiscountOptions call and reused
     * afterwards.
     */
    private OptionsPickerView mPvOptions;
    /**
     * Device-type picker, built lazily. Its selection listener keeps the option list passed on the
     * first call of showOptionTypeOtpions, while setPicker reloads the shown names on every call.
     */
    private OptionsPickerView mDeviceTypeOptions;
    private MultiTypeAdapter mMultiTypeAdapter;


    /**
     * 折扣
     */
    float mDiscount = 1f;
    /**
     * Quantity tier to discount text, kept in numeric key order by MapKeyComparator. It starts
     * from the Hawk "discounts" entry and is replaced by the product's own discount map once the
     * product loads.
     */
    private Map<String, String> mSortMap;

    /**
     * Index of the picked color, as reported by the colors binder. It is sent as a string to both
     * design screens and is matched against the third dash-separated part of the preview keys in
     * onColorSelected.
     */
    private int mProductColorSelected = 0;

    /**
     * 存放列表中所有项目的数据
     */
    private Items mItems = new Items();

    /**
     * Banner list shared with mItemProductDetailBanner. It is cleared and refilled in place so the
     * banner model keeps pointing at the same list object.
     */
    private List<BannerItem> images = new ArrayList();

    /**
     * Filled only in onActivityResult from "customer_product_id". When non-empty, it replaces the
     * product id for design and cart and switches the design button to edit. It shows the cart
     * button and stops color changes from swapping banner previews.
     */
    private String mCustomerProductId;//定制产品ID,如果为设计师产品，则是product_id

    /**
     * Sku from the intent. initializeViews uses it both to pick the request type and as the
     * argument of that request.
     */
    private String mSku = "";
    /**
     * Tag for a numeric sku, loaded through requestProduct. The same literal is passed when a
     * "more designs" item is opened.
     */
    public static final String SKU_TYPE_PRODUCT = "sku_type_product";
    /**
     * Tag for a non-numeric sku, loaded through requestCreate. The same literal is passed when a
     * "more blanks" item is opened.
     */
    public static final String SKU_TYPE_CREATE = "sku_type_create";
    /**
     * Read from the intent, but initializeViews always overwrites it from the form of mSku.
     */
    private String mSkuType = "";

    @OnClick({R.id.action_cart, R.id.btn_design_now, R.id.iv_like, R.id.btn_cart_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_cart://购物车
                getCallbacks().showKusdomCartFragment();
                break;

            case R.id.btn_design_now://设计定制
                // For a blank product, the second argument is true only while no customer design
                // exists, and the id is the blank product id. Once a design is saved, the customer
                // product id is sent instead.
                if (blankProductDetail != null) {
                    String productId = TextUtils.isEmpty(mCustomerProductId) ? blankProductDetail.getProduct_id() : mCustomerProductId;
                    getCallbacks().showWebProductDesignActivity(productId, TextUtils.isEmpty(mCustomerProductId), String.valueOf(mProductColorSelected));
                } else if (mDesignerProduct != null) {
                    // A designer product always passes false, and it uses its long id unless a
                    // customer product id has been returned.
                    String productId = TextUtils.isEmpty(mCustomerProductId) ? mDesignerProduct.getLong_id() : mCustomerProductId;
                    getCallbacks().showWebProductDesignActivity(productId, false, String.valueOf(mProductColorSelected));
                }
                break;

            case R.id.iv_like://喜欢
                // A designer product is liked by passing the whole bean, and a blank product by
                // its product id. The result comes back through onLikeFinish or onLikeFailed.
                if (mDesignerProduct != null) {
                    getCallbacks().productLike(mDesignerProduct);
                } else if (blankProductDetail != null) {
                    getCallbacks().createLike(blankProductDetail.getProduct_id());
                }
                break;

            case R.id.btn_cart_add://添加到购物车
                addCart();
                break;
        }
    }

    /**
     * initializeViews reads mSku, so this must already have stored it. If "_product_sku" is
     * absent, mSku is null, the sku type becomes SKU_TYPE_CREATE and no request is sent.
     */
    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);
        mSku = intent.getStringExtra("_product_sku");
        mSkuType = intent.getStringExtra("_product_sku_type");
    }

    /**
     * Sets up the title bar, badge and adapter, then sends the one load request. The steps run in
     * order: models, then binders, then registration, then attaching the adapter, because register
     * passes the binder fields created by initViedBinder.
     */
    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.lb_product_detail));
        mTitlebar.setRightText(getString(R.string.label_share));
        mTitlebar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                finish();
            }

            @Override
            public void onClickTitleCtv() {
            }

            // Share text includes the store name only when a designer product with a store is
            // loaded. For example, the title is "Shirt by Shop" instead of just "Shirt". The image
            // is the first cover image.
            @Override
            public void onClickRightCtv() {
                ShareSheetDialogFragment dialogFragment = new ShareSheetDialogFragment();
                dialogFragment.setComment(!TextUtils.isEmpty(getStoreName()) ? String.format(getString(R.string.fm_share_product), getProductName(), getStoreName())
                        : String.format(getString(R.string.fm_share_blank_product), getProductName()));
                dialogFragment.setImageUrl(getShareImage());
                dialogFragment.setTitle(!TextUtils.isEmpty(getStoreName()) ? String.format("%s by %s", getProductName(), getStoreName()) : getProductName());
                dialogFragment.setTitleUrl(getShareLink());
                dialogFragment.show(getSupportFragmentManager(), "dialog");
            }

            @Override
            public void onClickRightSecondaryCtv() {
            }
        });
        // The stored cart count is parsed as an int, so it must be a numeric string. A count of
        // "0" leaves the badge unset.
        if (Integer.parseInt(AppHelper.getCartCount()) > 0) {
            mBadgeView.showTextBadge(AppHelper.getCartCount());
        }
        // Gives the quantity picker tiers from the Hawk "discounts" entry before any product
        // arrives. The init methods replace it with the product's map.
        if (mSortMap == null) {
            mSortMap = getDiscountMap(null);
        }
        mMultiTypeAdapter = new MultiTypeAdapter();
        initModel();
        initViedBinder();
        register();
        mRv.setAdapter(mMultiTypeAdapter);
        // A long press on "Design now" opens a blank product in the native editor, with the picked
        // size's option value id (-1 when the product has no sizes), as the preview reads "_size".
        btnDesignNow.setOnLongClickListener(v -> {
            if (blankProductDetail != null) {
                // The selected index is used directly into the size list, so it must stay within
                // that list when sizes exist.
                List<Size> sizes = mItemProductDetailSizes.getSizeList();
                getCallbacks().showKusdomDesignNowActivty(null, String.valueOf(blankProductDetail.getPrice()), mSku, blankProductDetail, mProductColorSelected,
                        sizes.isEmpty() ? -1 : NumberUtils.toInt(sizes.get(mItemProductDetailSizes.getSelected()).getProduct_option_value_id(), -1),
                        NumberUtils.toInt(mItemProductDetailPriceAmountPromo.getBuyNum(), -1));
            }
            // Returning true consumes the long press so no short click follows. With no blank
            // product loaded, it returns false and the press is left unhandled.
            return blankProductDetail != null;
        });

        // The adapter keeps this same Items instance, so the later adds in the init methods show
        // up once notifyDataSetChanged runs.
        mMultiTypeAdapter.setItems(mItems);

        // For example, "12345" is a number and loads through requestProduct, while "ab-12" or an
        // empty sku falls to SKU_TYPE_CREATE. An empty or null sku then sends no request at all.
        if (NumberUtils.isNumber(mSku)) {
            mSkuType = SKU_TYPE_PRODUCT;
        } else {
            mSkuType = SKU_TYPE_CREATE;
        }
        switch (mSkuType) {
            case SKU_TYPE_PRODUCT:
                if (!TextUtils.isEmpty(mSku)) {
                    getCallbacks().requestProduct(mSku);
                }
                break;
            case SKU_TYPE_CREATE:
                if (!TextUtils.isEmpty(mSku)) {
                    getCallbacks().requestCreate(mSku);
                }
                break;
        }
    }

    /**
     * Wraps each URL in a non-YouTube BannerItem and keeps the input order, so an empty list gives
     * an empty result. Callers check for null before calling.
     */
    private List<BannerItem> getBannerImages(List<String> sourceImageList) {
        List<BannerItem> result = new ArrayList<>();
        for (String item : sourceImageList) {
            BannerItem bannerItem = new BannerItem();
            bannerItem.imgUrl = item;
            bannerItem.isYoutube = false;
            result.add(bannerItem);
        }
        return result;
    }

    /**
     * Each model is created exactly once here, and the init methods and click handlers later fill
     * and reuse them.
     */
    private void initModel() {
        mItemProductDetailBanner = new ItemProductDetailBanner();
        mItemProductDetailPriceAmountPromo = new ItemProductDetailPriceAmountPromo();
        mItemProductDetailTitleID = new ItemProductDetailTitleID();
        mItemProductDetailStoreInfo = new ItemProductDetailStoreInfo();
        mItemProductDetailColors = new ItemProductDetailColors();
        mItemProductDetailSizes = new ItemProductDetailSizes();
        mItemProductDetailDeviceType = new ItemProductDetailDeviceType();
        mItemProductDetailGuarantee = new ItemProductDetailGuarantee();
        mItemProductDetailRebate = new ItemProductDetailRebate();
        mItemProductDetailFreeshipping = new ItemProductDetailFreeshipping();
        mItemProductDetailDescription = new ItemProductDetailDescription();
        mItemProductDetailMoreBlanks = new ItemProductDetailMoreBlanks();
        mItemProductDetailMoreDesigns = new ItemProductDetailMoreDesigns();
    }

    /**
     * Creates every binder and wires its listeners. The listeners read activity fields when the
     * click happens, not when they are set, so they see whichever product has loaded by then.
     */
    public void initViedBinder() {
        mItemProductDetailBannerViewBinder = new ItemProductDetailBannerViewBinder();
        mItemProductDetailPriceAmountPromoViewBinder = new ItemProductDetailPriceAmountPromoViewBinder();
        mItemProductDetailTitleIDViewBinder = new ItemProductDetailTitleIDViewBinder();
        mItemProductDetailStoreInfoViewBinder = new ItemProductDetailStoreInfoViewBinder();
        mItemProductDetailColorsViewBinder = new ItemProductDetailColorsViewBinder();
        mItemProductDetailColorsViewBinder.setProductColorListener(new ItemProductDetailColorsViewBinder.ProductColorListener() {
            @Override
            public void onColorSelected(KusdomColor kusdomColor, int selected) {
                // The index is stored even when the banner is left alone, so the design screens
                // always receive the latest pick.
                mProductColorSelected = selected;
                // Preview swapping only applies to a blank product that has no saved customer
                // design. Otherwise the banner keeps its current images.
                if (null == blankProductDetail || !TextUtils.isEmpty(mCustomerProductId)) {
                    return;
                }
                List<String> res = new ArrayList<>();
                Map<String, String> map = blankProductDetail.getDesign().getPreviews();
                for (String str : map.keySet()) {
                    // Keys are split on "-" and the third part is compared with the index. For
                    // example, with selected 2, a key "a-b-2" matches and "a-b-1" does not. A key
                    // with fewer than three parts would make the index lookup throw.
                    if (String.valueOf(selected).equals(str.split("-")[2])) {
                        res.add(str);
                    }
                }
                List<BannerItem> images = new ArrayList<>();
                for (String key : res) {
                    // Each matching value is a JSON object of FrontPreview entries. Only the entry
                    // under "0" supplies the banner image, and images follow the preview map's key
                    // order.
                    Map<String, FrontPreview> stringObjectMap = frontPreviewStrConversionToMap(map.get(key));
                    FrontPreview app = stringObjectMap.get("0");
                    String previews = app.getImg();
                    BannerItem bannerItem = new BannerItem();
                    bannerItem.imgUrl = previews;
                    images.add(bannerItem);
                }
                ProductDetail2Activity.this.images.clear();
                ProductDetail2Activity.this.images.addAll(images);
                mItemProductDetailBanner.setSourceImageList(ProductDetail2Activity.this.images);
                // The banner is always the first item added, so this refreshes that row alone.
                mRv.getAdapter().notifyItemChanged(mItems.indexOf(mItemProductDetailBanner));
            }
        });
        mItemProductDetailSizesViewBinder = new ItemProductDetailSizesViewBinder();
        mItemProductDetailDeviceTypeViewBinder = new ItemProductDetailDeviceTypeViewBinder();
        mItemProductDetailGuaranteeViewBinder = new ItemProductDetailGuaranteeViewBinder();
        mItemProductDetailFreeshippingViewBinder = new ItemProductDetailFreeshippingViewBinder();
        mItemProductDetailRebateViewBinder = new ItemProductDetailRebateViewBinder();
        mItemProductDetailDescriptionViewBinder = new ItemProductDetailDescriptionViewBinder();
        mItemProductDetailMoreBlanksViewBinder = new ItemProductDetailMoreBlanksViewBinder();
        mItemProductDetailMoreDesignsViewBinder = new ItemProductDetailMoreDesignsViewBinder();

        mItemProductDetailPriceAmountPromoViewBinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the price row opens the quantity picker, which rewrites buy number,
                // amount label and price.
                showMultidiscountOptions();
            }
        });

        mItemProductDetailDeviceTypeViewBinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device-type picker opens only after initBlank/DesignerProductDetail has set
                // options, which happens when options_type is 1.
                if (mItemProductDetailDeviceType != null && mItemProductDetailDeviceType.getmKusdomClothesOptions() != null) {
                    showOptionTypeOtpions(mItemProductDetailDeviceType.getmKusdomClothesOptions());
                }
            }
        });

        mItemProductDetailStoreInfoViewBinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow button is told apart by view id. Any other click on the store row
                // opens the store by its kshop id, and only when a designer product is loaded.
                switch (v.getId()) {
                    case R.id.btn_follow:
                        getCallbacks().followSet(mDesignerProduct.getDataKshopStore());
                        break;
                    default:
                        if (mDesignerProduct != null) {
                            getCallbacks().showKusdomStoreActivity(String.valueOf(mDesignerProduct.getDataKshopStore().getKshop_id()));
                        }
                        break;
                }
            }
        });

        mItemProductDetailMoreBlanksViewBinder.setBgaOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Opens the tapped blank by sku with the create type, so the new screen uses
                // requestCreate.
                getCallbacks().showKusdomCatepageProductActivty(mItemProductDetailMoreBlanksViewBinder.getKusdomProductAdapter().getItem(position).getSku(), "sku_type_create");
            }
        });

        mItemProductDetailMoreDesignsViewBinder.setBgaOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Opens the tapped design by sku with the product type, so the new screen uses
                // requestProduct.
                getCallbacks().showKusdomCatepageProductActivty(mItemProductDetailMoreDesignsViewBinder.getKusdomProductAdapter().getItem(position).getSku(), "sku_type_product");
            }
        });
        mItemProductDetailMoreDesignsViewBinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "more designs" link prefers the designer product's path and falls back to
                // the blank product's path.
                if (ObjectUtils.isNotEmpty(mDesignerProduct)){
                    Display display = new Display(ProductDetail2Activity.this);
                    display.showKusdomSubCategoryCatepageActivtyWithPath(mDesignerProduct.getPath());
                }else if (ObjectUtils.isNotEmpty(blankProductDetail)){
                    Display display = new Display(ProductDetail2Activity.this);
                    display.showKusdomSubCategoryCatepageActivtyWithPath(blankProductDetail.getPath());
                }

            }
        });
        mItemProductDetailMoreBlanksViewBinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "more blanks" link prefers the blank product's path, which is the reverse
                // order from the designs link.
                if (ObjectUtils.isNotEmpty(blankProductDetail)){
                    Display display = new Display(ProductDetail2Activity.this);
                    display.showKusdomSubCategoryDesignActivty(blankProductDetail.getPath());
                }else if (ObjectUtils.isNotEmpty(mDesignerProduct)){
                    Display display = new Display(ProductDetail2Activity.this);
                    display.showKusdomSubCategoryDesignActivty(mDesignerProduct.getPath());
                }

            }
        });
    }

    /**
     * Parses one preview JSON string into a map keyed by string, using a Gson TypeToken so the
     * values are typed as FrontPreview.
     */
    public  Map<String, FrontPreview> frontPreviewStrConversionToMap(String stringJSON)
    {
        Gson gson = new Gson();
        Map<String, FrontPreview> videoInfoMap = gson.fromJson(stringJSON, new TypeToken<Map<String, FrontPreview>>() {
        }.getType());
        return videoInfoMap;
    }

    /**
     * 注册
     */
    public void register() {
        // mItems may only hold instances of the classes registered here, since the adapter picks
        // each row's binder by the item's class.
        mMultiTypeAdapter.register(ItemProductDetailBanner.class, mItemProductDetailBannerViewBinder);
        mMultiTypeAdapter.register(ItemProductDetailPriceAmountPromo.class, mItemProductDetailPriceAmountPromoViewBinder);
        mMultiTypeAdapter.register(ItemProductDetailTitleID.class, mItemProductDetailTitleIDViewBinder);
        mMultiTypeAdapter.register(ItemProductDetailStoreInfo.class, mItemProductDetailStoreInfoViewBinder);
        mMultiTypeAdapter.register(ItemProductDetailColors.class, mItemProductDetailColorsViewBinder);
        mMultiTypeAdapter.register(ItemProductDetailSizes.class, mItemProductDetailSizesViewBinder);
        mMultiTypeAdapter.register(ItemProductDetailDeviceType.class, mItemProductDetailDeviceTypeViewBinder);
        mMultiTypeAdapter.register(ItemProductDetailGuarantee.class, mItemProductDetailGuaranteeViewBinder);
        mMultiTypeAdapter.register(ItemProductDetailRebate.class, mItemProductDetailRebateViewBinder);
        mMultiTypeAdapter.register(ItemProductDetailFreeshipping.class, mItemProductDetailFreeshippingViewBinder);
        mMultiTypeAdapter.register(ItemProductDetailDescription.class, mItemProductDetailDescriptionViewBinder);
        mMultiTypeAdapter.register(ItemProductDetailMoreBlanks.class, mItemProductDetailMoreBlanksViewBinder);
        mMultiTypeAdapter.register(ItemProductDetailMoreDesigns.class, mItemProductDetailMoreDesignsViewBinder);
    }

    /**
     * 填充不带设计的  空白产品详情
     */
    public void initBlankProductDetail() {
        // Fills the models from a loaded blank product and appends the visible sections to mItems.
        // mItems is appended to without clearing, so this runs once per loaded product.
        if (blankProductDetail == null) {
            return;
        }
        // This must come before the amount label below, because getMultidiscountOptions reads
        // mSortMap. A null discount falls back to the Hawk entry.
        mSortMap = getDiscountMap(blankProductDetail.getDiscount());
        //Banner
        this.images.clear();
        if (blankProductDetail.getImage_cover() != null) {
            this.images.addAll(getBannerImages(blankProductDetail.getImage_cover()));
        }
        mItemProductDetailBanner.setSourceImageList(this.images);
        // The amount shows the first tier label, or "-" when there are no tiers. The promo and
        // pieces-off texts are joined with a newline.
        mItemProductDetailPriceAmountPromo.setPrice(String.valueOf(blankProductDetail.getPrice()))
                .setAmount(getMultidiscountOptions().size() < 1 ? "-" : getMultidiscountOptions().get(0))
                .setPromo(blankProductDetail.getPromo() + "\n" + blankProductDetail.getPcsOff());
        mItemProductDetailTitleID.setProductName(blankProductDetail.getName())
                .setProductId(blankProductDetail.getModel());
        mItemProductDetailFreeshipping.setFreeShippingText(blankProductDetail.getFree_shipping());
        mItemProductDetailRebate.setRebateText(blankProductDetail.getRebate());
        if (blankProductDetail.getColors() != null) {
            mItemProductDetailColors.setColors(blankProductDetail.getColors());
            if (blankProductDetail.getColors().size() > 0) {
                // The first color becomes the selection, so add-to-cart has a hex value even when
                // the color row is hidden.
                mItemProductDetailColors.setSelected(0);
                mItemProductDetailColors.setSelectedColor(blankProductDetail.getColors().get(mItemProductDetailColors.getSelected()));
            }
        }
        // Options of type 0 are sizes picked inline. Type 1 options go to the device-type picker
        // instead.
        if (blankProductDetail.getOptions() != null && blankProductDetail.getOptions().size() > 0&&blankProductDetail.getOptions_type()==0) {

            mItemProductDetailSizes.setKusdomClothesOptions(blankProductDetail.getOptions());
            if (blankProductDetail.getOptions().size() > 0) {
                mItemProductDetailSizes.setSelected(0);
            }
        }

        // The device-type row starts with the "please select" label. The stored value stays empty
        // until the picker is used, and add-to-cart blocks on that empty value.
        mItemProductDetailDeviceType.setDeviceTypeName(getString(R.string.lb_pls_select));
        if (blankProductDetail.getOptions_type() == 1) {

            mItemProductDetailDeviceType.setmKusdomClothesOptions(blankProductDetail.getOptions());
        }
        mItemProductDetailDescription.setDescription(blankProductDetail.getDescription());
        mItemProductDetailMoreBlanks.setBlank_products(blankProductDetail.getBlank_products());
        mItemProductDetailMoreDesigns.setKshop_products(blankProductDetail.getKshop_products());

        // Banner, price and title are always shown. The rows below are added only when their data
        // applies, in the order that fixes their place on screen.
        mItems.add(mItemProductDetailBanner);
        mItems.add(mItemProductDetailPriceAmountPromo);
        mItems.add(mItemProductDetailTitleID);
        // The color row appears only with more than one color. A single color is still selected
        // above but not shown.
        if (blankProductDetail.getColors()!=null&&blankProductDetail.getColors().size()>1){
            mItems.add(mItemProductDetailColors);
        }
        // The size row for a blank product needs at least one option of type 0.
        if (blankProductDetail.getOptions()!=null&&blankProductDetail.getOptions().size()>0&&blankProductDetail.getOptions_type()==0){
            mItems.add(mItemProductDetailSizes);
        }

        if (blankProductDetail.getOptions_type() == 1) {
            mItems.add(mItemProductDetailDeviceType);
        }
        // Free shipping and rebate rows appear only when their text is longer than five
        // characters. Both texts must be non-null here.
        if (blankProductDetail.getFree_shipping().length() > 5) {
            mItems.add(mItemProductDetailFreeshipping);
        }
        if (blankProductDetail.getRebate().length() > 5) {
            mItems.add(mItemProductDetailRebate);
        }
        mItems.add(mItemProductDetailGuarantee);
        if (!TextUtils.isEmpty(blankProductDetail.getDescription())) {
            mItems.add(mItemProductDetailDescription);
        }

        mItems.add(mItemProductDetailMoreBlanks);
        mItems.add(mItemProductDetailMoreDesigns);
        // A full refresh is needed because many rows were added at once.
        mRv.getAdapter().notifyDataSetChanged();

        if (blankProductDetail != null) {
            mIvLike.setImageResource(blankProductDetail.getIs_like() == 1 ? R.drawable.ic_product_wish_selected : R.drawable.ic_product_wish_normal);
        }
        // Without a customer design, the button reads "design now" on a fully rounded background
        // and the cart button is hidden. With one, it reads "edit design" as the left half beside
        // a right-half cart button.
        btnDesignNow.setText(getString(TextUtils.isEmpty(mCustomerProductId) ? R.string.btn_for_productinfo_with_design_now : R.string.lb_edit_design));
        btnDesignNow.setVisibility(View.VISIBLE);
        btnDesignNow.setBackgroundResource(TextUtils.isEmpty(mCustomerProductId) ? R.drawable.selector_btn_blue_round : R.drawable.selector_left_semicircle_blue);
        btnCartAdd.setVisibility(TextUtils.isEmpty(mCustomerProductId) ? View.GONE : View.VISIBLE);
        btnCartAdd.setBackgroundResource(R.drawable.selector_right_semicircle_blue);
    }

    /**
     * 填充设计师产品 详情
     */
    public void initDesignerProductDetail() {
        // Fills the models from a loaded designer product, adds the store row and a YouTube banner
        // item, and appends the sections to mItems. Like the blank variant, it adds without
        // clearing.
        if (mDesignerProduct == null) {
            return;
        }
        mSortMap = getDiscountMap(mDesignerProduct.getDiscount());
        //Banner
        this.images.clear();
        if (mDesignerProduct.getImage_cover() != null) {
            this.images.addAll(getBannerImages(mDesignerProduct.getImage_cover()));
        }
        // A YouTube entry is appended after all cover images, so it is always the last banner page
        // and carries its link.
        if (mDesignerProduct.getYoutube() != null) {
            Youtube youtube = mDesignerProduct.getYoutube();
            BannerItem bannerItem = new BannerItem();
            bannerItem.imgUrl = youtube.getImage();
            bannerItem.isYoutube = true;
            bannerItem.youtubeLink = mDesignerProduct.getYoutube().getLink();
            this.images.add(bannerItem);
        }
        mItemProductDetailBanner.setSourceImageList(this.images);
        mItemProductDetailPriceAmountPromo.setPrice(String.valueOf(mDesignerProduct.getPrice()))
                .setAmount(getMultidiscountOptions().size() < 1 ? "-" : getMultidiscountOptions().get(0))
                .setPromo(mDesignerProduct.getPromo() + "\n" + mDesignerProduct.getPcsOff());
        // Buy number is reset to "1" for designer products. The blank path leaves it as held by
        // the model until the quantity picker changes it.
        mItemProductDetailPriceAmountPromo.setBuyNum("1");
        mItemProductDetailTitleID.setProductName(mDesignerProduct.getName())
                .setProductId(mDesignerProduct.getLong_id());
        if (mDesignerProduct.getColors() != null) {
            mItemProductDetailColors.setColors(mDesignerProduct.getColors());
            // A first color is picked only when none is selected yet, so an earlier selection
            // survives.
            if (mItemProductDetailColors.getSelectedColor() == null && !mDesignerProduct.getColors().isEmpty()) {
                mItemProductDetailColors.setSelectedColor(mItemProductDetailColors.getColors().get(0));
                mItemProductDetailColors.setSelectedColor(mDesignerProduct.getColors().get(mItemProductDetailColors.getSelected()));
            }
        }

        if (mDesignerProduct.getOptions() != null && mDesignerProduct.getOptions_type() == 0) {

            mItemProductDetailSizes.setKusdomClothesOptions(mDesignerProduct.getOptions());
            if (mDesignerProduct.getOptions().size() > 0) {
                mItemProductDetailSizes.setSelected(0);
            }
        }

        mItemProductDetailDeviceType.setDeviceTypeName(getString(R.string.lb_pls_select));
        if (mDesignerProduct.getOptions_type() == 1) {
            mItemProductDetailDeviceType.setmKusdomClothesOptions(mDesignerProduct.getOptions());
        }
        mItemProductDetailDescription.setDescription(mDesignerProduct.getDescription());
        mItemProductDetailMoreBlanks.setBlank_products(mDesignerProduct.getBlank_products());
        mItemProductDetailMoreDesigns.setKshop_products(mDesignerProduct.getKshop_products());

        if (mDesignerProduct.getDataKshopStore() != null) {
            RecommandStore recommandStore = mDesignerProduct.getDataKshopStore();
            mItemProductDetailStoreInfo.setKshop_id(recommandStore.getKshop_id())
                    .setIs_follow(recommandStore.getIs_follow())
                    .setLogo_url(recommandStore.getLogo_url())
                    .setStore_name(recommandStore.getStore_name());
        }
        mItemProductDetailFreeshipping.setFreeShippingText(mDesignerProduct.getFree_shipping());
        mItemProductDetailRebate.setRebateText(mDesignerProduct.getRebate());

        mItems.add(mItemProductDetailBanner);
        mItems.add(mItemProductDetailPriceAmountPromo);
        mItems.add(mItemProductDetailTitleID);
        if (mDesignerProduct.getColors()!=null&&mDesignerProduct.getColors().size()>1){
            mItems.add(mItemProductDetailColors);
        }
        // Unlike the blank path, the size row here needs more than one option. A single size is
        // still selected above for add-to-cart.
        if (mDesignerProduct.getOptions()!=null&&mDesignerProduct.getOptions().size()>1&&mDesignerProduct.getOptions_type()==0){
            mItems.add(mItemProductDetailSizes);
        }

        if (mItemProductDetailStoreInfo != null && !mItemProductDetailStoreInfo.getKshop_id().equals("0")) {//不显示 其他家店铺的链接
            mItems.add(mItemProductDetailStoreInfo);
        }

        if (mDesignerProduct.getOptions_type() == 1) {
            mItems.add(mItemProductDetailDeviceType);
        }
        if (mDesignerProduct.getFree_shipping().length() > 5) {
            mItems.add(mItemProductDetailFreeshipping);
        }
        if (mDesignerProduct.getRebate().length() > 5) {
            mItems.add(mItemProductDetailRebate);
        }
        mItems.add(mItemProductDetailGuarantee);
        if (!TextUtils.isEmpty(mDesignerProduct.getDescription())) {
            mItems.add(mItemProductDetailDescription);
        }

        mItems.add(mItemProductDetailMoreBlanks);
        mItems.add(mItemProductDetailMoreDesigns);
        mRv.getAdapter().notifyDataSetChanged();

        if (mDesignerProduct != null) {
            mIvLike.setImageResource(mDesignerProduct.getIs_like() == 1 ? R.drawable.ic_product_wish_selected : R.drawable.ic_product_wish_normal);
        }
        btnDesignNow.setText(getString(R.string.btn_for_productinfo_with_design_now));
        // When design is allowed, design and cart buttons share the bar as left and right halves.
        // Otherwise only the cart button shows, fully rounded.
        btnDesignNow.setVisibility(mDesignerProduct.getIs_allow_design() == 1 ? View.VISIBLE : View.GONE);
        btnCartAdd.setVisibility(View.VISIBLE);
        btnDesignNow.setBackgroundResource(mDesignerProduct.getIs_allow_design() == 1 ? R.drawable.selector_left_semicircle_blue : R.drawable.selector_btn_blue_round);
        btnCartAdd.setBackgroundResource(mDesignerProduct.getIs_allow_design() == 1 ? R.drawable.selector_right_semicircle_blue : R.drawable.selector_btn_blue_round);
    }

    /**
     * The picker is built once. Every call reloads the names, then shows it.
     */
    private void showOptionTypeOtpions(final List<KusdomClothesOption> mKusdomClothesOptions) {
        if (mDeviceTypeOptions == null) {
            //条件选择器
            mDeviceTypeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    // Name and value are both set to the picked option's name. For type 1 options,
                    // doAddKusdomCart sends this value as the size.
                    mItemProductDetailDeviceType.setDeviceTypeName(getDeviceTypeOptions(mKusdomClothesOptions).get(options1));
                    mItemProductDetailDeviceType.setDeviceTypeValue(getDeviceTypeOptions(mKusdomClothesOptions).get(options1));
                    mRv.getAdapter().notifyItemChanged(mItems.indexOf(mItemProductDetailDeviceType));


                }
            }).setCancelText(getString(R.string.lb_cancel))
                    .setSubmitText(getString(R.string.lb_ok))
                    .setTextColorCenter(getResources().getColor(R.color.app_blue))
                    .setTitleColor(getResources().getColor(R.color.app_blue))
                    .setSubmitColor(getResources().getColor(R.color.app_blue))
                    .setCancelColor(getResources().getColor(R.color.app_blue))
                    .build();
        }
        mDeviceTypeOptions.setPicker(getDeviceTypeOptions(mKusdomClothesOptions));
        mDeviceTypeOptions.show();

    }

    /**
     * Returns the option names in list order. A null or empty list gives an empty list, so the
     * picker shows nothing.
     */
    private List<String> getDeviceTypeOptions(List<KusdomClothesOption> mKusdomClothesOptions) {
        List<String> options = new ArrayList<>();
        if (mKusdomClothesOptions != null && mKusdomClothesOptions.size() > 0) {
            for (KusdomClothesOption kusdomClothesOption : mKusdomClothesOptions) {
                options.add(kusdomClothesOption.getName());
            }
        }
        return options;

    }

    /**
     * Lets the user pick a quantity tier. It then updates the buy number, amount label and unit
     * price in the price row.
     */
    private void showMultidiscountOptions() {
        if (mPvOptions == null) {
            //条件选择器
            mPvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(final int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    mItemProductDetailPriceAmountPromo.setBuyNum(String.valueOf(options1 + 1));
                    // Row index maps to quantity index + 1. For example, picking the third row
                    // sets buy number "3" and looks up key "3", which matches the shown label only
                    // when the tier keys run 1, 2, 3 and so on.
                    mItemProductDetailPriceAmountPromo.setAmount(getMultidiscountOptions().get(options1));

                    try {
                        // A missing or empty tier value means no discount, so mDiscount returns to
                        // 1.
                        if (TextUtils.isEmpty(mSortMap.get(String.valueOf(options1 + 1)))) {
                            mDiscount = 1f;
                        } else {
                            // The tier value is read as a percent. For example, "10" gives
                            // mDiscount 0.9, so a base price of 20 becomes about 18. On a
                            // ParseException, the previous discount and price stay, but the row is
                            // still refreshed.
                            Number advance = NumberFormat.getInstance().parse(mSortMap.get(String.valueOf(options1 + 1)));
                            mDiscount = (float) (1.0 - advance.doubleValue() / 100);
                        }
                        if (mItemProductDetailColors.getSelectedColor() != null) {
                            Double.parseDouble(mItemProductDetailColors.getSelectedColor().getPrice());
                        }
                        // The price is always the loaded product's base price times mDiscount,
                        // with a blank product checked first.
                        if (blankProductDetail != null) {
                            double priceSingle = blankProductDetail.getPrice() * mDiscount;

                            mItemProductDetailPriceAmountPromo.setPrice(String.valueOf(priceSingle));
                        } else if (mDesignerProduct != null) {
                            double priceSingle = mDesignerProduct.getPrice() * mDiscount;

                            mItemProductDetailPriceAmountPromo.setPrice(String.valueOf(priceSingle));
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    mRv.getAdapter().notifyItemChanged(mItems.indexOf(mItemProductDetailPriceAmountPromo));

                }
            }).setTextColorCenter(getResources().getColor(R.color.app_blue))
                    .setTitleColor(getResources().getColor(R.color.app_blue))
                    .setSubmitColor(getResources().getColor(R.color.app_blue))
                    .setCancelColor(getResources().getColor(R.color.app_blue))
                    .build();
        }
        // The options are rebuilt on every show, so tiers from a product that loaded later appear
        // without rebuilding the picker.
        mPvOptions.setPicker(getMultidiscountOptions());
        mPvOptions.show();

    }

    /**
     * 获取优惠字段
     */
    private Map<String, String> getDiscountMap(Map<String, String> discount) {
        // Copies the given map, or the Hawk "discounts" entry when it is null, into a TreeMap in
        // numeric key order. Keys must be integer strings because the comparator parses them.
        Map<String, String> map = discount == null ? Hawk.get("discounts") : discount;
        Map<String, String> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(map);

        return sortMap;
    }

    /**
     * Orders keys as integers, so "2" comes before "10", which plain string order would reverse.
     * Keys such as "02" and "2" compare equal, so the TreeMap keeps only one of them.
     */
    class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {
            int key1 = Integer.parseInt(str1);
            int key2 = Integer.parseInt(str2);
            if (key1 > key2) {
                return 1;
            } else if (key1 < key2) {
                return -1;
            } else {
                return 0;
            }
        }
    }


    /**
     * 获取优惠字段
     */
    private List<String> getMultidiscountOptions() {
        // Builds one label per quantity tier. For example, key "3" with value "10" gives
        // "<quantity>: 3 （ <save>:10 ）", and an empty value leaves off the bracket part. Keys and
        // values are both read from mSortMap, so the labels follow the current product's tiers.
        List<String> options = new ArrayList<>();
        if (mSortMap != null) {
            Map<String, String> sortMap = mSortMap;
            for (String key : sortMap.keySet()) {
                String discountText = TextUtils.isEmpty(mSortMap.get(key).toString()) ? "" : String.format("（ %s:%s ）", getString(R.string.btn_for_productdetail_with_save), mSortMap.get(key).toString());
                options.add(String.format("%s: %s %s", getString(R.string.btn_for_productdetail_with_quantity), key, discountText));
            }
        }
        return options;
    }

    /**
     * Only RESULT_OK results are used. A returned customer product id switches the buttons to the
     * edit layout, and returned "images" replace the banner pictures.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("print", " onActivityResult ");
        if (resultCode != RESULT_OK) {
            return;
        }
        // An absent extra sets the field to null, which leaves the buttons as they are but
        // restores blank-product ids for later design and cart calls.
        mCustomerProductId = data.getStringExtra("customer_product_id");
        if (!TextUtils.isEmpty(mCustomerProductId)) {
            btnDesignNow.setText(getString(TextUtils.isEmpty(mCustomerProductId) ? R.string.btn_for_productinfo_with_design_now : R.string.lb_edit_design));
            btnDesignNow.setVisibility(View.VISIBLE);
            btnDesignNow.setBackgroundResource(TextUtils.isEmpty(mCustomerProductId) ? R.drawable.selector_btn_blue_round : R.drawable.selector_left_semicircle_blue);
            btnCartAdd.setVisibility(TextUtils.isEmpty(mCustomerProductId) ? View.GONE : View.VISIBLE);
            btnCartAdd.setBackgroundResource(R.drawable.selector_right_semicircle_blue);
        }
        //返回的设计预览图数据
        ArrayList<String> ll = data.getStringArrayListExtra("images");
        if (ll != null) {
            // The banner gets a new list here instead of the shared images field. A later
            // blank-product color change does not overwrite it, because onColorSelected returns
            // early once a customer id exists.
            mItemProductDetailBanner.setSourceImageList(getBannerImages(ll));
            mRv.getAdapter().notifyItemChanged(mItems.indexOf(mItemProductDetailBanner));
        }
    }

    @Override
    protected BaseController getController() {
        // The controller comes from the application's main controller. It supplies the callbacks
        // used by getCallbacks throughout this screen.
        return AppApplication.getContext().getMainController().getKusdomProductController();
    }

    @Override
    public void onCreateLoaded(BlankProductDetail blankProductDetail) {
        cancelLoading();
        // The loaded product is stored before the init method runs, because that method reads the
        // field and returns at once when it is null.
        this.blankProductDetail = blankProductDetail;
        initBlankProductDetail();
    }

    @Override
    public void onProductLoaded(ProductsBean dataBean) {
        cancelLoading();
        // As with blank products, the field must be set before initDesignerProductDetail reads it.
        mDesignerProduct = dataBean;
        initDesignerProductDetail();
    }

    @Override
    public void onLikeFailed(String message) {
        cancelLoading();
        Toasty.info(this, message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onLikeFinish(String message, int isLike) {
        cancelLoading();
        // 1 shows the filled heart with a success toast, and 0 shows the empty heart with an info
        // toast. Any other value only hides loading.
        switch (isLike) {
            case 1:
                mIvLike.setImageResource(R.drawable.ic_product_wish_selected);
                Toasty.success(this, message, Toast.LENGTH_SHORT, true).show();

                break;
            case 0:
                mIvLike.setImageResource(R.drawable.ic_product_wish_normal);
                Toasty.info(this, message, Toast.LENGTH_SHORT, true).show();
                break;
        }
    }

    @Override
    public void onAddKusdomCartFinish() {
        cancelLoading();
        Toasty.success(this, getString(R.string.toast_for_productinfo_with_add_cart_success), Toast.LENGTH_SHORT, true).show();
        // The badge shows the stored count plus one. For example, "2" becomes "3".
        mBadgeView.showTextBadge((Integer.parseInt(AppHelper.getCartCount()) + 1) + "");
        // The positive button closes this screen and opens the main screen on the cart tab. The
        // negative button only dismisses the dialog.
        new MaterialDialog.Builder(this)
                .content(R.string.label_shopping_or_cart)
                .positiveText(R.string.label_view_cart)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finish();
                        getDisplay_2().showMain(MainTab.CART);
                    }
                })
                .negativeText(R.string.label_continue_shopping)
                .show();
    }

    @Override
    public void onAddKusdomCartFailed(String messagse) {
        cancelLoading();
        Toasty.error(this, messagse, Toast.LENGTH_SHORT, true).show();
    }


    @Override
    public void onCancelLoading() {
        cancelLoading();
    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onFollowSuccess(String msg, int isFollow) {
        Toasty.success(this, msg, Toast.LENGTH_SHORT, true).show();
        // Updates the follow flag in place and refreshes only the store row.
        mItemProductDetailStoreInfo.setIs_follow(isFollow);
        mRv.getAdapter().notifyItemChanged(mItems.indexOf(mItemProductDetailStoreInfo));
    }


    /**
     * 添加至购物车
     */
    private void addCart() {
        // A designer product is checked first, matching the like button's order.
        if (mDesignerProduct != null) {
            doAddKusdomCart(mDesignerProduct);
        } else if (blankProductDetail != null) {
            doAddKusdomCart(blankProductDetail);
        }
    }


    /**
     * 添加设计师产品到购物车中
     */
    public void doAddKusdomCart(ProductsBean dataBean) {
        // Checks the needed selections, then sends product id, color hex, size or device type, and
        // buy number to the controller. A type 1 product with options is refused until a device
        // type has been picked.
        Log.i("print", "添加设计师产品到购物车中");

        if (dataBean.getOptions_type() == 1 && dataBean.getOptions() != null && TextUtils.isEmpty(mItemProductDetailDeviceType.getDeviceTypeValue())) {
            ToastUtil.showToast(getString(R.string.lb_pls_select_device_type));//请选择设备类型
            return;
        }

        if (dataBean.getOptions_type() == 0 && dataBean.getOptions() != null && dataBean.getOptions().size() > 0 && mItemProductDetailSizes.getSelected() < 0 && mItemProductDetailSizes.getSelected() == 0) {
            ToastUtil.showToast(getString(R.string.dialog_msg_for_productpreview_with_select_size));
            return;
        }

        // A returned customer design id replaces the product's own long id.
        String product_id = TextUtils.isEmpty(mCustomerProductId) ? dataBean.getLong_id() : mCustomerProductId;//如果为设计师产品，则是product_id
        String color = mItemProductDetailColors.getSelectedColor() != null ? mItemProductDetailColors.getSelectedColor().getHex() : null;
        String size = null;
        // Size stays null when the product has no options. For type 0, it is the name of the
        // selected size. For any other type, it is the picked device type.
        if (dataBean.getOptions() != null && dataBean.getOptions().size() > 0) {
            if (dataBean.getOptions_type() == 0) {
                size = (mItemProductDetailSizes.getSizeList() != null && mItemProductDetailSizes.getSizeList().size() > 0) ? mItemProductDetailSizes.getSizeList().get(mItemProductDetailSizes.getSelected()).getName() : null;
            } else {
                size = mItemProductDetailDeviceType.getDeviceTypeValue();
            }
        }
        String buy_number = mItemProductDetailPriceAmountPromo.getBuyNum();
        Log.i("print", "选中 - 产品编码" + product_id);
        Log.i("print", "选中 - 产品颜色" + color);
        Log.i("print", "选中 - 产品尺码" + size);
        Log.i("print", "选中 - 产品购买数量" + buy_number);

        getCallbacks().addKusdomCart(product_id, color, size, buy_number);
    }

    /**
     * 添加空白产品到购物车中
     */
    public void doAddKusdomCart(BlankProductDetail data) {

        // Same checks and payload as the designer variant, built from the blank product's fields
        // and its long id.
        if (data.getOptions_type() == 1 && data.getOptions() != null && TextUtils.isEmpty(mItemProductDetailDeviceType.getDeviceTypeValue())) {
            ToastUtil.showToast(getString(R.string.lb_pls_select_device_type));//请选择设备类型
            return;
        }

        if (data.getOptions_type() == 0 && data.getOptions() != null && data.getOptions().size() > 0 && mItemProductDetailSizes.getSelected() < 0 && mItemProductDetailSizes.getSelected() == 0) {
            ToastUtil.showToast(getString(R.string.dialog_msg_for_productpreview_with_select_size));
            return;
        }

        String product_id = TextUtils.isEmpty(mCustomerProductId) ? data.getLong_id() : mCustomerProductId;//如果为设计师产品，则是product_id
        String color = mItemProductDetailColors.getSelectedColor() != null ? mItemProductDetailColors.getSelectedColor().getHex() : null;
        String size = null;
        // A product without options sends a null size. For type 0, it sends the selected size's
        // name, otherwise the device-type value.
        if (data.getOptions() != null && data.getOptions().size() > 0) {

            if (data.getOptions_type() == 0) {
                size = (mItemProductDetailSizes.getSizeList() != null && mItemProductDetailSizes.getSizeList().size() > 0) ? mItemProductDetailSizes.getSizeList().get(mItemProductDetailSizes.getSelected()).getName() : null;
            } else {
                size = mItemProductDetailDeviceType.getDeviceTypeValue();
            }
        }
        String buy_number = mItemProductDetailPriceAmountPromo.getBuyNum();
        Log.i("print", "选中 - 产品编码" + product_id);
        Log.i("print", "选中 - 产品颜色" + color);
        Log.i("print", "选中 - 产品尺码" + size);
        Log.i("print", "选中 - 产品购买数量" + buy_number);
        getCallbacks().addKusdomCart(product_id, color, size, buy_number);
    }


    /**
     * Returns an empty string unless a designer product with a store is loaded. The share text
     * uses this to choose between its two formats.
     */
    private String getStoreName() {
        String shopName = "";
        if (mDesignerProduct != null && mDesignerProduct.getDataKshopStore() != null) {
            shopName = mDesignerProduct.getDataKshopStore().getStore_name();
        }
        return shopName;
    }

    /**
     * Checks the blank product first. It returns an empty string when neither product has loaded.
     */
    private String getProductName() {
        String typeName = "";
        if (blankProductDetail != null) {
            typeName = blankProductDetail.getName();
        } else if (mDesignerProduct != null) {
            typeName = mDesignerProduct.getName();
        }
        return typeName;
    }

    /**
     * Uses the first cover image, checking the designer product first. It returns an empty string
     * before anything loads.
     */
    private String getShareImage() {
        String imageUrl = "";
        if (mDesignerProduct != null) {
            imageUrl = mDesignerProduct.getImage_cover().get(0);
        } else if (blankProductDetail != null) {
            imageUrl = blankProductDetail.getImage_cover().get(0);
        }
        return imageUrl;
    }

    /**
     * Uses the designer product's link when present, else the blank product's. It returns an empty
     * string when neither is loaded.
     */
    private String getShareLink() {
        String link = "";
        if (mDesignerProduct != null) {
            link = mDesignerProduct.getLink();
        } else if (blankProductDetail != null) {
            link = blankProductDetail.getLink();
        }
        return link;
    }

}
