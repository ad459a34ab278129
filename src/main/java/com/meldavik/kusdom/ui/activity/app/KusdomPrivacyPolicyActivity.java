/*
 * Shows the privacy policy page in a WebView with zoom allowed and the text one size step smaller
 * than the WebView's current setting. initializeViews maps the current TextSize to a level from 1
 * to 5 and passes it to setSize, which lowers it by one step and writes the matching TextSize
 * back. It then fills the app language into the request URL and loads the page.
 */
package com.meldavik.kusdom.ui.activity.app;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MainController;
import com.meldavik.kusdom.util.ContentView;

@ContentView(R.layout.activity_privacy_policy)
public class KusdomPrivacyPolicyActivity extends BaseActivity<MainController.MainUiCallbacks> implements MainController.PrivacyPolicyUi {
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Assigned in initializeViews before setSize runs, and setSize writes through this field
     * rather than its parameter.
     */
    WebSettings settings;

    /**
     * Stays 2 if the current text size matches none of the five values checked below.
     */
    int fontSize = 2;
    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        mTitlebar.setTitleText(getString(R.string.activity_title_for_privacy_policy));

        settings = mWebView.getSettings();
        settings.setSupportZoom(true);
        // Maps SMALLEST through LARGEST to levels 1 through 5.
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

        // The app language from AppHelper fills the single %s placeholder in the query.
        String url = String.format("https://store.example/api.php?route=information/information&information_id=3&language_id=%s", AppHelper.getAppLanguage());

        mWebView.loadUrl(url);
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController();
    }

    /**
     * Example: NORMAL gives level 3, which becomes 2 and sets SMALLER; SMALLEST stays at 1;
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
            // Any level outside 1 to 5 leaves the text size unchanged.
            default:break;

        }
    }
}
