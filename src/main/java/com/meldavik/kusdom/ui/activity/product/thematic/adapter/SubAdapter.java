package com.meldavik.kusdom.ui.activity.product.thematic.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.meldavik.kusdom.ui.activity.product.thematic.viewholder.MainViewHolder;

/**
 * One section of a DelegateAdapter: a layout helper, an item count and the layout params every
 * item gets (full width, wrap content unless given). Subclasses create and bind the holders and
 * call super.onBindViewHolder first.
 */
public abstract class SubAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    private final LayoutHelper mLayoutHelper;
    private final VirtualLayoutManager.LayoutParams mLayoutParams;
    private final int mCount;

    public SubAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this(context, layoutHelper, count, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public SubAdapter(Context context, LayoutHelper layoutHelper, int count, VirtualLayoutManager.LayoutParams layoutParams) {
        mLayoutHelper = layoutHelper;
        mCount = count;
        mLayoutParams = layoutParams;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
    }

    @Override
    public int getItemCount() {
        return mCount;
    }
}
