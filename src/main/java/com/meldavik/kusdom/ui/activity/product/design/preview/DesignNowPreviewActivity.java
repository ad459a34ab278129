/*
 * Shows a finished custom design before it is bought: a square banner of layered previews for the
 * chosen color, name, model, size and color pickers, a quantity picker with per-quantity
 * discounts, a price line, and a web page with the product description. Product, design elements,
 * discounts and selections come from intent extras and Hawk storage in handleIntent and
 * initializeViews, and updateUI then fills the views. Add to cart runs a fixed chain: photo
 * elements with only a local file are uploaded one by one, then the first banner bitmap is saved,
 * compressed and sent with designSave. A successful save triggers addKusdomCart, and each step
 * reports back through the DesignNowPreviewActivityUi callbacks.
 */
package com.meldavik.kusdom.ui.activity.product.design.preview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.DesignController;
import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomClothesOption;
import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomColor;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.design.DesignSave;
import com.meldavik.kusdom.model.bean.design.FrontPreview;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.product.design.bean.post.PostDesign;
import com.meldavik.kusdom.ui.activity.product.design.utils.KDesignHelper;
import com.meldavik.kusdom.ui.activity.product.detail.v1.adapter.Size;
import com.meldavik.kusdom.ui.activity.product.detail.v1.adapter.SizeAdapter;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.BlankProductDetail;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.meldavik.kusdom.util.FileUtil;
import com.meldavik.kusdom.util.NetworkUtil;
import com.meldavik.kusdom.util.ToastUtil;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.itheima.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

/**
 * The layout comes from the annotation, and the controller callbacks are typed as DesignCallback
 * so that uploads, saving and cart calls all go through getCallbacks().
 */
@ContentView(R.layout.activity_designnow_preview)
public class DesignNowPreviewActivity extends BaseActivity<DesignController.DesignCallback> implements DesignController.DesignNowPreviewActivityUi {

    /**
     * Request code for the login screen opened from add to cart; onActivityResult matches on it
     * and retries done().
     */
    private static final int REQUEST_ADD_CART = 1000;

    @BindView(R.id.preview_banner)
    DesignPreviewBanner mPreviewBanner;

    @BindView(R.id.tv_kusdom_product_name)
    TextView mTvKusdomProductName;
    @BindView(R.id.tv_product_model)
    TextView mTvProductModel;
    @BindView(R.id.stv_amount)
    SuperTextView mStvAmount;
    @BindView(R.id.tv_kusdom_product_price)
    TextView mTvKusdomProductPrice;
    @BindView(R.id.tv_kusdom_product_price_exchange)
    TextView mTvKusdomProductPriceExchange;
    @BindView(R.id.rv_size)
    RecyclerView mRvSize;

    @BindView(R.id.rv_color)
    RecyclerView mRvColor;
    @BindView(R.id.web)
    WebView mWebViwebew;
    @BindView(R.id.ly_color)
    LinearLayout mLyColor;

    @BindView(R.id.ly_size)
    LinearLayout mLySize;

    @BindView(R.id.tv_upload)
    TextView mTvUpload;
    @BindView(R.id.view_upload)
    View mViewUpload;



    /**
     * Used for both width and height of the preview banner, so the banner is always a square as
     * wide as the screen.
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    private WebSettings settings;
    /**
     * Holds a 1 to 5 step read back from the WebView text size in initProductDsescribe.
     */
    private int fontSize = 5;
    /**
     * The first %s takes the product id and the second the app language id, in that order, when
     * the description page is loaded.
     */
    private String formatProductUrl = "https://store.example/api.php?route=product/productdetail&product_id=%s&language_id=%s";

    /**
     * Every design element of the current design, read from Hawk under "postDesignList"; it is
     * sent whole to designSave.
     */
    private List<PostDesign> allDesignList = new ArrayList<>();
    /**
     * Only the image elements that still need uploading; built once in initializeViews, and its
     * size is the total shown in the upload progress text.
     */
    private List<PostDesign> uploadList = new ArrayList<>();//待上传的图片
    /**
     * Parsed from the "_dictionary" extra as a map from string key to design element.
     */
    private HashMap<String,PostDesign> mKDesignDictionary = new HashMap<>();
    @BindView(R.id.tv_add_shopping_cart)
    Button tvAddShoppingCart;
    @BindView(R.id.tv_continue_editing)
    Button tvContinueEditing;

