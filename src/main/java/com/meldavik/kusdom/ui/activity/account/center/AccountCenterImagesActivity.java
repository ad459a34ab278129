/*
 * Shows the user's album images as a paged list and lets the user upload, delete or, in select
 * mode, pick one. The boolean "_obj" extra decides the mode. In select mode, tapping an image
 * returns its URL as "_url" with RESULT_OK. In normal mode, the item goes to the controller's
 * change-album screen. Uploading runs as a chain: a chooser dialog starts a TakePhoto capture or
 * gallery pick, and the take-success callback opens a UCrop screen. onActivityResult then sends
 * the cropped file to addKusdomAlbum, and onAddAlbumFinish reloads the list. Deletion asks for
 * confirmation and shows a loading indicator, which onDeleteAlbumFinish or onDeleteAlbumFailed
 * clears.
 */
package com.meldavik.kusdom.ui.activity.account.center;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomAlbum;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.adapter.KusdomAlbumListAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.FileUtil;
import com.meldavik.kusdom.util.SDCardUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implementing UserImagesListUi is how the user controller reports the delete and add results
 * handled further down.
 */
@ContentView(R.layout.activity_user_images)
public class AccountCenterImagesActivity
        extends BaseList2Activity<KusdomAlbum, UserController.UserUiCallbacks>
        implements UserController.UserImagesListUi {

    @BindView(R.id.btn_upload)
    Button mBtnUpload;

    /**
     * Only the upload button is bound here, and its click opens the photo-source chooser.
     */
    @OnClick(value=R.id.btn_upload)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_upload) {
            selectUpdateAvatarMethod();
        }
    }

    /**
     * compressor
     */
    private Compressor mCompressor;

    /**
     * select pattern on / off
     */
    private boolean mIsSelectPattern;

    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);

        // Without the extra the default is false, so a plain launch opens in normal mode; the flag
        // is later read for the title and for action 1002.
        mIsSelectPattern = intent.getBooleanExtra("_obj", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null check keeps a single Compressor per activity instance.
        if (mCompressor == null) {
            mCompressor = new Compressor(this);
        }
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        // In select mode the title joins two strings with a space, the select label followed by
        // the my-images title; otherwise only the my-images title is used.
        String title;
        if (mIsSelectPattern) {
            title = getString(R.string.label_select)
                    + " "
                    + getString(R.string.activity_title_for_my_images);
        } else {
            title = getString(R.string.activity_title_for_my_images);
        }
        mTitlebar.setTitleText(title);

        // 3: empty state
        mMultiStateView.setViewForState(R.layout.multistateview_empty_my_images,
                                        3);

        /**
         * 载入图片加速监听
         */
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests are paused while the list is dragged or settling and resumed once
                // it comes to rest, so images are not loaded mid-scroll.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Resume only when a drag or settle came first, so an idle event without a
                        // scroll before it does not call resumeRequests.
                        if (AccountCenterImagesActivity.this != null && sIsScrolling) {
                            // 恢复Glide加载图片
                            Glide.with(AccountCenterImagesActivity.this).resumeRequests();
                        }
                        // Reset on every idle state so the next scroll starts from a clean flag.
                        sIsScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 拖动或惯性滑动时停止加载图片
                        sIsScrolling = true;
                        // 暂停Glide加载图片
                        Glide.with(AccountCenterImagesActivity.this).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // Spaces the single-column items; the wish list screen uses the same decoration values.
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(1, 10);
        decoration.setPadding(mRecyclerView, 10, 0, 0, 0);
        mRecyclerView.addItemDecoration(decoration);
    }

    @Override
    protected BaseController getController() {
        // The orders and wish list screens fetch this same user controller from the application's
        // main controller.
        return AppApplication.getContext()
                .getMainController()
                .getUserController();
    }

    @Override
    protected BaseAdapter<KusdomAlbum> getAdapter() {
        return new KusdomAlbumListAdapter();
    }

    @Override
    protected void refreshPage() {
        // Paging is delegated to the controller callbacks; onAddAlbumFinish also calls this to
        // reload after an upload.
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    @Override
    protected void onItemClick(int actionId, KusdomAlbum kusdomAlbum, int position) {
        // The base class sees the click first; only actions 1001 and 1002 are handled here and
        // other ids are ignored.
        super.onItemClick(actionId, kusdomAlbum, position);

        switch (actionId) {
            case 1001:
                deleteKusdomAlbum(kusdomAlbum);
                break;
            case 1002:
                if (mIsSelectPattern) {
                    // The result carries only the image URL under "_url", and finish returns it to
                    // the activity that started this one for a result.
                    Intent intent = new Intent();
                    intent.putExtra("_url", kusdomAlbum.getImage());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    getCallbacks().showChangeKusdomAlbum(kusdomAlbum);
                }
                break;
        }
    }

    /**
     * The cancel button has no listener, so it only closes the dialog; confirming shows the
     * loading indicator before the delete request, and the controller's finish or failed callback
     * hides it.
     */
    private void deleteKusdomAlbum(final KusdomAlbum kusdomAlbum) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_delete_title);
        builder.setMessage(R.string.dialog_delete_message);
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading(R.string.label_being_something);

                getCallbacks().deleteKusdomAlbum(kusdomAlbum);
            }
        });
        builder.create()
               .show();
    }

    @Override
    public void onDeleteAlbumFinish(KusdomAlbum kusdomAlbum) {
        cancelLoading();

        // The item is removed locally instead of reloading the page. If that leaves zero items, a
        // refresh is requested. For example, deleting the only remaining image drops the count
        // from 1 to 0 and triggers refresh.
        mAdapter.delItem(kusdomAlbum);

        if (mAdapter.getItemCount() == 0) {
            getCallbacks().refresh();
        }

        mSVProgressHUD.showSuccessWithStatus(getString(R.string.toast_success_album_delete));
    }

    @Override
    public void onDeleteAlbumFailed(String msg) {
        cancelLoading();

        // The failure message from the controller is shown as-is in the progress HUD.
        mSVProgressHUD.showInfoWithStatus(msg);
    }

    @Override
    public void onAddAlbumFinish() {
        cancelLoading();

        // A new album entry is not inserted locally; the list is reloaded so it appears from the
        // controller's data.
        refreshPage();
    }

    /**
     * Builds a timestamped file name to the second, such as lazy_crop_ followed by yyyyMMddHHmmss
     * and .jpg. It returns null after showing a message when no SD card is available, so callers
     * must check for null.
     */
    private Uri getOriginUri() {
        final String fileName = "lazy_crop_" + new SimpleDateFormat("yyyyMMddHHmmss").format(
                                    new Date()) + ".jpg";
        if (SDCardUtil.isAvailable()) {
            return Uri.fromFile(FileUtil.createImageFile(this, fileName));
        } else {
            mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_error_have_not_sd_card_to_store_photo));
            return null;
        }
    }

    /**
     * BEGIN FOR UPDATE AVATAR
     */
    private boolean sIsScrolling = false;
    /**
     * Cached by getCropOptions so the options are built at most once.
     */
    private CropOptions mCropOptions;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, so capture and gallery results reach takeSuccess.
        // Only a successful result for UCrop.REQUEST_CROP goes on to the upload below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK || requestCode != UCrop.REQUEST_CROP) {
            return;
        }

        // UCrop.getOutput gives the URI of the cropped image written to the output file, and its
        // path is turned into the File that is uploaded.
        final Uri resultUri = UCrop.getOutput(data);
        File file = new File(resultUri.getPath());
        getCallbacks().addKusdomAlbum(file);
    }

    private void selectUpdateAvatarMethod() {
        new android.app.AlertDialog.Builder(this).setItems(R.array.update_avatar,
                                                           new DialogInterface.OnClickListener() {
                                                               @Override
                                                               public void onClick(DialogInterface dialog, int which) {

                                                                   // The output URI is created before the choice is
                                                                   // read, so with no SD card neither the camera nor
                                                                   // the gallery opens.
                                                                   Uri imgUri = getOriginUri();
                                                                   if (imgUri == null) {
                                                                       return;
                                                                   }
                                                                   // Item 0 of R.array.update_avatar captures into
                                                                   // imgUri; any other item opens the gallery.
                                                                   if (which == 0) {
                                                                       getTakePhoto().onPickFromCapture(imgUri);
                                                                   } else {
                                                                       getTakePhoto().onPickFromGallery();
                                                                   }
                                                               }
                                                           })
                                                 .show();
    }

    private TakePhoto mTakePhoto;

    /**
     * Created lazily once and reused, so the chooser and onActivityResult work with the same
     * TakePhoto instance and listener.
     */
    private TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            mTakePhoto = new TakePhotoImpl(this, new TakePhoto.TakeResultListener() {
                @Override
                public void takeSuccess(TResult result) {
                    // The picked or captured file becomes the crop source. The output file keeps
                    // the source's image type as its extension, so a png source gives a
                    // camera_photo_kusdom_ name with a timestamp and .png.
                    String path = result.getImage().getPath();
                    Uri oldUri = getUriByPath(path);// 图片来源
                    File file = new File(result.getImage().getPath());
                    String imgType = FileUtil.getImageType(file.getPath());
                    Uri newUri = getBePickPhotoUri(imgType);//图片输出地址

                    UCrop uCrop = UCrop.of(oldUri, newUri);

                    // 对于 UCrop Options 配置
                    uCrop.useSourceImageAspectRatio();

                    UCrop.Options options = new UCrop.Options();
                    options.setAllowedGestures(UCropActivity.SCALE,
                                               UCropActivity.ROTATE,
                                               UCropActivity.SCALE);
                    options.setStatusBarColor(getResources().getColor(R.color.md_black));
                    options.setToolbarColor(getResources().getColor(R.color.md_black));
                    options.setToolbarTitle(getString(R.string.page_title_for_design_now_with_crop));
                    // JPEG-style quality on a 0 to 100 scale used when UCrop saves the cropped
                    // image.
                    options.setCompressionQuality(80);

                    uCrop.withOptions(options);
                    // Starts UCropActivity for result with UCrop.REQUEST_CROP, the request code
                    // onActivityResult waits for.
                    uCrop.start(AccountCenterImagesActivity.this);
                }

                @Override
                public void takeFail(TResult result, String msg) {
                    // TakePhoto's failure message is shown as an error in the HUD, and the upload
                    // chain stops here.
                    mSVProgressHUD.showErrorWithStatus(msg);
                }

                // Cancelling the pick ends the chain without any message.
                @Override
                public void takeCancel() {

                }
            });

        }
        return mTakePhoto;
    }

    private Uri getUriByPath(String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * Follows the same pattern as getOriginUri, with a different prefix and the given extension;
     * it returns null and shows a message when no SD card is available.
     */
    private Uri getBePickPhotoUri(String type) {
        //图片地址（保存在手机）
        final String fileName = "camera_photo_kusdom_" + new SimpleDateFormat(
                                    "yyyyMMddHHmmss").format(new Date()) + "." + type;
        if (SDCardUtil.isAvailable()) {
            return Uri.fromFile(FileUtil.createImageFile(this, fileName));
        } else {
            mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_error_have_not_sd_card_to_store_photo));
            return null;
        }
    }

    /**
     * Holds default crop options, created from an empty builder on first call and then reused.
     */
    private CropOptions getCropOptions() {
        if (mCropOptions == null) {
            CropOptions.Builder builder = new CropOptions.Builder();
            mCropOptions = builder.create();
        }
        return mCropOptions;
    }

    /**
     * END FOR UPDATE AVATAR
     */
}
