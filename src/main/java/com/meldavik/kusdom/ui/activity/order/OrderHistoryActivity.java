/*
 * Collects a product return request for an order: the caller passes the order and product ids in
 * the intent, the form is prefilled from the logged-in account, and the user picks a photo and a
 * return reason. A photo is taken or chosen through TakePhoto with a square crop, its path kept in
 * mImagePath and previewed on the upload button. Submitting from the title bar or the menu
 * validates the fields in order and hands them to the order controller's returnGoods. The outcome
 * comes back through onSubmitFinish, onSubmitFailed or onResponseError, and each of these
 * dismisses the loading indicator.
 */
package com.meldavik.kusdom.ui.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.context.AppCookie;
import com.meldavik.kusdom.controller.OrderController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.FileUtil;
import com.meldavik.kusdom.util.SDCardUtil;
import com.meldavik.kusdom.util.StringUtil;
import com.meldavik.kusdom.util.ToastUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 订单历史记录退货界面
 */
@ContentView(R.layout.activity_kusdom_order_history)
public class OrderHistoryActivity extends BaseActivity<OrderController.OrderUiCallbacks> implements OrderController.OrderHistoryUi {

    /**
     * Name, email and telephone are filled from the stored account in onCreate only when a user is
     * logged in; all five fields are read and trimmed by doSubmit.
     */
    @BindView(R.id.et_kusdom_firstname) EditText mEtKusdomFirstName;
    @BindView(R.id.et_kusdom_lastname) EditText mEtKusdomLastName;
    @BindView(R.id.et_kusdom_email) EditText mEtKusdomEmail;
    @BindView(R.id.et_kusdom_telephone) EditText mEtKusdomTelephone;
    @BindView(R.id.et_kusdom_comment) EditText mEtKusdomComment;
    @BindView(R.id.rg) RadioGroup rg;
    /**
     * Opens the photo source dialog when tapped and later shows a 200 by 200 preview of the chosen
     * image.
     */
    @BindView(R.id.btn_upload) ImageView mBtnUpload;

    /**
     * Created on first use by getTakePhoto and reused, so lifecycle calls and pick results go to
     * the same instance.
     */
    private TakePhoto mTakePhoto;
    private CropOptions mCropOptions;

