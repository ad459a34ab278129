/*
 * Edits the account's last name. The title bar's right button and the submit menu item both go
 * through saveLastName. That method trims the input and rejects an empty value with a dialog;
 * otherwise it shows loading and hands the name to the user controller. showKusdomAccount fills
 * the field from the account it is given. Results return through onSetLastnameFinish,
 * onSetLastnameFailed or onResponseError, and each cancels the loading indicator before showing
 * anything.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnTextChanged;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.StringUtil;
import com.meldavik.kusdom.util.ToastUtil;

@ContentView(R.layout.activity_lastname_profile_account)
public class AccountProfileLastNameActivity extends BaseActivity<UserController.UserUiCallbacks> implements

        UserController.UserLastnameUi
{
    @BindView(R.id.edit_content)
    EditText mContentEdit;

    /**
     * Holds the most recent non-null account passed to showKusdomAccount.
     */
    private KusdomUser mKusdomUser;

    @Override
    protected void initializeViews(Bundle bundle){
        super.initializeViews(bundle);
        mTitlebar.setTitleText(getString(R.string.activity_title_for_last_name));

        // The left button closes the screen and the right one saves; secondary and title taps do
        // nothing.
        mTitlebar.setDelegate(new BGATitleBar.Delegate(){
            @Override
            public void onClickLeftCtv(){
                finish();
            }
            @Override
            public void onClickRightCtv(){
                saveLastName();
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

    @Override
    public void onSetLastnameFinish(String msg){

        cancelLoading();

        // On success the confirm button asks the display to finish the activity and then dismisses
        // the dialog. getDisplay_2 may return null, in which case only the dialog closes and the
        // screen stays.
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(R.string.dialog_btn_confirm_for_last_name,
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
    public void onSetLastnameFailed(String msg){
        cancelLoading();
        showAlertDialog(msg);
    }

    @Override
    public void showKusdomAccount(KusdomUser kusdomUser){
        // A null account leaves the field's current text and mKusdomUser unchanged.
        if(kusdomUser == null){
            return;
        }
        mKusdomUser = kusdomUser;
        // Falls back to an empty string whenever StringUtil.isNotEmpty rejects the stored last
        // name, so the field never shows a null value.
        mContentEdit.setText(StringUtil.isNotEmpty(kusdomUser.getLastname()) ? kusdomUser.getLastname() : "");

    }

    /**
     * Returning true marks the submit item as handled; every other item goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId() == R.id.menu_submit){
            saveLastName();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveLastName(){

        // Trimming makes whitespace-only input count as empty, so "   " becomes "" and is rejected
        // below.
        String lastName = mContentEdit.getText().toString().trim();

        if (TextUtils.isEmpty(lastName)){
            showAlertDialog(getString(R.string.dialog_for_last_name_with_enter_last_name));
            return;
        }

        showLoading(R.string.label_being_something);
        getCallbacks().setLastName(lastName);
    }


    /**
     * Receives every text change of the edit field through the binding; the body takes no action.
     */
    @OnTextChanged(value = R.id.edit_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onContentTextChange(CharSequence s){

    }

    /**
     * Plain message dialog used for the empty-name prompt and for failure messages. Its confirm
     * button only dismisses it.
     */
    @Override
    public void showAlertDialog(String msg){
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(R.string.dialog_btn_for_retrieve_password_with_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which){
                                dialog.dismiss();
                            }
                        })
                .show();
    }
}
