/*
 * Sign-up screen. It validates the form, asks the user controller to create the account and, on
 * success, signs in with the same credentials. One loading indicator spans both requests. It is
 * cancelled only when sign-in finishes or fails, when creation is refused, or on a response error.
 * Finishing with RESULT_OK after sign-in lets the screen that opened this one see the new account
 * already signed in.
 */
package com.meldavik.kusdom.ui.activity.account.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.StringUtil;
import com.meldavik.kusdom.util.ToastUtil;

/**
 * Creates an account (account/register) and then signs it in with the same e-mail and password.
 */
@ContentView(R.layout.activity_register)
public class RegisterActivity extends BaseActivity<UserController.UserUiCallbacks>
        implements UserController.RegisterOneUi, UserController.UserLoginUi {

    /**
     * Reads the form once per submission. userCreateFinish reads the e-mail and password fields
     * again for the sign-in request.
     */
    private EditText mEtFirstName;
    private EditText mEtLastName;
    private EditText mEtEmail;
    private EditText mEtPassword;

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.activity_title_for_register));

        mEtFirstName = (EditText) findViewById(R.id.et_register_firstname);
        mEtLastName = (EditText) findViewById(R.id.et_register_lastname);
        mEtEmail = (EditText) findViewById(R.id.et_register_email);
        mEtPassword = (EditText) findViewById(R.id.et_register_password);
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }

    private void register() {
        String firstName = mEtFirstName.getText().toString().trim();
        String lastName = mEtLastName.getText().toString().trim();
        String email = mEtEmail.getText().toString().trim();
        String password = mEtPassword.getText().toString();
        // Both names must be non-blank after trimming, and one toast covers either being missing.
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
            ToastUtil.showToast(R.string.toast_error_empty_register_name);
            return;
        }
        // The e-mail must pass the format check. The password only has to be non-empty and is sent
        // untrimmed.
        if (!StringUtil.isEmail(email)) {
            ToastUtil.showToast(R.string.toast_error_format_email);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(R.string.toast_error_empty_password);
            return;
        }
        // The indicator stays up through account creation and the sign-in that follows, and is
        // cancelled in whichever callback ends the chain.
        showLoading(R.string.label_being_something);
        getCallbacks().createKusdomAccount(email, password, firstName, lastName);
    }

    @Override
    public void userCreateFinish(ResponseKusdom res) {
        // A code of 1 means the account was created. Any other code shows the server's info and
        // stops the chain.
        if (res.getCode() == 1) {
            // Signs in with the same values that were used to create the account. The e-mail is
            // trimmed and the password is not, exactly as in register, and the loading indicator
            // is deliberately left showing.
            getCallbacks().login(mEtEmail.getText().toString().trim(), mEtPassword.getText().toString());
        } else {
            cancelLoading();
            showAlertDialog(res.getInfo());
        }
    }

    @Override
    public void userLoginFinish() {
        cancelLoading();
        // RESULT_OK tells the opener that the new account is signed in.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void userLoginFailed(String info) {
        // The account may already exist at this point, because only the sign-in step failed.
        cancelLoading();
        showAlertDialog(info);
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        showAlertDialog(error.getMessage());
    }
}
