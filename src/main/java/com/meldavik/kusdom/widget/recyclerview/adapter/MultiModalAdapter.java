/*
 * Base adapter whose rows all take one layout, chosen by the grid's current span count. The count
 * kept in SPAN_COUNT and in the GridLayoutManager feeds getMultiModalLayout and is also used as
 * the view type, so setSpanCount switches layout and type together.
 */
package com.meldavik.kusdom.widget.recyclerview.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.widget.recyclerview.viewholder.MuliModalViewHolder;

/**
 * 多布局adapter
 */
public abstract class MultiModalAdapter<T, M extends MuliModalViewHolder<T>> extends BaseAdapter {
    public static final int ONE = 1;
    public static final int TWO = 2;
    public GridLayoutManager mGridLayoutManager;
    /**
     * Starts at 1 to match the manager built with ONE in the constructor.
     */
    public int SPAN_COUNT = 1;
    public Context mContext;

    public MultiModalAdapter(Context context) {
        mContext = context;
        mGridLayoutManager = new GridLayoutManager(context, ONE);
    }

    @Override
    public int getViewLayoutId(int position) {
        return getMultiModalLayout(SPAN_COUNT);
    }

    public abstract M getMuliModalViewHolder(View view);

    public abstract int getMultiModalLayout(int spanCount);

    @Override
    public int getItemViewType(int position) {
        // Every position shares one type equal to the span count, e.g. 2 after setSpanCount(2), so
        // RecyclerView will not reuse holders built for another count.
        return mGridLayoutManager.getSpanCount();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View root, int viewType) {
        return getMuliModalViewHolder(root);
    }

    public void setSpanCount(int spanCount) {
        if (mGridLayoutManager != null) {
            SPAN_COUNT = spanCount;
            mGridLayoutManager.setSpanCount(SPAN_COUNT);
        }
    }
}
