/*
 * Builds the "me" screen by inflating header, zoom and content views into a pull-to-zoom scroll
 * view, then finding its widgets inside them and showing the logged-out or logged-in panels
 * according to AppHelper's login state. Clicks go through onClick to the controller callbacks from
 * getCallbacks(), and the controller reports back through the UserCenterUi methods such as
 * showKusdomAccount and onAccountChange. Changing the avatar runs from a two-item pop menu to
 * TakePhoto (capture or gallery, cropped 1:1), then through the compressor on an io thread, and
 * finally to uploadAvatar. The upload's outcome returns through onUploadAvatarFinish or
 * onUploadAvatarFailed. The pager shows one account page, or account and store pages when the
 * account's kshop id is non-null and not "0".
 */
package com.meldavik.kusdom.ui.fragment.main.me.v1;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.fragment.main.me.v1.child.PagerFragmentAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.FileUtil;
import com.meldavik.kusdom.util.SDCardUtil;
import com.meldavik.kusdom.widget.glide.GlideCircleTransform;
import com.meldavik.kusdom.widget.viewpager.WrapContentHeightViewPager;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.google.android.material.tabs.TabLayout;
import com.itheima.roundedimageview.RoundedImageView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wang.avi.AVLoadingIndicatorView;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import lrq.com.addpopmenu.PopMenu;
import lrq.com.addpopmenu.PopMenuItem;
import lrq.com.addpopmenu.PopMenuItemListener;

/**
 * The layout named here holds only the outer scroll view; the header, zoom and content views are
 * attached at runtime by loadViewForCode.
 */
