/*
 * Lists the account's other-information rows and routes each tap to a destination. ButterKnife
 * fills the ten SuperTextView fields and sends every click to onViewClicked. onViewClicked matches
 * the view id and does one of four things: asks the user controller's callbacks to show a page,
 * starts the language screen, opens the currency screen through the display, or asks the user to
 * confirm logging out. Logging out happens only from the confirm action of that dialog.
 */
package com.meldavik.kusdom.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.language.SelectLanguageActivity;
import com.meldavik.kusdom.util.ContentView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Description: <其他><br>
 */
@ContentView(R.layout.activity_other_information)
public class OtherImformationActivity extends BaseActivity<UserController.UserUiCallbacks>
        implements UserController.OtherInformation {
    /**
     * These fields are set by the binding class when the activity is bound and set back to null on
     * unbind, so they hold views only between those two points.
     */
    @BindView(R.id.stv_return_policy)
    SuperTextView stvReturnPolicy;
    @BindView(R.id.stv_delivery_method)
    SuperTextView stvDeliveryMethod;
    @BindView(R.id.stv_help_center)
    SuperTextView stvHelpCenter;
    @BindView(R.id.stv_contact_us)
    SuperTextView stvContactUs;
    @BindView(R.id.stv_about_us)
    SuperTextView stvAboutUs;
    @BindView(R.id.stv_language)
    SuperTextView stvLanguage;
    @BindView(R.id.stv_currency)
    SuperTextView stvCurrency;
    @BindView(R.id.stv_privacy_policy)
    SuperTextView stvPrivacyPolicy;
    @BindView(R.id.stv_terms_conditions)
    SuperTextView stvTermsConditions;
    @BindView(R.id.btn_exit)
    SuperTextView btnExit;

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // The base setup runs first, then the inherited title bar is labelled with this section's
        // name.
        mTitlebar.setTitleText(getString(R.string.label_slidemenu_section_item_other_infomation));
    }

    @Override
    protected BaseController getController() {
        // The controller is looked up through the application's main controller on each call
        // instead of being kept in a field.
        return AppApplication.getContext().getMainController().getUserController();
    }

    /**
     * One handler serves all ten ids. An id listed here but missing from the switch falls to
     * default and does nothing. An id left out here gets no listener at all.
     */
    @OnClick({R.id.stv_return_policy, R.id.stv_delivery_method,
            R.id.stv_help_center, R.id.stv_contact_us, R.id.stv_about_us,
            R.id.stv_language, R.id.stv_currency,
            R.id.stv_privacy_policy, R.id.stv_terms_conditions, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_return_policy:
                // Pages that show a title get the localized label passed in. Help center, contact
                // us and privacy policy are called without one.
                getCallbacks().showReturnPolicy(getString(R.string.label_slidemenu_section_item_return_policy));
                break;
            case R.id.stv_delivery_method:
                getCallbacks().showDeliveryMethod(getString(R.string.label_slidemenu_section_item_delivery_method));
                break;
            case R.id.stv_help_center:
                getCallbacks().showHelpCenter();
                break;
            case R.id.stv_contact_us:
                getCallbacks().showContactUs();
                break;
            case R.id.stv_about_us:
                getCallbacks().showAboutUs(getString(R.string.label_slidemenu_section_item_other_aboutus));
                break;
            case R.id.stv_language:
                // Language selection is started directly with an explicit Intent rather than
                // through the callbacks or the display.
                startActivity(new Intent(this, SelectLanguageActivity.class));
                break;
            case R.id.stv_currency:
                // Currency goes through the display object, not the controller callbacks.
                getDisplay_2().showAccountProfileCurrencyActivity();
                break;
            case R.id.stv_privacy_policy:
                getCallbacks().showPrivacyPolicy();
                break;
            case R.id.stv_terms_conditions:
                getCallbacks().showConditions(getString(R.string.label_slidemenu_section_item_other_term));
                break;
            case R.id.btn_exit:
                // Logout is not requested here; it waits for the dialog's confirm action.
                showExitNegativeDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a two-action message dialog. Cancel only dismisses it; confirm, styled as a negative
     * action, logs out.
     */
    private void showExitNegativeDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(R.string.dialog_title_for_log_out_with_tips)
                .setMessage(R.string.dialog_msg_for_log_out_with_tips)
                .addAction(R.string.dialog_btn_for_log_out_with_cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, R.string.dialog_btn_for_log_out_with_confirm, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Order is logout through the callbacks, then close this screen,
                                // then dismiss the dialog.
                                getCallbacks().logout();
                                finish();
                                dialog.dismiss();
                            }
                        }).show();
    }

}
