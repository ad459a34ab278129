/*
 * Runs the account-center screen: it shows the signed-in user's profile and lets the user change
 * the avatar, open edit screens, clear local data, send feedback, log out and install app updates.
 * Requests go out through getCallbacks() to the user controller, and results come back through the
 * UserProfileUi methods this class overrides. Each of those results closes the loading view that
 * was opened before its request. The mKusdomUser field is set by showKusdomAccount and gates the
 * name, phone and password edits. The mAppVersion field is set by onCheckoutVersion and is then
 * read by the download in start and by the install in installApk. An avatar passes through
 * TakePhoto capture or gallery pick with a square crop, then Compressor on an io thread, then
 * uploadAvatar on the main thread.
 */
package com.meldavik.kusdom.ui.activity.account.profile;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import br.com.goncalves.pugnotification.notification.PugNotification;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.AppVersion;
import com.meldavik.kusdom.model.bean.KusdomLanguage;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.User;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.DataCleanManager;
import com.meldavik.kusdom.util.FileUtil;
import com.meldavik.kusdom.util.SDCardUtil;
import com.meldavik.kusdom.util.StringUtil;
import com.meldavik.kusdom.util.SystemUtil;
import com.meldavik.kusdom.util.ToastUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import id.zelory.compressor.Compressor;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import lrq.com.addpopmenu.PopMenu;
import lrq.com.addpopmenu.PopMenuItem;
import lrq.com.addpopmenu.PopMenuItemListener;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Serves as the UserProfileUi of the controller that getController returns. Click and long-click
 * handlers are bound by id through the BindView and OnClick annotations.
 */
