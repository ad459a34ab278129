/*
 * Verifies a phone number by SMS code and submits it to be bound to the account. The screen shows
 * the region code and number from the intent, then starts a 30-second countdown that keeps the
 * resend button disabled. Resend asks SMSSDK for a new code, and the result comes back
 * asynchronously to eventHandler. On success, eventHandler closes this screen and opens a fresh
 * one for the same number. On failure, it maps the error status to a message and posts it to
 * handler, which shows it. The next button passes the typed code to the controller callbacks, and
 * their answer arrives in onBindPhone.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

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
import com.google.gson.Gson;

@ContentView(R.layout.activity_verificationcode_profile_account)
public class AccountProfileVerificationCodeActivity extends BaseActivity<UserController.UserUiCallbacks> implements UserController.UserVerificationCodeUi {

    @BindView(R.id.btn_send_valid)
    Button btnSendValid;
    @BindView(R.id.tv_account_phone_numbernum)
    TextView mTvAccountPhoneNumbernum;
    @BindView(R.id.et_sms_code)
    EditText mEtSmsCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;


    /**
     * Set from the "_obj" and "_phone" extras. The region code travels with the number to SMSSDK,
     * to bindphone and to the reopened screen.
     */
    private RegionEntity mRegionEntity;
    private String mPhoneNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(this);
    }

    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);
        // If an extra is absent the field stays null. initializeViews shows the number only when a
        // region is present.
        mPhoneNum = intent.getStringExtra("_phone");
        mRegionEntity =  intent.getParcelableExtra("_obj");
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.title_submit_verification_code));
        if(mRegionEntity!=null){
            // Region code and number are joined by one space, for example code "C" and number "N"
            // give "C N".
            mTvAccountPhoneNumbernum.setText(String.format("%s %s", mRegionEntity.getCode(),mPhoneNum));

        }
        // The countdown starts as soon as the screen opens, so resend is unavailable for the first
        // 30 seconds.
        timer.start();
    }
    /**
     * Runs for 30000 ms and ticks every 1000 ms. Each tick shows the whole seconds left by integer
     * division, for example 12400 ms shows "12". The null checks stop a tick that fires after
     * unbinding from touching a cleared field.
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 30, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (btnSendValid != null) {
                btnSendValid.setEnabled(false);
                String second = String.format(getString(R.string.btn_verification_waiting), String.valueOf(millisUntilFinished / 1000));
                btnSendValid.setText(second);
            }
        }

        @Override
        public void onFinish() {
            if (btnSendValid != null) {
                btnSendValid.setEnabled(true);
                btnSendValid.setText(getString(R.string.btn_resend));
            }
        }
    };


    public void sendCode(String code, String cellPhone) {
        // The keyboard is hidden before the request only when isSoftShowing estimates that it is
        // open.
        if (isSoftShowing()) {
            SystemUtil.hideKeyBoard(this);
        }
        // The outcome is not returned here; SMSSDK reports it later to eventHandler, which must be
        // registered by onResume.
        SMSSDK.getVerificationCode(code, cellPhone, "5853199", null);
    }

    /**
     * Estimates whether the keyboard is open by comparing heights. With a decor height of 1920,
     * the threshold is 1280, so a visible bottom of 1100 returns true and 1920 returns false.
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // 若屏幕的2/3大于可见区域bottom 说明一定有遮挡 反正也就是软键盘显示的
        return screenHeight * 2 / 3 > rect.bottom;
    }


    @Override
    public void onBindPhone(int status,String message) {

        // Status 0 shows a plain alert. Status 1 shows an alert whose confirm button asks
        // BaseActivity to finish the bind-phone, telephone and verification activity classes. Any
        // other status is ignored.
        switch (status) {
            case 0:
                showAlertDialog(message);
                break;
            case 1:
                new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseActivity.finishSingleActivityByClass(AccountProfileBindPhoneActivity.class);
                        BaseActivity.finishSingleActivityByClass(AccountProfileTelephoneActivity.class);
                        BaseActivity.finishSingleActivityByClass(AccountProfileVerificationCodeActivity.class);
                        dialog.dismiss();
                    }
                }).show();
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.btn_next, R.id.btn_send_valid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The code is only trimmed; an empty code is passed to bindphone unchecked.
                String code = mEtSmsCode.getText().toString().trim();
                getCallbacks().bindphone(mPhoneNum,mRegionEntity.getCode(), code);
                break;
            case R.id.btn_send_valid:
                sendCode(mRegionEntity.getCode(), mPhoneNum);
                // Restarting the countdown disables the button again until onFinish.
                timer.start();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on every resume keeps results flowing whenever the screen is in front;
        // onDestroy undoes it.
        SMSSDK.registerEventHandler(eventHandler);
    }

    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            super.afterEvent(event, result, data);
            // -1: the SMS request completed successfully
            if (result == -1) {
                Display display = getDisplay_2();
                if (display != null) {
                    // On success this screen is replaced by a new one with the same phone and
                    // region, as the bind-phone screen hands over to it.
                    finish();
                    display.showAccountProfileVerificationCodeActivity(mPhoneNum,mRegionEntity);
                }
            } else {
                // Only Throwable data is handled, so any other failure result shows nothing.
                if (data instanceof Throwable) {
                    Throwable throwable = (Throwable) data;
                    String jsonStr = throwable.getMessage();
                    try {
                        // The throwable's message is parsed as JSON into SmsError. Status 477
                        // selects the send-times-out text, 603 and 462 both select the
                        // enter-real-phone text, and any other status selects the retype text.
                        SmsError smsError = new Gson().fromJson(jsonStr, SmsError.class);
                        Log.i("print", smsError.getStatus() + smsError.getDetail());
                        Message msg = new Message();
                        // what = 1 is the only value handler acts on.
                        msg.what = 1;
                        Bundle bundle = new Bundle();
                        if (smsError.getStatus() == 477) {
                            bundle.putString("msg", getString(R.string.dailog_msg_send_sms_timesout));
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        } else if (smsError.getStatus() == 603) {
                            bundle.putString("msg", getString(R.string.dailog_msg_enter_real_phone));
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        } else if (smsError.getStatus() == 462) {
                            bundle.putString("msg", getString(R.string.dailog_msg_enter_real_phone));
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        } else {
                            bundle.putString("msg", getString(R.string.dailog_msg_errornum_retype));
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        // A malformed message lands here. So does a null message, because Gson
                        // returns null and getStatus then throws. Either way the user gets the
                        // generic retype text.
                        e.printStackTrace();
                        Message msg = new Message();
                        msg.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", getString(R.string.dailog_msg_errornum_retype));
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }
            }
        }
    };
    /**
     * Created with the activity, so its messages run on the thread that built the activity.
     * Messages without what == 1 or without data are dropped.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (msg.getData() != null) {
                    showAlertDialog(msg.getData().getString("msg"));
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the SMSSDK event handler registration made in onResume.
        SMSSDK.unregisterAllEventHandler();
    }
}
