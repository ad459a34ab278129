// Stand-in for recycler-margin (not served here): spaces items evenly in a list or grid and pads the outer edges.
package com.thekhaeng.recyclerviewmargin;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutMarginDecoration extends RecyclerView.ItemDecoration {

    private final int mSpan;
    private final int mSpace;
    private int mTop, mBottom, mLeft, mRight;

    public LayoutMarginDecoration(int spanCount, int itemSpace) {
        mSpan = Math.max(1, spanCount);
        mSpace = itemSpace;
    }

    public void setPadding(RecyclerView rv, int margin) {
        setPadding(rv, margin, margin, margin, margin);
    }

    public void setPadding(RecyclerView rv, int top, int bottom, int left, int right) {
        mTop = top;
        mBottom = bottom;
        mLeft = left;
        mRight = right;
        rv.invalidateItemDecorations();
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : mSpan;
        boolean horizontal = lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        int count = state.getItemCount();
        int col = pos % span, line = pos / span, lastLine = (count - 1) / span;
        int half = mSpace / 2;
        int across0 = col == 0 ? (horizontal ? mTop : mLeft) : half;
        int across1 = col == span - 1 ? (horizontal ? mBottom : mRight) : mSpace - half;
        int along0 = line == 0 ? (horizontal ? mLeft : mTop) : half;
        int along1 = line == lastLine ? (horizontal ? mRight : mBottom) : mSpace - half;
        if (horizontal) {
            out.set(along0, across0, along1, across1);
        } else {
            out.set(across0, along0, across1, along1);
        }
    }
}
