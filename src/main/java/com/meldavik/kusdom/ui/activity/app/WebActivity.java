/*
 * Shows a web page whose URL, optional POST body and title come from intent extras, and reacts to
 * payment results found in the URLs it navigates to. handleIntent stores the extras, and
 * initializeViews reads them, so it depends on handleIntent having run first. The WebViewClient
 * shows a loading indicator on each page start and clears it once the page is visible or finished.
 * It also intercepts URLs containing "cancel", "success" or "fail" and routes to a retry dialog,
 * the orders screen or the cart. Pages can run JavaScript and reach a JsInterface bound to this
 * activity.
 */
package com.meldavik.kusdom.ui.activity.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MainController;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.webpage.js.JsInterface;
import com.meldavik.kusdom.util.ContentView;

import org.apache.http.util.EncodingUtils;

@ContentView(R.layout.activity_web)
public class WebActivity extends BaseActivity<MainController.MainUiCallbacks> implements MainController.PrivacyPolicyUi {

    @BindView(R.id.webView)
    WebView mWebView;

    WebSettings settings;

    /**
     * Read from the "_url", "_postdata" and "_toolbartitle" extras, and null when an extra is
     * absent. A non-null postData makes the page load by POST and makes Back ask for confirmation.
     */
    private String url;
    private String postData;
    private String toolbarTitle;


    /**
     * Stays 2 if the current text size matches none of the five values checked below.
     */
    int fontSize = 2;
    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);

        // An exception on an earlier read leaves the later fields null.
        try {
            url = intent.getStringExtra("_url");
            postData = intent.getStringExtra("_postdata");
            toolbarTitle = intent.getStringExtra("_toolbartitle");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // A null title keeps whatever title the layout provides.
        if (toolbarTitle != null) {
            mTitlebar.setTitleText(toolbarTitle);
        }
        mTitlebar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // With a POST body, leaving asks first: Yes opens the cart and closes this screen,
                // No only dismisses the dialog.
                if (postData != null) {
                    new AlertDialog.Builder(WebActivity.this)
                            .setTitle(R.string.dialog_title_for_webactivity)
                            .setPositiveButton(R.string.dialog_btn_for_webactivity_with_yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getCallbacks().showKusdomCartFragment();
                                    finish();
                                }
                            })
                            .setNegativeButton(R.string.dialog_btn_for_webactivity_with_no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    finish();
                }
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Runs for every navigation, including redirects, so the indicator can reappear
                // several times during one flow.
                showLoading(R.string.label_being_loading);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                cancelLoading();

            }

            // Clears the indicator as soon as the new page is drawn, which can be before
            // onPageFinished; both callbacks call cancelLoading.
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);

                cancelLoading();

            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The checks are substring matches anywhere in the URL, query included, and run in
                // order. A URL containing both "cancel" and "success" is treated as cancel.
                // Returning true stops the WebView from loading the URL, and false lets it load
                // normally.
                if (url.contains("cancel"))
                {
                    dialogRetryPay();
                    return true;

                } else if (url.contains("success"))
                {
                    // Unlike the fail branch, success does not finish this screen.
                    mSVProgressHUD.showSuccessWithStatus("Success");
                    getCallbacks().showUserOrders();
                    return true;

                } else if (url.contains("fail"))
                {
                    mSVProgressHUD.showInfoWithStatus("fail");
                    getCallbacks().showKusdomCartFragment();
                    finish();
                    return true;
                } else
                {
                    return false;
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Passes straight to the default alert handling.
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Scripts on the page reach this JsInterface under the name AndroidWebView.
        mWebView.addJavascriptInterface(new JsInterface(this), "AndroidWebView");

        settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(false);
        settings.setBuiltInZoomControls(false);
        // With a wide viewport and overview mode, the page is laid out at its own viewport width
        // and zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The text size is mapped to levels 1 to 5 here, exactly as on the privacy policy screen.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (settings.getTextSize() == WebSettings.TextSize.SMALLEST) {
            fontSize = 1;
        } else if (settings.getTextSize() == WebSettings.TextSize.SMALLER) {
            fontSize = 2;
        } else if (settings.getTextSize() == WebSettings.TextSize.NORMAL) {
            fontSize = 3;
        } else if (settings.getTextSize() == WebSettings.TextSize.LARGER) {
            fontSize = 4;
        } else if (settings.getTextSize() == WebSettings.TextSize.LARGEST) {
            fontSize = 5;
        }

        setSize(settings, fontSize);
        // A null or empty URL loads nothing, and the page stays blank.
        if (!TextUtils.isEmpty(url))
        {
            if (postData != null) {
                byte[] postData2 = EncodingUtils.getBytes(postData, "base64");
                // postUrl sends these bytes as the request body; useCreditCard repeats the same
                // conversion when the user retries.
                mWebView.postUrl(url, postData2);
            } else  {
                mWebView.loadUrl(url);
            }
        }
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController();
    }

    /**
     * Writes through the settings field. Example: NORMAL (3) becomes 2 and sets SMALLER, and
     * LARGEST (5) becomes 4 and sets LARGER.
     */
    private void setSize(WebSettings webSettings, int fontSize) {
        // Levels 1 - 5, stepped one below the detected size
        if (fontSize > 1) {
            fontSize = fontSize - 1;
        }
        switch (fontSize) {
            case 1: {
                settings.setTextSize(WebSettings.TextSize.SMALLEST);
                break;
            }
            case 2: {
                settings.setTextSize(WebSettings.TextSize.SMALLER);
                break;
            }
            case 3: {
                settings.setTextSize(WebSettings.TextSize.NORMAL);
                break;
            }
            case 4: {
                settings.setTextSize(WebSettings.TextSize.LARGER);
                break;
            }
            case 5: {
                settings.setTextSize(WebSettings.TextSize.LARGEST);
                break;
            }
            default:break;

        }
    }

    /**
     * Returning true for every URL keeps a WebView using this client from following any link.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return true;

        }

    }




    /**
     * The dialog cannot be cancelled, so the user must choose: the negative button opens the cart
     * and closes this screen, and the positive one replays the request.
     */
    private void dialogRetryPay() {
        (new androidx.appcompat.app.AlertDialog.Builder(this))
                .setTitle(getString(R.string.dialog_title_for_webactivity_with_pay_for_result))
                .setMessage(getString(R.string.dialog_title_for_webactivity_with_pay_failure))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.dialog_btn_for_webactivity_with_do_not_pay), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getCallbacks().showKusdomCartFragment();
                        finish();
                    }
                })
                .setPositiveButton(getString(R.string.dialog_btn_for_webactivity_with_continue_to_pay), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        useCreditCard();
                    }
                })
                .create()
                .show();
    }

    /**
     * Replays the original request, using GET when there is no postData and otherwise POST with
     * the same body.
     */
    private void useCreditCard(){
        if (postData == null) {
            mWebView.loadUrl(url);
            return;
        }
        byte[] postData2 = EncodingUtils.getBytes(postData, "base64");
        mWebView.postUrl(url, postData2);
    }

}