@ContentView(R.layout.fragment_user_center)
public class MeFragment extends BaseFragment<UserController.UserUiCallbacks> implements UserController.UserCenterUi,
        View.OnClickListener {
    /**
     * Set by MeFragment_ViewBinding from R.id.scroll_view; initializeViews dereferences it without
     * a null check.
     */
    @BindView(R.id.scroll_view)
    PullToZoomScrollViewEx scrollView;

    /**
     * Header panels for the logged-out and logged-in states; showKusdomAccount makes exactly one
     * of them visible.
     */
    private View mLoginBeforeLayout;
    private View mLoginAfterLayout;

    /**
     * Found in the header view; tapping it opens the picture-source menu, and showKusdomAccount
     * loads the circular avatar into it.
     */
    private RoundedImageView mAvatarImg;                // 用户头像

    private TextView mNicknameTxt;                      // 用户昵称

    /**
     * Spinner over the avatar, shown while Glide is loading and hidden on success or failure.
     */
    private AVLoadingIndicatorView avLoadingIndicatorView;

    private Button mBtnSignIn;                          // 点击去登录
    private Button mBtnSignUp;                          // 点击去注册

    /**
     * Content panels below the header, toggled by login state in initializeViews and
     * onAccountChange.
     */
    private View mVLoginContentBefore;
    private View mVLoginContentAfter;

    private SuperTextView mStvHelpCenter;               // 帮助中心
    private SuperTextView mStvReturnPolicy;             // 退货政策
    private SuperTextView mStvDeliveryMethod;           // 配送方式
    private SuperTextView mStvContactUs;                // 联系我们
    private SuperTextView mStvAboutUs;                  // 关于我们
    private SuperTextView mStvPrivacyPolicy;            // 隐私策略
    private SuperTextView mStvConditions;               // 使用条款

    /**
     * Created once in initializeViews and used by KusdomTakeResultListener to shrink the picked
     * image before it is uploaded.
     */
    private Compressor mCompressor;
    /**
     * Created lazily by getTakePhoto, so capture, gallery and onActivityResult all share one
     * instance.
     */
    private TakePhoto mTakePhoto;
    private CropOptions mCropOptions;

    /**
     * Created once from the host activity and used only to request the camera permission before
     * capture.
     */
    private RxPermissions rxPermission;
    /**
     * Built on the first avatar tap and reused afterwards.
     */
    private PopMenu mPopMenu;

    private TabLayout mTab;
    private WrapContentHeightViewPager mViewPager;
    private TextView mTvAbout;

    @Override
    protected BaseController getController() {
        // Returns the user controller from the application's main controller; its callbacks serve
        // onClick and the upload flow.
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_me);
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        // The null checks keep the compressor and permission helper when this method runs again,
        // for example after the view is rebuilt.
        if(null == mCompressor)
            mCompressor = new Compressor(AppApplication.getAppContext());

        if(null == rxPermission)
            rxPermission = new RxPermissions(getActivity());

        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        // Must run before the lookups below, because the header and content views are not in the
        // scroll view until this attaches them.
        loadViewForCode();

        mLoginBeforeLayout = scrollView.getHeaderView().findViewById(R.id.layout_login_before);
        mLoginAfterLayout = scrollView.getHeaderView().findViewById(R.id.layout_login_after);
        mAvatarImg = (RoundedImageView) scrollView.getHeaderView().findViewById(R.id.riv_account_avatar);
        avLoadingIndicatorView = (AVLoadingIndicatorView) scrollView.getHeaderView().findViewById(R.id.loading);
        mNicknameTxt = (TextView) scrollView.getHeaderView().findViewById(R.id.txt_nickname);

        // The sign-in and sign-up buttons are found inside the logged-out header panel.
        mBtnSignIn = (Button) mLoginBeforeLayout.findViewById(R.id.btn_sign_in);
        mBtnSignUp = (Button) mLoginBeforeLayout.findViewById(R.id.btn_sign_up);

        // These lookups search from the top of the attached hierarchy, so ids anywhere in the
        // content view are found.
        mVLoginContentBefore = scrollView.getRootView().findViewById(R.id.v_login_content_before);
        mVLoginContentAfter = scrollView.getRootView().findViewById(R.id.v_login_content_after);

        mStvHelpCenter = (SuperTextView) mVLoginContentAfter.getRootView().findViewById(R.id.stv_help_center);
        mStvReturnPolicy = (SuperTextView) mVLoginContentAfter.getRootView().findViewById(R.id.stv_return_policy);
        mStvDeliveryMethod = (SuperTextView) mVLoginContentAfter.getRootView().findViewById(R.id.stv_delivery_method);
        mStvContactUs = (SuperTextView) mVLoginContentAfter.getRootView().findViewById(R.id.stv_contact_us);
        mStvAboutUs = (SuperTextView) mVLoginContentAfter.getRootView().findViewById(R.id.stv_about_us);
        mStvPrivacyPolicy = (SuperTextView) mVLoginContentAfter.getRootView().findViewById(R.id.stv_privacy_policy);
        mStvConditions = (SuperTextView) mVLoginContentAfter.getRootView().findViewById(R.id.stv_conditions);


        // All items share this fragment as their listener, and onClick tells them apart by view
        // id.
        mStvHelpCenter.setOnClickListener(this);
        mStvReturnPolicy.setOnClickListener(this);
        mStvDeliveryMethod.setOnClickListener(this);
        mStvContactUs.setOnClickListener(this);
        mStvAboutUs.setOnClickListener(this);
        mStvPrivacyPolicy.setOnClickListener(this);
        mStvConditions.setOnClickListener(this);

        // Sets the starting panel from login state only; later changes come through
        // showKusdomAccount and onAccountChange.
        if(AppHelper.isLoggin()) {
            mVLoginContentBefore.setVisibility(View.GONE);
            mVLoginContentAfter.setVisibility(View.VISIBLE);
        } else {
            mVLoginContentBefore.setVisibility(View.VISIBLE);
            mVLoginContentAfter.setVisibility(View.GONE);
        }

        mTab = (TabLayout) scrollView.getRootView().findViewById(R.id.tab);
        mViewPager = (WrapContentHeightViewPager) scrollView.getRootView().findViewById(R.id.viewPager);
        // Tabs and pager are configured only when logged in with a non-null account; otherwise
        // they stay as the layout declares them.
        if(AppHelper.isLoggin() && AppHelper.getAccount() != null) {
            // A non-null kshop id other than "0" yields two pages, account and store. For example,
            // id "12" gives two visible tabs, while null or "0" gives a single account page with
            // the tab bar hidden.
            if(AppHelper.getAccount().getKshop_id() != null && !AppHelper.getAccount().getKshop_id().equals("0")) {
                // Existing tabs are cleared first so repeated setup does not stack extra tabs;
                // setupWithViewPager then fills the tabs from the adapter.
                mTab.removeAllTabs();
                mTab.addTab(mTab.newTab());
                mTab.addTab(mTab.newTab());
                mViewPager.setAdapter(new PagerFragmentAdapter(getChildFragmentManager(), getString(R.string.label_tab_me_account), getString(R.string.label_tab_me_store)));
                mTab.setupWithViewPager(mViewPager);
                mTab.setVisibility(View.VISIBLE);
            }else {
                mTab.removeAllTabs();
                mTab.addTab(mTab.newTab());
                mViewPager.setAdapter(new PagerFragmentAdapter(getChildFragmentManager(), getString(R.string.label_tab_me_account)));
                mTab.setupWithViewPager(mViewPager);
                mTab.setVisibility(View.GONE);

            }
        }

        // These listeners are registered only after every widget above has been found; the avatar
        // tap leads to selectUpdateAvatarMethod.
        mLoginBeforeLayout.setOnClickListener(this);
        mLoginAfterLayout.setOnClickListener(this);
        mBtnSignIn.setOnClickListener(this);
        mBtnSignUp.setOnClickListener(this);
        mAvatarImg.setOnClickListener(this);
    }

    /**
     * 显示Kusdom Account个人资料
     * @param kusdomUser
     */
    @Override
    public void showKusdomAccount(KusdomUser kusdomUser) {
        // A null user counts as logged out: the sign-in panel comes back and the logged-in content
        // is hidden.
        if(kusdomUser != null) {
            mLoginBeforeLayout.setVisibility(View.GONE);
            mLoginAfterLayout.setVisibility(View.VISIBLE);
            mVLoginContentAfter.setVisibility(View.VISIBLE);

            // The avatar is loaded with the application context, cut to a circle and sized 300 by
            // 300. DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
            // A thumbnail at 0.3 of the full size (about 90 by 90) shows first.
            Glide.with(AppApplication.getContext())
                    .load(kusdomUser.getAvatar())
                    .transform(new GlideCircleTransform(AppApplication.getContext()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(300, 300)
                    .crossFade()
                    .thumbnail(0.3f)
                    .into(new GlideDrawableImageViewTarget(mAvatarImg){
                        // The spinner is shown when the request starts and hidden once a
                        // drawable arrives or the load fails.
                        @Override
                        public void onStart() {
                            super.onStart();
                            avLoadingIndicatorView.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            mAvatarImg.setImageDrawable(resource);
                            avLoadingIndicatorView.setVisibility(View.GONE);
                        }
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            avLoadingIndicatorView.setVisibility(View.GONE);
                        }
                    });
            // First and last name are joined with no separator; for example, "Jo" and "Ng" display
            // as "JoNg".
            mNicknameTxt.setText(kusdomUser.getFirstname() + kusdomUser.getLastname());
        } else {
            mLoginBeforeLayout.setVisibility(View.VISIBLE);
            mLoginAfterLayout.setVisibility(View.GONE);
            mVLoginContentAfter.setVisibility(View.GONE);
        }
    }

    // 上传头像成功
    @Override
    public void onUploadAvatarFinish() {
        // Ends the loading state that takeSuccess started, then shows the success notice.
        cancelLoading();
        mSVProgressHUD.showSuccessWithStatus(getString(R.string.toast_success_upload_avatar));
    }

    @Override
    public void onUploadAvatarFailed(String msg) {
        // Ends the same loading state for a failed upload, showing the controller's message.
        cancelLoading();
        mSVProgressHUD.showErrorWithStatus(msg);
    }

    @Override
    public void logoutFinish() {
        // Only shows a notice; it changes no views itself.
        mSVProgressHUD.showSuccessWithStatus(getString(R.string.toast_success_logout));
    }

    /**
     * Repeats the tab, pager and panel setup from initializeViews so the pages follow an account
     * change. It looks up the tab and pager again instead of relying on the earlier fields, and
     * tests the kshop id the other way round with the same result.
     */
    @Override
    public void onAccountChange() {
        mTab = (TabLayout) scrollView.getRootView().findViewById(R.id.tab);
        mViewPager = (WrapContentHeightViewPager) scrollView.getRootView().findViewById(R.id.viewPager);
        if(AppHelper.isLoggin() && AppHelper.getAccount() != null) {
            if(AppHelper.getAccount().getKshop_id() == null || AppHelper.getAccount().getKshop_id().equals("0")) {
                mTab.removeAllTabs();
                mTab.addTab(mTab.newTab());
                mViewPager.setAdapter(new PagerFragmentAdapter(getChildFragmentManager(), getString(R.string.label_tab_me_account)));
                mTab.setupWithViewPager(mViewPager);
                mTab.setVisibility(View.GONE);
            } else {
                mTab.removeAllTabs();
                mTab.addTab(mTab.newTab());
                mTab.addTab(mTab.newTab());
                mViewPager.setAdapter(new PagerFragmentAdapter(getChildFragmentManager(), getString(R.string.label_tab_me_account), getString(R.string.label_tab_me_store)));
                mTab.setupWithViewPager(mViewPager);
                mTab.setVisibility(View.VISIBLE);
            }
        }

        if(AppHelper.isLoggin()) {
            mVLoginContentBefore.setVisibility(View.GONE);
            mVLoginContentAfter.setVisibility(View.VISIBLE);
        } else {
            mVLoginContentBefore.setVisibility(View.VISIBLE);
            mVLoginContentAfter.setVisibility(View.GONE);
        }
    }

    /*
     * 错误
     */
    @Override
    public void onResponseError(ResponseError error) {
        // Shows the error's message as an info notice and leaves the current view state unchanged.
        mSVProgressHUD.showInfoWithStatus(error.getMessage());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Called because initializeViews set setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_user_center, menu);
    }

    private void loadViewForCode(){
        // Inflated with a null parent, so layout parameters on each XML root are not applied until
        // the scroll view attaches the views.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.profile_head_view, null, false);
        View zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.profile_zoom_view, null, false);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.profile_content_view, null, false);

        // Header, zoom and content must all be set before initializeViews searches them.
        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);
    }

    @Override
    public void onClick(View v) {
        // Each case forwards to a controller callback, and some pass a localized title string; ids
        // not listed here are ignored.
        switch (v.getId()) {
            case R.id.btn_sign_in:
                getCallbacks().showLogin();
                break;
            case R.id.btn_sign_up:
                getCallbacks().showRegister();
                break;
            case R.id.stv_my_account:
                getCallbacks().showAccountProfileActivity();
                break;
            case R.id.riv_account_avatar:
                selectUpdateAvatarMethod();
                break;
            case R.id.stv_help_center:
                getCallbacks().showHelpCenter();
                break;
            case R.id.stv_return_policy:
                getCallbacks().showReturnPolicy(getString(R.string.label_slidemenu_section_item_return_policy));
                break;
            case R.id.stv_delivery_method:
                getCallbacks().showDeliveryMethod(getString(R.string.label_slidemenu_section_item_delivery_method));
                break;
            case R.id.stv_contact_us:
                getCallbacks().showContactUs();
                break;
            case R.id.stv_about_us:
                getCallbacks().showAboutUs(getString(R.string.label_slidemenu_section_item_other_aboutus));
                break;
            case R.id.stv_privacy_policy:
                getCallbacks().showPrivacyPolicy();
                break;
            case R.id.stv_conditions:
                getCallbacks().showConditions(getString(R.string.label_slidemenu_section_item_return_policy));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees the result first so it can finish its capture, gallery or crop step and
        // call KusdomTakeResultListener; the super call then passes the result on to the base
        // fragment.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传头像
     */
    private void selectUpdateAvatarMethod() {
        // Menu positions follow the order the items are added: 0 is capture and 1 is gallery.
        if (mPopMenu == null) {
            mPopMenu = new PopMenu.Builder().columnCount(2).attachToActivity(getActivity())
                    .addMenuItem(new PopMenuItem(getString(R.string.app_taking_picture),
                            getResources().getDrawable(R.drawable.ic_pop_taking_picture)))
                    .addMenuItem(new PopMenuItem(getString(R.string.app_photo_album),
                            getResources().getDrawable(R.drawable.ic_pop_photo_album)))
                    .setOnItemClickListener(new PopMenuItemListener() {
                        @Override
                        public void onItemClick(PopMenu popMenu, int position) {
                            // A new output uri is made for each pick; if it is null (no SD card),
                            // an error has already been shown and nothing starts.
                            final Uri originUri = getOriginUri();
                            if (originUri != null) {
                                switch (position) {
                                    case 0:     // 拍照
                                        // requestEach emits one Permission for CAMERA, and only a
                                        // granted one starts capture with crop.
                                        rxPermission
                                                .requestEach(Manifest.permission.CAMERA)
                                                .subscribe(new Consumer<Permission>() {
                                                    @Override
                                                    public void accept(Permission permission) throws Exception {
                                                        if (permission.granted) {
                                                            getTakePhoto()
                                                                    .onPickFromCaptureWithCrop(originUri, getCropOptions());
                                                        } else if (permission.shouldShowRequestPermissionRationale){
                                                        } else {
                                                        }
                                                    }
                                                });
                                        break;
                                    case 1:     // 从相册选取
                                        // The gallery pick starts without any runtime permission
                                        // request here.
                                        getTakePhoto()
                                                .onPickFromGalleryWithCrop(originUri, getCropOptions());
                                        break;
                                    default:
                                }
                            }
                        }
                    }).build();
        }

        mPopMenu.show();
    }

    /**
     * 相册选取URI
     */
    private Uri getOriginUri() {
        Uri originUri = null;
        // The name is "lazy_crop_" plus a 14-digit timestamp to the second and ".jpg", so two
        // picks within the same second produce the same name.
        String fileName = "lazy_crop_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
        // Returns null when SDCardUtil reports no card, after showing an error; callers must check
        // for null.
        if (SDCardUtil.isAvailable()) {
            originUri = Uri.fromFile(FileUtil.createImageFile(getActivity(), fileName));
        } else {
            // 当前设备没有内存卡
            mSVProgressHUD.showErrorWithStatus(getString(R.string.toast_error_have_not_sd_card_to_store_photo));
        }
        return originUri;
    }

    private TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            // Built with this fragment so TakePhoto can start activities whose results come back
            // through onActivityResult.
            mTakePhoto = new TakePhotoImpl(this, new KusdomTakeResultListener());
        }
        return mTakePhoto;
    }

    @Override
    protected boolean isShowBack() {
        return false;
    }

    /**
     * Receives TakePhoto's outcome: success compresses and uploads, failure shows TakePhoto's
     * message, and cancel does nothing.
     */
    private class KusdomTakeResultListener implements TakePhoto.TakeResultListener {

        @Override
        public void takeSuccess(TResult result) {
            // The loading shown here ends in onUploadAvatarFinish, onUploadAvatarFailed or the
            // compression error handler below.
            showLoading(R.string.label_being_something);
            File file = new File(result.getImage().getPath());
            // Compression runs on an io thread and results arrive on the main thread, so the
            // upload call and HUD updates run on the UI thread.
            mCompressor.compressToFileAsFlowable(file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            getCallbacks().uploadAvatar(file);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // A compression failure never reaches the controller, so the loading
                            // must be cancelled here.
                            cancelLoading();
                            mSVProgressHUD.showErrorWithStatus(getString(R.string.label_for_accountprofileaction_with_failed));
                            throwable.printStackTrace();
                        }
                    });
        }

        @Override
        public void takeFail(TResult result, String msg) {
            mSVProgressHUD.showInfoWithStatus(msg);
        }

        @Override
        public void takeCancel() {

        }
    }

    private CropOptions getCropOptions() {
        if (mCropOptions == null) {
            CropOptions.Builder builder = new CropOptions.Builder();
            // A 1:1 aspect ratio makes the crop square, which suits the circular avatar transform.
            builder.setAspectX(1).setAspectY(1);
            // Built once and shared by capture and gallery crops.
            mCropOptions = builder.create();
        }
        return mCropOptions;
    }

    /**
     * Both visibility hooks only defer to the base fragment.
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
    }
}
