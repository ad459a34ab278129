/*
 * Supplies a SpringView pull-to-refresh header built in code: a frame holding an arrow image and a
 * hidden spinner at the same centre. getView must run first, since it creates the views the other
 * callbacks change; onLimitDes turns the arrow, onStartAnim swaps it for the spinner, and
 * onFinishAnim brings the arrow back pointing down.
 */
package com.meldavik.kusdom.widget.springview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.liaoinstan.springview.container.BaseHeader;

/**
 * Pull-down header: an arrow that turns up once releasing will refresh, and a spinner while refreshing.
 */
public class KusdomSpringViewHeader extends BaseHeader {

    private final Context mContext;
    private ImageView mArrow;
    private ProgressBar mProgress;

    public KusdomSpringViewHeader(Context context) {
        mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        FrameLayout root = new FrameLayout(mContext);
        // 32 dp in pixels: at density 2 this is 64 px, so each child is 64 px square and 32 px of
        // padding above and below makes the header 128 px tall.
        int size = (int) (32 * mContext.getResources().getDisplayMetrics().density);
        root.setPadding(0, size / 2, 0, size / 2);
        mArrow = new ImageView(mContext);
        mArrow.setImageResource(android.R.drawable.arrow_down_float);
        root.addView(mArrow, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        mProgress = new ProgressBar(mContext);
        mProgress.setVisibility(View.GONE);
        root.addView(mProgress, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return root;
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        // false turns the down-pointing arrow 180 degrees so it points up, true turns it back,
        // over 150 ms.
        mArrow.animate().rotation(upORdown ? 0 : 180).setDuration(150).start();
    }

    @Override
    public void onStartAnim() {
        mArrow.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        mProgress.setVisibility(View.GONE);
        // A finished turn leaves the rotation at 180, so it is reset before the next pull.
        mArrow.setRotation(0);
        mArrow.setVisibility(View.VISIBLE);
    }
}
