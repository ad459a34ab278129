/*
 * Bridges page JavaScript to native code. Once this object is exposed to a WebView, JavaScript
 * calls callAndroid with a string, which is logged and forwarded to the listener set through
 * setOnAndroidInterfaceForJSListener.
 */
package com.meldavik.kusdom.ui.activity.product.agentweb;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

public class AndroidInterfaceForJS {
    private AgentWeb agent;
    public OnAndroidInterfaceForJSListener onAndroidInterfaceForJSListener;
    private Context context;

    public void setOnAndroidInterfaceForJSListener(
            OnAndroidInterfaceForJSListener onAndroidInterfaceForJSListener) {
        this.onAndroidInterfaceForJSListener = onAndroidInterfaceForJSListener;
    }

    public AndroidInterfaceForJS(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;
    }

    @JavascriptInterface
    public void callAndroid(final String msg){
        // With no listener set, the message is dropped without logging.
        if (onAndroidInterfaceForJSListener != null){
            Log.i("print",msg);
            onAndroidInterfaceForJSListener.onServerCallBack(msg);
        }
    }
}
