// Stand-in for SpringView (not served here): footer with a spinner and a "pull up / release / loading" line.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DefaultFooter extends BaseFooter {

    private final Context mContext;
    private TextView mText;
    private ProgressBar mProgress;

    public DefaultFooter(Context context) {
        mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        LinearLayout root = new LinearLayout(mContext);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        root.setPadding(0, pad, 0, pad);
        mProgress = new ProgressBar(mContext);
        mProgress.setVisibility(View.GONE);
        root.addView(mProgress, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        mText = new TextView(mContext);
        mText.setText("Pull up to load more");
        root.addView(mText);
        return root;
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        mText.setText(upORdown ? "Pull up to load more" : "Release to load more");
    }

    @Override
    public void onStartAnim() {
        mText.setText("Loading...");
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        mText.setText("Pull up to load more");
        mProgress.setVisibility(View.GONE);
    }
}
