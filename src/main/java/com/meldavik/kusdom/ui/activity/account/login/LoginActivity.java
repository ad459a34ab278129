/*
 * Sign-in screen with two routes into the user controller. E-mail and password go through login.
 * Facebook sign-in comes back through onActivityResult and the registered callback, then goes to
 * loginFacebook. Both routes show a loading indicator and end in userLoginFinish, userLoginFailed
 * or onResponseError. Success, or finding the app already signed in on resume, sets RESULT_OK and
 * closes the screen. Sign-up and password recovery are opened through the controller callbacks.
 */
package com.meldavik.kusdom.ui.activity.account.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.meldavik.kusdom.util.ToastUtil;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/**
 * E-mail and password sign-in. It answers RESULT_OK once signed in, so callers that opened it for
 * a result can carry on. The Facebook button signs in with the Facebook account (account/login/facebook).
 */
@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity<UserController.UserUiCallbacks> implements UserController.UserLoginUi {

    private EditText mEtEmail;
    private EditText mEtPassword;
    /**
     * Receives the Facebook sign-in result. It only works if onActivityResult forwards results to
     * it.
     */
    private CallbackManager mCallbackManager;

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.activity_title_for_login));

        mEtEmail = (EditText) findViewById(R.id.et_login_email);
        mEtPassword = (EditText) findViewById(R.id.et_login_password);
        // Pre-fills the e-mail field with the account name of the last sign-in, so a returning
        // user only types the password.
        mEtEmail.setText(AppHelper.getLastLogInAccountName());

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // The callback is registered here, before the Facebook button can be pressed, so a result
        // always has a handler.
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // The profile may not be loaded yet on a first sign-in; the names are then sent empty.
                Profile profile = Profile.getCurrentProfile();
                showLoading(R.string.label_being_something);
                // The loading indicator starts only in this branch, so onCancel and onError have
                // nothing to cancel. The first argument is sent as an empty string, and the
                // Facebook user id stands for the account.
                getCallbacks().loginFacebook(AppHelper.getAppLanguage(), "", result.getAccessToken().getUserId(),
                        profile == null ? "" : profile.getFirstName(), profile == null ? "" : profile.getLastName());
            }

            // A cancelled Facebook sign-in leaves the screen as it was, with no message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // Facebook's own error text is shown; the user can retry with either button.
                showAlertDialog(error.getMessage());
            }
        });
        findViewById(R.id.btn_login_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the Facebook flow. It asks for the public profile and the e-mail address,
                // and its answer arrives through onActivityResult.
                LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile", "email"));
            }
        });
        findViewById(R.id.tv_login_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCallbacks().showRegister();
            }
        });
        findViewById(R.id.tv_login_forgotten).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCallbacks().showForgotten();
            }
        });
    }

    /**
     * Signing up from here signs the new account in, so this screen closes when it comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Also covers sign-in completed elsewhere while this screen was in the background.
        // userLoginFinish then reports RESULT_OK and closes it.
        if (AppHelper.isLoggin()) {
            userLoginFinish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook's result must be passed on here. Without this line none of the registered
        // callback methods would run.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }

    private void login() {
        String email = mEtEmail.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are sent as part of it.
        String password = mEtPassword.getText().toString();
        // Empty fields are rejected before any request, each with its own toast, and the e-mail is
        // checked first.
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast(R.string.toast_error_empty_login_email);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(R.string.toast_error_empty_password);
            return;
        }
        showLoading(R.string.label_being_something);
        getCallbacks().login(email, password);
    }

    @Override
    public void userLoginFinish() {
        cancelLoading();
        // RESULT_OK lets an activity that opened this screen for a result continue the action that
        // needed a sign-in.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void userLoginFailed(String info) {
        // The screen stays open with both fields kept, so the user can correct them and retry.
        cancelLoading();
        showAlertDialog(info);
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        showAlertDialog(error.getMessage());
    }
}
