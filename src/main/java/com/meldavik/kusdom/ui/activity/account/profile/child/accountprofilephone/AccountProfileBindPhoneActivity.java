/*
 * Lets the user pick a dialling region and type a phone number, then asks the SMS service to send
 * a verification code to that number. The region list is built from the country_code_list string
 * array, and the entry with code "852" is preselected. Picking another region returns through
 * onActivityResult and replaces the same mRegionEntity that the confirm dialog and the SMS request
 * read. Clicking next checks the number and shows a confirm dialog, and only that dialog's
 * positive button calls sendCode. The outcome arrives in eventHandler, registered in onResume:
 * success moves on to the verification-code screen, and a failure becomes a message that handler
 * shows as an alert.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.bean.SmsError;
import com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.pickregioncode.RegionEntity;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.SystemUtil;
import com.meldavik.kusdom.widget.edittext.ClearEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_bindphone_profile_account)
public class AccountProfileBindPhoneActivity extends BaseActivity<UserController.UserUiCallbacks> implements UserController.UserBindingPhoneUi {

    @BindView(R.id.stv_region)
    SuperTextView mStvRegion;
    @BindView(R.id.et_phone_number)
    ClearEditText mEtPhoneNumber;
    @BindView(R.id.tv_region_code)
    TextView mTvRegionCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;


    /**
     * Request code passed to the region picker; onActivityResult reads the chosen region only for
     * results carrying this code.
     */
    private static final int REQUESTCODE_PICK_REGION = 1000;

    /**
     * Selected region, set by initRegionEntity at start and replaced by the picker result;
     * getRegionCode and the hand-off to the verification screen both read it.
     */
    private RegionEntity mRegionEntity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(this);
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }


    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        mTitlebar.setTitleText(getString(R.string.title_modify_cellphone));
        // Selects the default region and writes its name and code into the bound views.
        initRegionEntity();

    }


    @OnClick({R.id.btn_next, R.id.stv_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Hides the keyboard before any dialog appears, if isSoftShowing judges it open.
                if (isSoftShowing()) {
                    SystemUtil.hideKeyBoard(this);
                }
                // A number that is empty after trimming stops here with a prompt; no other format
                // check is made before the SMS request.
                if (TextUtils.isEmpty(getPhoneNum())) {
                    showAlertDialog(getString(R.string.et_hint_type_phone_num));
                    return;
                }
                showAlertDialogForSendSms();
                break;
            case R.id.stv_region:
                // The picker's result comes back in onActivityResult under
                // REQUESTCODE_PICK_REGION; nothing happens if no Display is available.
                if (null != getDisplay_2()) {
                    getDisplay_2().showPickRegionActivity(REQUESTCODE_PICK_REGION);
                }

                break;

        }

    }

    /**
     * Depends on mRegionEntity having been set by initRegionEntity or by the picker.
     */
    public String getRegionCode() {
        return mRegionEntity.getCode();
    }

    /**
     * Removes surrounding whitespace, so " 91234567 " becomes "91234567".
     */
    public String getPhoneNum() {
        return mEtPhoneNumber.getText().toString().trim();
    }

    public void showAlertDialogForSendSms() {
        // The format string takes the region code first and the number second, e.g. "852" then
        // "91234567".
        String msg = String.format(getString(R.string.dailog_msg_will_send_u_verification_code), getRegionCode(), getPhoneNum());
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_confirm_phone))
                .setMessage(msg)
                .setPositiveButton(getString(R.string.dialog_btn_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Any exception thrown while starting the request is only printed; the
                            // request's result arrives later in eventHandler.
                            sendCode(getRegionCode(), getPhoneNum());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(getString(R.string.dialog_btn_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    /**
     * Shows msg with a single confirm button that only dismisses the dialog.
     */
    public void showAlertDialogForMsg(String msg) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.dialog_btn_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    public void sendCode(String zone, String phone) {
        if (isSoftShowing()) {
            SystemUtil.hideKeyBoard(this);
        }
        // Starts the SMS request for the given zone and number; the outcome is not returned here
        // but reported later to the registered EventHandler.
        SMSSDK.getVerificationCode(zone, phone, "5853199", null);
    }

    /**
     * Receives SMS results once registered in onResume. When the data is a Throwable, a failure
     * has its message parsed as JSON into SmsError. The message is then mapped to a prompt and
     * posted to handler as a what=1 message.
     */
    EventHandler eventHandler = new EventHandler() {
        public void afterEvent(int event, int result, Object data) {
            super.afterEvent(event, result, data);
            if (result == SMSSDK.RESULT_COMPLETE) {

                Display display = getDisplay_2();
                if (display != null) {
                    // The screen finishes before the next one starts, so going back from the
                    // verification step does not return here.
                    finish();

                    display.showAccountProfileVerificationCodeActivity(getPhoneNum(), mRegionEntity);
                }

            } else {

                // Failures whose data is not a Throwable produce no message at all.
                if (data instanceof Throwable) {
                    String msg = ((Throwable) data).getMessage();

                    // Exceptions raised while parsing, building or sending the message are
                    // printed, and the retype prompt is shown.
                    try {
                        Gson gson = new Gson();
                        SmsError smsError = gson.fromJson(msg, SmsError.class);

                        Message message = new Message();
                        message.what = 1;

                        Bundle bundle = new Bundle();
                        // Status 477 gets the timeout message, 603 and 462 both get the real-phone
                        // prompt, and any other status gets the retype prompt.
                        if (smsError.getStatus() == 477) {
                            bundle.putString("msg", getString(R.string.dailog_msg_send_sms_timesout));
                            message.setData(bundle);
                            handler.sendMessage(message);
                        } else if (smsError.getStatus() == 603) {
                            bundle.putString("msg", getString(R.string.dailog_msg_enter_real_phone));
                            message.setData(bundle);
                            handler.sendMessage(message);

                        } else if (smsError.getStatus() == 462) {
                            bundle.putString("msg", getString(R.string.dailog_msg_enter_real_phone));
                            message.setData(bundle);
                            handler.sendMessage(message);

                        } else {
                            bundle.putString("msg", getString(R.string.dailog_msg_errornum_retype));
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }

                    } catch (Exception e) {
                        // Also reached when Gson returns null for a null message (the getStatus
                        // call then throws) or when the message is not valid JSON; the retype
                        // prompt is sent the same way.
                        e.printStackTrace();
                        Message message = new Message();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", getString(R.string.dailog_msg_errornum_retype));
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }
            }
        }
    };
    /**
     * Shows the prompts built in eventHandler; only what==1 with a non-null data bundle is
     * handled. The no-argument constructor binds it to the looper of the thread that constructs
     * the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (msg.getData() != null) {
                    String msgStr = msg.getData().getString("msg");
                    showAlertDialog(msgStr);
                }
            }
        }
    };

    /**
     * Treats the keyboard as shown when the visible frame ends above two thirds of the decor
     * view's height. With a 1920-pixel decor view the limit is 1920 * 2 / 3 = 1280, so a visible
     * bottom of 1000 returns true and 1920 returns false.
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取当前窗口的高度
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight * 2 / 3 > rect.bottom;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves the current region unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        if (requestCode == REQUESTCODE_PICK_REGION) {
            // The picker returns the chosen RegionEntity as a parcelable under the "_obj" extra.
            mRegionEntity = data.getParcelableExtra("_obj");
            updateUI();
        }


    }

    /**
     * Does nothing while no region is selected.
     */
    private void updateUI() {
        if (null != mRegionEntity) {
            mStvRegion.setLeftString(mRegionEntity.getName());
            mTvRegionCode.setText(mRegionEntity.getCode());
        }
    }

    /**
     * The default is the first entry whose code is exactly "852". If none matches, mRegionEntity
     * stays null.
     */
    private void initRegionEntity() {
        List<RegionEntity> datas = getDatas();

        for (RegionEntity regionEntity : datas) {
            if (regionEntity.getCode().equals("852")) {
                mRegionEntity = regionEntity;
                updateUI();
                break;
            }
        }
    }

    private List<RegionEntity> getDatas() {
        List<RegionEntity> listdata = new ArrayList<>();

        String[] country_code_list = getResources().getStringArray(R.array.country_code_list);
        for (int i = 0; i < country_code_list.length; i++) {
            // each entry is "name*code"
            String[] country_str = country_code_list[i].split("\\*");
            String name = country_str[0];
            String code = country_str[1];
            RegionEntity regionEntity = new RegionEntity(name, code);
            listdata.add(regionEntity);
        }
        return listdata;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers on every resume so that results of sendCode reach eventHandler.
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the SMS event registration when the screen is destroyed.
        SMSSDK.unregisterAllEventHandler();
    }
}
