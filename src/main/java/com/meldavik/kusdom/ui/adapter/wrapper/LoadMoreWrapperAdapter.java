/*
 * Wraps a BaseAdapter and appends one footer row while load-more is enabled. Positions below the
 * inner count go to the inner adapter unchanged, and the position equal to the inner count is the
 * footer. Binding the footer sets mLoading and posts onLoadMore. The caller must call
 * finishLoadMore once the page arrives, or no later request is made. Inner change notifications
 * are forwarded, and the IAdapter methods pass straight to the inner adapter.
 */
package com.meldavik.kusdom.ui.adapter.wrapper;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.IAdapter;
import com.meldavik.kusdom.util.ViewEventListener;

import java.util.List;

/**
 * 在列表末尾加一个加载更多的项；它显示出来时请求下一页
 */
public class LoadMoreWrapperAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter<T> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * The highest int is used as the footer's view type, so the inner adapter must not use that
     * value.
     */
    private static final int TYPE_LOAD_MORE = Integer.MAX_VALUE;

    private final BaseAdapter<T> mInnerAdapter;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mEnableLoadMore;
    private boolean mLoading;

    public LoadMoreWrapperAdapter(BaseAdapter<T> innerAdapter) {
        mInnerAdapter = innerAdapter;
        // Inner positions can be forwarded unchanged because the footer sits after every inner
        // item.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is forwarded as a full refresh.
                notifyDataSetChanged();
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * A repeated value is ignored, so the footer is never inserted or removed twice.
     */
    public void setEnableLoadMore(boolean enable) {
        if (mEnableLoadMore == enable) {
            return;
        }
        mEnableLoadMore = enable;
        if (enable) {
            // The footer's position equals the inner count; with 20 items it is inserted at 20.
            notifyItemInserted(mInnerAdapter.getItemCount());
        } else {
            notifyItemRemoved(mInnerAdapter.getItemCount());
        }
    }

    public boolean isLoading() {
        return mLoading;
    }

    /**
     * Only clears the flag and does not rebind the footer, so the next request comes when the
     * footer is bound again.
     */
    public void finishLoadMore() {
        mLoading = false;
    }

    private boolean isLoadMorePosition(int position) {
        // Always false while disabled, so every position then goes to the inner adapter.
        return mEnableLoadMore && position == mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMorePosition(position) ? TYPE_LOAD_MORE : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // 20 inner items with load-more enabled give 21.
        return mInnerAdapter.getItemCount() + (mEnableLoadMore ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            FrameLayout layout = new FrameLayout(parent.getContext());
            // Full width so the centered spinner sits in the middle of the list.
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new RecyclerView.ViewHolder(layout) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isLoadMorePosition(position)) {
            mInnerAdapter.onBindViewHolder(holder, position);
            return;
        }
        // At most one request per loading cycle; with no listener, the footer only shows the
        // spinner.
        if (!mLoading && mOnLoadMoreListener != null) {
            mLoading = true;
            // 布局过程中不改数据，下一帧再请求
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    mOnLoadMoreListener.onLoadMore();
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        // Applies only if the layout manager is already set when the adapter attaches; the
        // previous lookup is kept and used for every inner position.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 3 spans the footer takes all 3 and gets a whole row.
                    return isLoadMorePosition(position) ? gridLayoutManager.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void setItems(List<T> items) {
        // Any notifications the inner adapter sends for this reach the wrapper through the
        // observer set up in the constructor.
        mInnerAdapter.setItems(items);
    }

    @Override
    public void addItems(List<T> items) {
        mInnerAdapter.addItems(items);
    }

    @Override
    public void addItem(T item) {
        mInnerAdapter.addItem(item);
    }

    @Override
    public void delItem(T item) {
        mInnerAdapter.delItem(item);
    }

    @Override
    public void clearItems() {
        mInnerAdapter.clearItems();
    }

    @Override
    public T getItem(int position) {
        // The position is passed unchanged; the footer position is not an inner item.
        return mInnerAdapter.getItem(position);
    }

    @Override
    public void setViewEventListener(ViewEventListener<T> listener) {
        mInnerAdapter.setViewEventListener(listener);
    }

    @Override
    public ViewEventListener<T> getViewEventListener() {
        return mInnerAdapter.getViewEventListener();
    }
}
