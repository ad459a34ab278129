/*
 * Gives AgentWeb a WebView inflated from a layout, and returns that same view both as the
 * container layout and as the web view.
 */
package com.meldavik.kusdom.ui.activity.product.h5;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.meldavik.kusdom.R;
import com.just.agentweb.IWebLayout;

public class WebLayout implements IWebLayout {

    private WebView mWebView = null;
    private Activity mActivity;

    public WebLayout(Activity activity) {
        this.mActivity = activity;
        // The layout's root must be a WebView, or this cast throws; no parent is given, so the
        // caller attaches the view.
        mWebView = (WebView)LayoutInflater.from(activity).inflate(R.layout.fragment_twk_web,null);

    }

    @Override
    public ViewGroup getLayout() {
        return mWebView;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
