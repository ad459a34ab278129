/*
 * Shows the store owner's "my store" menu page: an optional account header, a grid of six store
 * statistics and a list of four store links, all rendered by one MultiTypeAdapter from a single
 * shared item list. The controller's index load answers through onKShopMangerIndexLoaded, which
 * stores the model and calls updateUI to rebuild the whole list. Tapping the avatar opens a
 * two-item pop menu to capture or pick a photo. TakePhoto crops it square, Compressor shrinks it
 * off the main thread, and the controller uploads it. onUploadAvatarFinish then clears the loading
 * indicator and redraws the list.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.store;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KShopMangerController;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.KShopMangerIndexModel;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.AccountHeaderViewBinder;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.MyAccountHelper;
import com.meldavik.kusdom.ui2.menu.grid.adapter.GridMenuAdapter;
import com.meldavik.kusdom.ui2.menu.grid.bean.GridMenu;
import com.meldavik.kusdom.ui2.menu.grid.bean.GridMenuGroup;
import com.meldavik.kusdom.ui2.menu.grid.viewbinder.GridMenuGroupViewBinder;
import com.meldavik.kusdom.ui2.menu.list.bean.ListMenu;
import com.meldavik.kusdom.ui2.menu.list.viewbinder.ListMenuViewBinder;
import com.meldavik.kusdom.ui2.menu.space.bean.Space;
import com.meldavik.kusdom.ui2.menu.space.viewbinder.SpaceViewBinder;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.FileUtil;
import com.meldavik.kusdom.util.SDCardUtil;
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

/**
 * Acts as the controller's index UI and as the click listener for the three clickable binders, so
 * every tap and load result comes back into this one class.
 */
