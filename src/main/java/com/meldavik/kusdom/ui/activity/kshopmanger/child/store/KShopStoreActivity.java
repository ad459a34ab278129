/*
 * Lets the owner view and edit a store profile: logo, banner, name, intro, link, type, location
 * and about text. The store returned by the controller callbacks is kept in mStoreModel. Every
 * edit changes that one object and sends it back through editStore, together with the last
 * compressed logo and banner files: a text popup, a type or country picker, or a new image. Images
 * come from the camera or gallery through TakePhoto, are cropped to the shape chosen by UPLOAD,
 * and are compressed off the main thread before saving. Type and country options are fetched on
 * each tap and shown in an options picker.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.store;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KShopMangerController;
import com.meldavik.kusdom.model.bean.KusdomCountry;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.Storetype;
import com.meldavik.kusdom.ui.activity.kshopmanger.dialog.EditBlurPopupWindow;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.StoreModel;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.FileUtil;
import com.meldavik.kusdom.util.SDCardUtil;
import com.meldavik.kusdom.widget.MultiStateView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lrq.com.addpopmenu.PopMenu;
import lrq.com.addpopmenu.PopMenuItem;
import lrq.com.addpopmenu.PopMenuItemListener;

@ContentView(R.layout.activity_kshop_store)
public class KShopStoreActivity extends BaseActivity<KShopMangerController.KShopMangerUiCallbacks> implements KShopMangerController.KShopStoreActivityUi {
    @BindView(R.id.iv_store_banner)
    ImageView mIvStoreBanner;
    @BindView(R.id.iv_store_logo)
    ImageView mIvStoreLogo;
    @BindView(R.id.stv_store_name)
    SuperTextView mStvStoreName;
    @BindView(R.id.stv_store_intro)
    SuperTextView mStvStoreIntro;
    @BindView(R.id.stv_store_link)
    SuperTextView mStvStoreLink;
    @BindView(R.id.stv_store_location)
    SuperTextView mStvStoreLocation;
    @BindView(R.id.stv_store_type)
    SuperTextView mStvStoreType;
    @BindView(R.id.stv_store_aboutus)
    SuperTextView mStvStoreAboutUs;
    @BindView(R.id.multi_state_view)
    MultiStateView mMultiStateView;
    private TakePhoto mTakePhoto;
    private CropOptions mCropOptions;
    private PopMenu mPopMenu;
    private TextView mTvTitle;
    private RxPermissions rxPermission;
    /**
     * Set only by onKShopMangerStoreLoaded. The popups, pickers and image save all read and change
     * this same object, so they rely on the store having loaded first.
     */
    private StoreModel mStoreModel;
    /**
     * Backing lists for the pickers. A picker's selected index points straight into these lists,
     * so they must keep the order used to build the labels.
     */
    private List<Storetype> mStoreTypeList = new ArrayList<>();
    private List<KusdomCountry> mCountryList = new ArrayList<>();

    /**
     * Which image the current pick is for: -1 before any image tap, then UPLOAD_LOGO (1) or
     * UPLOAD_BANNER (2). getCropOptions and the compression callback both read it at run time.
     */
    private int UPLOAD = -1;
    private final int UPLOAD_LOGO = 1, UPLOAD_BANNER = UPLOAD_LOGO + 1;
    private Compressor mCompressor;
    /**
     * Last compressed images. They are kept across edits and passed to every editStore call, so
     * later text edits still carry previously picked images.
     */
    private File fileStoreLogo;
    private File fileStoreBanner;

    @Override
    protected BaseController getController() {
        return getMainController().getKShopMangerController();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // Both take this activity and are used later, by the camera branch and by takeSuccess.
        rxPermission = new RxPermissions(this);
        mCompressor = new Compressor(this);
        mTitlebar.setTitleText(getString(R.string.lb_my_following));
        getCallbacks().loadKShopMangerStore();

        // State 1 holds until a callback changes it: onKShopMangerStoreLoaded moves to state 0 and
        // onResponseError to state 2. State 2's view gets the server-error layout, and its
        // tv_title receives the error message.
        mMultiStateView.setState(1);
        mMultiStateView.setViewForState(R.layout.multistateview_error_server, 3);
        mMultiStateView.setViewForState(R.layout.multistateview_error_server, 2);
        mTvTitle = mMultiStateView.getView(2).findViewById(R.id.tv_title);
    }

    /**
     * Image taps record which image is wanted and open the camera/album menu. Name, intro and
     * about open a popup prefilled with the current model value, using the row label as both title
     * and hint. Type and location first fetch their options; the picker opens when they arrive in
     * onLoadStoreType or onLoadStoreCountry.
     */
    @OnClick({R.id.iv_store_logo, R.id.iv_store_banner, R.id.stv_store_link, R.id.stv_store_type, R.id.stv_store_location, R.id.stv_store_intro, R.id.stv_store_aboutus, R.id.stv_store_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_store_logo:
                UPLOAD = UPLOAD_LOGO;
                selectUpdateAvatarMethod();
                break;
            case R.id.iv_store_banner:
                UPLOAD = UPLOAD_BANNER;
                selectUpdateAvatarMethod();
                break;
            case R.id.stv_store_link:
                break;
            case R.id.stv_store_aboutus://关于我们
                showPopupWindow(R.id.stv_store_aboutus, getString(R.string.label_kshop_store_about_us), mStoreModel.getAbout(), getString(R.string.label_kshop_store_about_us));
                break;
            case R.id.stv_store_intro://简介
                showPopupWindow(R.id.stv_store_intro, getString(R.string.label_kshop_store_introduction), mStoreModel.getIntro(), getString(R.string.label_kshop_store_introduction));
                break;
            case R.id.stv_store_name://名称
                showPopupWindow(R.id.stv_store_name, getString(R.string.label_kshop_store_name), mStoreModel.getStore_name(), getString(R.string.label_kshop_store_name));
                break;
            case R.id.stv_store_type://类型
                getCallbacks().loadStoreType();
                break;
            case R.id.stv_store_location://地区
                getCallbacks().loadStoreCountry();
                break;
        }
    }

    /*保存修改的内容*/
    public void showPopupWindow(final int id, String msgTitle, String content, String contentHint) {
        EditBlurPopupWindow window = new EditBlurPopupWindow(this, msgTitle, content, contentHint);
        window.setEditBlurPopupClickListener(new EditBlurPopupWindow.EditBlurPopupClickListener() {
            @Override
            public void onContinue(String content) {
                switch (id) {
                    case R.id.stv_store_name:
                        mStoreModel.setStore_name(content);
                        break;
                    case R.id.stv_store_link:
                        mStoreModel.setStore_url(content);
                        break;
                    case R.id.stv_store_intro:
                        mStoreModel.setIntro(content);
                        break;
                    case R.id.stv_store_aboutus:
                        mStoreModel.setAbout(content);
                        break;
                }
                //保存修改的内容
                getCallbacks().editStore(id, mStoreModel, fileStoreLogo, fileStoreBanner);
            }
        });
        window.show();
    }

    @Override
    public void onKShopMangerStoreLoaded(StoreModel storeModel) {
        cancelLoading();
        this.mStoreModel = storeModel;

        mMultiStateView.setState(0);
        Glide.with(AppApplication.getContext())
                .load(storeModel.getLogo_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .thumbnail(0.5f)
                .into(mIvStoreLogo);

        Glide.with(AppApplication.getContext())
                .load(storeModel.getBanner_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .thumbnail(0.5f)
                .into(mIvStoreBanner);

        mStvStoreName.setCenterString(storeModel.getStore_name().isEmpty() ? "" : storeModel.getStore_name());
        mStvStoreIntro.setCenterString(storeModel.getIntro().isEmpty() ? "" : storeModel.getIntro());
        mStvStoreLink.setCenterString(storeModel.getStore_url().isEmpty() ? "" : storeModel.getStore_url());
        mStvStoreType.setCenterString(storeModel.getStore_type().isEmpty() ? "" : storeModel.getStore_type());
        mStvStoreLocation.setCenterString(storeModel.getCountry_type().isEmpty() ? "" : storeModel.getCountry_type());
        mStvStoreAboutUs.setCenterString(storeModel.getAbout().isEmpty() ? "" : storeModel.getAbout());
    }

    @Override
    public void onLoadStoreType(List<Storetype> data) {
        mStoreTypeList = data;
        showStoreType();
    }

    @Override
    public void onLoadStoreCountry(List<KusdomCountry> countryList) {
        this.mCountryList = countryList;
        showStoreCountry();
    }

    /**
     * Builds a one-column picker of country names in list order. Example: with countries [A, B],
     * choosing the second row gives options1 = 1, so B's id and name are both written into the
     * model before editStore runs with R.id.stv_store_location.
     */
    private void showStoreCountry() {
        OptionsPickerView build = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mStoreModel.setCountry_id(mCountryList.get(options1).getCountry_id());
                mStoreModel.setCountry_type(mCountryList.get(options1).getName());
                //保存修改的内容
                getCallbacks().editStore(R.id.stv_store_location, mStoreModel, fileStoreLogo, fileStoreBanner);
            }
        }).build();
        build.setPicker(getStoreCountryList(mCountryList));
        build.show();
    }

    /**
     * Same as showStoreCountry, but only the chosen type's title goes into the model. The labels
     * come from those same titles, so the row shown is the value saved.
     */
    private void showStoreType() {
        OptionsPickerView build = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mStoreModel.setStore_type(mStoreTypeList.get(options1).getTitle());
                //保存修改的内容
                getCallbacks().editStore(R.id.stv_store_type, mStoreModel, fileStoreLogo, fileStoreBanner);
            }
        }).build();

        build.setPicker(getStoreTypeList(mStoreTypeList));
        build.show();
    }

    @Override
    public void onResponseError(ResponseError error) {
        mMultiStateView.setState(2);
        if (mMultiStateView != null && mTvTitle != null) {
            mTvTitle.setText(error.getMessage());
        }

        super.onResponseError(error);
    }

    /**
     * Titles in list order, so picker indices match mStoreTypeList.
     */
    public List<String> getStoreTypeList(List<Storetype> storetypeList) {
        List<String> arylist = new ArrayList<>();
        for (Storetype storetype : storetypeList) {
            arylist.add(storetype.getTitle());
        }
        return arylist;
    }

    /**
     * Names in list order, for the same index matching in showStoreCountry.
     */
    public List<String> getStoreCountryList(List<KusdomCountry> countryList) {
        List<String> arylist = new ArrayList<>();
        for (KusdomCountry idm : countryList) {
            arylist.add(idm.getName());
        }
        return arylist;
    }

    /*更改拍照*/
    private void selectUpdateAvatarMethod() {
        if (mPopMenu == null) {
            mPopMenu = new PopMenu.Builder().columnCount(2)
                    .attachToActivity(this)
                    .addMenuItem(new PopMenuItem(getString(R.string.app_taking_picture), getResources().getDrawable(R.drawable.ic_pop_taking_picture)))
                    .addMenuItem(new PopMenuItem(getString(R.string.app_photo_album), getResources().getDrawable(R.drawable.ic_pop_photo_album)))
                    .setOnItemClickListener(new PopMenuItemListener() {
                        @Override
                        public void onItemClick(PopMenu popMenu, int position) {
                            // A new target file is made for every pick. Without storage the method
                            // returns null after showing an error, and neither picker starts.
                            final Uri originUri = getOriginUri();
                            if (originUri == null) return;

                            switch (position) {
                                // Position 0 asks for the camera permission and starts capture
                                // only once it is granted; a denial starts nothing. Position 1
                                // goes straight to the gallery with no permission request.
                                case 0:
                                    rxPermission
                                            .requestEach(Manifest.permission.CAMERA)
                                            .subscribe(new Consumer<Permission>() {
                                                @Override
                                                public void accept(Permission permission) throws Exception {
                                                    if (permission.granted) {
                                                        getTakePhoto().onPickFromCaptureWithCrop(originUri, getCropOptions());
                                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                                    }
                                                }
                                            });
                                    break;
                                case 1:
                                    getTakePhoto().onPickFromGalleryWithCrop(originUri, getCropOptions());
                                    break;
                            }
                        }
                    })
                    .build();
        }
        mPopMenu.show();
    }

    /*获取原始Uri*/
    private Uri getOriginUri() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        StringBuilder stringBuilder = new StringBuilder("kusdom_android").append(formatter.format(new Date())).append(".png");

        Uri uri = null;
        if (SDCardUtil.isAvailable()) {
            File originPhoto = FileUtil.createImageFile(this, stringBuilder.toString());
            uri = Uri.fromFile(originPhoto);
        } else {
            mSVProgressHUD.showErrorWithStatus(getString(R.string.toast_error_have_not_sd_card_to_store_photo));
        }
        return uri;
    }

    /**
     * Builds new options on every call: 1:1 when UPLOAD is UPLOAD_LOGO, 1920:350 for any other
     * value, including -1.
     */
    private CropOptions getCropOptions() {
        // Square crop for the logo, wide crop for the banner
        if (UPLOAD != -1 && UPLOAD == UPLOAD_LOGO) {
            mCropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).create();
        } else {
            mCropOptions = new CropOptions.Builder().setAspectX(1920).setAspectY(350).create();
        }
        return mCropOptions;
    }

    private TakePhoto getTakePhoto() {
        // Created on first use. onActivityResult also goes through getTakePhoto, so the same
        // instance receives the results of the picks it started.
        if (mTakePhoto == null) {
            mTakePhoto = new TakePhotoImpl(this, new TakePhoto.TakeResultListener() {
                @Override
                public void takeSuccess(TResult result) {
                    showLoading(R.string.label_being_something);
                    File fileUpload = new File(result.getImage().getPath());
                    mCompressor.compressToFileAsFlowable(fileUpload)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) {
                                    if (UPLOAD != -1 && UPLOAD == UPLOAD_LOGO) {
                                        fileStoreLogo = file;
                                    } else {
                                        fileStoreBanner = file;
                                    }
                                    getCallbacks().editStore(R.id.stv_store_location, mStoreModel, fileStoreLogo, fileStoreBanner);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // On a compression error the loading dialog is closed, the
                                    // error is shown, and no save is made.
                                    throwable.printStackTrace();
                                    cancelLoading();
                                    mSVProgressHUD.showErrorWithStatus(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
                                }
                            });
                }

                @Override
                public void takeFail(TResult result, String msg) {
                    // A capture or crop failure only shows the message; the files and the model
                    // stay unchanged.
                    mSVProgressHUD.showErrorWithStatus(msg);
                }

                @Override
                public void takeCancel() {
                }
            });
        }
        return mTakePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
