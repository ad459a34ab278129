/*
 * Shows a paged list of languages and lets the user pick one as the account's default language.
 * Paging requests go straight to the user controller's callbacks. Tapping a row with item id 1017
 * shows a loading indicator and sends that language's code to the controller. The controller
 * answers through onSetDefLanguageFinish, onSetDefLanguageFailed or onResponseError, and each of
 * these first cancels the loading indicator. On success the list reloads, and then the screen
 * either closes or asks whether to switch to language selection, depending on how the new default
 * compares with the current app language.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.config.AppConstants;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.language.SelectLanguageActivity;
import com.meldavik.kusdom.model.bean.KusdomLanguage;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.adapter.KusdomLanguageListAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

@ContentView(R.layout.activity_language_profile_account)
public class AccountProfileLanguageActivity extends BaseList2Activity<KusdomLanguage, UserController.UserUiCallbacks> implements
        UserController.UserSetDefLanguageListUi{

    @Override
    protected void initializeViews(Bundle bundle){
        super.initializeViews(bundle);
        mTitlebar.setTitleText(getString(R.string.activity_title_for_default_language));
    }

    @Override
    protected BaseController getController(){
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    protected BaseAdapter<KusdomLanguage> getAdapter(){
        return new KusdomLanguageListAdapter();
    }

    @Override
    protected void refreshPage(){
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage(){
        getCallbacks().nextPage();
    }


    @Override
    protected void onItemClick(int itemId, KusdomLanguage data, int position){
        super.onItemClick(itemId, data, position);

        // Only clicks carrying item id 1017 change the default; any other id gets just the
        // superclass handling above.
        if (itemId == 1017) {
            setDefLanguage(data);
        }
    }

    private void setDefLanguage(KusdomLanguage language){

        // A null row is ignored before the loading indicator is shown, so no spinner is left
        // waiting on a request that was never sent.
        if (language == null){
            return;
        }

        showLoading(R.string.label_being_loading);
        // Only the language code is sent. The outcome arrives later on one of the callbacks below,
        // and each of them must cancel the loading shown here.
        getCallbacks().setDefaultLanguage(language.getCode());

    }
    @Override
    public void onResponseError(ResponseError error){
        Log.i("print", "onResponseError 333333333333333333333");
        // Hides the loading indicator first, then shows the error message in a dialog whose single
        // button only dismisses it.
        cancelLoading();
        showAlertDialog(error.getMessage());
    }

    @Override
    public void onSetDefLanguageFinish(String msg){

        cancelLoading();
        // Reloads the list before deciding whether to leave the screen.
        getCallbacks().refresh();

        // With no signed-in account nothing more happens and the screen stays open.
        if(AppHelper.getAccount() != null){

            // Because && binds tighter than ||, this reads as (account default "zh-TW" and app
            // language EN) or (account default "en" and app language ZH_TW). For example, default
            // "en" with the app in ZH_TW opens the dialog, while default "en" with the app in EN
            // simply finishes.
            if(
                    "zh-TW".equals(AppHelper.getAccount().getDefaultlanguage()) &&
                            AppConstants.Language.EN.equals(AppHelper.getAppLanguage()) ||
                            "en".equals(AppHelper.getAccount().getDefaultlanguage()) &&
                                    AppConstants.Language.ZH_TW.equals(AppHelper.getAppLanguage())
                    ){
                showMessageNegativeDialog();
            }else {
                finish();
            }

        }
    }

    /**
     * Both buttons dismiss the dialog and close this screen. The negative-styled action also opens
     * SelectLanguageActivity; finish() does not end the method, so startActivity still runs after
     * it.
     */
    private void showMessageNegativeDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(getString(R.string.msg_for_sign_in_with_switch_language))
                .addAction(getString(R.string.dialog_btn_for_sign_in_with_no), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .addAction(0, getString(R.string.dialog_btn_for_sign_in_with_yes), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        finish();
                        Intent intent = new Intent(AccountProfileLanguageActivity.this, SelectLanguageActivity.class);
                        startActivity(intent);
                    }
                })
                .show();
    }

    @Override
    public void onSetDefLanguageFailed(String msg){
        cancelLoading();
        // A failed change is shown as an error status on the progress HUD rather than in a dialog.
        mSVProgressHUD.showErrorWithStatus(msg);
    }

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
