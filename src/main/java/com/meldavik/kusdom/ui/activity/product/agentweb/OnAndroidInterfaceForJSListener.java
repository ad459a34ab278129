/*
 * Receives each string that page JavaScript passes through AndroidInterfaceForJS.callAndroid.
 */
package com.meldavik.kusdom.ui.activity.product.agentweb;

public interface OnAndroidInterfaceForJSListener {
    void onServerCallBack(String str);
}