@ContentView(R.layout.fragment_main_me_v2_child_mystore)
public class MyStoreFragment extends BaseFragment<KShopMangerController.KShopMangerUiCallbacks> implements KShopMangerController.IndexUi,
        ListMenuViewBinder.OnClickListener, GridMenuGroupViewBinder.OnClickListener, AccountHeaderViewBinder.OnClickListener {

    @BindView(R.id.rv_menu_list)
    RecyclerView mRvMenuList;

    /**
     * One list instance is kept for the fragment's lifetime. updateUI clears and refills it in
     * place and hands the same instance to the adapter.
     */
    private Items mItems = new Items();
    private TakePhoto mTakePhoto;
    private CropOptions mCropOptions;
    private PopMenu mPopMenu;
    private Compressor mCompressor;
    private RxPermissions rxPermission;
    private MultiTypeAdapter mMultiTypeAdapter;
    private ListMenuViewBinder mListMenuViewBinder;
    private AccountHeaderViewBinder mAccountHeaderViewBinder;
    private SpaceViewBinder mSpaceViewBinder;
    private GridMenuGroupViewBinder mGridMenuGroupViewBinder;
    /**
     * Starts as an empty model rather than null, so the updateUI call in initializeViews already
     * builds the grid section before the controller answers.
     */
    private KShopMangerIndexModel mKShopMangerIndexModel = new KShopMangerIndexModel();

    public static MyStoreFragment newInstance() {
        Bundle args = new Bundle();
        MyStoreFragment fragment = new MyStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter and its binders must exist before updateUI runs, because updateUI ends by
     * calling setItems and notifyDataSetChanged on the adapter.
     */
    @Override
    protected void initializeViews(@Nullable Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        rxPermission = new RxPermissions(getActivity());
        mCompressor = new Compressor(getActivity());

        getCallbacks().loadKShopMangerIndex();
        mMultiTypeAdapter = new MultiTypeAdapter();
        mListMenuViewBinder = new ListMenuViewBinder();
        mGridMenuGroupViewBinder = new GridMenuGroupViewBinder();
        mAccountHeaderViewBinder = new AccountHeaderViewBinder();
        mSpaceViewBinder = new SpaceViewBinder();

        // Each item type that updateUI can add (grid group, list row, account user, spacer) needs
        // a binder registered here, or the adapter cannot render it.
        mMultiTypeAdapter.register(GridMenuGroup.class, mGridMenuGroupViewBinder);
        mMultiTypeAdapter.register(ListMenu.class, mListMenuViewBinder);
        mMultiTypeAdapter.register(KusdomUser.class, mAccountHeaderViewBinder);
        mMultiTypeAdapter.register(Space.class, mSpaceViewBinder);

        mListMenuViewBinder.setOnClickListener(this);
        mGridMenuGroupViewBinder.setOnClickListener(this);
        mAccountHeaderViewBinder.setOnClickListener(this);

        // Fills the list once with whatever data is available now; the real index data arrives
        // later through onKShopMangerIndexLoaded.
        updateUI();
        mRvMenuList.setAdapter(mMultiTypeAdapter);
        mMultiTypeAdapter.setItems(mItems);
    }

    /**
     * Re-requests the index; the answer arrives through onKShopMangerIndexLoaded, which redraws
     * the list.
     */
    public void refreshData() {
        getCallbacks().loadKShopMangerIndex();
    }

    /**
     * Rebuilds the list from scratch in a fixed order: account header (logged in only), stats
     * grid, a grey spacer of height 20, then the four list rows. A logged-in user with a model
     * gives 1 + 1 + 1 + 4 = 7 items; logged out gives 6.
     */
    public void updateUI() {
        mItems.clear();
        // AccoutSection
        if (AppHelper.isLoggin()) {
            mItems.add(AppHelper.getAccount());
        }

        // GlidSection
        if (mKShopMangerIndexModel != null) {
            // Wraps the six stat cells from MyStoreHelper in one group item laid out three per row
            // with the second grid template, which gives two rows. The section is skipped only if
            // a null model was delivered by the load callback.
            mItems.add(new GridMenuGroup(MyStoreHelper.getStoreGlidMenus(getContext(), mKShopMangerIndexModel), 3, GridMenuAdapter.templateMenuGrid2));
        }

        // ListSection
        mItems.add(new Space(20, R.color.md_grey_100));
        // The list rows carry the tags that onClick(ListMenu) switches on.
        mItems.addAll(MyStoreHelper.getStoreListMenus(getContext()));
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getKShopMangerController();
    }


    /**
     * Matches the row's tag against MyStoreHelper's constants by exact string equality, including
     * their trailing spaces. A tag matching none of them does nothing.
     */
    @Override
    public void onClick(ListMenu listMenu) {
        switch (listMenu.getTag()) {
            case MyStoreHelper.TAG_MYSTORE:
                MyStoreHelper.routeToMyStore();
                break;
            case MyStoreHelper.TAG_STOREDETAILS:
                MyStoreHelper.routeToStoreDetails();
                break;
            case MyStoreHelper.TAG_COLLECTION:
                MyStoreHelper.routeToCollection();
                break;
            case MyStoreHelper.TAG_SOCIALNETWORKS:
                MyStoreHelper.routeToSocialNetworks();
                break;
        }
    }

    /**
     * Same exact-string dispatch for the six grid cells. An unknown tag is ignored.
     */
    @Override
    public void onClick(GridMenu gridMenu) {
        switch (gridMenu.getTag()) {
            case MyStoreHelper.TAG_FOLLOWERS:
                MyStoreHelper.routeToFollowers();
                break;
            case MyStoreHelper.TAG_LIKES:
                MyStoreHelper.routeToLikes();
                break;
            case MyStoreHelper.TAG_PRODUCTLIST:
                MyStoreHelper.routeToProductList();
                break;
            case MyStoreHelper.TAG_PRODUCTSOLD:
                MyStoreHelper.routeToProductSold();
                break;
            case MyStoreHelper.TAG_PROFIT:
                MyStoreHelper.routeToProfit();
                break;
            case MyStoreHelper.TAG_RELEASED:
                MyStoreHelper.routeToReleased();
                break;

        }
    }

    /**
     * Keeps the latest model so later redraws (for example after an avatar upload) still show the
     * stats.
     */
    @Override
    public void onKShopMangerIndexLoaded(KShopMangerIndexModel kShopMangerIndexModel) {
        mKShopMangerIndexModel = kShopMangerIndexModel;
        updateUI();
    }


    /**
     * Ends the loading indicator shown in takeSuccess and redraws the list from the current
     * account.
     */
    @Override
    public void onUploadAvatarFinish() {
        cancelLoading();
        updateUI();
    }


    @Override
    public void onClickSetting() {
        MyAccountHelper.routeToMainMeSettingActivity();
    }

    /**
     * The header's thumbnail tap starts the avatar change flow.
     */
    @Override
    public void onClickThumb() {
        selectUpdateAvatarMethod();
    }

    /**
     * Builds the pop menu only on first use and reuses it afterwards. Position 0 is the camera
     * item and position 1 is the album item, in the order they are added.
     */
    private void selectUpdateAvatarMethod() {
        if (mPopMenu == null) {
            mPopMenu = new PopMenu.Builder().columnCount(2).attachToActivity(getActivity())
                    .addMenuItem(new PopMenuItem(getString(R.string.app_taking_picture), getResources().getDrawable(R.drawable.ic_pop_taking_picture)))
                    .addMenuItem(new PopMenuItem(getString(R.string.app_photo_album), getResources().getDrawable(R.drawable.ic_pop_photo_album)))
                    .setOnItemClickListener(new PopMenuItemListener() {
                        @Override
                        public void onItemClick(PopMenu popMenu, int position) {
                            // A new target file is created on every pick. When it is null (no SD
                            // card), an error has already been shown and neither option runs.
                            Uri originUri = getOriginUri();

                            if (originUri != null) {
                                switch (position) {
                                    case 0:
                                        // Only the camera path asks for the CAMERA permission. The
                                        // capture starts only when it is granted, and a denial
                                        // ends the flow with nothing shown.
                                        rxPermission.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                                            @Override
                                            public void accept(Permission permission) throws Exception {
                                                if (permission.granted) {
                                                    getTakePhoto().onPickFromCaptureWithCrop(originUri, getCropOptions());
                                                } else {
                                                    boolean shouldShowRequestPermissionRationale = permission.shouldShowRequestPermissionRationale;
                                                }
                                            }
                                        });
                                        break;
                                    case 1:
                                        // The gallery path starts directly, with no permission
                                        // request made here.
                                        getTakePhoto().onPickFromGalleryWithCrop(originUri, getCropOptions());
                                        break;
                                }
                            }
                        }
                    })
                    .build();
        }
        // The menu is shown on each call, whether it was just built or reused.
        mPopMenu.show();

    }

    /**
     * Returns a file URI under the app's image directory that is named with a 14-digit
     * second-resolution timestamp, so two picks within the same second reuse the same name.
     * Returns null and shows an error when SDCardUtil reports storage as unavailable.
     */
    private Uri getOriginUri() {
        @SuppressLint("SimpleDateFormat") final String fileName = "store_android" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";

        if (SDCardUtil.isAvailable()) {
            return Uri.fromFile(FileUtil.createImageFile(getActivity(), fileName));
        } else {
            mSVProgressHUD.showErrorWithStatus(getString(R.string.toast_error_have_not_sd_card_to_store_photo));
            return null;
        }
    }

    /**
     * Builds the crop options once and caches them. An aspect of 1 by 1 forces a square crop for
     * the avatar.
     */
    private CropOptions getCropOptions() {
        if (mCropOptions == null) {
            CropOptions.Builder builder = new CropOptions.Builder();
            builder.setAspectX(1).setAspectY(1);
            mCropOptions = builder.create();
        }

        return mCropOptions;
    }

    /**
     * Creates the TakePhoto helper lazily and keeps it, so onActivityResult and both pick paths
     * use the same instance and the same result listener.
     */
    private TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            mTakePhoto = new TakePhotoImpl(this, new TakePhoto.TakeResultListener() {
                @Override
                public void takeSuccess(TResult result) {
                    // The loading indicator shown here stays up until onUploadAvatarFinish or the
                    // compression error handler cancels it.
                    showLoading(R.string.label_being_something);
                    // 压缩图片
                    File file = new File(result.getImage().getPath());
                    // Compresses the picked image on the io scheduler and delivers the result on
                    // the main thread, where the upload call and the UI updates are made.
                    mCompressor.compressToFileAsFlowable(file)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) {
                                    // Hands the compressed file to the controller. Completion
                                    // comes back through onUploadAvatarFinish.
                                    getCallbacks().uploadAvatar(file);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                    // Without this cancel the loading indicator would stay up,
                                    // because no upload is started to finish it.
                                    cancelLoading();
                                    mSVProgressHUD.showErrorWithStatus(getString(R.string.label_for_accountprofileaction_with_failed));
                                }
                            });
                }

                // Shows TakePhoto's own failure message; no loading indicator was started on this
                // path.
                @Override
                public void takeFail(TResult result, String msg) {
                    mSVProgressHUD.showErrorWithStatus(msg);
                }

                // A cancelled pick needs no cleanup, since nothing has been shown yet.
                @Override
                public void takeCancel() {

                }
            });
        }

        return mTakePhoto;
    }

    /**
     * Forwards camera and crop results to TakePhoto first, so its listener fires before the base
     * fragment sees the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
