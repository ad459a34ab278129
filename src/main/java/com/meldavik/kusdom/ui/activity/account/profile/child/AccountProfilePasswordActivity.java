/*
 * Changes the account password using three fields: old password, new password and confirmation.
 * The title bar's right button and the submit menu item both call saveUserPassword. That method
 * trims each field and stops with a dialog at the first empty one or on a mismatch; otherwise it
 * shows loading and passes the old and new passwords to the user controller. The controller
 * replies through onSetPasswordFinish, onSetPasswordFailed or onResponseError, each of which
 * cancels loading first.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ToastUtil;

@ContentView(R.layout.activity_password_profile_account)
public class AccountProfilePasswordActivity extends BaseActivity<UserController.UserUiCallbacks> implements
        UserController.UserPasswordUi
{

    @BindView(R.id.edit_old_password)
    EditText mEtOldPassword;

    @BindView(R.id.edit_new_password)
    EditText mEtNewPassword;

    @BindView(R.id.edit_new_password_confirm)
    EditText mEtNewPasswordConfim;

    private MenuItem mSubmitMenuItem;

    @Override
    protected void initializeViews(Bundle bundle){
        super.initializeViews(bundle);
        mTitlebar.setTitleText(getString(R.string.activity_title_for_modify_password));

        // The left button closes the screen and the right one submits; the other title bar taps
        // are ignored.
        mTitlebar.setDelegate(new BGATitleBar.Delegate(){
            @Override
            public void onClickLeftCtv(){
                finish();
            }
            @Override
            public void onClickRightCtv(){
                saveUserPassword();
            }
            @Override
            public void onClickRightSecondaryCtv(){
            }
            @Override
            public void onClickTitleCtv(){
            }
        });
    }

    @Override
    protected BaseController getController(){
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    public void onResponseError(ResponseError error){
        cancelLoading();
        ToastUtil.showToast(error);
    }

    /**
     * Returning true marks the submit item as handled; other items fall through to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId() == R.id.menu_submit){
            saveUserPassword();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSetPasswordFinish(String msg){

        cancelLoading();

        // Confirming closes the screen through the display when one exists. If getDisplay_2
        // returns null, only the dialog is dismissed.
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(R.string.dialog_btn_confirm_for_modify_password,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which){

                                Display display = getDisplay_2();
                                if (display != null){
                                    display.finishActivity();
                                }

                                dialog.dismiss();
                            }
                        })
                .show();
    }
    @Override
    public void onSetPasswordFailed(String msg){
        cancelLoading();
        showAlertDialog(msg);
    }

    private void saveUserPassword(){

        // Fields are checked in order (old, new, confirmation), and only the first problem found
        // is reported. Whitespace-only input counts as empty.
        String oldPassword = mEtOldPassword.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)){
            showAlertDialog(getString(R.string.dialog_for_modify_password_with_enter_old_password));
            return;
        }

        String newPassword = mEtNewPassword.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)){
            showAlertDialog(getString(R.string.dialog_for_modify_password_with_enter_new_password));
            return;
        }

        String confirmPassword = mEtNewPasswordConfim.getText().toString().trim();
        // An empty confirmation reuses the new-password prompt text.
        if (TextUtils.isEmpty(confirmPassword)){
            showAlertDialog(getString(R.string.dialog_for_modify_password_with_enter_new_password));
            return;
        }

        // The comparison happens after trimming and is case-sensitive, so "abc " matches "abc" but
        // "Abc" does not.
        if (!newPassword.equals(confirmPassword)){
            showAlertDialog(getString(R.string.dialog_for_modify_password_with_password_do_not_match));
            return;
        }

        showLoading(R.string.label_being_something);
        // The confirmation value is not sent; only the old and new passwords go to the controller.
        getCallbacks().setPassword(oldPassword, newPassword);
    }

    @Override
    public void showAlertDialog(String msg){
        // Shared by all validation and failure messages. The button uses the modify-password
        // confirm label and only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(R.string.dialog_btn_confirm_for_modify_password,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which){
                                dialog.dismiss();
                            }
                        })
                .show();
    }
}