    private MenuItem mSubmitMenuItem;
    /**
     * Starts empty so doSubmit rejects a request until takeSuccess stores a photo path.
     */
    private String mImagePath="";
    /**
     * Both ids come from the intent extras read in handleIntent; a missing extra leaves null.
     */
    private String mOrderId;
    private String mKShopProductId;

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.getRightCtv().setTextColor(getResources().getColor(R.color.tab_text));
        mTitlebar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                OrderHistoryActivity.this.finish();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }

            // The title bar's right text acts as a submit button, the same as the menu item.
            @Override
            public void onClickRightCtv() {
                doSubmit();
            }
        });
    }

    @OnClick(R.id.btn_upload)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_upload) {
            selectUpdateAvatarMethod();
        }
    }

    /**
     * TakePhoto gets the saved state before super.onCreate runs; the prefill comes after it and
     * uses the bound EditText fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // 已登录时预填账户信息
        if (AppHelper.isLoggin()) {
            mEtKusdomFirstName.setText(AppCookie.getAccount().getFirstname());
            mEtKusdomLastName.setText(AppCookie.getAccount().getLastname());
            mEtKusdomEmail.setText(AppCookie.getAccount().getEmail());
            mEtKusdomTelephone.setText(AppCookie.getAccount().getTelephone());
        }
    }

    /**
     * Lets TakePhoto store its own state in the bundle alongside the activity's.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Camera and gallery results reach TakePhoto here, which then calls takeSuccess, takeFail or
     * takeCancel on its listener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getOrderController();
    }

    /**
     * The order id also serves as the controller's request parameter through getRequestParameter.
     */
    @Override
    protected void handleIntent(Intent intent, Display display) {
        mOrderId = intent.getStringExtra("_id");
        mKShopProductId = intent.getStringExtra("_id2");
    }

    @Override
    public String getRequestParameter() {
        return mOrderId;
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_history, menu);
        mSubmitMenuItem = menu.findItem(R.id.menu_submit);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The submit item runs doSubmit, just like the title bar's right text; other items go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit) {
            doSubmit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /** 提交退货申请 */
    private void doSubmit() {
        File file = new File(mImagePath);

        String firstName = mEtKusdomFirstName.getText().toString().trim();
        String lastName = mEtKusdomLastName.getText().toString().trim();
        String email = mEtKusdomEmail.getText().toString().trim();
        String telephone = mEtKusdomTelephone.getText().toString().trim();
        String comment = mEtKusdomComment.getText().toString().trim();
        // Maps the checked radio button to reason ids 1 to 4, so rb3 gives "3"; with nothing
        // checked or any other id the string stays empty and the later check stops submission.
        String returnReasonId = "";
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.rb1:
                returnReasonId = "1";
                break;
            case R.id.rb2:
                returnReasonId = "2";
                break;
            case R.id.rb3:
                returnReasonId = "3";
                break;
            case R.id.rb4:
                returnReasonId = "4";
                break;
        }

        // 校验输入
        if (TextUtils.isEmpty(firstName)) {
            ToastUtil.showToast(R.string.toast_error_empty_order_history_first_name);
            return;
        }

        if (TextUtils.isEmpty(lastName)) {
            ToastUtil.showToast(R.string.toast_error_empty_order_history_last_name);
            return;
        }

        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast(R.string.toast_error_empty_order_history_email);
            return;
        }

        if (!StringUtil.isEmail(email)) {
            ToastUtil.showToast(R.string.toast_error_format_order_history_email);
            return;
        }

        if (TextUtils.isEmpty(telephone)) {
            ToastUtil.showToast(R.string.toast_error_empty_order_history_telphone);
            return;
        }
        if (!StringUtil.isNumeric(telephone)) {
            ToastUtil.showToast(R.string.toast_error_format_order_history_telphone);
            return;
        }

        // The image and reason checks come last, so the user sees them only once the text fields
        // pass.
        if (TextUtils.isEmpty(mImagePath)) {
            ToastUtil.showToast(R.string.toast_error_empty_order_history_image_path);
            return;
        }

        if (TextUtils.isEmpty(returnReasonId)) {
            ToastUtil.showToast(R.string.toast_error_empty_order_history_return_reason_id);
            return;
        }

        // The loading indicator stays up until onSubmitFinish, onSubmitFailed or onResponseError
        // calls cancelLoading.
        showLoading(R.string.label_being_something);
        getCallbacks().returnGoods(mOrderId, mKShopProductId, firstName, lastName, email, telephone, returnReasonId, comment, file);
    }


    /** 选择图片 */
    private void selectUpdateAvatarMethod() {
        AlertDialog.Builder builder = new AlertDialog.Builder(OrderHistoryActivity.this);
        builder.setTitle(R.string.dialog_update_avatar_title);
        builder.setItems(R.array.update_avatar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = getOriginUri();
                // A null uri means there is no SD card, which getOriginUri has already reported,
                // so the choice is dropped.
                if (uri != null) {
                    if (which == 0) {
                        getTakePhoto().onPickFromCaptureWithCrop(uri, getCropOptions());
                    } else {
                        getTakePhoto().onPickFromGalleryWithCrop(uri, getCropOptions());
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Builds the TakePhoto instance once; its listener is where the picked image reaches this
     * screen.
     */
    private TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            mTakePhoto = new TakePhotoImpl(this, new TakePhoto.TakeResultListener() {
                @Override
                public void takeSuccess(TResult result) {
                    // A cancelled pick keeps any earlier path and preview, while a new success
                    // replaces both.
                    mImagePath = result.getImage().getPath();
                    final Picasso picasso = Picasso.with(OrderHistoryActivity.this);
                    picasso.load(new File(mImagePath)).resize(200, 200).into(mBtnUpload);
                }
                @Override
                public void takeFail(TResult result, String msg) {
                    ToastUtil.showToast(msg);
                }

                @Override
                public void takeCancel() {

                }
            });
        }
        return mTakePhoto;
    }

    /** 获取裁剪相关的参数 */
    private CropOptions getCropOptions() {
        if (mCropOptions == null) {
            // A 1 by 1 aspect ratio makes the crop square, matching the square preview.
            mCropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).create();
        }
        return mCropOptions;
    }

    /** 获取Uri */
    private Uri getOriginUri() {
        // The name comes from the current time to the second, so two picks within one second use
        // the same file name.
        String fileName = "lazy_crop_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
        if (SDCardUtil.isAvailable()) {
            File file = FileUtil.createImageFile(AppApplication.getContext(), fileName);
            return Uri.fromFile(file);
        } else {
            ToastUtil.showToast(R.string.toast_error_have_not_sd_card_to_store_photo);
            return null;
        }
    }


    /**
     * On success the toast shows the returned message, and the screen closes only if getDisplay_2
     * returns a Display.
     */
    @Override
    public void onSubmitFinish(String msg) {
        cancelLoading();
        ToastUtil.showToast(msg);

        Display display = getDisplay_2();
        if (display != null) {
            display.finishActivity();
        }
    }

    /**
     * On failure the form stays open with its input, so the user can correct it and submit again.
     */
    @Override
    public void onSubmitFailed(String msg) {
        cancelLoading();
        ToastUtil.showToast(msg);
    }

}
