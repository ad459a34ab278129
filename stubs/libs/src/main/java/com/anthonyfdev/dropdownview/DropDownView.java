// Stand-in for DropDownView (not served here): a header view with a drop-down content view below it that expands and collapses.
package com.anthonyfdev.dropdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class DropDownView extends LinearLayout {
    private final FrameLayout mHeaderContainer;
    private final FrameLayout mExpandedContainer;
    private DropDownListener mListener;
    private boolean mExpanded;

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        mHeaderContainer = new FrameLayout(context);
        mExpandedContainer = new FrameLayout(context);
        mExpandedContainer.setVisibility(GONE);
        addView(mHeaderContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mExpandedContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static void put(FrameLayout container, View view) {
        container.removeAllViews();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setHeaderView(View headerView) {
        put(mHeaderContainer, headerView);
    }

    public void setExpandedView(View expandedView) {
        put(mExpandedContainer, expandedView);
    }

    public void setDropDownListener(DropDownListener listener) {
        mListener = listener;
    }

    public void expandDropDown() {
        mExpanded = true;
        mExpandedContainer.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onExpandDropDown();
        }
    }

    public void collapseDropDown() {
        if (!mExpanded) {
            return;
        }
        mExpanded = false;
        mExpandedContainer.setVisibility(GONE);
        if (mListener != null) {
            mListener.onCollapseDropDown();
        }
    }

    public interface DropDownListener {
        void onExpandDropDown();

        void onCollapseDropDown();
    }
}
