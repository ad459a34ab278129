/*
 * Callback that hands JSON text from the page's script to native code.
 */
package com.meldavik.kusdom.ui.activity.product.h5;

public interface OnAndroidInterfaceForJSListener {
    /**
     * 返回json數據
     */
    void getDesignInfoFandroid(String data);
}
