// Stand-in for MagicIndicator (not served here): a scrolling row of titles with an indicator; the selected title is scrolled to the pivot.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView mScroll;
    private final FrameLayout mHolder;
    private final LinearLayout mTitles;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private float mScrollPivotX = 0.5f;
    private int mSelected;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        mScroll = new HorizontalScrollView(context);
        mScroll.setHorizontalScrollBarEnabled(false);
        mHolder = new FrameLayout(context);
        mTitles = new LinearLayout(context);
        mHolder.addView(mTitles, new LayoutParams(-2, -1));
        mScroll.addView(mHolder, new LayoutParams(-2, -1));
        addView(mScroll, new LayoutParams(-1, -1));
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerDataSetObserver(mObserver);
        rebuild();
    }

    private void rebuild() {
        mTitles.removeAllViews();
        if (mIndicator != null) {
            mHolder.removeView((View) mIndicator);
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            mTitles.addView(title, new LinearLayout.LayoutParams(-2, -1));
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator != null) {
            mHolder.addView((View) mIndicator, 0, new LayoutParams(-1, -1));
        }
        mSelected = Math.max(0, Math.min(mSelected, count - 1));
        onPageSelected(mSelected);
    }

    public void onPageSelected(final int position) {
        int count = mTitles.getChildCount();
        if (position < 0 || position >= count) {
            return;
        }
        mSelected = position;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        final View selected = mTitles.getChildAt(position);
        if (mIndicator != null) {
            // The indicator jumps straight to the selected title. In the library it moves smoothly
            // with the page's scroll offsets.
            mIndicator.onTitleSelected(selected);
        }
        mScroll.post(new Runnable() {
            @Override
            public void run() {
                int center = selected.getLeft() + selected.getWidth() / 2;
                mScroll.smoothScrollTo((int) (center - mScroll.getWidth() * mScrollPivotX), 0);
            }
        });
    }
}
