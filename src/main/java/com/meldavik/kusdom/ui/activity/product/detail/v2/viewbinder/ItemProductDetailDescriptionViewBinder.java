/*
 * Shows a product's HTML description in a WebView inside a multitype list row. Each bind
 * reconfigures the WebView settings and picks the cache mode from current connectivity. It then
 * applies a text size stepped down from a fixed value, sets an initial scale, and loads the HTML
 * string directly with no base URL. The settings of the last bound WebView are kept in a field
 * that setSize writes through.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailDescription;
import com.meldavik.kusdom.util.NetworkUtil;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProductDetailDescriptionViewBinder extends ItemViewBinder<ItemProductDetailDescription,
        ItemProductDetailDescriptionViewBinder.ViewHolder> {
    /**
     * A 1 to 5 bucket for the WebView's current text size, from 1 for SMALLEST to 5 for LARGEST,
     * updated on each bind.
     */
    private int fontSize = 5;
    /**
     * Overwritten on each bind. setSize changes the text size through this field, not through its
     * webSettings parameter, so the field must be assigned before setSize runs.
     */
    private WebSettings settings;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.multitype_itemproductdetaildescriptionviewbinder
                , parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
                                    @NonNull ItemProductDetailDescription item) {
        initWebViewHtml(item.getDescription(), holder.web);


    }

    private void initWebViewHtml(String htmnl, WebView web) {
        settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // When online, pages load with normal cache rules; when offline, cached content is used
        // even if stale before the network is tried.
        if (NetworkUtil.isConnected(AppApplication.getAppContext())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }


        // 文字大小类型
        if (this.settings.getTextSize() == WebSettings.TextSize.SMALLEST) {
            // Maps the current TextSize enum to 1 to 5; if none matches, fontSize keeps its
            // previous value.
            fontSize = 1;
        } else if (this.settings.getTextSize() == WebSettings.TextSize.SMALLER) {
            fontSize = 2;
        } else if (this.settings.getTextSize() == WebSettings.TextSize.NORMAL) {
            fontSize = 3;
        } else if (this.settings.getTextSize() == WebSettings.TextSize.LARGER) {
            fontSize = 4;
        } else if (this.settings.getTextSize() == WebSettings.TextSize.LARGEST) {
            fontSize = 5;
        }
       // 设置新的文字大小类型
        setSize(settings, 4);

        AppHelper.getAppLanguage();
        AppHelper.getAccountToken();
        //设置缩放比例
        web.setInitialScale(57);
        if (web != null) {
            // The HTML is passed as data with the text/html type and utf-8 encoding; with a null
            // base URL, relative links in it have no page to resolve against.
            web.loadDataWithBaseURL(null, htmnl, "text/html", "utf-8", null);
            web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 告诉webview 不要使用双列布局显示网页

        }
    }

    /**
     * 设置文字大小
     *
     * @param webSettings 设置
     * @param fontSize    大小类型
     */
    @SuppressWarnings("deprecation")
    private void setSize(WebSettings webSettings, int fontSize) {
        // Steps the requested size down by one before mapping. For example, 4 becomes 3 and maps
        // to NORMAL, and 1 stays 1 and maps to SMALLEST. Values that land outside 1 to 5, such as
        // 0 or 7, match no case and leave the text size unchanged.
        if (fontSize > 1) {
            fontSize--;
        }
        switch (fontSize) {
            case 5:
                settings.setTextSize(WebSettings.TextSize.LARGEST);
                break;
            case 4:
                settings.setTextSize(WebSettings.TextSize.LARGER);
                break;
            case 3:
                settings.setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case 2:
                settings.setTextSize(WebSettings.TextSize.SMALLER);
                break;
            case 1:
                settings.setTextSize(WebSettings.TextSize.SMALLEST);
            default:
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final WebView web;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast assumes R.id.web in the inflated layout is a WebView; any other view type
            // throws ClassCastException.
            web = (WebView) itemView.findViewById(R.id.web);
        }
    }
}
