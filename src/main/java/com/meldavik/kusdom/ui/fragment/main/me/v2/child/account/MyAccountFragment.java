/*
 * Shows the logged-in user's account page: a RecyclerView list holding a header row for the
 * current account, a grid of shortcut menus and a spacer, above a tab strip bound to a pager of
 * three child pages. updateUI rebuilds the list from AppHelper whenever the view is set up, an
 * avatar upload finishes or the account changes. Taps on grid items open activities through
 * Display according to each item's tag, and the settings icon routes through MyAccountHelper. The
 * avatar path lets the user pick a photo from the camera or the gallery with a square crop,
 * compresses it off the main thread, and hands it to the user callbacks for upload.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.account;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.shopdetail.widget.NoScrollViewPager;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.adapter.MyAccountFragmentPagerAdapter;
import com.meldavik.kusdom.ui2.menu.grid.adapter.GridMenuAdapter;
import com.meldavik.kusdom.ui2.menu.grid.bean.GridMenu;
import com.meldavik.kusdom.ui2.menu.grid.bean.GridMenuGroup;
import com.meldavik.kusdom.ui2.menu.grid.viewbinder.GridMenuGroupViewBinder;
import com.meldavik.kusdom.ui2.menu.space.bean.Space;
import com.meldavik.kusdom.ui2.menu.space.viewbinder.SpaceViewBinder;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.FileUtil;
import com.meldavik.kusdom.util.SDCardUtil;
import com.google.android.material.tabs.TabLayout;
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
import java.util.Date;

import lrq.com.addpopmenu.PopMenu;
import lrq.com.addpopmenu.PopMenuItem;
import lrq.com.addpopmenu.PopMenuItemListener;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

@ContentView(R.layout.fragment_my_account)
public class MyAccountFragment extends BaseFragment<UserController.UserUiCallbacks> implements UserController.MyAccountUI,
        GridMenuGroupViewBinder.OnClickListener ,AccountHeaderViewBinder.OnClickListener{
    @BindView(R.id.rv_menu_list)
    RecyclerView mRvMenuList;
    @BindView(R.id.ucvp)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTab;

    /**
     * Created in initializeViews, so the avatar helpers below need the view to be set up first.
     */
    private RxPermissions rxPermission;
    private Compressor mCompressor;
    private MultiTypeAdapter mMultiTypeAdapter;
    private GridMenuGroupViewBinder mGridMenuGroupViewBinder;
    private AccountHeaderViewBinder mAccountHeaderViewBinder;
    private SpaceViewBinder mSpaceViewBinder;
    /**
     * Reused list that updateUI clears and refills.
     */
    private Items mItems=new Items();
    private AccountHeader accountHeader=new AccountHeader();

    private TakePhoto mTakePhoto;
    private PopMenu mPopMenu;
    private CropOptions mCropOptions;

    private MyAccountFragmentPagerAdapter mMyAccountFragmentPagerAdapter;

    /**
     * Uses an empty argument bundle; the fragment reads no arguments.
     */
    public static MyAccountFragment newInstance() {
        Bundle args = new Bundle();
        MyAccountFragment fragment = new MyAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        // Both helpers take the activity, so they are built here rather than at field
        // initialization, when no activity is attached yet.
        rxPermission = new RxPermissions(getActivity());
        mCompressor = new Compressor(getActivity());

        mMultiTypeAdapter = new MultiTypeAdapter();
        mGridMenuGroupViewBinder=new GridMenuGroupViewBinder();
        mAccountHeaderViewBinder=new AccountHeaderViewBinder();
        mSpaceViewBinder=new SpaceViewBinder();
        mGridMenuGroupViewBinder.setOnClickListener(this);
        // Each item class needs a registered binder before setItems. KusdomUser maps to the header
        // binder, so the account object itself becomes the header row.
        mMultiTypeAdapter.register(GridMenuGroup.class,mGridMenuGroupViewBinder);
        mMultiTypeAdapter.register(KusdomUser.class,mAccountHeaderViewBinder);
        mMultiTypeAdapter.register(Space.class,mSpaceViewBinder);
        // Both binders report clicks back to this fragment.
        mAccountHeaderViewBinder.setOnClickListener(this);
        mRvMenuList.setAdapter(mMultiTypeAdapter);
        updateUI();

        //根据tabs的设置创建对应的数量的tab
        mTab.removeAllTabs();
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        // Three titles go to the pager adapter, and setupWithViewPager then rebuilds the tab strip
        // from the adapter's page titles.
        mViewPager.setAdapter(new MyAccountFragmentPagerAdapter(getChildFragmentManager(),
                getString(R.string.lb_my_wishlist),
                getString(R.string.lb_my_designs),
                getString(R.string.lb_my_footmark)));
        mTab.setupWithViewPager(mViewPager);
        mTab.setVisibility(View.VISIBLE);
        updateUI();
    }

    public void updateUI() {
        // Full rebuild: a logged-in user gives three items (account, grid group, space), and a
        // logged-out user gives two, without the header.
        mItems.clear();
        if (AppHelper.isLoggin()) {
            mItems.add(AppHelper.getAccount());
        }
        mItems.add(new GridMenuGroup(MyAccountHelper.getMyAccountGridMenus(getActivity()),4, GridMenuAdapter.templateMenuGrid1));
        mItems.add(new Space(1,R.color.app_grey_a));
        // notifyDataSetChanged redraws every row because the list is refilled in place.
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(GridMenu gridMenu) {
        Display display=new Display((AppCompatActivity)getActivity());
        // Switches on the tag strings from MyAccountHelper; a tag with no matching case does
        // nothing.
        switch (gridMenu.getTag()){
            case MyAccountHelper.TAG_MY_ORDERS://我的订单
                display.showUserOrdersActivity();
                break;
            case MyAccountHelper.TAG_MY_WALLET://我的钱包
                display.showUserWalletActivity();
                break;
            case MyAccountHelper.TAG_MY_IMAGES://我的图片
                display.showUserImagesActivity();
                break;
            case MyAccountHelper.TAG_MY_FOLLOWING://关注的商店
                display.showUserFollowStoreActivity();
                break;
        }
    }

    @Override
    public void onClickThumb() {

    }

    @Override
    public void onClickSetting() {
        // Opens the settings screen by route path rather than by class.
        MyAccountHelper.routeToMainMeSettingActivity();
    }

    private void selectUpdateAvatarMethod() {
        // The menu is built once and reused. The listener calls getOriginUri on each tap, so each
        // pick gets a new file name.
        if (mPopMenu == null) {
            mPopMenu = new PopMenu.Builder().columnCount(2).attachToActivity(getActivity())
                    .addMenuItem(new PopMenuItem(getString(R.string.app_taking_picture), getResources().getDrawable(R.drawable.ic_pop_taking_picture)))
                    .addMenuItem(new PopMenuItem(getString(R.string.app_photo_album), getResources().getDrawable(R.drawable.ic_pop_photo_album)))
                    .setOnItemClickListener(new PopMenuItemListener() {
                        @Override
                        public void onItemClick(PopMenu popMenu, int position) {
                            // The URI is null when no SD card is available; the error is then
                            // shown and neither picker starts.
                            final Uri originUri = getOriginUri();
                            if (originUri != null) {
                                switch (position) {
                                    case 0:
                                        // requestEach emits a result for the camera permission,
                                        // and only a granted result starts capture with crop; any
                                        // other outcome takes no action.
                                        rxPermission.requestEach(Manifest.permission.CAMERA)
                                                .subscribe(
                                                        new Consumer<Permission>() {
                                                            @Override
                                                            public void accept(Permission permission) throws Exception {
                                                                if (permission.granted) {
                                                                    getTakePhoto().onPickFromCaptureWithCrop(originUri, getCropOptions());
                                                                } else if (permission.shouldShowRequestPermissionRationale) {

                                                                } else {

                                                                }
                                                            }
                                                        }
                                                );
                                        break;
                                    case 1:
                                        // Gallery picking starts without a runtime permission
                                        // request here.
                                        getTakePhoto().onPickFromGalleryWithCrop(originUri, getCropOptions());
                                        break;
                                }
                            }
                        }
                    })
                    .build();
        }
        mPopMenu.show();
    }

    private Uri getOriginUri() {
        Uri uri = null;
        // The name is "kusdom_android", then a 14-digit local timestamp (year, month, day, 24-hour
        // hour, minute, second), then ".png"; two picks within the same second therefore get the
        // same name.
        String fileName = "kusdom_android" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        // 如果SD卡是可用的
        if (SDCardUtil.isAvailable()) {
            uri = Uri.fromFile(FileUtil.createImageFile(getActivity(), fileName));
        } else {
            mSVProgressHUD.showErrorWithStatus(getString(R.string.toast_error_have_not_sd_card_to_store_photo));
        }
        return uri;
    }

    private CropOptions getCropOptions() {
        if (mCropOptions == null) {
            // Aspect 1:1 makes the crop square; the options are created once and cached.
            int h = 1;
            int w = 1;
            mCropOptions = new CropOptions.Builder().setAspectX(w).setAspectY(h).create();
        }
        return mCropOptions;
    }

    private TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            TakePhoto.TakeResultListener mTakeResultListener = new TakePhoto.TakeResultListener() {
                @Override
                public void takeSuccess(TResult result) {
                    // Loading stays on screen until cancelLoading is called, either by the error
                    // branch below or by onUploadAvatarFinish or onAccountChange.
                    showLoading(R.string.label_being_something);
                    // 图片压缩
                    File file = new File(result.getImage().getPath());
                    // Compression runs on the IO scheduler, and the result comes back on the main
                    // thread before the upload is requested.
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
                                    throwable.printStackTrace();
                                    cancelLoading();
                                    mSVProgressHUD.showErrorWithStatus(getString(R.string.label_for_accountprofileaction_with_failed));
                                }
                            });
                }

                @Override
                public void takeFail(TResult result, String msg) {
                    // Shows the library's failure message; no loading indicator was shown on this
                    // path.
                    mSVProgressHUD.showErrorWithStatus(msg);
                }

                @Override
                public void takeCancel() {

                }
            };
            mTakePhoto = new TakePhotoImpl(getActivity(), mTakeResultListener);
        }
        return mTakePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to TakePhoto first so it can handle the capture, gallery and
        // crop results; getTakePhoto creates the instance if none exists yet.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUploadAvatarFinish() {
        cancelLoading();
        // Rebuilds the list so the header binds the account as AppHelper now returns it.
        updateUI();
    }

    @Override
    public void onAccountChange() {
        // Also clears any loading indicator left over from an avatar upload.
        cancelLoading();
        updateUI();
    }
}
