/*
 * A RecyclerView that lists strings as fixed-height rows, shows exactly three rows, and snaps the
 * nearest row to the middle with a LinearSnapHelper. When scrolling stops, the snapped row's
 * adapter position becomes mSelected, the adapter rebinds so that row is drawn dark and the rest
 * light, and OnSelectListener receives the position and string. setData resets the selection to
 * the first item, or to -1 when empty, without calling the listener.
 */
package com.meldavik.kusdom.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of strings showing three rows; the row that settles in the middle is selected and reported.
 */
public class WheelRecyclerView extends RecyclerView {

    private static final int VISIBLE_ITEMS = 3;
    private static final int SELECTED_COLOR = 0xFF212121;
    private static final int NORMAL_COLOR = 0xFFBDBDBD;

    private final int mItemHeight;
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private final WheelAdapter mAdapter = new WheelAdapter();
    private List<String> mData = new ArrayList<>();
    private int mSelected = -1;
    private OnSelectListener mOnSelectListener;

    public WheelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The row height is 40dp, for example 80px at density 2, which makes the wheel 240px tall.
        mItemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setLayoutManager(new LinearLayoutManager(context));
        setClipToPadding(false);
        // One row of padding above and below, with clipping off, lets the first and last rows
        // scroll into the middle slot while the empty slots stay visible.
        setPadding(getPaddingLeft(), mItemHeight, getPaddingRight(), mItemHeight);
        mSnapHelper.attachToRecyclerView(this);
        setAdapter(mAdapter);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The height spec from layout is ignored, so the wheel is exactly three rows tall.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(mItemHeight * VISIBLE_ITEMS, MeasureSpec.EXACTLY));
    }

    public void setData(List<String> data) {
        mData = data == null ? new ArrayList<String>() : data;
        mSelected = mData.isEmpty() ? -1 : 0;
        mAdapter.notifyDataSetChanged();
        // Scrolling to 0 with the top padding puts the first row in the middle, matching an
        // mSelected of 0.
        scrollToPosition(0);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        View centre = mSnapHelper.findSnapView(getLayoutManager());
        int position = centre == null ? NO_POSITION : getChildAdapterPosition(centre);
        // Only a change is reported, so settling back on the same row calls no listener.
        if (position != NO_POSITION && position != mSelected) {
            mSelected = position;
            mAdapter.notifyDataSetChanged();
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelect(position, mData.get(position));
            }
        }
    }

    public interface OnSelectListener {
        void onSelect(int position, String data);
    }

    private class WheelAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            text.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
            return new ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(mData.get(position));
            text.setTextColor(position == mSelected ? SELECTED_COLOR : NORMAL_COLOR);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
