// Stand-in for base-rvadapter (not served here): wraps an adapter and adds header and footer views around its rows.
package com.zhy.adapter.recyclerview.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int BASE_HEADER = 100000, BASE_FOOTER = 200000;
    private final SparseArrayCompat<View> mHeaders = new SparseArrayCompat<>();
    private final SparseArrayCompat<View> mFooters = new SparseArrayCompat<>();
    private final RecyclerView.Adapter mInner;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInner = adapter;
        mInner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + getHeadersCount(), count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + getHeadersCount(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + getHeadersCount(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        mHeaders.put(BASE_HEADER + mHeaders.size(), view);
    }

    public void addFootView(View view) {
        mFooters.put(BASE_FOOTER + mFooters.size(), view);
    }

    public int getHeadersCount() {
        return mHeaders.size();
    }

    public int getFootersCount() {
        return mFooters.size();
    }

    private int innerCount() {
        return mInner.getItemCount();
    }

    // Headers and footers get no full-width span here: GridLayoutManager and
    // StaggeredGridLayoutManager are not handled, so in a grid each one takes a single cell.
    // Base-rvadapter's wrapper makes them span the whole row.
    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) {
            return mHeaders.keyAt(position);
        }
        if (position >= getHeadersCount() + innerCount()) {
            return mFooters.keyAt(position - getHeadersCount() - innerCount());
        }
        return mInner.getItemViewType(position - getHeadersCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View fixed = mHeaders.get(viewType, mFooters.get(viewType));
        if (fixed != null) {
            if (fixed.getParent() != null) {
                ((ViewGroup) fixed.getParent()).removeView(fixed);
            }
            return new RecyclerView.ViewHolder(fixed) {
            };
        }
        return mInner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int p = position - getHeadersCount();
        if (p >= 0 && p < innerCount()) {
            mInner.onBindViewHolder(holder, p);
        }
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + innerCount() + getFootersCount();
    }
}
