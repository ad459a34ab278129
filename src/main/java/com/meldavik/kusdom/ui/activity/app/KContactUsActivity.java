/*
 * Contact form: it checks the four fields locally, sends them through the information controller
 * and reports the outcome in onContactUs. A loading indicator runs from the request until
 * onContactUs or onResponseError cancels it. Only a reply with code 1 closes the screen, after the
 * user confirms the message.
 */
package com.meldavik.kusdom.ui.activity.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.InformationController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.StringUtil;
import com.meldavik.kusdom.util.ToastUtil;

/**
 * Contact form: name, e-mail, subject and enquiry go to the shop (information/contact).
 */
@ContentView(R.layout.activity_contact_us)
public class KContactUsActivity extends BaseActivity<InformationController.InformationUiCallbacks> implements InformationController.ContactUsUi {

    private EditText mEtName;
    private EditText mEtEmail;
    private EditText mEtSubject;
    private EditText mEtEnquiry;

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.activity_title_for_contact_us));

        mEtName = (EditText) findViewById(R.id.et_contact_name);
        mEtEmail = (EditText) findViewById(R.id.et_contact_email);
        mEtSubject = (EditText) findViewById(R.id.et_contact_subject);
        mEtEnquiry = (EditText) findViewById(R.id.et_contact_enquiry);
        findViewById(R.id.btn_contact_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getInformationController();
    }

    /**
     * Every field is trimmed, so a field holding only spaces counts as empty.
     */
    private void send() {
        String name = mEtName.getText().toString().trim();
        String email = mEtEmail.getText().toString().trim();
        String subject = mEtSubject.getText().toString().trim();
        String enquiry = mEtEnquiry.getText().toString().trim();
        // Name, subject and enquiry share one toast for being empty. The e-mail is checked on its
        // own below by format, so an empty e-mail gets the format message.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(subject) || TextUtils.isEmpty(enquiry)) {
            ToastUtil.showToast(R.string.toast_error_empty_contact_us);
            return;
        }
        if (!StringUtil.isEmail(email)) {
            ToastUtil.showToast(R.string.toast_error_format_email);
            return;
        }
        showLoading(R.string.label_being_something);
        // The fields are sent in the order name, e-mail, subject, enquiry.
        getCallbacks().requestContact(name, email, subject, enquiry);
    }

    @Override
    public void onContactUs(int code, String info) {
        cancelLoading();
        if (code != 1) {
            showAlertDialog(info);
            return;
        }
        // The success text is shown in a dialog, and the activity finishes only after OK is
        // pressed, so the confirmation is read before the form closes.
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
    public void onResponseError(ResponseError error) {
        // Network or server errors keep the form open, so nothing typed is lost.
        cancelLoading();
        showAlertDialog(error.getMessage());
    }
}
