/*
 * Wraps one string, named as the upload button's text. It is set at construction and can be read
 * or replaced through the public field or the getter and setter.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean;

public class OrderBankUploadItem {

    public String strBtnUpload;

    public OrderBankUploadItem(String strBtnUpload) {
        this.strBtnUpload = strBtnUpload;
    }

    public String getStrBtnUpload() {
        return strBtnUpload;
    }

    public void setStrBtnUpload(String strBtnUpload) {
        this.strBtnUpload = strBtnUpload;
    }
}