@ContentView(R.layout.activity_user_profile)
public class AccountProfileActivity extends BaseActivity<UserController.UserUiCallbacks>
        implements UserController.UserProfileUi {

    /**
     * Avatar row: the left icon holds the rounded avatar, the top-left text the full name and the
     * bottom-left text the account id.
     */
    @BindView(R.id.stv_account_avatar)
    SuperTextView mStvAccountAavatar;
    @BindView(R.id.stv_account_date)
    SuperTextView mStvAccountDate;
    @BindView(R.id.stv_account_emial)
    SuperTextView mStvAccountEmail;
    @BindView(R.id.stv_account_firstname)
    SuperTextView mStvAccountFirstName;
    @BindView(R.id.stv_account_lastname)
    SuperTextView mStvAccountLastName;
    @BindView(R.id.stv_account_password)
    SuperTextView mStvAccountPassword;
    @BindView(R.id.stv_account_def_language)
    SuperTextView mStvAccountDefLanguage;
    @BindView(R.id.stv_account_def_currency)
    SuperTextView mStvAccountDefCurrency;
    @BindView(R.id.stv_account_phone_number)
    SuperTextView mStvAccountPhoneNumber;
    @BindView(R.id.stv_account_deliver_address)
    SuperTextView mStvAccountDeliverAddress;
    @BindView(R.id.stv_account_push)
    SuperTextView mStvAccountPush;
    @BindView(R.id.stv_app_push)
    SuperTextView mStvAppPush;
    @BindView(R.id.stv_logout)
    SuperTextView mStvLogOut;
    /**
     * The right text shows the summed size of the four directories captured in onCreate, and it is
     * re-measured after each clean.
     */
    @BindView(R.id.stv_account_clean_cache)
    SuperTextView mStvAccountCleanCache;
    /**
     * The right text is the version name. A tap checks for an update, and a long press shows the
     * name together with the version code.
     */
    @BindView(R.id.stv_account_version)
    SuperTextView mStvAccountVersion;
    @BindView(R.id.stv_feedback)
    SuperTextView mStvFeedback;

    /**
     * Built on the first avatar tap and reused by every later tap.
     */
    private PopMenu mPopMenu;
    /**
     * Created lazily by getTakePhoto. onCreate, onSaveInstanceState and onActivityResult all
     * forward to this one instance, so a capture that is in progress keeps its state and gets its
     * result.
     */
    private TakePhoto mTakePhoto;
    private CropOptions mCropOptions;
    /**
     * Created in onCreate and used for the camera permission before capture and the storage
     * permission before a download.
     */
    private RxPermissions rxPermission;

    /**
     * Stays null until showKusdomAccount receives a non-null user. While it is null, the name,
     * phone and password edits show an error instead of opening.
     */
    private KusdomUser mKusdomUser;
    private User mUser;
    /**
     * Compresses each picked or captured image before upload. It is created in onCreate.
     */
    private Compressor mCompressor;

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.activity_title_for_accountcenter));
        mStvLogOut.setVisibility(AppHelper.isLoggin() ? View.VISIBLE : View.GONE);
        // Only the version name goes here. The long press in onLongClick adds the version code.
        String appVersionName = SystemUtil.getAppVersionName(this);
        mStvAccountVersion.setRightString(appVersionName);
    }

    @Override
    protected BaseController getController() {
        // Returns the user controller held by the application's main controller. Requests from
        // this screen go to it through getCallbacks().
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getTakePhoto creates the helper on first use and passes it the saved state. That same
        // instance later gets the save-state and activity-result calls.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        // Both helpers are needed before any click can reach selectUpdateAvatarMethod or start.
        mCompressor = new Compressor(this);
        rxPermission = new RxPermissions(this);

        mRxDownload = RxDownload.getInstance(this);
        // Downloads are saved under the app's external Downloads directory, where the installer
        // can read them; each file uses at most 3 threads and 3 retries, with up to 5 downloads
        // at once.
        mRxDownload.defaultSavePath(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()).maxThread(3).maxRetryCount(3).maxDownloadNumber(5);


        // These four directories are the same ones the clean-cache dialog wipes and re-measures,
        // so the size shown and the data removed match.
        mCacheDir = getCacheDir();
        mFilesDir = getFilesDir();
        mExternalCacheDir = getExternalCacheDir();
        // The parent of the Pictures directory is the app's external files root. The measured
        // total therefore covers every type-specific subdirectory, not just pictures.
        mExternalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getParentFile();

        // The four sizes are added as doubles before formatting. For example, 1048576 + 524288 + 0
        // + 0 passes 1572864.0 to getFormatSize. If any step throws, the row keeps its earlier
        // text.
        try {
            Double cacheSize = (double) DataCleanManager.getFolderSize(mCacheDir);
            Double filesSize = (double) DataCleanManager.getFolderSize(mFilesDir);
            Double externalCacheSize = (double) DataCleanManager.getFolderSize(mExternalCacheDir);
            Double externalFilesSize = (double) DataCleanManager.getFolderSize(mExternalFilesDir);

            String formatSize = DataCleanManager.getFormatSize(cacheSize + filesSize + externalCacheSize + externalFilesSize);
            mStvAccountCleanCache.setRightString(formatSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its pending-capture state along with the activity's own state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera, gallery and crop results go to TakePhoto first. TakePhoto then reports through
        // takeSuccess, takeFail or takeCancel in getTakePhoto's listener.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showKusdomAccount(final KusdomUser kusdomUser) {
        // A null user is ignored, and both the rows and mKusdomUser keep their earlier values.
        if (kusdomUser == null) {
            return;
        }
        mKusdomUser = kusdomUser;

        // 加载语言列表用以更换语言
        getCallbacks().loadServiceLanguages();

        // Glide decodes the avatar as a bitmap at 500x500 with center crop and caches it on disk
        // at every level. The loading logo shows first, and the launcher icon shows on error. The
        // custom target sends the result to the row's left icon instead of a plain image view.
        Glide.with(this).load(kusdomUser.getAvatar()).asBitmap().override(500, 500)
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_loading_logo).error(R.drawable.ic_launcher).centerCrop()
                .into(new BitmapImageViewTarget(mStvAccountAavatar.getLeftIconIV()) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces the target's default of setting the raw
                        // bitmap. The row instead gets a drawable with 25-pixel rounded corners,
                        // set through setLeftIcon.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                        drawable.setCornerRadius(25);
                        mStvAccountAavatar.setLeftIcon(drawable);
                    }
                });

        // Empty or null name parts become "". The two parts are joined with no separator, so first
        // name "X" and last name "Y" show as "XY".
        String firstName = StringUtil.isNotEmpty(kusdomUser.getFirstname()) ? kusdomUser.getFirstname() : "";
        String lastName = StringUtil.isNotEmpty(kusdomUser.getLastname()) ? kusdomUser.getLastname() : "";
        mStvAccountAavatar.setLeftTopString(firstName + lastName);
        // When the id is empty the bottom line is left blank. Otherwise it reads the id label
        // followed by the id.
        mStvAccountAavatar.setLeftBottomString(StringUtil.isNotEmpty(kusdomUser.getLong_id())
                ? getString(R.string.section_title_for_accountcenter_account_id) + kusdomUser.getLong_id() : "");

        mStvAccountDate.setRightString(StringUtil.isNotEmpty(kusdomUser.getDate_added()) ? kusdomUser.getDate_added() : "");
        mStvAccountEmail.setRightString(StringUtil.isNotEmpty(kusdomUser.getEmail()) ? kusdomUser.getEmail() : "");
        mStvAccountFirstName.setRightString(StringUtil.isNotEmpty(kusdomUser.getFirstname()) ? kusdomUser.getFirstname() : "");
        mStvAccountLastName.setRightString(StringUtil.isNotEmpty(kusdomUser.getLastname()) ? kusdomUser.getLastname() : "");
        // Shows "-" when no language resolves for the user. onServiceLanguage runs this same
        // lookup again after loadServiceLanguages answers.
        KusdomLanguage serviceLanguage = AppHelper.getServiceLanguage(kusdomUser);
        if (serviceLanguage != null) {
            mStvAccountDefLanguage.setRightString(serviceLanguage.getName());
        } else {
            mStvAccountDefLanguage.setRightString("-");
        }
        mStvAccountDefCurrency.setRightString(StringUtil.isNotEmpty(kusdomUser.getDefaultcurrency()) ? kusdomUser.getDefaultcurrency() : "");
        mStvAccountPhoneNumber.setRightString(StringUtil.isNotEmpty(kusdomUser.getTelephone()) ? kusdomUser.getTelephone() : "");

    }

    @Override
    public void onUploadAvatarFinish() {
        // Closes the loading view opened in takeSuccess. It then redraws every row from the
        // account that AppHelper now holds.
        cancelLoading();
        mSVProgressHUD.showSuccessWithStatus(getString(R.string.toast_for__accountprofileaction_with_success_upload_avatar));
        showKusdomAccount(AppHelper.getAccount());
    }

    @Override
    public void onUploadAvatarFailed(String msg) {
        cancelLoading();
        mSVProgressHUD.showErrorWithStatus(msg);
    }

    @Override
    public void onResponseError(ResponseError error) {
        // Shared failure path for controller requests. It also closes any loading view opened for
        // the avatar upload or the update check.
        cancelLoading();
        mSVProgressHUD.showErrorWithStatus(error.getMessage());
    }

    /**
     * Set once in onCreate and read again by the clean-cache confirm handler.
     */
    private File mCacheDir;
    private File mFilesDir;
    private File mExternalCacheDir;
    private File mExternalFilesDir;

    @OnLongClick({R.id.stv_account_version})
    public boolean onLongClick(View view) {
        // Shows "name(code)": version name 1.2.0 with code 12 shows "1.2.0(12)". Returning true
        // consumes the long press.
        switch (view.getId()) {
            case R.id.stv_account_version:
                ToastUtil.showToast(String.format("%s(%s)", new Object[]{SystemUtil.getAppVersionName(this), SystemUtil.getAppVersionCode(this)}));
                break;
        }
        return true;
    }

    @OnClick({R.id.stv_account_avatar, R.id.stv_account_def_currency,
            R.id.stv_account_def_language, R.id.stv_account_deliver_address, R.id.stv_account_firstname,
            R.id.stv_account_lastname, R.id.stv_account_password, R.id.stv_account_phone_number, R.id.stv_logout,
            R.id.stv_account_clean_cache, R.id.stv_account_version, R.id.stv_feedback})
    public void onClick(View view) {
        // Name, phone and password go through wantToSet methods that require a loaded account.
        // Language and currency open without that check. Address list and feedback go straight to
        // the controller.
        switch (view.getId()) {
            case R.id.stv_account_avatar:
                selectUpdateAvatarMethod();
                break;
            case R.id.stv_account_def_currency:
                wantToSetDefCurrency();
                break;
            case R.id.stv_account_def_language:
                wantToSetDefLanguage();
                break;
            case R.id.stv_account_deliver_address:
                getCallbacks().showAddressList();
                break;
            case R.id.stv_account_firstname:
                wantToSetFirstname();
                break;
            case R.id.stv_account_lastname:
                wantToSetLastname();
                break;
            case R.id.stv_account_password:
                wantToSetPassword();
                break;
            case R.id.stv_account_phone_number:
                wantToSetTelephone();
                break;
            case R.id.stv_feedback:
                getCallbacks().showFeedback();
                break;
            // The loading view opened here is closed by onCheckoutVersion or
            // onCheckoutVersionFailed.
            case R.id.stv_account_version:
                showLoading(R.string.label_being_something);
                getCallbacks().checkAppUpdate();
                break;
            case R.id.stv_logout:
                handleLogoutClick();
                break;
            case R.id.stv_account_clean_cache:
                // On confirm, the handler clears the external cache and each of the four captured
                // directories, then re-measures and updates the row. Cancel only dismisses the
                // dialog.
                new android.app.AlertDialog.Builder(this)
                        .setMessage(R.string.dialog_for_clean_cache_with_whether_to_clear_the_cache)
                        .setPositiveButton(R.string.dialog_btn_for_clean_cache_with_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DataCleanManager.cleanExternalCache(getApplicationContext());
                                // clean file
                                DataCleanManager.cleanApplicationData(getApplicationContext(), mCacheDir.getPath());
                                DataCleanManager.cleanApplicationData(getApplicationContext(), mFilesDir.getPath());
                                DataCleanManager.cleanApplicationData(getApplicationContext(), mExternalCacheDir.getPath());
                                DataCleanManager.cleanApplicationData(getApplicationContext(), mExternalFilesDir.getPath());

                                // The sizes are measured again after cleaning, so the row shows
                                // what remains, not the old total.
                                try {
                                    Double cacheSize = (double) DataCleanManager.getFolderSize(mCacheDir);
                                    Double filesSize = (double) DataCleanManager.getFolderSize(mFilesDir);
                                    Double externalCacheSize = (double) DataCleanManager.getFolderSize(mExternalCacheDir);
                                    Double externalFilesSize = (double) DataCleanManager.getFolderSize(mExternalFilesDir);

                                    String formatSize = DataCleanManager.getFormatSize(cacheSize + filesSize + externalCacheSize + externalFilesSize);
                                    mStvAccountCleanCache.setRightString(formatSize);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton(R.string.dialog_btn_for_clean_cache_with_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    private void selectUpdateAvatarMethod() {
        // The two-column menu is built once. Position 0 is the camera and position 1 is the
        // gallery, matching the order the items are added.
        if (mPopMenu == null) {
            mPopMenu = new PopMenu.Builder().columnCount(2).attachToActivity(this)
                    .addMenuItem(new PopMenuItem(getString(R.string.app_taking_picture),
                            getResources().getDrawable(R.drawable.ic_pop_taking_picture)))
                    .addMenuItem(new PopMenuItem(getString(R.string.app_photo_album),
                            getResources().getDrawable(R.drawable.ic_pop_photo_album)))
                    .setOnItemClickListener(new PopMenuItemListener() {
                        @Override
                        public void onItemClick(PopMenu popMenu, int position) {
                            // Each tap makes a new timestamped target file. When no SD card is
                            // available, getOriginUri shows an error and returns null, and the
                            // pick is abandoned.
                            final Uri originUri = getOriginUri();
                            if (originUri == null) {
                                return;
                            }
                            switch (position) {
                                case 0:
                                    // The camera needs a runtime permission. requestEach emits a
                                    // Permission per request, and only a granted result starts the
                                    // capture with crop.
                                    rxPermission.requestEach(Manifest.permission.CAMERA)
                                            .subscribe(new Consumer<Permission>() {
                                                @Override
                                                public void accept(Permission permission) throws Exception {
                                                    if (permission.granted) {
                                                        getTakePhoto().onPickFromCaptureWithCrop(
                                                                originUri, getCropOptions());
                                                    } else if (permission.shouldShowRequestPermissionRationale) {

                                                    } else {

                                                    }
                                                }
                                            });
                                    break;
                                case 1:
                                    // The gallery pick is started directly, with no permission
                                    // request, and writes the cropped result to the same target
                                    // Uri.
                                    getTakePhoto().onPickFromGalleryWithCrop(
                                            originUri, getCropOptions());
                                    break;
                            }
                        }
                    })
                    .build();
        }
        mPopMenu.show();
    }

    private void wantToSetFirstname() {
        // The edit screens open only after showKusdomAccount has stored a user. Until then the
        // status HUD shows an error message.
        if (mKusdomUser != null) {
            // When getDisplay_2 returns null, nothing opens and no message is shown.
            Display display = getDisplay_2();
            if (display != null) {
                display.showAccountProfileFirstNameActivity();
            }
        } else {
            mSVProgressHUD.showErrorWithStatus(getString(R.string.toast_for__accountprofileaction_with_error_already_set_username));
        }
    }

    private void wantToSetLastname() {
        if (mKusdomUser != null) {
            Display display = getDisplay_2();
            if (display != null) {
                display.showAccountProfileLastNameActivity();
            }
        } else {
            mSVProgressHUD.showErrorWithStatus(getString(R.string.toast_for__accountprofileaction_with_error_already_set_username));
        }
    }

    private void wantToSetTelephone() {
        if (mKusdomUser != null) {
            Display display = getDisplay_2();
            if (display != null) {
                display.showAccountProfileTelephoneActivity();
            }
        } else {
            mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_error_already_set_username));
        }
    }

    private void wantToSetPassword() {
        if (mKusdomUser != null) {
            Display display = getDisplay_2();
            if (display != null) {
                display.showAccountProfilePasswordActivity();
            }
        } else {
            mSVProgressHUD.showErrorWithStatus(getString(R.string.toast_error_already_set_username));
        }
    }

    private void wantToSetDefLanguage() {
        Display display = getDisplay_2();
        if (display != null) {
            display.showAccountProfileLanguageActivity();
        }
    }

    private void wantToSetDefCurrency() {
        Display display = getDisplay_2();
        if (display != null) {
            display.showAccountProfileCurrencyActivity();
        }
    }

    /**
     * Returns the single TakePhoto helper and creates it with its result listener on the first
     * call. That listener drives the avatar pipeline after a pick or capture succeeds.
     */
    private TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            mTakePhoto = new TakePhotoImpl(this, new TakePhoto.TakeResultListener() {
                @Override
                public void takeSuccess(TResult result) {
                    // The loading view opened here is closed by onUploadAvatarFinish,
                    // onUploadAvatarFailed, onResponseError or a compression failure.
                    showLoading(R.string.label_being_something);
                    // The result's image path points to the cropped file written to the Uri from
                    // getOriginUri.
                    File file = new File(result.getImage().getPath());
                    // Compression runs on the io scheduler, and the result comes back on the main
                    // thread, where uploadAvatar is called. On error the handler closes the
                    // loading view and shows a generic failure.
                    mCompressor.compressToFileAsFlowable(file).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) {
                                    getCallbacks().uploadAvatar(file);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                    cancelLoading();
                                    mSVProgressHUD.showErrorWithStatus(getString(R.string.label_for_accountprofileaction_with_failed));
                                }
                            });
                }

                @Override
                public void takeFail(TResult result, String msg) {
                    // No loading view is open on this path, because showLoading is only called in
                    // takeSuccess.
                    mSVProgressHUD.showErrorWithStatus(msg);
                }

                @Override
                public void takeCancel() {
                }
            });
        }
        return mTakePhoto;
    }

    private CropOptions getCropOptions() {
        // Built once with a 1:1 aspect ratio, so every avatar is cropped square.
        if (mCropOptions == null) {
            mCropOptions = new CropOptions.Builder()
                    .setAspectX(1).setAspectY(1).create();
        }
        return mCropOptions;
    }

    private Uri getOriginUri() {
        // The name is a fixed prefix plus a timestamp to the second, ending in .png.
        String fileName = "kusdom_android" + new SimpleDateFormat(
                "yyyyMMddHHmmss").format(new Date()) + ".png";
        // 创建临时文件存储返回的照片
        if (SDCardUtil.isAvailable()) {
            // The file from FileUtil is passed as a file Uri and becomes TakePhoto's output
            // target.
            return Uri.fromFile(FileUtil.createImageFile(this, fileName));
        } else {
            mSVProgressHUD.showErrorWithStatus(getString(R.string.toast_error_have_not_sd_card_to_store_photo));
            return null;
        }
    }

    @Override
    public void logoutFinish() {
        // Reached after the controller completes the logout that handleLogoutClick requested.
        mSVProgressHUD.showSuccessWithStatus(getString(R.string.toast_success_logout));
    }

    /**
     * Shared RxDownload instance, set up in onCreate with the save path and thread, retry and
     * concurrency limits.
     */
    private RxDownload mRxDownload;

    String url0 = "http://203.0.113.24/apk.r1.market.hiapk.com/data/upload/apkres/2016/12_1/10/com.bsm.fp_105623.apk?wsiphost=local";

    String url1 = "https://app-downloads.example/android/app.apk";

    String url2 = "http://bucket.example/APP.apk";

    /**
     * Set only when the server reports a newer version. The download in start and the install in
     * installApk both read it.
     */
    private AppVersion mAppVersion;

    @Override
    public void onCheckoutVersion(final AppVersion appVersion) {
        // Closes the loading view opened by the tap on the version row.
        cancelLoading();

        // 版本检查
        if (getVersionCode(this) >= appVersion.getVersionCode()) {
            // When the installed code is at least the server's (for example 12 against 12), the
            // screen only shows a no-update dialog and leaves mAppVersion unchanged.
            new android.app.AlertDialog.Builder(this)
                    .setMessage(R.string.dialog_do_not_need_to_update)
                    .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }

        // Stored before the dialog opens so the confirm handler and the install after download see
        // the same version.
        mAppVersion = appVersion;

        // 需要更新
        new android.app.AlertDialog.Builder(this)
                .setMessage(R.string.dialog_do_need_to_update)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The save name carries the version code, so code 13 gives "kusdom13.apk".
                        start(mAppVersion.getApkDownloadUrl(), String.format("kusdom%s.apk", mAppVersion.getVersionCode()));
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 安装应用
     */
    private void installApk() {
        // Nothing is installed unless a newer version was found and stored first.
        if (mAppVersion == null) {
            return;
        }
        // RxDownload is asked for the files saved for the update URL. The first entry is treated
        // as the APK, and null means no saved file is known.
        File[] realFiles = mRxDownload.getRealFiles(mAppVersion.getApkDownloadUrl());
        if (realFiles != null) {
            // The installer opens only when the APK has this app's package name and the same
            // signing certificates as the installed app. Otherwise a failure message is shown.
            if (!matchesInstalledPackage(realFiles[0])) {
                mSVProgressHUD.showErrorWithStatus(getString(R.string.label_for_accountprofileaction_with_failed));
                return;
            }
            // A file Uri with ACTION_VIEW and the package-archive MIME type hands the APK to the
            // system installer. The flag grants read access to the Uri.
            Uri uri = Uri.fromFile(realFiles[0]);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
        } else {
            mSVProgressHUD.showErrorWithStatus(getString(R.string.label_for_accountprofileaction_with_file_not_exists));
        }
    }

    private boolean matchesInstalledPackage(File apk) {
        PackageManager pm = getPackageManager();
        // Parses the downloaded file as a package, with GET_SIGNATURES so the archive's
        // certificates are filled in.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        // Fails when the archive cannot be parsed, has no signatures or declares a different
        // package name.
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Both certificate arrays become sets, so order and duplicates do not matter.
            // Installed {A} against archive {A, B} gives false, and {A, B} against {B, A} gives
            // true.
            return installed.signatures != null
                    && new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find this app's own package, the check fails instead
            // of throwing.
            return false;
        }
    }

    @Override
    public void onCheckoutVersionFailed() {
        // Closes the loading view from the version tap and shows a generic failure.
        cancelLoading();
        mSVProgressHUD.showErrorWithStatus(getString(R.string.label_for_accountprofileaction_with_failed));
    }

    @Override
    public void onServiceLanguage(List<KusdomLanguage> kusdomLanguages) {
        // Refreshes the language row once the list requested in showKusdomAccount has arrived.
        // This is done only after a user has been stored.
        if (mKusdomUser != null) {
            KusdomLanguage serviceLanguage = AppHelper.getServiceLanguage(mKusdomUser);
            if (serviceLanguage != null) {
                mStvAccountDefLanguage.setRightString(serviceLanguage.getName());
            } else {
                mStvAccountDefLanguage.setRightString("-");
            }
        }
    }

    private void handleLogoutClick() {
        // The dialog cannot be cancelled, so only its buttons close it. Confirm asks the
        // controller to log out, and the result comes back in logoutFinish.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_for_log_out_with_tips)
                .setMessage(R.string.dialog_msg_for_log_out_with_tips)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_btn_for_log_out_with_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        getCallbacks().logout();
                    }
                })
                .setNegativeButton(R.string.dialog_btn_for_log_out_with_cancel, null)
                .create().show();
    }

    /**
     * 获取版本name
     */
    public static String getVersionName(Context context) {
        // Reads the version name from the given context's own package through getPackageInfo.
        return getPackageInfo(context).versionName;
    }

    /**
     * 获取版本code
     */
    public static int getVersionCode(Context context) {
        // Reads the version code the same way. onCheckoutVersion compares it with the server's
        // code.
        return getPackageInfo(context).versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        // Looks up the context's own package. If the lookup throws, the exception is printed and
        // null is returned.
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }

    private void start(String url, String saveName) {
        // The storage permission is requested before downloading. On denial, doOnNext throws, so
        // the chain goes to onError and no download starts. On grant, RxDownload turns the update
        // URL into a stream of DownloadStatus values on the io scheduler, and they are delivered
        // on the main thread.
        mSVProgressHUD.showInfoWithStatus(getString(R.string.label_for_accountprofileaction_with_start_download));
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    mSVProgressHUD.showInfoWithStatus(getString(R.string.label_for_accountprofileaction_with_no_permission));
                    throw new RuntimeException(getString(R.string.label_for_accountprofileaction_with_no_permission));
                }
            }
        }).observeOn(Schedulers.io()).compose(RxDownload.getInstance(this).transform(mAppVersion.getApkDownloadUrl(), saveName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DownloadStatus status) {
                        // Each status rebuilds a progress notification whose title is the download
                        // label followed by the current percent. Every update uses the same
                        // identifier.
                        PugNotification.with(getApplicationContext())
                                .load()
                                .title(getString(R.string.label_for_accountprofileaction_with_download) + String.valueOf(status.getPercent()))
                                .smallIcon(R.mipmap.ic_launcher)
                                .identifier(4444)
                                .progress()
                                .build();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows both download failures and the permission-denied exception from
                        // doOnNext, with "onError: " in front of the message.
                        mSVProgressHUD.showErrorWithStatus("onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Once the download finishes, installApk looks up the saved file and
                        // checks the package before handing it to the installer.
                        installApk();
                    }
                });
    }
}
