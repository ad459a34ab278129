// Stand-in for RecyclerViewPager (not served for AndroidX): a RecyclerView that snaps page by page and reports page changes.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final List<OnPageChangedListener> mListeners = new ArrayList<>();
    private SnapHelper mSnapHelper;
    private int mCurrent;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSinglePageFling(true);
    }

    public void setSinglePageFling(boolean single) {
        if (mSnapHelper != null) {
            mSnapHelper.attachToRecyclerView(null);
        }
        mSnapHelper = single ? new PagerSnapHelper() : new LinearSnapHelper();
        mSnapHelper.attachToRecyclerView(this);
    }

    public int getCurrentPosition() {
        return mCurrent;
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && getLayoutManager() != null) {
            View snap = mSnapHelper.findSnapView(getLayoutManager());
            int pos = snap == null ? NO_POSITION : getChildAdapterPosition(snap);
            if (pos != NO_POSITION && pos != mCurrent) {
                int old = mCurrent;
                mCurrent = pos;
                for (OnPageChangedListener l : new ArrayList<>(mListeners)) {
                    l.OnPageChanged(old, pos);
                }
            }
        }
    }
}
