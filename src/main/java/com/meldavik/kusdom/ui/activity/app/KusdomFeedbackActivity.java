/*
 * Collects a feedback message from a multi-line text field and hands it to the main controller's
 * callbacks, then reports the outcome in dialogs. The title bar's left button closes the screen
 * and the right button submits. The flow is feedback(), which checks the text, shows a loading
 * indicator and calls getCallbacks().feedback(content); the controller then answers through
 * onFeedbackFinish or onResponseError. Both of those cancel the indicator before showing a dialog,
 * and only the success dialog closes the screen.
 */
package com.meldavik.kusdom.ui.activity.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MainController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.classichu.lineseditview.LinesEditView;

@ContentView(R.layout.activity_feedback)
public class KusdomFeedbackActivity extends BaseActivity<MainController.MainUiCallbacks> implements MainController.MainFeedbackUi {

    /**
     * Assigned by KusdomFeedbackActivity_ViewBinding from R.id.edit_content, and set back to null
     * when the bindings are cleared.
     */
    @BindView(R.id.edit_content)
    LinesEditView mContentEdit;

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        mTitlebar.setTitleText(getString(R.string.activity_title_for_feedback));
        // Only the left and right buttons react, and the title and secondary buttons are left
        // empty.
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
                feedback();
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
    }

    @Override
    protected BaseController getController() {
        // The privacy policy and web screens in this document fetch their controller from the
        // application context in the same way.
        return AppApplication.getContext().getMainController();
    }

    @Override
    public void onResponseError(ResponseError error) {
        // The loading indicator was started in feedback(), so it must be cancelled here or it
        // would stay over the error dialog.
        cancelLoading();
        showAlertDialog(error.getMessage());
    }

    @Override
    public void onFeedbackFinish(String msg) {
        cancelLoading();

        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(R.string.dialog_btn_for_feedback_with_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // getDisplay_2 can return null, and then the dialog only dismisses
                                // and the screen stays open.
                                Display display = getDisplay_2();
                                if (display != null) {
                                    display.finishActivity();
                                }
                            }
                        }).show();
    }

    private void feedback() {
        String content = mContentEdit.getContentText();
        // TextUtils.isEmpty is true for null and for "", so a message such as "  " that holds only
        // spaces is not caught here and is sent.
        if (TextUtils.isEmpty(content)) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.dialog_msg_for_feedback_with_empty_content)
                    .setPositiveButton(R.string.dialog_btn_for_feedback_with_confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
            return;
        }

        // Every reply path from the controller must call cancelLoading to clear this indicator.
        showLoading(R.string.label_being_something);
        getCallbacks().feedback(content);
    }

    @Override
    public void showAlertDialog(String string) {
            // Reached from onResponseError; the dialog only dismisses, so the typed text stays and
            // the user can submit again.
            new AlertDialog.Builder(this)
                    .setMessage(string)
                    .setPositiveButton(R.string.dialog_btn_for_feedback_with_confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
    }

}
