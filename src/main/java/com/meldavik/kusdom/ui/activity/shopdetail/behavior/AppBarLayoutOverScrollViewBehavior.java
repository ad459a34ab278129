/*
 * Tracks over-scroll in mOverScroll across the nested-scroll callbacks. onNestedScroll adds the
 * pull the bar could not consume during a touch scroll. onNestedPreScroll takes it back first when
 * scrolling reverses, and onStopNestedScroll resets it. Each change goes through report, which
 * scales the pixel count against a third of the bar's height.
 */
package com.meldavik.kusdom.ui.activity.shopdetail.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout behaviour that also measures how far the content is pulled down past the fully
 * expanded bar. The pull is reported as a fraction of a third of the bar's height (0..1); on
 * release it goes back to 0.
 */
public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {

    public interface onProgressChangeListener {
        void onProgressChange(float percentage, boolean isRelease);
    }

    private onProgressChangeListener mListener;
    /**
     * Pixels pulled past the expanded bar; it does not go below zero, because pre-scroll removes
     * at most its current value and nested scroll only adds to it.
     */
    private int mOverScroll;

    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangeListener(onProgressChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild,
                                       View target, int nestedScrollAxes, int type) {
        boolean started = super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
        // Accepts any vertical nested scroll even when the base behaviour declines it, so the
        // over-scroll callbacks still arrive.
        return started || (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Positive dy first uses up the pulled distance: with mOverScroll 40 and dy 60, 40 is
        // consumed and the method returns, so the base behaviour does not see the other 20 in this
        // call.
        if (dy > 0 && mOverScroll > 0) {
            int used = Math.min(dy, mOverScroll);
            mOverScroll -= used;
            consumed[1] = used;
            report(child, false);
            return;
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // The part of dyUnconsumed the base behaviour left; a negative value is a pull toward the
        // top beyond what the bar absorbed.
        int left = dyUnconsumed - consumed[1];
        // Only touch scrolls count, so a fling does not build up over-scroll.
        if (left < 0 && type == ViewCompat.TYPE_TOUCH) {
            // Subtracting a negative adds: left -12 raises mOverScroll by 12 and marks those 12
            // pixels as consumed.
            mOverScroll -= left;
            consumed[1] += left;
            report(child, false);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // Resets only after a touch scroll that left over-scroll, then reports 0 with isRelease
        // true.
        if (mOverScroll > 0 && type == ViewCompat.TYPE_TOUCH) {
            mOverScroll = 0;
            report(abl, true);
        }
    }

    private void report(AppBarLayout child, boolean isRelease) {
        if (mListener != null) {
            // The divisor is a third of the bar's height, and at least 1 so a zero-height bar
            // cannot divide by zero; with a 600px bar a 100px pull gives 100/200 = 0.5, and from
            // 200px on the value is clamped to 1.
            float max = Math.max(1, child.getHeight() / 3f);
            mListener.onProgressChange(Math.min(1f, mOverScroll / max), isRelease);
        }
    }
}
