/*
 * Built-in footer made entirely in code: a centred horizontal row holding a small spinner and grey
 * text. onLoadMore fills in the loading label.
 */
package com.meldavik.kusdom.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DefaultRefreshFooterView extends BaseRefreshFooterView {

    private TextView textView;
    private ProgressBar progressBar;

    public DefaultRefreshFooterView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row fills the width at a fixed height of 100; layout params sizes are in pixels.
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 100));
        // One params object is shared by the spinner and the text, so both get the same 10-pixel
        // margins on every side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int v = 10;
        layoutParams.setMargins(v, v, v, v);
        // The third argument picks the platform's small spinner style instead of the default large
        // one.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setLayoutParams(layoutParams);
        linearLayout.addView(progressBar);

        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#9e9e9e"));
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);

        addView(linearLayout);
    }

    @Override
    public void onLoadMore() {
        // The text stays empty until this first runs.
        textView.setText("加载中");
    }

    @Override
    public void onComplete() {

    }
}