    /**
     * Raw product JSON from the "_json" extra, parsed into mCreate.
     */
    private String json = "";
    /**
     * Extra charge added to the discounted base price and also to the color price sent with
     * designSave.
     */
    private Double mSurcharge = 0.00;
    //商品信息
    private int selectedColorIndex;
    private int selectedSizeID;
    /**
     * Quantity chosen, starting at 1; -1 means none, which blocks doAddShoppingCart with a toast.
     */
    private int selectedAmount;
    /**
     * Background color as an ARGB int; only its low 24 bits reach the server, as six hex digits.
     */
    private int mBgColor;
    /**
     * Price multiplier from the quantity discount; 1 means no discount.
     */
    private float mDiscount = 1;

    //图片预览地址
    public String previePath;
    //压缩大小
    private Compressor mCompressor;
    /**
     * Index in uploadList of the photo last reported by the controller, shown one-based in
     * updateProgress.
     */
    public int mCurPosition;
    
    /**
     * Reads all extras before initializeViews runs; the int defaults of -1 mean "not chosen" and
     * the later code checks for that value.
     */
    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);
        json = intent.getStringExtra("_json");
        mSurcharge = intent.getDoubleExtra("_surcharge",0.00);
        selectedColorIndex = intent.getIntExtra("_colorindex", -1);
        selectedSizeID = intent.getIntExtra("_size", -1);
        selectedAmount = intent.getIntExtra("_AMOUNT", -1);
        mBgColor = intent.getIntExtra("_color",-1);
        previePath = intent.getStringExtra("previewpath");
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        //沉浸式状态栏
        ImmersionBar.with(this).init();
        // The compressor is built once and writes JPEG; quality is set per call in
        // doAddShoppingCart.
        if(mCompressor == null){
            mCompressor = new Compressor(this);
            mCompressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
        }
        // The upload list is a filter over allDesignList, so the design data must be loaded first.
        allDesignList = getDesignData();
        uploadList = getUploadPhotoDesign();
        if(mGson == null){
            mGson = new Gson();
        }
        // mCreate is null when the "_json" extra is missing; updateUI then skips the product
        // fields but still builds the banner.
        mCreate = mGson.fromJson(json, BlankProductDetail.class);
        Type t = new TypeToken<HashMap<String,PostDesign>>() {}.getType();
        mKDesignDictionary = mGson.fromJson(getIntent().getStringExtra("_dictionary"),t);
        //获取折扣信息
        if (mSortMap == null) {
            mSortMap = getDiscountMap();
        }
        // Progress of each request to the album upload address is stored and shown as a percentage
        // in the upload label.
        ProgressManager.getInstance().addRequestListener("https://store.example/api.php?route=account/album/upload", new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                mProgressInfo = progressInfo;
                updateProgress();
            }

            @Override
            public void onError(long id, Exception e) {

            }
        });
        //宽高均为屏幕宽度
        ViewGroup.LayoutParams params = mPreviewBanner.getLayoutParams();
        params.height = getScreenWidth();
        params.width = getScreenWidth();
        mPreviewBanner.setLayoutParams(params);
        //更新ui
        updateUI();
    }

    /**
     * Amount opens the discount picker, add to cart needs a login first, and continue editing just
     * closes this screen.
     */
    @OnClick({R.id.stv_amount,R.id.tv_add_shopping_cart,R.id.tv_continue_editing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_amount:
                showMultidiscountOptions();
                break;
            case R.id.tv_add_shopping_cart:
                Display display = getDisplay_2();
                if(null != display){
                    // A logged-out user is sent to login, and onActivityResult resumes with done()
                    // once it returns OK.
                    if (AppHelper.isLoggin()) {
                        done();
                    } else {
                        display.showLoginForResult(REQUEST_ADD_CART);
                    }
                }
                break;
            case R.id.tv_continue_editing:
                continueEditing();
                break;
            default:
                break;
        }
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getDesignController();
    }

    /**
     * Any controller error ends the loading indicator and shows the server message in the progress
     * HUD.
     */
    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
        cancelLoading();
        mSVProgressHUD.showErrorWithStatus(error.getMessage());
    }

    private BlankProductDetail mCreate;
    private Gson mGson;

    /**
     * Parses one preview layer from JSON with a fresh Gson.
     */
    public FrontPreview getFrontPreview(String s){
         return new Gson().fromJson(s,FrontPreview.class);
    }

    private Map<String, String> mSortMap;
    private OptionsPickerView mPvOptions;

    /**
     * The picker is built once; its rows are refreshed from the discount map on every open.
     */
    private void showMultidiscountOptions() {
        if (mPvOptions == null) {
            mPvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    mStvAmount.setText(getMultidiscountOptions().get(options1));
                    // The quantity is the picker row plus one, so the third row gives 3; the
                    // discount is then looked up under that number as a string key.
                    selectedAmount  =  1+options1;
                    double price;
                    try {
                        if(TextUtils.isEmpty(mSortMap.get(String.valueOf(selectedAmount)))){
                            mDiscount=1;
                        }else{
                            Number number = NumberFormat.getInstance().parse(mSortMap.get(String.valueOf(selectedAmount)));
                            // A stored value is a percentage off: "10" gives 1 - 10/100 = 0.9, and
                            // an empty value resets the multiplier to 1.
                            mDiscount= (float) (1-number.doubleValue() / 100);
                        }
                        // Price is base times discount plus color price plus surcharge: base 20
                        // with 10% off, color 3 and surcharge 1.5 give 18 + 3 + 1.5 = 22.5, shown
                        // as "USD 22.50".
                        price = Double.parseDouble(String.valueOf(mCreate.getPrice())) * mDiscount;
                        initProductPrice(String.valueOf(price + Double.parseDouble(mKusdomColor.getPrice()) + mSurcharge));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }).build();
        }
        mPvOptions.setPicker(getMultidiscountOptions());
        mPvOptions.show();
    }

    /**
     * One row per discount key in ascending numeric order, such as "Quantity: 2 (Save:10)"; the
     * save part is left off when the value is empty.
     */
    private List<String> getMultidiscountOptions() {
        List<String> multidiscountOptions = new ArrayList<>();
        // A null map gives an empty list, which the picker and initProductAmount then index.
        if (mSortMap != null) {
            for (String key : getDiscountMap().keySet()) {
                String save;
                if (TextUtils.isEmpty(mSortMap.get(key).toString())) {
                    save = "";
                } else {
                    save = String.format("（ %s:%s ）", getString(R.string.btn_for_productpreview_with_save), mSortMap.get(key).toString());
                }
                multidiscountOptions.add(String.format("%s: %s %s", getString(R.string.btn_for_productpreview_with_quantity), key, save));
            }
        }
        return multidiscountOptions;
    }



    //获取折扣
    private Map<String, String> getDiscountMap() {
        // The discounts map from Hawk is copied into a TreeMap ordered by MapKeyComparator, so the
        // quantity keys come out in numeric order.
        Map<String, String> discountMultidiscount = (Map<String, String>) Hawk.get("discounts");
        Map<String, String> sortMap = new TreeMap<String, String>(new MapKeyComparator());
        sortMap.putAll(discountMultidiscount);
        return sortMap;
    }

    /**
     * Compares keys as integers so "10" sorts after "2", where string order would put it first; a
     * key that is not a number throws NumberFormatException.
     */
    class MapKeyComparator implements Comparator<String> {
        @Override
        public int compare(String str1, String str2) {
            int h1 = Integer.parseInt(str1);
            int h2 = Integer.parseInt(str2);
            if (h1 > h2) {
                return 1;
            } else if (h1 < h2) {
                return -1;
            } else {
                return 0;
            }
        }
    }




    /**
     * Values above 1 are shifted down one step before mapping 1 to 5 onto SMALLEST to LARGEST: 4
     * becomes 3, which is NORMAL, and 6 becomes LARGEST. Other values leave the text size
     * unchanged.
     */
    private void setSize(WebSettings settings, int fontsize) {
        if (fontsize > 1)
            --fontsize;

        switch (fontsize) {
            case 1:
                settings.setTextSize(WebSettings.TextSize.SMALLEST);
                break;
            case 2:
                settings.setTextSize(WebSettings.TextSize.SMALLER);
                break;
            case 3:
                settings.setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case 4:
                settings.setTextSize(WebSettings.TextSize.LARGER);
                break;
            case 5:
                settings.setTextSize(WebSettings.TextSize.LARGEST);
                break;
        }
    }

    /**
     * Second step of add to cart: the saved design id, the selected color hex, the size name
     * (empty without a size adapter) and the quantity are passed to addKusdomCart.
     */
    @Override
    public void onDesignSaveSuccess(DesignSave designSave) {

        String sizeName = mSizeAdapter == null ? "" : mSizeAdapter.getSelected().getName();
        String colorHex = mCreate.getColors().get(mMyColorAdapter.getSelected()).getHex();
        getCallbacks().addKusdomCart(designSave.getLong_id(),colorHex,sizeName,String.valueOf(selectedAmount));
    }

    /**
     * Last step of the chain: the loading is hidden and a dialog offers the cart or continued
     * shopping; the negative button only closes the dialog.
     */
    @Override
    public void onAddKusdomCartFinish() {
        cancelLoading();
        mSVProgressHUD.showSuccessWithStatus(getString(R.string.toast_for_productinfo_with_add_cart_success));
        new MaterialDialog.Builder(this)
                .content(R.string.label_shopping_or_cart)
                .positiveText(R.string.label_view_cart)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        getCallbacks().showKusdomCartFragment();

                    }
                })
                .negativeText(R.string.label_continue_shopping).show();
    }

    @Override
    public void onAddKusdomCartFailed(String msg) {
        cancelLoading();
        mSVProgressHUD.showErrorWithStatus(msg);
    }


    /**
     * Last progress event from the upload listener; updateProgress reads its percentage.
     */
    private ProgressInfo mProgressInfo;

    /**
     * Parses a JSON object of preview layers into a map keyed by its property names.
     */
    public Map<String,FrontPreview> frontPreviewStrConversionToMap(String json){
        Gson gson = new Gson();
        Map<String,FrontPreview> result = gson.fromJson(json,new TypeToken<Map<String,FrontPreview>>() {}.getType());
        return result;
    }






    /**
     * Reads the design element list stored in Hawk under "postDesignList"; getUploadPhotoDesign
     * iterates over it.
     */
    private List<PostDesign> getDesignData() {
        return (List<PostDesign>) Hawk.get("postDesignList");
    }


    /**
     * Keeps the image elements that have a local file but no remote URL yet; these are the only
     * ones sent to the album upload.
     */
    private List<PostDesign> getUploadPhotoDesign() {
        List<PostDesign> data = new ArrayList<>();
        for (PostDesign design: allDesignList){
            if(design.getJsonType().equals(KDesignHelper.getKDesignTypeForImage())
                    &&!TextUtils.isEmpty(design.getImageLocalUrl())
                    &&TextUtils.isEmpty(design.getImageRemoteUrl())){
                data.add(design);
            }
        }
        return data;
    }

    /**
     * Called by the controller to get the photos to upload by index.
     */
    @Override
    public List<PostDesign> getUploadPostDesignPhotoList() {
        return uploadList;
    }

    /**
     * The controller reports each uploaded photo here; a nextPostion of -1 ends the chain and
     * moves on to saving, and any other value starts the upload of that index.
     */
    @Override
    public void onUploadFinish(List<PostDesign> realUploadList, String thumb, int curPosition, int nextPostion) {
        cancelLoading();
        mCurPosition = curPosition;
        if(-1 != nextPostion){
            getCallbacks().uploadPostDesignPhoto(nextPostion);
        }else{
            mTvUpload.setText(getString(R.string.label_design_upload_complete));
            mTvUpload.setVisibility(View.GONE);
            doAddShoppingCart();
        }
    }

    /**
     * Only records where the chain stopped.
     */
    @Override
    public void onUploadDesignFailed(int curPosition) {
        mCurPosition = curPosition;
        // A failed photo stops the chain. Add to cart starts the uploads again from the first photo.
        cancelLoading();
    }

    public boolean hasUploadPhotoDesign() {
        return getUploadPostDesignPhotoList().size() > 0;
    }

    /**
     * Shows the upload area and starts with index 0; the following indexes come one at a time
     * through onUploadFinish.
     */
    private void doUploadImage() {
        mViewUpload.setVisibility(View.VISIBLE);
        if(uploadList.size()>0){
            getCallbacks().uploadPostDesignPhoto(0);
        }
    }

    /**
     * Builds text like "2/3,45%": mCurPosition 1 shows as 2, out of 3 pending photos, at 45% of
     * the current request.
     */
    public void updateProgress(){
        String percent = mProgressInfo == null?"":","+mProgressInfo.getPercent()+"%";
        String amount = uploadList == null ?"":""+uploadList.size();
        String overNumber = "" + (mCurPosition+1);
        if(null!= mTvUpload){
            mTvUpload.setText(String.format(getString(R.string.label_design_uploading),
                    overNumber+"/"+amount+percent));
        }
    }

    /**
     * Gathers the preview pages for one color. Each previews key is split on "-" and its third
     * part must equal the color index, so "a-b-2" belongs to color 2; a key with fewer than three
     * parts throws. Each matching value is a JSON map of layers, and the layer with id
     * "area-design" gets the local preview image in place of its stored one.
     */
    public List<FrontPreviews> getPreviewsByColor(int colorIndex){
        List<FrontPreviews> frontPreviewsList = new ArrayList<>();
        for (Map.Entry<String,String> entry : mCreate.getDesign().getPreviews().entrySet()){
            String[] arg = entry.getKey().split("-");
            String s = arg[2];
            if(s.equals(String.valueOf(colorIndex))){
                List<FrontPreview> layerList = new ArrayList<>();
                Map<String,FrontPreview> frontPreviewMap = new Gson().fromJson(entry.getValue(),new TypeToken<Map<String,FrontPreview>>(){}.getType());
                for (Map.Entry<String , FrontPreview> fp:frontPreviewMap.entrySet() ) {
                    FrontPreview frontPreview = fp.getValue();
                    String id = frontPreview.getId();
                    //找到设计预览，赋上最新的值
                    if(id.equals("area-design")){
                        frontPreview.setImg(previePath);
                    }
                    layerList.add(frontPreview);
                }
                FrontPreviews frontPreviews = new FrontPreviews();
                frontPreviews.setLayerList(layerList);
                frontPreviewsList.add(frontPreviews);
            }
        }
        return frontPreviewsList;
    }

    /*继续编辑*/
    private void continueEditing() {
        finish();
    }

    /**
     * Entry point of add to cart: pending photos go first and saving follows once the last upload
     * finishes; with none pending, saving starts at once.
     */
    public void done() {
        if (hasUploadPhotoDesign()) {
            doUploadImage();
        } else {
            doAddShoppingCart();
        }
    }



    /**
     * Saves and compresses the first banner image, then sends it with the design. With no banner
     * or no bitmap nothing happens and no loading is shown.
     */
    private void doAddShoppingCart() {
        if(selectedAmount == -1) {
            ToastUtil.showToast(getString(R.string.toast_for_productinfo_with_please_select_quantity));
            return;
        }
        String name = mSizeAdapter == null ? "":mSizeAdapter.getSelected().getName();
        String id = mCreate.getProduct_id();
        if (mPreviewBanner != null) {
            final Bitmap bitmap = mPreviewBanner.getFirstBitmap();
            if(bitmap != null){
                File file = FileUtil.saveBitmapFile(this, bitmap);
                // Color hex and price are read by the color adapter's selected index, which
                // initProductColor sets at least once.
                final String productColor = mCreate.getColors().get(mMyColorAdapter.getSelected()).getHex();
                final String colorPrice = mCreate.getColors().get(mMyColorAdapter.getSelected()).getPrice();
                //背景色
                final String bacColor = String.format("%06x", mBgColor & 0xFFFFFF);
                // Compression runs on the io scheduler at quality 75; the result comes back on the
                // main thread, where the loading indicator and the designSave call touch the UI.
                mCompressor.setQuality(75)
                        .compressToFileAsFlowable(file)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) {
                                //提示语
                                showLoading(R.string.label_being_loading);
                                //上传设计
                                getCallbacks().designSave(file, id,allDesignList, productColor,String.valueOf(Double.parseDouble(colorPrice) + mSurcharge),bacColor);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Log.i("print","预览图压缩失败"+throwable.getMessage());
                                mSVProgressHUD.showErrorWithStatus(throwable.getMessage());
                                throwable.printStackTrace();
                            }
                        });

            }
        }

    }

    /*更新UI*/
    private void updateUI() {
        // Each color change runs this again, so the amount, price and description page are
        // refreshed and the banner is rebuilt for the new color; the color and size lists are
        // built only the first time.
        if (mCreate != null) {
            initProductName(mCreate.getName());
            initProductModel(mCreate.getModel());
            //size
            initProductOptionSize(mCreate.getOptions());
            initProductColor(mCreate.getColors());
            initProductAmount();
            initProductDsescribe(mCreate.getProduct_id());
            //price
            if (mKusdomColor != null) {
                // The price line needs the selected color's price, so it is filled only after
                // initProductColor has set mKusdomColor.
                double price = Double.parseDouble(String.valueOf(mCreate.getPrice())) * mDiscount;
                initProductPrice(String.valueOf(price + Double.parseDouble(mKusdomColor.getPrice()) + mSurcharge));
            }
        }
        //图片轮播
        mPreviewBanner.setSource(getPreviewsByColor(selectedColorIndex)).startScroll();
    }

    /**
     * An empty or null model hides the line.
     */
    private void initProductModel(String model) {
        mTvProductModel.setText(TextUtils.isEmpty(model) ? "" : model);
        mTvProductModel.setVisibility(TextUtils.isEmpty(model) ? View.GONE : View.VISIBLE);
    }

    /*商品名称*/
    private void initProductName(String produtName) {
        mTvKusdomProductName.setText(TextUtils.isEmpty(produtName) ? "" : produtName);
    }

    /*商品价格*/
    private void initProductPrice(String produtPrice) {
        // Empty input shows "-" on both lines; otherwise the first line is a two-decimal USD value
        // and the second is the same amount run through ExchangeUtil.getExchange.
        String price = TextUtils.isEmpty(produtPrice) ? "-" : "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(produtPrice), "#0.00");
        String priceEx = TextUtils.isEmpty(produtPrice) ? "-" : ExchangeUtil.getExchange(Double.parseDouble(produtPrice));
        mTvKusdomProductPrice.setText(price);
        mTvKusdomProductPriceExchange.setText(priceEx);

    }

    /*商品数量*/
    private void initProductAmount() {

        // Shows the row for the incoming quantity, or the first row when none was passed; the row
        // index is the quantity minus one.
        mStvAmount.setText(selectedAmount != -1 ? getMultidiscountOptions().get(selectedAmount - 1) : getMultidiscountOptions().get(0));

        double price;
        try {
            // Unlike the picker, an empty discount value here keeps the current multiplier instead
            // of resetting it to 1.
            if(!TextUtils.isEmpty(mSortMap.get(String.valueOf(selectedAmount)))){
                Number number = NumberFormat.getInstance().parse(mSortMap.get(String.valueOf(selectedAmount)));
                mDiscount = (float) ( 1- (number.doubleValue() / 100));
            }
            if (mCreate != null && mKusdomColor != null) {
                price = Double.parseDouble(String.valueOf(mCreate.getPrice())) * mDiscount;
                initProductPrice(String.valueOf(price + Double.parseDouble(mKusdomColor.getPrice()) + mSurcharge));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Holds the color list adapter; its selected index is used for the color hex and price sent to
     * the server.
     */
    private MyColorAdapter mMyColorAdapter;
    private KusdomColor mKusdomColor;

    /**
     * Built once: five columns, the incoming color index or 0 selected, and mKusdomColor set from
     * the same index. The listener is attached after the first setSelected, so the initial
     * selection does not call updateUI again.
     */
    private void initProductColor(List<KusdomColor> colors) {
        if (mMyColorAdapter == null) {
            mMyColorAdapter = new MyColorAdapter(mRvColor, R.layout.adapter_product_color_item);
            LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(5, 5);
            mRvColor.addItemDecoration(layoutMarginDecoration);
            mRvColor.setLayoutManager(new GridLayoutManager(this, 5));
            mRvColor.setAdapter(mMyColorAdapter);
            mMyColorAdapter.setData(colors);
            mMyColorAdapter.setSelected(selectedColorIndex == -1 ? 0 : selectedColorIndex);
            mKusdomColor = colors.get(selectedColorIndex == -1 ? 0 : selectedColorIndex);
            mMyColorAdapter.setProductColorListener(new ProductColorListener() {
                @Override
                public void onColorSelected(KusdomColor kusdomColor, int position) {
                    mKusdomColor = kusdomColor;
                    selectedColorIndex = position;
                    updateUI();
                }
            });
        }
    }

    //sizeAdapter
    private SizeAdapter mSizeAdapter;

    /*商品选项，尺码*/
    private void initProductOptionSize(List<KusdomClothesOption> kusdomClothesOptions) {
        // The size row is shown only for two or more options, but a single option still fills the
        // adapter.
        mLySize.setVisibility(kusdomClothesOptions != null&&kusdomClothesOptions.size() > 1 ? View.VISIBLE : View.GONE);
        if(kusdomClothesOptions == null) return;
        if (mSizeAdapter == null) {

            LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(6, 3);
            mSizeAdapter = new SizeAdapter(mRvSize, R.layout.adapter_size_item);
            mSizeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    // A tap records the option value id of the tapped size, not its position.
                    selectedSizeID  = Integer.parseInt(mSizeAdapter.getItem(position).getProduct_option_value_id());
                }

            });
            mRvSize.addItemDecoration(layoutMarginDecoration);
            mRvSize.setLayoutManager(new GridLayoutManager(this, 6));
            //刷新数据
            mRvSize.setAdapter(mSizeAdapter);
            List<Size> sizes = new ArrayList<>();
            for (KusdomClothesOption kusdomProductDetailModel : kusdomClothesOptions) {
                sizes.add(new Size(kusdomProductDetailModel.getName(), kusdomProductDetailModel.getOption_value_id()));
            }
            mSizeAdapter.setData(sizes);
            // Marks the option whose value id equals the incoming size id; if none matches, no
            // selection is set here.
            if (kusdomClothesOptions != null && kusdomClothesOptions.size() > 0) {
                mSizeAdapter.setData(sizes);
                for (KusdomClothesOption kusdomProductDetailModel : kusdomClothesOptions) {
                    if (Integer.parseInt(kusdomProductDetailModel.getOption_value_id()) == selectedSizeID) {
                        mSizeAdapter.setSelected(kusdomClothesOptions.indexOf(kusdomProductDetailModel));
                    }
                }
            }


        }
    }

    /**
     * 商品描述
     */
    private void initProductDsescribe(String product_id) {
        // Turns on JavaScript and wide viewport with overview mode, and uses cached pages before
        // the network when offline.
        settings = mWebViwebew.getSettings();
        //允许使用js
        settings.setJavaScriptEnabled(true);
        //让webview支持可以缩放
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //加载webView缓存
        if(NetworkUtil.isConnected(AppApplication.getAppContext())){
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }else{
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
        // Passing 4 goes through the shift in setSize and sets NORMAL text.
        setSize(settings, 4);
        String languageID = AppHelper.getAppLanguage();
        String token = AppHelper.getAccountToken();
        // Starts the page at 57% zoom, then loads the description for this product in the app
        // language.
        mWebViwebew.setInitialScale(57);
        mWebViwebew.loadUrl(String.format(formatProductUrl, product_id, languageID));
    }


    /*颜色adapter*/
    public class MyColorAdapter extends BGARecyclerViewAdapter<KusdomColor> {

        /**
         * -1 until setSelected is called; the activity sets it right after filling the data.
         */
        private int selected = -1;
        /**
         * Both corner values are 60, so a selected swatch differs only in check mark and border,
         * not in shape.
         */
        private int corner_cicle = 60;
        private int corner_square = 60;
        private String selectedColor = "#FFF59625";


        public ProductColorListener getProductColorListener() {
            return productColorListener;
        }

        public void setProductColorListener(ProductColorListener productColorListener) {
            this.productColorListener = productColorListener;
        }

        private ProductColorListener productColorListener;

        public MyColorAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);

        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, final int position, final KusdomColor model) {
            ((TextView) helper.getView(R.id.tv_color_title)).setText(model.getTitle());
            SuperTextView colorSquare = helper.getView(R.id.stv_color);
            RoundedImageView roundedImageView = helper.getView(R.id.iv_round);
            // "#transparent" is not a color Color.parseColor can read, so it gets a fully
            // transparent fill and a checkerboard image.
            if (model.getHex().equals("#transparent")) {
                colorSquare.setSolid(Color.parseColor("#00000000"));
                roundedImageView.setImageDrawable(getResources().getDrawable(R.drawable.transparentbg));

            } else {
                colorSquare.setSolid(Color.parseColor(model.getHex()));
                roundedImageView.setImageDrawable(new ColorDrawable(Color.parseColor(model.getHex())));

            }
            //当前选中的颜色值
            if (position == selected) {
                int color = model.getHex().equals("#transparent") ? Color.parseColor("#00000000") :  Color.parseColor(model.getHex());
                int g = (color & 0x00FF00) >> 8;   //取出绿色部分的值
                int b = color & 0x0000FF;   //取出蓝色部分的值
                int r = (color & 0xFF0000) >> 16;   //取出红色部分的值
                // Standard luma weights decide the check mark color: pure red gives 76, so white,
                // and yellow gives 225, at or above 192, so black.
                int gray = (int) (r * 0.299 + g * 0.587 + b * 0.114); //计算灰度值
                colorSquare.setTextColor(model.getHex().equals("#transparent") ? Color.BLACK : (gray < 192 ? Color.WHITE : Color.BLACK));
                colorSquare.setText("√");
                colorSquare.setCorner(corner_cicle);
                roundedImageView.setCornerRadius(corner_cicle);
                roundedImageView.setBorderWidth(R.dimen.prodcut_color_border_selected);
                roundedImageView.setBorderColor(Color.parseColor(selectedColor));


            } else {
                colorSquare.setText("");
                colorSquare.setCorner(corner_square);
                roundedImageView.setCornerRadius(corner_square);
                roundedImageView.setBorderWidth(R.dimen.prodcut_color_border_normal);
                roundedImageView.setBorderColor(Color.parseColor("#FFDDDDDD"));

            }

            //点击更新颜色
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelected(position);
                }
            });


        }

        public int getSelected() {
            return selected;
        }

        /**
         * Reads the color from the outer activity's adapter field, then redraws all items so the
         * old check mark is cleared.
         */
        public void setSelected(int selected) {
            this.selected = selected;
            if (productColorListener != null) {
                productColorListener.onColorSelected(mMyColorAdapter.getData().get(selected), selected);
            }
            notifyDataSetChanged();
        }


    }

    private interface ProductColorListener {
        void onColorSelected(KusdomColor kusdomColor, int position);
    }

    /**
     * On a successful return from login, add to cart is retried after 500 ms; if the user is still
     * logged out, the login screen opens again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_CART:
                    Display display = getDisplay_2();
                    if(null != display){
                        if (AppHelper.isLoggin()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    done();
                                }
                            }, 500);
                        } else {
                            display.showLoginForResult(REQUEST_ADD_CART);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


}
