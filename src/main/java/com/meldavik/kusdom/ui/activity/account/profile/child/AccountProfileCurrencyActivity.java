/*
 * Shows a paged list of currencies and lets the user choose a default one. Pages load through the
 * user controller's callbacks via refresh and nextPage. A tap on a currency row arrives as whereID
 * 1018 and goes to setDefCurrency. For a logged-in user, that method sends the code to the
 * controller and waits for onSetDefCurrencyFinish or onSetDefCurrencyFailed, both of which cancel
 * the loading indicator first. Otherwise, it stores the currency through AppHelper and closes the
 * screen at once.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomCurrency;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.adapter.KusdomCurrencyListAdapter;
import com.meldavik.kusdom.util.ContentView;

@ContentView(R.layout.activity_currency_profile_account)
public class AccountProfileCurrencyActivity extends BaseList2Activity<KusdomCurrency, UserController.UserUiCallbacks> implements UserController.UserSetDefCurrencyListUi {

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.activity_title_for_default_currency));
    }

    @Override
    protected BaseController getController() {
        // Uses the user controller held by the application's main controller, which supplies the
        // UserUiCallbacks returned by getCallbacks.
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    protected BaseAdapter<KusdomCurrency> getAdapter() {
        return new KusdomCurrencyListAdapter();
    }

    @Override
    protected void refreshPage() {
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    @Override
    protected void onItemClick(int whereID, KusdomCurrency kusdomCurrency, int position) {
        super.onItemClick(whereID, kusdomCurrency, position);

        // Only 1018 is handled; any other id gets just the parent's handling above.
        switch (whereID) {
            // Currency item of the list adapter
            case 1018:
                setDefCurrency(kusdomCurrency);
                break;
        }
    }

    private void setDefCurrency(KusdomCurrency kusdomCurrency) {
        // A null item is ignored, with no loading indicator or dialog.
        if ( kusdomCurrency == null ) {
            return;
        }
        // Logged in, the screen stays open until the controller answers. Without login, the choice
        // is saved locally and the screen closes with no dialog.
        if ( AppHelper.isLoggin() ) {
            showLoading( getString(R.string.label_being_loading) );
            // Only the currency code goes to the controller; the loading indicator shown just
            // before is cancelled by whichever result callback runs.
            getCallbacks().setDefaultCurrency( kusdomCurrency.getCode() );
        } else {
            AppHelper.setAppCurrency( kusdomCurrency );
            Display display = getDisplay_2();
            // If getDisplay_2 returns null, the currency is still saved but the screen stays open.
            if ( display != null ) {
                display.finishActivity();
            }
        }
    }

    @Override
    public void onSetDefCurrencyFinish(String msg) {
        cancelLoading();
        // Reloads the list so the new default is reflected while the dialog is showing.
        getCallbacks().refresh();
        // The screen closes only when the user confirms this dialog, not when the result arrives.
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(R.string.dialog_btn_confirm_for_contact_phone_num, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Display display = getDisplay_2();
                if ( display != null ) {
                    display.finishActivity();
                }
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onSetDefCurrencyFailed(String msg) {
        cancelLoading();
        showAlertDialog(msg);
    }

    /**
     * A one-button dialog used for failures; its button just dismisses, leaving the screen open so
     * the user can pick again.
     */
    @Override
    public void showAlertDialog(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(R.string.dialog_btn_for_retrieve_password_with_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

}
