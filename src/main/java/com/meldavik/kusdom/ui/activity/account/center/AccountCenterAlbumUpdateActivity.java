/*
 * Shows one album picture's details and lets the user change its enabled status before saving.
 * handleIntent reads the album from the "_obj" extra. initializeViews loads its thumbnail with
 * Glide while a loading indicator is visible, and fills the detail rows. Tapping the status row
 * opens a picker whose choice is written straight into that same album object. Saving, from the
 * title bar's right button or the update menu item, passes the album to the callbacks'
 * editKusdomAlbum. Results come back through onSaveKusdomAlbumFinish, onSaveKusdomAlbumFailed or
 * onResponseError.
 */
package com.meldavik.kusdom.ui.activity.account.center;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomAlbum;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_kusdomalbum_update)
public class AccountCenterAlbumUpdateActivity extends BaseActivity<UserController.UserUiCallbacks> implements UserController.UpdateKusdomAlbumUi {

    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.stv_picture_number)
    SuperTextView mStvPictureNumber;
    @BindView(R.id.stv_picture_name)
    SuperTextView mStvPictureName;
    @BindView(R.id.stv_format)
    SuperTextView mStvFormat;
    @BindView(R.id.stv_size)
    SuperTextView mStvSize;
    @BindView(R.id.stv_file)
    SuperTextView mStvFile;
    @BindView(R.id.stv_status)
    SuperTextView mStvStatus;
    @BindView(R.id.loading)
    AVLoadingIndicatorView avLoadingIndicatorView;

    /**
     * This album is edited in place by the status picker and sent as-is when saving, so the status
     * saved is whatever was picked last.
     */
    private KusdomAlbum mOriginalKusdomAlbum;
    /**
     * Picker labels are kept in index order: index 0 is not enabled (status "0") and index 1 is
     * enabled (status "1"). This order must match the switch in showStatePick.
     */
    private List<String> album_status = new ArrayList<>();//需要显示的列表

    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);
        // Null when the extra is absent; initializeViews then skips filling the rows.
        mOriginalKusdomAlbum = intent.getParcelableExtra("_obj");
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        // The list starts empty for each instance and gets its two labels here.
        album_status.add(getString(R.string.label_activity_account_center_album_update_not_enable));
        album_status.add(getString(R.string.label_activity_account_center_album_update_enable));
        if (mOriginalKusdomAlbum != null) {
            // Loading through the application context means the request is not bound to this
            // activity's lifecycle. The image is sized to 200 by 200, and a 30% thumbnail is shown
            // first.
            Glide.with(AppApplication.getContext())
                    .load(mOriginalKusdomAlbum.getThumb())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(200, 200)
                    .crossFade()
                    .thumbnail(0.3f)
                    .into(new GlideDrawableImageViewTarget(mIvPicture) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // The indicator is shown when the request starts and hidden on both
                            // success and failure, so it goes away whichever way the load ends.
                            avLoadingIndicatorView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            avLoadingIndicatorView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            avLoadingIndicatorView.setVisibility(View.GONE);
                        }
                    });
            // Null or empty values show as an empty string instead of the text "null".
            mStvPictureNumber.setRightString(TextUtils.isEmpty(mOriginalKusdomAlbum.getAlbum_id()) ? "" : mOriginalKusdomAlbum.getAlbum_id());
            mStvPictureName.setRightString(TextUtils.isEmpty(mOriginalKusdomAlbum.getTopic()) ? "" : mOriginalKusdomAlbum.getTopic());
            mStvFormat.setRightString(TextUtils.isEmpty(mOriginalKusdomAlbum.getFile_ext()) ? "" : mOriginalKusdomAlbum.getFile_ext());
            mStvSize.setRightString(TextUtils.isEmpty(mOriginalKusdomAlbum.getSize_pixel()) ? "" : mOriginalKusdomAlbum.getSize_pixel());
            mStvFile.setRightString(TextUtils.isEmpty(mOriginalKusdomAlbum.getFile_size()) ? "" : mOriginalKusdomAlbum.getFile_size());
            // Only the exact string "1" shows as enabled; any other value, null included, shows as
            // not enabled.
            mStvStatus.setRightString(("1".equals(mOriginalKusdomAlbum.getStatus()))
                    ? getString(R.string.label_activity_account_center_album_update_enable)
                    : getString(R.string.label_activity_account_center_album_update_not_enable));
        }
        // The left button closes without saving, and the right button saves.
        mTitlebar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                finish();
            }

            @Override
            public void onClickRightCtv() {
                doChangeKusdomAlbum();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }

        });
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    public void onSaveKusdomAlbumFinish() {
        // Each result handler cancels the loading state first. On success a HUD message is shown,
        // then the screen closes through the display if there is one.
        cancelLoading();
        mSVProgressHUD.showSuccessWithStatus(getString(R.string.toast_for_accountcenteralbumupdateactivity_with_save_success));
        Display display =getDisplay_2();
        if(display!=null){
            display.finishActivity();
        }
    }

    @Override
    public void onSaveKusdomAlbumFailed(String msg) {
        cancelLoading();
        ToastUtil.showToast(msg);
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        ToastUtil.showToast(error);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_kusdom_ablum_update, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_update) {
            doChangeKusdomAlbum();
        }
        return super.onOptionsItemSelected(item);
    }

    private void doChangeKusdomAlbum() {
        // Sends the whole album object, including any status changed in the picker.
        getCallbacks().editKusdomAlbum(mOriginalKusdomAlbum);
    }

    @OnClick(R.id.stv_status)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_status:
                showStatePick();
                break;
        }
    }

    /**
     * 弹出选择
     */
    public void showStatePick() {
        // Only the first column is used, since a single list is set, so the chosen index arrives
        // in options1. Example: picking the second label gives options1 = 1, which sets status "1"
        // and shows the enabled label.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (options1) {
                    case 0:
                        mOriginalKusdomAlbum.setStatus("0");
                        mStvStatus.setRightString(getString(R.string.label_activity_account_center_album_update_not_enable));
                        break;
                    case 1:
                        mOriginalKusdomAlbum.setStatus("1");
                        mStvStatus.setRightString(getString(R.string.label_activity_account_center_album_update_enable));
                        break;
                }
            }
        }).build();
        // The picker shows the labels in the order they were added to album_status.
        pickerView.setPicker(album_status);
        pickerView.show();
    }
}
