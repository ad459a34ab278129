package com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.bean;

/**
 * Error body of the SMS service; status is its error code (e.g. 477, 462, 603).
 */
public class SmsError {
    private int status;
    private String detail;

    public int getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }
}
