// Stand-in for BubbleView (not served here): a popup that shows a bubble with its arrow pointing at an anchor view.
package com.cpiz.android.bubbleview;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {
    private final BubbleStyle mBubble;
    private final Runnable mDismiss = this::dismiss;
    private long mCancelLater;

    public BubblePopupWindow(View contentView, BubbleStyle bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBubble = bubbleView;
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setCancelOnTouch(boolean cancel) {
        getContentView().setOnClickListener(cancel ? v -> dismiss() : null);
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
        setFocusable(cancel);
    }

    public void setCancelOnLater(long millis) {
        mCancelLater = millis;
    }

    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction) {
        mBubble.setArrowDirection(direction);
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        int x = at[0] + (anchor.getWidth() - w) / 2;
        int y = direction == BubbleStyle.ArrowDirection.Down ? at[1] - h
                : direction == BubbleStyle.ArrowDirection.Up ? at[1] + anchor.getHeight() : at[1] + (anchor.getHeight() - h) / 2;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        content.removeCallbacks(mDismiss);
        if (mCancelLater > 0) {
            content.postDelayed(mDismiss, mCancelLater);
        }
    }
}
