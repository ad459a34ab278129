/*
 * Runs a product design editor around an EasyDesignView canvas. The layer-control list mirrors the
 * canvas's layer list by position, and the toolbox fragments edit whichever layer is selected.
 * Intent extras supply the product JSON, base price and chosen color, size and amount. onCreate
 * asks the design controller for the product and typefaces, and onLoadDesignProduct then builds
 * the print area and mask. The five bottom tabs add photos, clip arts or backgrounds, text or a
 * background color, or finish the design; finishing stores each layer in Hawk, renders a preview
 * and hands it to the controller.
 */
package com.meldavik.kusdom.ui.activity.product.design;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.DesignController;
import com.meldavik.kusdom.model.bean.KusdomAlbum;
import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomColor;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.design.DesignCateFontsData;
import com.meldavik.kusdom.model.bean.design.DesignFontsData;
import com.meldavik.kusdom.model.bean.upload.KusdomUploadAlbum;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.product.DgHelper;
import com.meldavik.kusdom.ui.activity.product.design.bean.post.PostDesign;
import com.meldavik.kusdom.ui.activity.product.design.bean.post.PostPhotoDesign;
import com.meldavik.kusdom.ui.activity.product.design.bean.post.PostTextDesign;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.Branch;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.BranchBottomSheetDialog;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.OnBranchClickListener;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.album.AlbumBottomSheetDialog;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.album.OnAlbumClickListener;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.ImageBottomSheet;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.ImageBottomSheetListener;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background.Background;
import com.meldavik.kusdom.ui.activity.product.design.utils.KDesignHelper;
import com.meldavik.kusdom.ui.activity.product.design.utils.KusdomDesignUtil;
import com.meldavik.kusdom.ui.activity.product.design.view.DesignHelper;
import com.meldavik.kusdom.ui.activity.product.design.widget.FilterTitleView;
import com.meldavik.kusdom.ui.activity.product.design.widget.layercontrol.KLayerCtrView;
import com.meldavik.kusdom.ui.activity.product.design.widget.textctrl.ToolsBoxParmsColorFragment;
import com.meldavik.kusdom.ui.activity.product.design.widget.textctrl.ToolsBoxParmsFragment;
import com.meldavik.kusdom.ui.activity.product.design.widget.textctrl.ToolsBoxParmsTypeFaceFragment;
import com.meldavik.kusdom.ui.activity.product.design.widget.textctrl.ToolsBoxToolsAddFontFragment;
import com.meldavik.kusdom.ui.activity.product.design.widget.textctrl.ToolsBoxToolsInputFragment;
import com.meldavik.kusdom.ui.activity.product.design.widget.textctrl.finetuning.FineTuningMoveFragment;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.BlankProductDetail;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.Front;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.Params;
import com.meldavik.kusdom.ui.activity.product.pick.bean.KGallery;
import com.meldavik.kusdom.ui.activity.product.pick.kgallery.KGalleryActivity;
import com.meldavik.kusdom.ui.adapter.DesignTabItemAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.DesignUtil;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.meldavik.kusdom.util.FileUtil;
import com.meldavik.kusdom.util.SDCardUtil;
import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.drivemode.android.typeface.TypefaceHelper;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.common.primitives.Ints;
import com.google.gson.Gson;
import com.igp.easydesign.bean.easydesign.BaseEasyDesign;
import com.igp.easydesign.bean.easydesign.image.ImageEasyDesign;
import com.igp.easydesign.bean.easydesign.image.ImageEasyDesignType;
import com.igp.easydesign.bean.easydesign.image.LocalImageEasyDesign;
import com.igp.easydesign.bean.easydesign.image.RemoteBackgroundEasyDesign;
import com.igp.easydesign.bean.easydesign.image.RemoteImageEasyDesign;
import com.igp.easydesign.bean.easydesign.image.StickImageDesign;
import com.igp.easydesign.bean.easydesign.text.TextEasyDesign;
import com.igp.easydesign.bean.icon.EasyIcon;
import com.igp.easydesign.bean.icon.EasyIconType;
import com.igp.easydesign.bean.mask.EasyMask;
import com.igp.easydesign.bean.space.EasySpace;
import com.igp.easydesign.helper.EasyDesignHelper;
import com.igp.easydesign.view.EasyDesignView;
import com.igp.easydesign.view.EasyEventType;
import com.igp.easydesign.view.OnEasyDesignViewListener;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the DesignNowUi for the design controller: requests go out through getCallbacks(), and
 * results come back through the onLoadDesignProduct, onLoadAccountAlbum, onAddAlbumFinish and
 * onResponseError overrides.
 */
@ContentView(R.layout.activity_design_now)
public class DesignNowActivity extends BaseActivity<DesignController.DesignCallback> implements DesignController.DesignNowUi {

    /**
     * Request code for the gallery picker started by showKusdomGalleryPicker; its result carries a
     * KGallery under "ARTSBEAN" and becomes a priced sticker layer.
     */
    private static final int REQUEST_ARTS = 2000;
    /**
     * Request code passed to the login screen from the "my images" branch; a successful result
     * reopens the account album sheet.
     */
    private static final int REQUEST_MY_IMAGES = 1000;
    /**
     * Canvas whose getBaseEasyDesigns() list is the single source of layer order; several methods
     * here swap or insert into that list directly and then invalidate the view.
     */
    @BindView(R.id.edv)
    EasyDesignView easyDesignView;
    @BindView(R.id.ftv)
    FilterTitleView filterView;
    /**
     * Layer list shown beside the canvas; its adapter positions are assumed to equal canvas list
     * indices, so every reorder here swaps both in the same step.
     */
    @BindView(R.id.ctr_klayoutctrview)
    KLayerCtrView mKlayoutctrview;
    @BindView(R.id.design_toolsbox_parms_layout)
    FrameLayout mDesignToolsBoxParmsLayout;
    @BindView(R.id.design_toolsbox_input_layout)
    FrameLayout mDesignToolsboxInputLayout;

    private Gson mGson;
    /**
     * Parsed from the "_json" extra in handleIntent and replaced by the controller's copy in
     * onLoadDesignProduct; getFontBean, dealIsBlur, refreshSurcharge and the export code all read
     * its design fronts and params.
     */
    private BlankProductDetail mProduct;
    private String mSku;
    /*加价*/
    private String mProductPrice;
    private boolean isDisplaySurcharge = false;
    public boolean isDisplayEasyIcon = false;
    public boolean isDisplayEasyMask = false;
    /**
     * Canvas size in pixels, written by the global layout listener on every layout pass and used
     * to size the mask bitmap; both stay 0 until the first layout.
     */
    private int easyDesignWidth;
    private int easyDesignHeight;
    private DesignHelper mDesignHelper = new DesignHelper();
    private String json = "";
    /*面具*/
    private String mack_url;
    /**
     * Background color of the print area; starts white, changes only through the color picker, and
     * is passed both to the preview renderer and to showDesignPreview.
     */
    private int mBgColor = Color.WHITE;
    /**
     * The selected color index, size and amount come from intent extras with -1 as the default
     * when missing and are only passed through to showDesignPreview.
     */
    private int selectedColorIndex;
    private int selectedSize;
    private int selectedAmount;
    private CropOptions mCropOptions;
    private TakePhoto mTakePhoto;
    private RxPermissions rxPermission;
    /**
     * Request code whose result carries a "_url" extra; a non-empty URL becomes a remote album
     * layer.
     */
    private int requestCodeMyImages = 10000;
    private boolean isDiasplayTextControl = false;
    /**
     * Running sum of priced layer surcharges added to the base price; only addSurcharge and
     * subSurcharge change it.
     */
    private Double mSurcharge = 0.0;
    private ToolsBoxParmsFragment mToolsBoxParmsFragment;
    private ToolsBoxToolsAddFontFragment mToolsBoxToolsAddFontFragment;
    private ToolsBoxToolsInputFragment mToolsBoxToolsInputFragment;
    /**
     * Paging state for the account album sheet: mAlbums collects every loaded page, mNextPage is
     * the page to request next, starting at defPage, and mAlbumHasNext stops further requests once
     * the server reports no more pages.
     */
    private List<KusdomAlbum> mAlbums = new ArrayList<>();
    private int defPage = 1;
    private int mNextPage = defPage;
    private boolean mAlbumHasNext = true;
    private AlbumBottomSheetDialog mAlbumBottomSheetDialog;
    /**
     * Print area created in onLoadDesignProduct; it is null until the product arrives, and the add
     * methods then skip centering and fitting new layers.
     */
    private EasySpace mEasySpace;
    /**
     * Last photo-source sheet built by tabPhotoDesign; onActivityResult dismisses it after a login
     * returns so the album sheet can open instead.
     */
    private BranchBottomSheetDialog branchBottomSheetDialog;
    private Compressor mCompressor;
    private View popupDesignFontLayout;
    private BubblePopupWindow window;
    final int curMsg = -1;
    /**
     * Message codes for the handler created in initializeViews: the four move codes shift the
     * selected layer by one pixel, and the two scale codes multiply it by 1.02 or 0.98.
     */
    final int MSG_MOVE_UP = 1;
    final int MSG_MOVE_DOWN = 2;
    final int MSG_MOVE_LEFT = 3;
    final int MSG_MOVE_RIGHT = 4;
    final int MSG_SCALE_AMPLIFICATION = 5;
    final int MSG_SCALE_NARROW = 6;
    @BindView(R.id.rv_design_tab)
    RecyclerView mRvBottomMenu;
    @BindView(R.id.tv_surcharge)
    TextView mTvSurcharge;

