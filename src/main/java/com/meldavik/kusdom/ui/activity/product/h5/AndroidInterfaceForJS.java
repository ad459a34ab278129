package com.meldavik.kusdom.ui.activity.product.h5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

/**
 * Bridge the design page calls (as "android") with its JSON reply to getDesignInfoFandroid.
 */
public class AndroidInterfaceForJS {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnAndroidInterfaceForJSListener onAndroidInterfaceForJSListener;

    public AndroidInterfaceForJS(AgentWeb agent, Context context) {
    }

    public void setOnAndroidInterfaceForJSListener(OnAndroidInterfaceForJSListener onAndroidInterfaceForJSListener) {
        this.onAndroidInterfaceForJSListener = onAndroidInterfaceForJSListener;
    }

    /**
     * Called on the WebView's bridge thread; the reply is handed to the listener on the main thread,
     * since it opens dialogs and finishes the screen. Without a listener it is dropped.
     */
    @JavascriptInterface
    public void getDesignInfoFandroid(final String data) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onAndroidInterfaceForJSListener != null) {
                    onAndroidInterfaceForJSListener.getDesignInfoFandroid(data);
                }
            }
        });
    }
}
