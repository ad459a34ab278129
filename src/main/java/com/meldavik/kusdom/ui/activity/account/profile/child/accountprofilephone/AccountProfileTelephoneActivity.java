/*
 * Shows whether the signed-in user has a phone number bound and offers a button to bind or change
 * it. showKusdomAccount stores the user, and updateUi derives the tip, button label and number
 * visibility from whether the stored telephone is empty. The next button opens the bind-phone
 * screen when a user is stored. The title bar's right button or the submit menu item saves a
 * number from the edit field through the controller callbacks. Each result callback cancels the
 * loading indicator and reports in a dialog.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

@ContentView(R.layout.activity_telephone_profile_account)
public class AccountProfileTelephoneActivity extends BaseActivity<UserController.UserUiCallbacks> implements UserController.UserSetTelephoneUi {

    @BindView(R.id.edit_content)
    EditText mContentEdit;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_account_phone_number)
    TextView mTvAccountPhoneNnumber;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    /**
     * Stays null until showKusdomAccount receives a user; while it is null, updateUi changes
     * nothing and the next button shows an info status instead.
     */
    private KusdomUser mKusdomUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(this);
    }


    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        mTitlebar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                finish();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                saveTelephone();
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });


        // Changes nothing until a user has been stored.
        updateUi();
    }


    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        showAlertDialog(error.getMessage());
    }

    @Override
    public void onSetTelephoneFinish(String msg) {
        cancelLoading();
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(R.string.dialog_btn_confirm_for_contact_phone_num, new DialogInterface.OnClickListener() {
                    // Confirming closes the screen through Display; if there is no Display, only
                    // the dialog closes.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Display display = getDisplay_2();
                        if (null != display) {
                            display.finishActivity();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onSetTelephoneFailed(String msg) {
        cancelLoading();
        showAlertDialog(msg);
    }

    @Override
    public void showKusdomAccount(KusdomUser kusdomUser) {
        // A null user is ignored, so the earlier user and the current views are kept.
        if (null == kusdomUser) {
            return;
        }
        mKusdomUser = kusdomUser;
        updateUi();
    }

    private void updateSubmitMenuItemState(final boolean enable) {
        // GONE, unlike INVISIBLE, also removes the button from the title bar's layout.
        mTitlebar.getRightCtv().setVisibility(enable ? View.VISIBLE:View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit) {
            saveTelephone();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onContentTextChange(CharSequence sequence) {
    }

    /**
     * A blank entry shows a prompt and sends nothing. Otherwise the loading indicator stays up
     * until onSetTelephoneFinish, onSetTelephoneFailed or onResponseError cancels it.
     */
    private void saveTelephone() {
        String telephone = mContentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(telephone)) {
            showAlertDialog(getString(R.string.dialog_for_contact_phone_num_with_enter_new_password));
            return;
        }

        showLoading(R.string.label_being_something);

        getCallbacks().setTelephone(telephone);
    }


    @Override
    public void showAlertDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_btn_for_retrieve_password_with_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Requires mKusdomUser to be non-null; updateUi checks this before calling it.
     */
    public boolean isBindingPhone() {
        return !TextUtils.isEmpty(mKusdomUser.getTelephone());
    }

    public void updateUi() {

        if (mKusdomUser != null) {
            mTvTips.setText(isBindingPhone() ? getString(R.string.label_u_been_bound_phone_num) : getString(R.string.label_u_not_bound_phone_num));

            mBtnNext.setText(isBindingPhone() ? getString(R.string.btn_modify_phone_num) : getString(R.string.btn_bound_phone_num));

            // When no number is bound, the text is cleared as well as hidden, so an earlier user's
            // number is not left behind.
            mTvAccountPhoneNnumber.setText(isBindingPhone() ? mKusdomUser.getTelephone() : "");
            mTvAccountPhoneNnumber.setVisibility(isBindingPhone() ? View.VISIBLE : View.GONE);

        }
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (null != mKusdomUser) {

                    Display display = getDisplay_2();
                    if (display != null) {
                        display.showAccountProfileBindPhoneActivity();
                    }

                } else {

                    mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_error_already_set_username));
                }
                break;
        }
    }
}