    /**
     * Adds a layer's price to the running surcharge and redraws the price label; for example, a
     * base price of "10" with a 2.5 sticker shows 12.50.
     */
    public void addSurcharge(Double price) {
        mSurcharge = mSurcharge + price;
        refreshSurcharge();
    }

    public void subSurcharge(Double price) {
        mSurcharge = mSurcharge - price;
        refreshSurcharge();
    }

    /**
     * Builds the price label from base price plus surcharge, formatted to two decimals and
     * followed on a new line by the converted amount from ExchangeUtil.
     */
    public void refreshSurcharge() {
        // Double.parseDouble throws if the intent carried no price or a non-numeric one, so this
        // line fixes the precondition that mProductPrice is a valid number.
        String mPricess = String.valueOf(mSurcharge + Double.parseDouble(mProductPrice));
        // For example, a base price of "19.9" with no surcharge gives "19.9" here and "19.90"
        // after the "#0.00" pattern; the value goes through Float, so very long prices can lose
        // precision.
        String price = TextUtils.isEmpty(mPricess) ? "-" : ExchangeUtil.getDecimalFormat(Float.parseFloat(mPricess), "#0.00");
        String exchange = !TextUtils.isEmpty(mPricess) ? ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(mPricess))) : "-";
        String format = String.format(getString(R.string.format_for_product_detail_with_price), "USD", price, "\n" + exchange);
        mTvSurcharge.setText(format);
        // Re-reads the mask URL from the current product, so mProduct must be set before the first
        // call from initializeViews.
        mack_url = mProduct.getDesign().getFront().get(0).get(0).getImg();
    }

    /**
     * Reads the intent extras into fields; the Gson instance is created once here and reused by
     * getCurProductJsonData.
     */
    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);
        if (mGson == null) {
            mGson = new Gson();
        }
        mack_url = intent.getStringExtra("_param_mask_url");
        mProductPrice = intent.getStringExtra("_product_price");
        mSku = intent.getStringExtra("_id");
        json = intent.getStringExtra("_json");
        selectedColorIndex = intent.getIntExtra("_colorindex", -1);
        selectedSize = intent.getIntExtra("_size", -1);
        selectedAmount = intent.getIntExtra("_AMOUNT", -1);
        // The "_json" extra is deserialized straight into BlankProductDetail; it stands in as the
        // product until the controller's reply arrives in onLoadDesignProduct.
        mProduct = mGson.fromJson(json, BlankProductDetail.class);
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        // The listener is never removed, so the stored width and height follow every relayout
        // rather than only the first one.
        easyDesignView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                easyDesignWidth = easyDesignView.getWidth();
                easyDesignHeight = easyDesignView.getHeight();
            }
        });

        // Turns on the canvas overlays for the destination rectangle background and lines, print
        // space, mask, grid and left-top tips, and turns off the corner points.
        easyDesignView.setEnableDrawDstRectBg(true);
        easyDesignView.setEnableDrawEasySpace(true);
        easyDesignView.setEnableDrawEasyMask(true);
        easyDesignView.setEnableDrawDstPsLine(true);
        easyDesignView.setEnableDrawDstRectLine(true);
        easyDesignView.setEnableDrawGridLine(true);
        easyDesignView.setEnableDrawDstpsPoint(false);
        easyDesignView.setEnableDrawLeftToptips(true);

        // Registers a single icon drawn at the right-bottom corner of the selected layer; its
        // touch rectangle is the icon bitmap's own bounds at the origin.
        easyDesignView.setEnableDrawEasyIcons(true);
        Bitmap draf_box_uncheck = EasyDesignHelper.createEasyIconBitmap(EasyDesignHelper.getLocalBitmap(this, R.drawable.draft_box_uncheck));
        RectF rectF = new RectF(0, 0, draf_box_uncheck.getWidth(), draf_box_uncheck.getHeight());
        List<EasyIcon> easyIcons = new ArrayList<>();
        EasyIcon easyIcon = new EasyIcon(draf_box_uncheck, rectF, EasyIconType.RIGHT_BOTTOM);
        easyIcons.add(easyIcon);
        easyDesignView.setEasyIconList(easyIcons);

        // Central change callback: keeps the layer list in step with the canvas and switches the
        // toolbox state on selection and resize events.
        easyDesignView.setOnEasyDesignViewListener(new OnEasyDesignViewListener() {
            @Override
            public void onEasyDesignChange(BaseEasyDesign baseEasyDesign, EasyEventType easyEventType) {
                boolean zDraw = false;
                // RESIZE events skip the list refresh, because a resize only changes a layer's
                // matrix and leaves the order and membership unchanged.
                if (easyEventType != EasyEventType.RESIZE) {
                    mKlayoutctrview.setkDesigns(easyDesignView.getBaseEasyDesigns());
                    mKlayoutctrview.adapter.notifyDataSetChanged();
                }

                switch (easyEventType) {
                    case SELECTED:
                        Log.i("print", "SELECTED");
                        if (mToolsBoxParmsFragment != null) {
                            // The parameter toolbox is shown only while some layer is selected; a
                            // null selection hides it.
                            mToolsBoxParmsFragment.setDisplay(baseEasyDesign == null ? false : true);
                        }
                        // Selecting an image or text layer hides the add-font toolbox; any other
                        // layer type leaves it as it is.
                        if (baseEasyDesign instanceof ImageEasyDesign) {
                            if (mToolsBoxToolsAddFontFragment != null && mToolsBoxToolsAddFontFragment.mIsDisplay) {
                                mToolsBoxToolsAddFontFragment.setDisplay(false);
                            }
                        } else {
                            if (baseEasyDesign instanceof TextEasyDesign) {
                                if (mToolsBoxToolsAddFontFragment.mIsDisplay) {
                                    mToolsBoxToolsAddFontFragment.setDisplay(false);
                                }
                            }
                        }

                        // 遍历副本，删除内容为空的文本
                        for (BaseEasyDesign easyDesign : new ArrayList<>(easyDesignView.getBaseEasyDesigns())) {
                            // Removing during iteration over the live list would throw
                            // ConcurrentModificationException, hence the copy; getContent() must
                            // not be null here, or equals throws.
                            if (easyDesign instanceof TextEasyDesign && ((TextEasyDesign) easyDesign).getContent().equals("")) {
                                easyDesignView.getBaseEasyDesigns().remove(easyDesign);
                            }
                        }
                        // Passes the new selection, possibly null, to the parameter toolbox so its
                        // controls act on the current layer.
                        mToolsBoxParmsFragment.setBaseEasyDesign(baseEasyDesign);
                        break;
                    case RESIZE:
                        // Only local and remote photo layers report their blur flag; any other
                        // image layer, such as a sticker or background, and every text layer
                        // clears the blur tip.
                        if (baseEasyDesign instanceof ImageEasyDesign) {
                            ImageEasyDesign imageEasyDesign = (ImageEasyDesign) baseEasyDesign;
                            if (baseEasyDesign instanceof LocalImageEasyDesign || baseEasyDesign instanceof RemoteImageEasyDesign) {
                                zDraw = imageEasyDesign.isBulr();
                            }
                            mToolsBoxParmsFragment.showTips(zDraw);
                        } else {
                            mToolsBoxParmsFragment.showTips(false);
                        }
                        break;
                }
            }
        });

        // isDisplaySurcharge is false as initialized, so the price label stays hidden although
        // refreshSurcharge keeps its text up to date.
        mTvSurcharge.setVisibility(isDisplaySurcharge ? View.VISIBLE : View.GONE);
        mTitlebar.setTitleText(getString(R.string.activity_title_for_design));
        // The title bar's back button takes the same path as the system back key, so leaving
        // always goes through the exit confirmation.
        mTitlebar.getLeftCtv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitNegativeDialog();
            }
        });

        // One Compressor is kept for the activity and reused for every JPEG that addPhotoDesign
        // compresses.
        if (mCompressor == null) {
            mCompressor = new Compressor(this);
        }

        // Tapping a row selects the canvas layer at the same index, which relies on the list and
        // canvas order matching, and scrolls the row into view.
        mKlayoutctrview.adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (easyDesignView != null) {
                    easyDesignView.setSelectedEasyDesign(easyDesignView.getBaseEasyDesigns().get(position));
                    mKlayoutctrview.adapter.notifyDataSetChanged();
                    mKlayoutctrview.mRv.smoothScrollToPosition(position);
                }
            }
        });

        DesignTabItemAdapter tabItemAdapter = new DesignTabItemAdapter(mRvBottomMenu, R.layout.adapter_design_tab_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The tab menu is a five-column grid, one cell per tab; positions 0 to 4 map to photo,
        // gallery, text, background color and done in both click listeners.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        mRvBottomMenu.setLayoutManager(gridLayoutManager);
        mRvBottomMenu.setAdapter(tabItemAdapter);

        tabItemAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                switch (position) {
                    case 0:
                        tabPhotoDesign();
                        break;
                    case 1:
                        tabGalleryDesign();
                        break;
                    case 2:
                        tabTextDesign();
                        break;
                    case 3:
                        showSetBgColorDialog();
                        break;
                    case 4:
                        tabDoneDesign();
                        break;
                }
            }
        });

        // A long press shows a short bubble tip above the tab and returns true, so the long press
        // does not also count as a click.
        tabItemAdapter.setOnRVItemLongClickListener(new BGAOnRVItemLongClickListener() {
            @Override
            public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
                switch (position) {
                    case 0:
                        showBubbleTip(getString(R.string.label_design_tips_thumb), itemView);
                        break;
                    case 1:
                        showBubbleTip(getString(R.string.label_design_tips_sticke), itemView);
                        break;
                    case 2:
                        showBubbleTip(getString(R.string.label_design_tips_text), itemView);
                        break;
                    case 3:
                        showBubbleTip(getString(R.string.label_design_tips_bg), itemView);
                        break;
                    case 4:
                        showBubbleTip(getString(R.string.label_design_tips_done), itemView);
                        break;
                }
                return true;
            }
        });

        // Tab icons come from the ic_design_tabs typed array; a missing entry yields resource id
        // 0, and the array must be recycled once read.
        TypedArray icons = getResources().obtainTypedArray(R.array.ic_design_tabs);
        int length = icons.length();
        //通过int数组来保存全部icon
        int[] arids = new int[length];
        for (int i = 0; i < length; i++) {
            arids[i] = icons.getResourceId(i, 0);
        }
        icons.recycle();
        List<Integer> tabList = Ints.asList(arids);
        tabItemAdapter.setData(tabList);

        // Fills the price label once at startup, which is why the price and product extras must
        // already be read by this point.
        refreshSurcharge();

        mKlayoutctrview.setOnItemMoveListener(mItemMoveListener);

        // The parameter toolbox gets the canvas directly so it can read and edit the selected
        // layer; the add-font toolbox's button runs addTextDesign.
        mToolsBoxParmsFragment = new ToolsBoxParmsFragment();
        mToolsBoxParmsFragment.setBaseEasyDesignView(easyDesignView);
        mToolsBoxToolsAddFontFragment = new ToolsBoxToolsAddFontFragment();
        mToolsBoxToolsAddFontFragment.setOnToolsBoxToolsAddFontClickListener(new ToolsBoxToolsAddFontFragment.ToolsBoxToolsAddFontClickListener() {
            @Override
            public void onToolsBoxToolsClick(View view) {
                addTextDesign();
            }
        });

        // Applies a palette color to the selected text layer; setRbg keeps the hex string that
        // getDesignJson later exports as the text color, and Color.parseColor throws on a
        // malformed hex.
        mToolsBoxParmsFragment.setOnToolsBoxParmsColorListener(new ToolsBoxParmsColorFragment.OnToolsBoxParmsColorListener() {
            @Override
            public void onToolsBoxParmsColorClick(KusdomColor item, int pos) {
                if (easyDesignView.getSelectedEasyDesign() instanceof TextEasyDesign) {
                    ((TextEasyDesign) easyDesignView.getSelectedEasyDesign()).setTextColor(Color.parseColor(item.getHex()));
                    ((TextEasyDesign) easyDesignView.getSelectedEasyDesign()).setRbg(item.getHex());
                    easyDesignView.invalidate();
                }

                if (easyDesignView.getSelectedEasyDesign() instanceof TextEasyDesign) {
                    ((TextEasyDesign) easyDesignView.getSelectedEasyDesign()).setTextColor(Color.parseColor(item.getHex()));
                    ((TextEasyDesign) easyDesignView.getSelectedEasyDesign()).setRbg(item.getHex());
                    easyDesignView.invalidate();
                }
            }
        });
        // Loads the chosen font from assets as "fonts/<title>.ttf" and stores the title as the
        // font family, which export reads back through getFontFamily.
        mToolsBoxParmsFragment.setmOnToolsBoxParmsTypeFaceListener(new ToolsBoxParmsTypeFaceFragment.OnToolsBoxParmsTypeFaceListener() {
            @Override
            public void onToolsBoxParmsTypeFaceClick(DesignFontsData.DataBean.FontsBean item, int pos) {
                if (easyDesignView.getSelectedEasyDesign() instanceof TextEasyDesign) {
                    Typeface typeface = TypefaceHelper.getInstance().getTypeface(String.format("fonts/%s.ttf", item.getTitle()));
                    ((TextEasyDesign) easyDesignView.getSelectedEasyDesign()).setTypeface(typeface);
                    ((TextEasyDesign) easyDesignView.getSelectedEasyDesign()).setFontFamily(item.getTitle());
                    easyDesignView.invalidate();
                }
            }
        });

        // Handler on the thread that creates it; each message changes the selected layer once and
        // redraws, so repeated taps queue up as single-pixel steps.
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_MOVE_UP:
                        if (easyDesignView != null && easyDesignView.getSelectedEasyDesign() != null) {
                            easyDesignView.getSelectedEasyDesign().postTranslate(0, -1);
                            easyDesignView.invalidate();
                        }
                        break;
                    case MSG_MOVE_DOWN:
                        if (easyDesignView != null && easyDesignView.getSelectedEasyDesign() != null) {
                            easyDesignView.getSelectedEasyDesign().postTranslate(0, 1);
                            easyDesignView.invalidate();
                        }
                        break;
                    case MSG_MOVE_LEFT:
                        if (easyDesignView != null && easyDesignView.getSelectedEasyDesign() != null) {
                            easyDesignView.getSelectedEasyDesign().postTranslate(-1, 0);
                            easyDesignView.invalidate();
                        }
                        break;
                    case MSG_MOVE_RIGHT:
                        if (easyDesignView != null && easyDesignView.getSelectedEasyDesign() != null) {
                            easyDesignView.getSelectedEasyDesign().postTranslate(1, 0);
                            easyDesignView.invalidate();
                        }
                        break;
                    case MSG_SCALE_AMPLIFICATION:
                        if (easyDesignView != null && easyDesignView.getSelectedEasyDesign() != null
                                && easyDesignView.getSelectedEasyDesign().getMatrix() != null) {
                            // The scale pivot is the point at indices 8 and 9 of the corners array
                            // that DesignHelper derives from the layer's destination rectangle and
                            // matrix.
                            float[] mCorners = DesignHelper.getInstance().getCorners(easyDesignView.getSelectedEasyDesign().getDstRect(), easyDesignView.getSelectedEasyDesign().matrix);
                            easyDesignView.getSelectedEasyDesign().getMatrix().postScale(1.02f, 1.02f, mCorners[8], mCorners[9]);
                            if (easyDesignView != null) {
                                easyDesignView.invalidate();
                            }
                        }
                        break;
                    case MSG_SCALE_NARROW:
                        if (easyDesignView != null && easyDesignView.getSelectedEasyDesign() != null
                                && easyDesignView.getSelectedEasyDesign().getMatrix() != null) {
                            float[] mCorners = DesignHelper.getInstance().getCorners(easyDesignView.getSelectedEasyDesign().getDstRect(), easyDesignView.getSelectedEasyDesign().matrix);
                            easyDesignView.getSelectedEasyDesign().matrix.postScale(0.98f, 0.98f, mCorners[8], mCorners[9]);
                            if (easyDesignView != null) {
                                easyDesignView.invalidate();
                            }
                        }
                        break;
                }
            }
        };

        // Each fine-tuning tap posts one message, so one tap moves the selected layer exactly one
        // pixel in that direction.
        mToolsBoxParmsFragment.setmOnFineTuningMoveListener(new FineTuningMoveFragment.OnFineTuningMoveListener() {
            @Override
            public void onFineTuningMoveUp() {
                Message message = new Message();
                message.what = MSG_MOVE_UP;
                mHandler.sendMessage(message);
            }

            @Override
            public void onFineTuningMoveDown() {
                Message message = new Message();
                message.what = MSG_MOVE_DOWN;
                mHandler.sendMessage(message);
            }

            @Override
            public void onFineTuningMoveLeft() {
                Message message = new Message();
                message.what = MSG_MOVE_LEFT;
                mHandler.sendMessage(message);
            }

            @Override
            public void onFineTuningMoveRight() {
                Message message = new Message();
                message.what = MSG_MOVE_RIGHT;
                mHandler.sendMessage(message);
            }
        });

        mToolsBoxParmsFragment.setToolsBoxParmsListener(new ToolsBoxParmsFragment.ToolsBoxParmsListener() {
            @Override
            public void onToolsBoxParmsClick(View view) {
                switch (view.getId()) {
                    case R.id.bt_rotate: //旋转
                        if (easyDesignView.getSelectedEasyDesign() != null) {
                            // Rotation is animated by the canvas in 90-degree steps and runs only
                            // when a layer is selected.
                            easyDesignView.rotateValueAnimator(90);
                        }
                        break;
                    case R.id.bt_enlarge: //放大
                        if (easyDesignView != null && easyDesignView.getSelectedEasyDesign() != null
                                && easyDesignView.getSelectedEasyDesign().getMatrix() != null) {
                            // The buttons scale through the layer's own postScale, with no pivot
                            // argument, unlike the handler messages; three enlarges give 1.02³ ≈
                            // 1.061 of the size.
                            easyDesignView.getSelectedEasyDesign().postScale(1.02f, 1.02f);
                            easyDesignView.invalidate();
                            if (easyDesignView != null) {
                                easyDesignView.invalidate();
                            }
                        }
                        break;
                    case R.id.bt_narrow: //缩小
                        if (easyDesignView != null && easyDesignView.getSelectedEasyDesign() != null
                                && easyDesignView.getSelectedEasyDesign().getMatrix() != null) {
                            easyDesignView.getSelectedEasyDesign().postScale(0.98f, 0.98f);
                            easyDesignView.invalidate();
                            if (easyDesignView != null) {
                                easyDesignView.invalidate();
                            }
                        }
                        break;
                    case R.id.bt_up: //上移
                        upLayerDesign();
                        break;
                    case R.id.bt_down: //下移动
                        downLayerDesign();
                        break;
                    case R.id.bt_delete: //删除
                        // Removes the selected layer through the canvas, which is also expected to
                        // clear the selection.
                        if (easyDesignView.getSelectedEasyDesign() != null) {
                            easyDesignView.removeSelectedEasyDesign();
                        }
                        if (easyDesignView.getSelectedEasyDesign() != null) {
                            easyDesignView.removeEasyDesign(easyDesignView.getSelectedEasyDesign());
                            easyDesignView.setSelectedEasyDesign(null);
                        }
                        break;
                }
            }
        });

        // Attaches the three toolbox fragments to their containers; the input fragment's callbacks
        // hide its container on both done and cancel.
        loadMultipleRootFragment(R.id.design_toolsbox_parms_layout, 0, mToolsBoxParmsFragment);
        loadMultipleRootFragment(R.id.design_toolsbox_tools_layout, 0, mToolsBoxToolsAddFontFragment);
        mToolsBoxToolsInputFragment = new ToolsBoxToolsInputFragment();
        mToolsBoxToolsInputFragment.setOnToolsBoxToolsInputListener(new ToolsBoxToolsInputFragment.OnToolsBoxToolsInputListener() {
            @Override
            public void onDone(String plain) {
                mDesignToolsboxInputLayout.setVisibility(View.GONE);
                // The typed text replaces the content only when a text layer is selected;
                // otherwise it is dropped.
                if (easyDesignView.getSelectedEasyDesign() instanceof TextEasyDesign) {
                    ((TextEasyDesign) easyDesignView.getSelectedEasyDesign()).setContent(plain);
                    easyDesignView.invalidate();
                }
            }

            @Override
            public void onCancel() {
                mDesignToolsboxInputLayout.setVisibility(View.GONE);
            }
        });
        loadMultipleRootFragment(R.id.design_toolsbox_input_layout, 0, mToolsBoxToolsInputFragment);
    }

    /**
     * 根据图片尺寸与打印区域的比例判断是否显示模糊提示
     *
     * @param baseEasyDesign 当前设计元素
     */
    private void dealIsBlur(BaseEasyDesign baseEasyDesign) {
        // Decides the blur tip by comparing the layer's size in pixels with fixed limits of 300 by
        // 1000 dp, scaled by the print area's units-per-pixel ratio.
        if (baseEasyDesign instanceof ImageEasyDesign) {
            ImageEasyDesign imageEasyDesign = (ImageEasyDesign) baseEasyDesign;
            //计算等比例的图片宽高
            int dstPsWidthDp = imageEasyDesign.getDstPsWidthDp();
            // The layer's print size in dp, converted to pixels below on the device's density.
            int dstPsHeightDp = imageEasyDesign.getDstPsHeightDp();

            int dstPsWidthPx = ConvertUtils.dp2px((float) dstPsWidthDp);
            int dstPsHeightPx = ConvertUtils.dp2px((float) dstPsHeightDp);

            int maxWidthPx = ConvertUtils.dp2px(300f);
            int maxHeightPx = ConvertUtils.dp2px(1000f);

            // Width and height come from the second entry of the first front group as strings like
            // "500px"; Integer.parseInt throws if the stripped value has a fraction.
            String frontBeanWidth = mProduct.getDesign().getFront().get(0).get(1).getWidth().replace("px", "");
            String frontBeanHeight = mProduct.getDesign().getFront().get(0).get(1).getHeight().replace("px", "");

            int programWidthPx = Integer.parseInt(frontBeanWidth);
            int programHeightPx = Integer.parseInt(frontBeanHeight);

            // The "front-0" entry of the design params is JSON with width and height strings; they
            // are parsed as floats and truncated, so "30.7" becomes 30.
            Params params = new Gson().fromJson(mProduct.getDesign().getParams().get("front-0"), Params.class);

            int programWidthCm = (int) Float.parseFloat(params.width);
            int programHeightCm = (int) Float.parseFloat(params.height);

            // Worked example: a width param of 30 and a program width of 500 px give 30 / 0.02 /
            // 500 = 3.0, so the limits become three times 300 dp and 1000 dp in pixels.
            float scale = (float) ((float) programWidthCm / 0.02 / programWidthPx);
            if (dstPsHeightPx > (int) (maxHeightPx * scale) || dstPsWidthPx > (int) (maxWidthPx * scale)) {
                mToolsBoxParmsFragment.showTips(true);
            } else {
                mToolsBoxParmsFragment.showTips(false);
            }
        }
    }

    /**
     * 下移一层
     */
    private void downLayerDesign() {
        // Swaps the selected layer with the one at the next lower index; at index 0, or with no
        // selection, since indexOf then gives -1, nothing changes.
        int position = easyDesignView.getBaseEasyDesigns().indexOf(easyDesignView.getSelectedEasyDesign());
        if (position > 0) {
            Collections.swap(easyDesignView.getBaseEasyDesigns(), position, position - 1);
            mKlayoutctrview.adapter.notifyItemMoved(position, position - 1);
            easyDesignView.invalidate();
        }
    }

    /**
     * 上移一层
     */
    private void upLayerDesign() {
        // Swaps the selected layer with the one at the next higher index; at the last index
        // nothing changes.
        int position = easyDesignView.getBaseEasyDesigns().indexOf(easyDesignView.getSelectedEasyDesign());
        if (position < easyDesignView.getBaseEasyDesigns().size() - 1) {
            Collections.swap(easyDesignView.getBaseEasyDesigns(), position, position + 1);
            mKlayoutctrview.adapter.notifyItemMoved(position, position + 1);
            easyDesignView.invalidate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permissions helper must be created in onCreate, before any camera or album request
        // uses it.
        rxPermission = new RxPermissions(this);
        // The product reply arrives in onLoadDesignProduct; errors from either request arrive in
        // onResponseError.
        getCallbacks().loadDesignProduct();
        getCallbacks().loadTypeFaces();
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getDesignController();
    }

    @Override
    public String getSku() {
        return mSku;
    }

    /**
     * Replaces the product with the controller's copy, builds the print area from its
     * "area-design" entry, and loads the mask image.
     */
    @Override
    public void onLoadDesignProduct(BlankProductDetail data) {
        mProduct = data;
        if (easyDesignView != null) {
            // getFontBean returns null if no entry has the id "area-design".
            Front areaDesignFrontBean = getFontBean("area-design", data);
            int left = Math.round(DgHelper.getInstance(this).getFrontBeanLeft(areaDesignFrontBean));
            int top = Math.round(DgHelper.getInstance(this).getFrontBeanTop(areaDesignFrontBean));
            // Despite the variable names, the third and fourth values come from the width and
            // height getters and go to createEasySpace together with the truncated params width
            // and height.
            int right = Math.round(DgHelper.getInstance(this).getFrontBeanWidth(areaDesignFrontBean));
            int bottom = Math.round(DgHelper.getInstance(this).getFrontBeanHeight(areaDesignFrontBean));
            Gson gson = new Gson();
            Params params = gson.fromJson(mProduct.getDesign().getParams().get("front-0"), Params.class);
            mEasySpace = EasyDesignHelper.createEasySpace(left, top, right, bottom, 0, (int) Float.parseFloat(params.width), (int) Float.parseFloat(params.height));
            easyDesignView.setEasySpace(mEasySpace);
        }
        mack_url = mProduct.getDesign().getFront().get(0).get(0).getImg();
        if (!TextUtils.isEmpty(mack_url)) {
            // Loads the mask at its original size; the mask is built with the canvas size recorded
            // by the layout listener, so a reply that lands before the first layout gets a size of
            // 0 by 0.
            Glide.with(this).load(mack_url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                            if (resource != null && easyDesignView != null) {
                                EasyMask easyMask = EasyDesignHelper.createEasyMask(easyDesignWidth, easyDesignHeight, resource);
                                easyDesignView.setEasyMask(easyMask);
                            }
                        }
                    });
        }
    }

    @Override
    public void onAddAlbumFinish(KusdomUploadAlbum item) {
        cancelLoading();
        addPhotoDesign(item.getSoucre(), true, 0.0, 0, 0, ImageEasyDesignType.REMOTE_ALBUM, 0, 0, false);
    }

    /**
     * Colour wheel dialog; on OK the color is stored, and it is applied to the print area only if
     * that exists yet, while the preview always uses the stored color.
     */
    public void showSetBgColorDialog() {
        ColorPickerDialogBuilder
                .with(this)
                .setTitle(getString(R.string.bg_color_design_now))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton(getString(R.string.label_ok), new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        mBgColor = selectedColor;
                        if (mEasySpace != null) {
                            mEasySpace.setBgColor(mBgColor);
                            easyDesignView.invalidate();
                        }
                    }
                })
                .setNegativeButton(getString(R.string.label_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();
    }

    /**
     * Scans the front groups in order and returns the first entry whose id equals idName, or null
     * when none matches; callers do not check for null.
     */
    private Front getFontBean(String idName, BlankProductDetail dataDean) {
        List<List<Front>> lists = dataDean.getDesign().getFront();
        for (List<Front> list : lists) {
            for (Front bean : list) {
                if (idName.equals(bean.getId())) {
                    return bean;
                }
            }
        }

        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The photo helper saves its own state first so a capture in progress survives the
        // activity being recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo helper sees every result first, so its capture and pick results reach
        // takeSuccess before the branches below run.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        /*返回Kusdom Art*/
        if (resultCode == RESULT_OK && requestCode == REQUEST_ARTS) {
            KGallery gallery = data.getExtras().getParcelable("ARTSBEAN");
            if (gallery != null && !TextUtils.isEmpty(gallery.getThumb())) {
                // The clip art's price string goes through Double.valueOf, which throws on a
                // non-numeric price; the sticker branch of addPhotoDesign then adds it to the
                // surcharge.
                addPhotoDesign(gallery.getThumb(), true, Double.valueOf(gallery.getPrice()), 0, 0, ImageEasyDesignType.STICKER, 0, 0, false);
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            // A successful crop writes a local file, which goes through the local branch of
            // addPhotoDesign where only "jpeg" and "png" names are handled.
            addPhotoDesign(resultUri.getPath(), false, 0.0, 0, 0, ImageEasyDesignType.LOCAL_ALBUM, 0, 0, false);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            mSVProgressHUD.showErrorWithStatus(cropError.getMessage());
        } else if (resultCode == RESULT_OK && requestCode == requestCodeMyImages) {
            String link = data.getStringExtra("_url");
            if (!TextUtils.isEmpty(link)) {
                addPhotoDesign(link, true, 0.0, 0, 0, ImageEasyDesignType.REMOTE_ALBUM, 0, 0, false);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_MY_IMAGES) {
            // After a login started by the "my images" branch, the photo-source sheet is dismissed
            // and the album sheet opens 500 ms later.
            Display display = getDisplay_2();
            if (display != null) {
                if (AppHelper.isLoggin()) {
                    if (branchBottomSheetDialog != null) {
                        branchBottomSheetDialog.dismiss();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openMyImages();
                        }
                    }, 500);
                } else {
                    display.showLoginForResult(REQUEST_MY_IMAGES);
                }
            }
        }
    }

    /**
     * The cast throws ClassCastException for any drawable that is not a BitmapDrawable.
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bm = bd.getBitmap();
        return bm;
    }

    /**
     * Converts each layer into a PostDesign keyed by its list index as a string, with positions
     * and sizes mapped from canvas pixels into the print area's own units.
     */
    private HashMap<String, PostDesign> getDesignJson() {
        Front areaDesignFrontBean = getFontBean("area-design", mProduct);
        DesignUtil.getPhoneScreenWidth(this);
        DesignUtil.getPhoneToPcScale(this);
        String pcUnit = DesignUtil.getPcUnit();
        List<BaseEasyDesign> baseEasyDesigns = easyDesignView.getBaseEasyDesigns();
        HashMap<String, PostDesign> designs = new HashMap<>();

        for (BaseEasyDesign easyDesign : baseEasyDesigns) {
            PostDesign postDesign = null;
            Matrix selectedMatrix = easyDesign.getMatrix();
            float[] values = new float[9];
            selectedMatrix.getValues(values);
            boolean isImageEasyDesign = easyDesign instanceof ImageEasyDesign;
            boolean isTextEasyDesign = easyDesign instanceof TextEasyDesign;

            // The area's size and offset come from the "area-design" entry as strings like
            // "400px"; Float.parseFloat throws if the stripped value is not numeric.
            float phonePassFloatViewWidthF = Float.parseFloat(areaDesignFrontBean.getWidth().replace("px", ""));
            float phonePassFloatViewHeightF = Float.parseFloat(areaDesignFrontBean.getHeight().replace("px", ""));

            float phonePassFloatViewLeftF = Float.parseFloat(areaDesignFrontBean.getLeft().replace("px", ""));
            float phonePassFloatViewTopF = Float.parseFloat(areaDesignFrontBean.getTop().replace("px", ""));


            /*当前点位*/
            float[] location = easyDesign.getDstPs();
            // getDstPs() returns the layer's transformed points as x,y pairs; indices 16 and 17
            // hold the center.
            float imgContentCenterPhoneX = location[16];// 矩形中心点X
            float imgContentCenterPhoneY = location[17];// 矩形中心点Y
            // Width is the distance from point (0,1) to (4,5), and height the distance from (4,5)
            // to (8,9); for corners (0,0), (100,0) and (100,50) that gives 100 by 50.
            float imgContentFloatWidth = Math.round(Math.sqrt(Math.pow(location[0] - location[4], 2) + Math.pow(location[1] - location[5], 2)));
            float imgContentFloatHeight = Math.round(Math.sqrt(Math.pow(location[4] - location[8], 2) + Math.pow(location[5] - location[9], 2)));
            // With that 100 by 50 box centered at (50,25), the left is 0 and the top is 0.
            float imgContentFloatLeft = Math.round(imgContentCenterPhoneX - imgContentFloatWidth / 2);// 矩形左上角X
            float imgContentFloatTop = Math.round(imgContentCenterPhoneY - imgContentFloatHeight / 2);// 矩形左上角Y

            // Worked example: with a scale of 0.5, a front width of 600 and an area width of 400,
            // a left of 50 maps to 50 / 0.5 − (600 − 400) / 2 = 0.
            float imgContentFloatLeftF = (imgContentFloatLeft / DesignUtil.getPhoneToPcScale(this)) - ((DesignUtil.getPcFrontWidth() - phonePassFloatViewWidthF) / 2);
            float imgContentFloatTopF = (imgContentFloatTop / DesignUtil.getPhoneToPcScale(this)) - ((DesignUtil.getPcFrontHeight() - phonePassFloatViewHeightF) / 2);

            float imgContentFloatWidthF = (imgContentFloatWidth / DesignUtil.getPhoneToPcScale(this));
            float imgContentFloatHeightF = (imgContentFloatHeight / DesignUtil.getPhoneToPcScale(this));

            String imgKDesignType = "";
            // The rotation is the angle computeDegree finds between point (2,3) and the center
            // (16,17), with coordinates cut to ints, rounded to whole degrees.
            String imgJsonRotate = String.valueOf(Math.round(EasyDesignHelper.computeDegree(new Point((int) easyDesign.getDstPs()[2], (int) easyDesign.getDstPs()[3]),
                    new Point((int) easyDesign.getDstPs()[16], (int) easyDesign.getDstPs()[17]))));//旋转
            if (isImageEasyDesign) {
                ImageEasyDesign imageEasyDesign = (ImageEasyDesign) easyDesign;
                imgKDesignType = DesignUtil.getKDesignTypeForImage();
                postDesign = new PostPhotoDesign();
                postDesign.setJsonWidth(imgContentFloatWidthF + pcUnit);
                postDesign.setJsonHeight(imgContentFloatHeightF + pcUnit);
                // The z-index is a type digit followed by the list index: an image at index 3
                // becomes "13", and a text layer at index 3 becomes "23".
                postDesign.setJsonZindex("1" + String.valueOf(baseEasyDesigns.indexOf(easyDesign)));
                postDesign.setJsonType(imgKDesignType);

                ((PostPhotoDesign) postDesign).setJsonThumb(imageEasyDesign.getRemotePhotoLink());

            } else if (isTextEasyDesign) {
                // Text layers also export their content, stored color hex and font family, with
                // fixed values for outline and alignment.
                imgKDesignType = DesignUtil.getKDesignTypeForText();
                postDesign = new PostTextDesign();
                ((PostTextDesign) postDesign).setJsonWidth(imgContentFloatWidthF + pcUnit);
                ((PostTextDesign) postDesign).setJsonHeight(imgContentFloatHeightF + pcUnit);
                ((PostTextDesign) postDesign).setJsonZindex("2" + String.valueOf(baseEasyDesigns.indexOf(easyDesign)));
                ((PostTextDesign) postDesign).setJsonType(imgKDesignType);

                TextEasyDesign textEasyDesign = (TextEasyDesign) easyDesign;
                ((PostTextDesign) postDesign).setJsonText(textEasyDesign.getContent());
                ((PostTextDesign) postDesign).setJsonColor(textEasyDesign.getRbg());
                ((PostTextDesign) postDesign).setJsonFontFamily(textEasyDesign.getFontFamily());
                ((PostTextDesign) postDesign).setJsonOutlineC("none");
                ((PostTextDesign) postDesign).setJsonOutlineW("0");
                ((PostTextDesign) postDesign).setJsonAlign("center");
            }

            postDesign.setJsonRotate(imgJsonRotate);
            postDesign.setJsonLeft(imgContentFloatLeftF + pcUnit);
            postDesign.setJsonTop(imgContentFloatTopF + pcUnit);
            postDesign.setJsonSvg(DesignUtil.getKDesignSvg(this, easyDesign));

            // Keys come from indexOf, which is the loop position as long as no layer appears twice
            // in the list.
            designs.put(String.valueOf(baseEasyDesigns.indexOf(easyDesign)), postDesign);
        }

        return designs;
    }

    /**
     * Serializes the product as currently held, including any version loaded by
     * onLoadDesignProduct, for the preview request.
     */
    private String getCurProductJsonData() {
        return mGson.toJson(mProduct);
    }

    @Override
    public void onBackPressedSupport() {
        // Hides the keyboard before the exit confirmation so the dialog is not covered.
        closeSoftKeyBoard();
        showExitNegativeDialog();
    }

    /**
     * Replaces any list stored under "postDesignList" with one PostDesign per layer, built by
     * KDesignHelper from the layer, the product and its index.
     */
    private void saveDesign() {
        Hawk.delete("postDesignList");
        List<PostDesign> postDesignList = new ArrayList<>();
        List<BaseEasyDesign> baseEasyDesigns = easyDesignView.getBaseEasyDesigns();
        for (BaseEasyDesign baseEasyDesign : baseEasyDesigns) {
            PostDesign singlePostDesign = KDesignHelper.getPostDesignByKDesign(baseEasyDesign, mProduct, this, baseEasyDesigns.indexOf(baseEasyDesign));
            postDesignList.add(singlePostDesign);
        }

        Hawk.put("postDesignList", postDesignList);

    }

    /**
     * Finishing runs in order: store the layers, render the canvas to a bitmap, save it as a
     * preview with the background color, then ask the controller to show the preview.
     */
    private void tick() {

        saveDesign();

        Front areaDesignFrontBean = getFontBean("area-design", mProduct);

        Bitmap bmp = easyDesignView.createDesignBimap();
        String previewPath = KusdomDesignUtil.saveDesignPreview(this, bmp, mBgColor);
        if (bmp != null) {
            // The bitmap is recycled only after saveDesignPreview has written it, and the saved
            // path is what goes to the controller.
            bmp.recycle();
            // Sends the surcharge, preview path, product JSON, an empty string, the "area-design"
            // entry as JSON, the three selections from the intent and the background color.
            getCallbacks().showDesignPreview(mSurcharge, previewPath, getCurProductJsonData(),
                    "", new Gson().toJson(areaDesignFrontBean),
                    selectedColorIndex, selectedSize
                    , selectedAmount, mBgColor);
        } else {
            cancelLoading();
            mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_msg_for_design_with_failed_preview));
        }
    }

    /**
     * New text layers start as "TEXT HERE" at size 24 with the default font family, stretched 3.5
     * by 3, then centered in the print area and scaled to its width.
     */
    private void addTextDesign() {
        TextEasyDesign textEasyDesign = EasyDesignHelper.createTextEasyDesign("TEXT HERE");
        textEasyDesign.setFontFamily(DesignUtil.getDefFontFamily());
        textEasyDesign.setTextSize(24);
        textEasyDesign.setContent("TEXT HERE");
        textEasyDesign.postScale(3.5F, 3F);
        if (mEasySpace != null) {
            textEasyDesign.postTranslate(mEasySpace.rect.centerX() - textEasyDesign.getDstRect().centerX(),
                    mEasySpace.rect.centerY() - textEasyDesign.getDstRect().centerY());
            // Worked example: a print area 600 wide and a text box 200 wide give a factor of 3, so
            // the box ends up 600 wide.
            float scaleWidth = mEasySpace.rect.width() / textEasyDesign.getDstRect().width();
            textEasyDesign.postScale(scaleWidth, scaleWidth);
        }

        easyDesignView.addEasyDesign(textEasyDesign);
        easyDesignView.setSelectedEasyDesign(textEasyDesign);
    }

    /**
     * Returns the text after the last dot: "photo.jpeg" gives "jpeg", while "photo", "photo." and
     * null come back unchanged; matching is case-sensitive.
     */
    public static String getExtensionName(String fileName) {
        if ((fileName != null) && (fileName.length() > 0)) {
            int i = fileName.lastIndexOf('.');

            if ((i > -1) && (i < (fileName.length() - 1))) {
                return fileName.substring(i + 1);
            }
        }
        return fileName;
    }

    /**
     * Adds an image layer from a local path or a remote URL; the isBackground and image type
     * arguments choose between sticker, background and photo layers, and only stickers that are
     * not backgrounds add their price.
     */
    private void addPhotoDesign(final String imageSource, final boolean isRomoteUrl, Double price, final int originalWidthPx, final int originalHeightPx, final ImageEasyDesignType imageEasyDesignType, final int originalWidthDp, final int originalHeightDp, final boolean isBackground) {
        if (!isRomoteUrl) {
            final BitmapFactory.Options optionsDecode = new BitmapFactory.Options();
            optionsDecode.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageSource, optionsDecode);
            final File originalfile = new File(imageSource);
            long filesize = originalfile.length();
            String after = getExtensionName(originalfile.getName());
            // Only a "jpeg" name takes the compress path and only "png" the scaling path; any
            // other extension, "jpg" and upper-case names included, adds no layer.
            if ("jpeg".equals(after)) {
                // Compresses to quality 75 on an io thread and continues on the main thread, where
                // Glide decodes the compressed file into the layer bitmap.
                mCompressor.setQuality(75).compressToFileAsFlowable(originalfile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
                    @Override
                    public void accept(final File file) {
                        showLoading(R.string.label_being_loading);
                        Glide.with(DesignNowActivity.this)
                                .load(file.getPath())
                                .asBitmap()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                        cancelLoading();
                                        final BitmapFactory.Options optionsDecode = new BitmapFactory.Options();
                                        optionsDecode.inJustDecodeBounds = true;
                                        // Bounds are decoded from the original file, not the
                                        // compressed one, so the layer records the photo's
                                        // original pixel size.
                                        BitmapFactory.decodeFile(imageSource, optionsDecode);
                                        LocalImageEasyDesign localImageEasyDesign = EasyDesignHelper.createLoaclImageEasyDesign(resource, optionsDecode.outWidth, optionsDecode.outHeight);
                                        localImageEasyDesign.setLocalPhontoPath(imageSource);
                                        if (mEasySpace != null) {
                                            localImageEasyDesign.postTranslate(mEasySpace.rect.centerX() - localImageEasyDesign.getDstRect().centerX(),
                                                    mEasySpace.rect.centerY() - localImageEasyDesign.getDstRect().centerY());

                                            // Layers wider than the print area shrink uniformly to
                                            // its width: a 1500-wide image in a 600-wide area gets
                                            // a factor of 0.4.
                                            if (localImageEasyDesign.getDstRect().width() > mEasySpace.rect.width()) {
                                                float mSm = mEasySpace.rect.width() / localImageEasyDesign.getDstRect().width();
                                                localImageEasyDesign.postScale(mSm, mSm);
                                            }
                                        }
                                        easyDesignView.addEasyDesign(localImageEasyDesign);
                                        easyDesignView.setSelectedEasyDesign(localImageEasyDesign);
                                    }
                                });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A compression failure is logged and shown, and no layer is added.
                        throwable.printStackTrace();
                        mSVProgressHUD.showErrorWithStatus(throwable.getMessage());
                    }
                });
            } else if ("png".equals(getExtensionName(originalfile.getName()))) {
                BitmapFactory.Options optionsPng = new BitmapFactory.Options();
                optionsDecode.inJustDecodeBounds = true;
                // optionsPng has no bounds-only flag, so the whole bitmap is decoded here and its
                // outWidth and outHeight still report the file's size.
                Bitmap bitmap = BitmapFactory.decodeFile(imageSource, optionsPng);
                //为了减小内存，这里手动缩小0.75倍
                Matrix matrix = new Matrix();
                // Worked example: a 2000 by 1000 PNG becomes a 1500 by 750 bitmap, while the layer
                // is still told 2000 by 1000 as its original size.
                matrix.setScale(0.75f, 0.75f);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                LocalImageEasyDesign localImageEasyDesign = EasyDesignHelper.createLoaclImageEasyDesign(bitmap, optionsPng.outWidth, optionsPng.outHeight);
                localImageEasyDesign.setLocalPhontoPath(imageSource);
                if (mEasySpace != null) {
                    localImageEasyDesign.postTranslate(mEasySpace.rect.centerX() - localImageEasyDesign.getDstRect().centerX(),
                            mEasySpace.rect.centerY() - localImageEasyDesign.getDstRect().centerY());

                    if (localImageEasyDesign.getDstRect().width() > mEasySpace.rect.width()) {
                        float mSm = mEasySpace.rect.width() / localImageEasyDesign.getDstRect().width();
                        localImageEasyDesign.postScale(mSm, mSm);
                    }
                }
                easyDesignView.addEasyDesign(localImageEasyDesign);
                easyDesignView.setSelectedEasyDesign(localImageEasyDesign);
            }
        } else {
            // Remote images load through Glide at its default target size; the callback runs on
            // the main thread and clears any loading indicator.
            Glide.with(this).load(imageSource).asBitmap().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                    cancelLoading();
                    if (ImageEasyDesignType.STICKER == imageEasyDesignType) {
                        StickImageDesign stickImageDesign = EasyDesignHelper.createStickImageDesign(resource);
                        stickImageDesign.setRemotePhotoLink(imageSource);

                        if (isBackground) {
                            // The background sticker path uses mEasySpace without a null check, so
                            // it needs the print area to exist.
                            stickImageDesign.postTranslate(mEasySpace.rect.centerX() - stickImageDesign.getDstRect().centerX(),
                                    mEasySpace.rect.centerY() - stickImageDesign.getDstRect().centerY());
                            if (easyDesignView.getSelectedEasyDesign() != null) {
                                float mSm = easyDesignView.getWidth() / easyDesignView.getSelectedEasyDesign().getDstRect().width();
                                easyDesignView.getSelectedEasyDesign().postScale(mSm, mSm);
                            }
                        } else {
                            if (mEasySpace != null) {
                                stickImageDesign.postTranslate(mEasySpace.rect.centerX() - stickImageDesign.getDstRect().centerX(),
                                        mEasySpace.rect.centerY() - stickImageDesign.getDstRect().centerY());
                                if (stickImageDesign.getDstRect().width() > mEasySpace.rect.width()) {
                                    float mSm = mEasySpace.rect.width() / stickImageDesign.getDstRect().width();
                                    stickImageDesign.postScale(mSm, mSm);
                                }
                            }
                        }

                        if (isBackground) {
                            // A background sticker goes in at index 0, under every other layer,
                            // and the selection is cleared so it cannot be dragged.
                            easyDesignView.getBaseEasyDesigns().add(0, stickImageDesign);
                            easyDesignView.setSelectedEasyDesign(null);
                        } else {
                            easyDesignView.addEasyDesign(stickImageDesign);
                            easyDesignView.setSelectedEasyDesign(stickImageDesign);
                            // Only here is a price added; clip arts from the gallery sheet pass
                            // 0.0, while results from the gallery activity pass their parsed
                            // price.
                            addSurcharge(price);
                        }
                    } else {
                        if (isBackground) {
                            RemoteBackgroundEasyDesign remoteBackgroundEasyDesign = EasyDesignHelper.createRemoteBlackgroundImageEasyDesign(resource, originalWidthDp, originalHeightDp);
                            remoteBackgroundEasyDesign.setRemotePhotoLink(imageSource);
                            if (mEasySpace != null) {
                                remoteBackgroundEasyDesign.postTranslate(mEasySpace.rect.centerX() - remoteBackgroundEasyDesign.getDstRect().centerX(),
                                        mEasySpace.rect.centerY() - remoteBackgroundEasyDesign.getDstRect().centerY());
                            }

                            if (easyDesignView.getSelectedEasyDesign() != null) {
                                float mSm = easyDesignView.getWidth() / easyDesignView.getSelectedEasyDesign().getDstRect().width();
                                easyDesignView.getSelectedEasyDesign().postScale(mSm, mSm);
                            }

                            // New backgrounds are inserted just above the highest existing
                            // background, so they stack among themselves but stay below every
                            // other layer.
                            easyDesignView.getBaseEasyDesigns().add(getTopBackgroundIndex(), remoteBackgroundEasyDesign);
                            easyDesignView.setSelectedEasyDesign(null);
                        } else {
                            // Photo and frame layers are added only when the print area exists;
                            // before onLoadDesignProduct has run, the loaded bitmap is dropped.
                            if (mEasySpace != null) {
                                RemoteImageEasyDesign mRemoteImageEasyDesign = EasyDesignHelper.createRemoteImageEasyDesign(resource, originalWidthDp, originalHeightDp);
                                mRemoteImageEasyDesign.setRemotePhotoLink(imageSource);
                                mRemoteImageEasyDesign.postTranslate(mEasySpace.rect.centerX() - mRemoteImageEasyDesign.getDstRect().centerX(),
                                        mEasySpace.rect.centerY() - mRemoteImageEasyDesign.getDstRect().centerY());

                                if (mRemoteImageEasyDesign.getDstRect().width() > mEasySpace.rect.width()) {
                                    float mSm = mEasySpace.rect.width() / mRemoteImageEasyDesign.getDstRect().width();
                                    mRemoteImageEasyDesign.postScale(mSm, mSm);
                                }
                                easyDesignView.addEasyDesign(mRemoteImageEasyDesign);
                                easyDesignView.setSelectedEasyDesign(mRemoteImageEasyDesign);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Scans from the top of the layer list for the last REMOTE_BLACKGROUND image and returns the
     * index above it, or 0 when none exists; for [background, background, text] it returns 2.
     */
    public int getTopBackgroundIndex() {
        if (easyDesignView != null) {
            for (int i = easyDesignView.getBaseEasyDesigns().size() - 1; i >= 0; i--) {
                if (easyDesignView.getBaseEasyDesigns().get(i) instanceof ImageEasyDesign && ((ImageEasyDesign) easyDesignView.getBaseEasyDesigns().get(i)).getImageEasyDesignType().equals(ImageEasyDesignType.REMOTE_BLACKGROUND)) {
                    return easyDesignView.getBaseEasyDesigns().indexOf(easyDesignView.getBaseEasyDesigns().get(i)) + 1;
                }
            }
        }

        return 0;
    }

    private Uri getBePickPhotoUri() {
        // Capture file names carry a timestamp to the second, so two captures in the same second
        // share a name; the method returns null, with a toast, when no SD card is available.
        String mPickPhotoPhotoFileName = "camera_photo_kusdom_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpeg";
        if (SDCardUtil.isAvailable()) {
            return Uri.fromFile(FileUtil.createImageFile(this, mPickPhotoPhotoFileName));
        } else {
            mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_error_have_not_sd_card_to_store_photo));
            return null;
        }
    }

    /**
     * Same naming as the method above, but with the given extension, so the crop output keeps the
     * source image's type.
     */
    private Uri getBePickPhotoUri(String s) {
        String mPickPhotoPhotoFileName = "camera_photo_kusdom_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "." + s;
        if (SDCardUtil.isAvailable()) {
            return Uri.fromFile(FileUtil.createImageFile(this, mPickPhotoPhotoFileName));
        } else {
            mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_error_have_not_sd_card_to_store_photo));
            return null;
        }
    }

    /**
     * Crop options are built once with default settings and reused.
     */
    private CropOptions getBePickPhotoCropOptions() {
        if (mCropOptions == null) {
            mCropOptions = new CropOptions.Builder().create();
        }
        return mCropOptions;
    }

    private void showEmojiDialog() {
        // Offers to cancel or open the clip art gallery; the second action hides the keyboard
        // before starting the picker.
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(R.string.dialog_msg_for_emoji_msg)
                .addAction(R.string.dialog_btn_for_back_with_cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, R.string.dialog_btn_for_emoji_view_clipart, 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        closeSoftKeyBoard();
                        showKusdomGalleryPicker();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showExitNegativeDialog() {
        // Confirming closes the activity through BaseActivity.finishSingleActivity without calling
        // saveDesign, so the current layers are not stored.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(R.string.dialog_title_for_back)
                .setMessage(R.string.dialog_msg_for_back)
                .addAction(R.string.dialog_btn_for_back_with_cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, R.string.dialog_btn_for_back_with_ok, 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        closeSoftKeyBoard();
                        BaseActivity.finishSingleActivity(DesignNowActivity.this);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 打开 Kusdom Art
     */
    private void showKusdomGalleryPicker() {
        // The picked clip art returns in onActivityResult under REQUEST_ARTS; the custom animation
        // plays the picker in from the y axis.
        Intent kusdom_art_intent = new Intent();
        kusdom_art_intent.setClass(this, KGalleryActivity.class);
        startActivityForResult(kusdom_art_intent, REQUEST_ARTS);
        overridePendingTransition(R.anim.lsq_push_y_in, R.anim.lsq_push_y_out);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Capture starts only once the camera permission is granted; a denial with a rationale
        // shows a toast, and a permanent denial does nothing.
        rxPermission.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // getBePickPhotoUri may return null when there is no SD card, and that null
                    // goes straight to the capture call.
                    getTakePhoto().onPickFromCapture(getBePickPhotoUri());
                } else if (permission.shouldShowRequestPermissionRationale) {
                    mSVProgressHUD.showInfoWithStatus(getString(R.string.dialog_btn_for_design_with_no_permission));
                }
            }
        });
    }


    /**
     * 打开手机相册
     */
    private void openMobileAlbum() {
        // The combined request emits true only when both camera and storage are granted, and only
        // then does the gallery picker open.
        rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    getTakePhoto().onPickFromGallery();
                }
            }
        });
    }

    /**
     * 打开我的图库
     */
    private void openMyImages() {
        // Opens the account album sheet, which loads the first page first if nothing has been
        // loaded yet.
        showGalleryBottomSheet();
    }

    private Uri getUriByPath(String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * The photo helper is created once; every successful capture or pick is sent to UCrop, and the
     * crop result returns through onActivityResult as UCrop.REQUEST_CROP.
     */
    private TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            TakePhotoImpl impl = new TakePhotoImpl(this, new TakePhoto.TakeResultListener() {
                @Override
                public void takeSuccess(TResult result) {
                    UCrop.Options options = new UCrop.Options();
                    UCrop of = UCrop.of(getUriByPath(result.getImage().getPath())
                            , getBePickPhotoUri(FileUtil.getImageType(new File(result.getImage().getPath()).getPath())));
                    of.useSourceImageAspectRatio();
                    options.setAllowedGestures(1, 2, 1);
                    options.setStatusBarColor(getResources().getColor(R.color.md_black));
                    options.setToolbarColor(getResources().getColor(R.color.md_black));
                    options.setToolbarTitle(getString(R.string.page_title_for_design_now_with_crop));
                    // Crops are saved at quality 80 with black status and tool bars; a failed take
                    // shows the library's message, and a cancel does nothing.
                    options.setCompressionQuality(80);
                    of.withOptions(options);
                    of.start(DesignNowActivity.this);
                }

                @Override
                public void takeFail(TResult result, String msg) {
                    mSVProgressHUD.showErrorWithStatus(msg);
                }

                @Override
                public void takeCancel() {
                }
            });
            mTakePhoto = impl;
        }

        return mTakePhoto;
    }

    private void closeSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's token so the keyboard hides whichever view has focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /*照片tab*/
    private void tabPhotoDesign() {
        // Clears the selection first, then builds a new sheet each time and keeps it in
        // branchBottomSheetDialog for onActivityResult to dismiss.
        easyDesignView.setSelectedEasyDesign(null);
        branchBottomSheetDialog = new BranchBottomSheetDialog(this);
        View view = branchBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
        branchBottomSheetDialog.setOnBranchClickListener(new OnBranchClickListener() {
            @Override
            public void onBranchClickListener(Branch item, int position) {
                // Sources are matched by tag; "my images" needs a login, and without one the sheet
                // stays open while the login screen opens for REQUEST_MY_IMAGES.
                switch (item.getTag()) {
                    case "tag_taking_picture":
                        openCamera();
                        branchBottomSheetDialog.dismiss();
                        break;
                    case "tag_photo_album":
                        openMobileAlbum();
                        branchBottomSheetDialog.dismiss();
                        break;
                    case "tag_my_images":
                        Display display = getDisplay_2();
                        if (display != null) {
                            if (AppHelper.isLoggin()) {
                                openMyImages();
                                branchBottomSheetDialog.dismiss();
                            } else {
                                display.showLoginForResult(REQUEST_MY_IMAGES);
                            }
                        }
                        break;
                }
            }
        });
        branchBottomSheetDialog.show();
    }

    /*图库tab*/
    private void tabGalleryDesign() {
        // Clip arts become free stickers; frames go in as ordinary remote photo layers, while
        // backgrounds take the background path with isBackground set.
        easyDesignView.setSelectedEasyDesign(null);
        final ImageBottomSheet imageBottomSheet = new ImageBottomSheet();
        imageBottomSheet.setImageBottomSheetListener(new ImageBottomSheetListener() {
            @Override
            public void onPickCliparts(KGallery kGallery) {
                addPhotoDesign(kGallery.getThumb(), true, 0.0, 0, 0, ImageEasyDesignType.STICKER, 0, 0, false);
                imageBottomSheet.dismiss();
            }

            @Override
            public void onPickBackground(Background background, boolean isFram) {
                Double price = 0.0;
                if (isFram) {
                    //frame
                    addPhotoDesign(background.getImage(), true, price, 0, 0, ImageEasyDesignType.REMOTE_FRAME, 0, 0, false);
                } else {
                    //bg
                    addPhotoDesign(background.getImage(), true, price, 0, 0, ImageEasyDesignType.REMOTE_BLACKGROUND, 0, 0, true);
                }
                imageBottomSheet.dismiss();
            }
        });
        imageBottomSheet.show(getSupportFragmentManager(), "");
    }

    /*文本tab*/
    private void tabTextDesign() {
        // The selection is cleared before addTextDesign, which then selects the new text layer.
        easyDesignView.setSelectedEasyDesign(null);
        addTextDesign();
    }

    /*完成tab*/
    private void tabDoneDesign() {
        // Finishing simply runs tick, which saves and previews the design.
        tick();
    }

    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
        // Clears any loading indicator left by a pending request and shows the controller's error
        // message in a dialog.
        cancelLoading();
        showAlertDialog(error.getMessage());
    }

    /**
     * Drag reordering in the layer list swaps neighbours in the canvas list as the drag passes
     * each row, keeping list and canvas positions equal.
     */
    private OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            final int fromPosition = srcHolder.getAdapterPosition();
            final int toPosition = targetHolder.getAdapterPosition();
            Collections.swap(easyDesignView.getBaseEasyDesigns(), fromPosition, toPosition);
            mKlayoutctrview.adapter.notifyItemMoved(fromPosition, toPosition);
            easyDesignView.invalidate();
            // Returning true accepts the move, so the list animates the row to its new place.
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            // Swipe dismiss is not acted on: the position is read and nothing changes.
            final int position = srcHolder.getAdapterPosition();
        }
    };

    /**
     * Shows a tip bubble pointing down at the tab, closing on any touch or after 3000 ms; window
     * keeps only the most recent bubble.
     */
    public void showBubbleTip(String msg, View v) {

        View popupDesignFontLayout = LayoutInflater.from(this).inflate(
                R.layout.simple_text_bubble, null);
        BubbleTextView popView = (BubbleTextView) popupDesignFontLayout.findViewById(R.id.popup_bubble);
        popView.setText(msg);
        window = new BubblePopupWindow(popupDesignFontLayout, popView);
        window.setCancelOnTouch(true);
        window.setCancelOnTouchOutside(true);
        window.setCancelOnLater(3000);
        window.showArrowTo(v, BubbleStyle.ArrowDirection.Down);
    }

    public void showGalleryBottomSheet() {
        // With no albums loaded yet, this requests the current page and returns;
        // onLoadAccountAlbum calls back in here when the first page arrives.
        if (mAlbums == null || mAlbums.size() < 1) {
            showLoading(R.string.label_being_loading);
            getCallbacks().loadAccountAlbum(String.valueOf(mNextPage));
            return;
        }

        // The sheet is created once and gets the album list at creation; later pages reach it
        // through setmAlbums in onLoadAccountAlbum.
        if (mAlbumBottomSheetDialog == null) {
            mAlbumBottomSheetDialog = new AlbumBottomSheetDialog(this);
            mAlbumBottomSheetDialog.setmAlbums(mAlbums);
        }
        View view = mAlbumBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
        mAlbumBottomSheetDialog.setOnAlbumClickListener(new OnAlbumClickListener() {
            @Override
            public void onAlbumClickListener(KusdomAlbum item, int position) {
                // Album width and height strings go through Integer.parseInt, which throws on
                // empty or fractional values, and are passed as the layer's original size.
                addPhotoDesign(item.getImage(), true, 0.0, Integer.parseInt(item.getWidth()), Integer.parseInt(item.getHeight()), ImageEasyDesignType.REMOTE_ALBUM, Integer.parseInt(item.getWidth()), Integer.parseInt(item.getHeight()), false);
                mAlbumBottomSheetDialog.dismiss();
            }

            @Override
            public void onRightRefreshing() {
                // Scrolling to the end requests the next page only while the server reports more;
                // otherwise the refresh indicator simply stops.
                if (!mAlbumHasNext) {
                    mAlbumBottomSheetDialog.onRefreshComplete();
                    return;
                }
                getCallbacks().loadAccountAlbum(String.valueOf(mNextPage));
            }
        });
        mAlbumBottomSheetDialog.onRefreshComplete();
        mAlbumBottomSheetDialog.show();
    }

    @Override
    public void onLoadAccountAlbum(List<KusdomAlbum> albums, int next, int total, boolean hasnext) {
        cancelLoading();
        // An empty first response with a total of 0 asks whether to open the user's image screen
        // instead of showing an empty sheet.
        if (albums.size() == 0 && total == 0) {
            askToMyImage();
            return;
        }

        // The first page replaces the list and opens the sheet; later pages are appended to the
        // same list and pushed to the open sheet.
        if (mNextPage == defPage) {
            mAlbums = albums;
            showGalleryBottomSheet();
        } else {
            mAlbums.addAll(albums);
            if (mAlbumBottomSheetDialog != null) {
                mAlbumBottomSheetDialog.setmAlbums(mAlbums);
            }
        }

        // Trace: page 1 with hasnext true sets mNextPage to 2; page 2 with hasnext false is
        // appended, mNextPage stays 2, and further refreshes stop.
        if (hasnext) {
            mNextPage++;
        }
        mAlbumHasNext = hasnext;
    }

    private void askToMyImage() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.dailog_msg_no_image)
                .setPositiveButton(R.string.dialog_btn_yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Choosing yes asks the controller to open the user's image
                                // screen.
                                getCallbacks().showUserImages();
                            }
                        }
                )
                .setNegativeButton(R.string.dialog_btn_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onLoadAccountAlbumFailed() {
        // The page counter is left unchanged on failure, so the next attempt asks for the same
        // page.
        cancelLoading();
    }

    @Override
    public void onFontsCateLoaded(List<DesignCateFontsData.DataBean> data) {

    }


    /**
     * Font list adapter: each title is drawn in its own font from "fonts/<title>.ttf", and the row
     * at cur_selected uses cur_color while every other row is white.
     */
    public class DesignNowFontAdapter extends BGARecyclerViewAdapter<DesignFontsData.DataBean.FontsBean> {
        private int defColor = Color.WHITE;
        /**
         * Both start at -1; no position matches -1, so every row starts white.
         */
        private int cur_color = -1;
        private int cur_selected = -1;

        public DesignNowFontAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        public DesignNowFontAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        public int getCur_color() {
            return cur_color;
        }

        /**
         * Changing either the color or the selected row redraws the whole list.
         */
        public void setCur_color(int cur_color) {
            this.cur_color = cur_color;
            notifyDataSetChanged();
        }

        public int getCur_selected() {
            return cur_selected;
        }

        public void setCur_selected(int cur_selected) {
            this.cur_selected = cur_selected;
            notifyDataSetChanged();
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, DesignFontsData.DataBean.FontsBean model) {
            if (model == null) {
                return;
            }

            TextView mContainer = helper.getView(R.id.tv_title);
            mContainer.setText(model.getTitle());
            mContainer.setTextSize(18);
            mContainer.setTextColor(position == cur_selected ? cur_color : defColor);
            TypefaceHelper.getInstance().setTypeface(mContainer, String.format("fonts/%s.ttf", model.getTitle()));
        }
    }
}
