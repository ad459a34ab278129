// Stand-in for SwipeBackLayout (not served here): drag the content down to close; reports how far it was pulled.
package com.liuguangqiang.swipeback;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeBackLayout extends FrameLayout {

    public interface SwipeBackListener {
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    private static final float FINISH_ANCHOR = 0.25f;

    private final ViewDragHelper mDragHelper;
    private SwipeBackListener mListener;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only a downward drag of the first child is caught, and only once nothing inside
                // it can scroll up. The library's SwipeBackLayout also lets the drag edge be
                // chosen; this stub cannot.
                return child == getChildAt(0) && !canScrollUp(child);
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getHeight();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return Math.max(0, Math.min(top, getHeight()));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (mListener != null && getHeight() > 0) {
                    mListener.onViewPositionChanged(top / (getHeight() * FINISH_ANCHOR), (float) top / getHeight());
                }
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                boolean close = child.getTop() > getHeight() * FINISH_ANCHOR;
                if (mDragHelper.settleCapturedViewAt(0, close ? getHeight() : 0)) {
                    ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
                }
                if (close && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setOnPullToBackListener(SwipeBackListener listener) {
        mListener = listener;
    }

    private static boolean canScrollUp(View v) {
        if (v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(-1)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (canScrollUp(g.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
