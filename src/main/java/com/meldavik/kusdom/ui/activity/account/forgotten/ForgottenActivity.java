/*
 * Password-recovery screen: it checks the typed e-mail locally, then passes it with the app
 * language to the user controller and waits for one of that controller's callbacks. A loading
 * indicator runs from the request until onForgottenFinish, onForgottenFailed or onResponseError,
 * and each of these cancels it. Only success closes the screen, and only after the user dismisses
 * the message.
 */
package com.meldavik.kusdom.ui.activity.account.forgotten;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.StringUtil;
import com.meldavik.kusdom.util.ToastUtil;

/**
 * Asks the shop (account/forgotten) to send a new password to the account's e-mail.
 */
@ContentView(R.layout.activity_forgotten)
public class ForgottenActivity extends BaseActivity<UserController.UserUiCallbacks> implements UserController.UserForgottenUi {

    private EditText mEtEmail;

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.activity_title_for_forgotten));

        mEtEmail = (EditText) findViewById(R.id.et_forgotten_email);
        findViewById(R.id.btn_forgotten).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed first, so an address pasted with a trailing blank
                // still passes the format check.
                String email = mEtEmail.getText().toString().trim();
                // A badly formed address stops here with a toast, so no request is sent and no
                // loading indicator is left showing.
                if (!StringUtil.isEmail(email)) {
                    ToastUtil.showToast(R.string.toast_error_format_email);
                    return;
                }
                // The indicator must be started before the call, because every callback below
                // begins by cancelling it.
                showLoading(R.string.label_being_something);
                getCallbacks().forgotten(AppHelper.getAppLanguage(), email);
            }
        });
    }

    @Override
    protected BaseController getController() {
        // The activity's UI callbacks come from the user controller, so the forgotten request goes
        // to that controller.
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    public void onForgottenFinish(String info) {
        cancelLoading();
        new AlertDialog.Builder(this)
                .setMessage(info)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }

    @Override
    public void onForgottenFailed(String info) {
        cancelLoading();
        showAlertDialog(info);
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        showAlertDialog(error.getMessage());
    }
}
