/*
 * Holds a content child below a DefaultRefreshHeaderView that starts hidden above the top. Touches
 * are intercepted once a downward move passes the touch slop while the content cannot scroll up,
 * no refresh is running and the listener allows it; later moves then set mOffset to half the
 * finger distance. applyOffset shifts the header down by mOffset, and shifts the content too
 * unless the config says overlay. A release at or past the header height starts a refresh that
 * holds the header open; setRefreshing(false) or a shorter release animates mOffset back to 0.
 */
package com.meldavik.kusdom.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container for one content child. Pulling the content down at its top shows the header;
 * releasing past the header's height refreshes until setRefreshing(false).
 */
public class RefreshLayout extends FrameLayout {

    private static final float DRAG_RATE = 0.5f;

    private final HeaderConfig mHeaderConfig = new HeaderConfig();
    private final int mTouchSlop;
    private final DefaultRefreshHeaderView mHeaderView;
    private View mContentView;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    /**
     * Pixels pulled down, 0 when the header is hidden; both touch moves and the animator write it.
     */
    private float mOffset;
    private ValueAnimator mAnimator;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Caps how far a pull can go at 200dp, for example 600px at density 3.
        mHeaderConfig.maxOffset = (int) (200 * getResources().getDisplayMetrics().density);
        mHeaderView = new DefaultRefreshHeaderView(context);
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * true shows the header and calls onRefresh; false hides it and calls onFinish.
     */
    public void setRefreshing(boolean refreshing) {
        // Repeating the current state does nothing, so onRefresh and onFinish run once per change.
        if (refreshing == mRefreshing) {
            return;
        }
        if (refreshing) {
            startRefresh();
        } else {
            mRefreshing = false;
            mHeaderView.onComplete();
            animateOffsetTo(0);
            if (mListener != null) {
                mListener.onFinish();
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The header is added in the constructor before any XML children, so the first other child
        // is the content; bringing the header to the front keeps it drawn above the content.
        if (child != mHeaderView && mContentView == null) {
            mContentView = child;
            mHeaderView.bringToFront();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
        // A startRefresh before the first layout animates to a header height of 0; once the header
        // is measured, this reopens it to its real height.
        if (mRefreshing && mOffset == 0 && headerHeight() > 0) {
            animateOffsetTo(headerHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mRefreshing && dy > mTouchSlop && canPull()) {
                    mDragging = true;
                    // Resetting the start point here makes the pull begin at zero instead of
                    // jumping by the slop.
                    mDownY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return false;
                }
                // The offset is half the finger travel, clamped: a 300px move gives 150px, and
                // with a 120px header the fraction passed to onPull is 1.25, so a release
                // refreshes.
                mOffset = Math.max(0, Math.min(mHeaderConfig.maxOffset, (event.getY() - mDownY) * DRAG_RATE));
                applyOffset();
                mHeaderView.onPull(headerHeight() == 0 ? 0 : mOffset / headerHeight());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // The height check keeps a zero header height from starting a refresh on every
                    // release.
                    if (mOffset >= headerHeight() && headerHeight() > 0) {
                        startRefresh();
                    } else {
                        animateOffsetTo(0);
                    }
                }
                return true;
            default:
                return mDragging;
        }
    }

    private boolean canPull() {
        return mContentView != null && !mContentView.canScrollVertically(-1)
                && (mListener == null || mListener.enableRefresh());
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeaderView.onRefresh();
        animateOffsetTo(headerHeight());
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private int headerHeight() {
        return mHeaderView.getMeasuredHeight();
    }

    private void animateOffsetTo(float target) {
        // Cancelling first stops an older animation from writing mOffset while the new one runs.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        mAnimator.start();
    }

    private void applyOffset() {
        mHeaderView.setTranslationY(mOffset - headerHeight());
        if (mContentView != null) {
            mContentView.setTranslationY(mHeaderConfig.isOverlay ? 0 : mOffset);
        }
    }
}
