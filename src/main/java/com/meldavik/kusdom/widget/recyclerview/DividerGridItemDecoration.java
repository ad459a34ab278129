/*
 * Draws the theme's listDivider as grid lines: a horizontal line under every child, and a vertical
 * line at the right of each child that is not in the last column. getItemOffsets reserves the same
 * space the drawing uses. Both methods take the span count from a GridLayoutManager, or use 1
 * otherwise, and both do nothing when the theme has no divider.
 */
package com.meldavik.kusdom.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider to the right of and below every grid cell except the last column.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // Columns come from the adapter position, so with 3 spans, positions 2, 5 and 8 are in the
        // last column and get no right offset; with 1 span, every item is.
        boolean lastColumn = (position + 1) % spanCount(parent) == 0;
        outRect.set(0, 0, lastColumn ? 0 : mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            // The horizontal line reaches past the right margin by the divider width, covering the
            // gap where a vertical line meets it.
            int right = child.getRight() + lp.rightMargin + mDivider.getIntrinsicWidth();
            int top = child.getBottom() + lp.bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
            // This is the same last-column test as in getItemOffsets, so no vertical line is drawn
            // where no space was reserved.
            if ((parent.getChildAdapterPosition(child) + 1) % spanCount(parent) == 0) {
                continue;
            }
            int vTop = child.getTop() - lp.topMargin;
            int vBottom = child.getBottom() + lp.bottomMargin;
            int vLeft = child.getRight() + lp.rightMargin;
            mDivider.setBounds(vLeft, vTop, vLeft + mDivider.getIntrinsicWidth(), vBottom);
            mDivider.draw(c);
        }
    }
}
