/*
 * RecyclerView adapter base that keeps its items in an owned list and pairs each list change with
 * the matching notify call. onCreateViewHolder inflates the layout a subclass picks per view type.
 * onBindViewHolder first gives item, position and listener to holders that implement IViewHolder,
 * then calls the subclass's bindViewHolder.
 */
package com.meldavik.kusdom.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.util.ViewEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：子类给出布局、创建 ViewHolder 并绑定数据
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter<T> {

    /**
     * The adapter's own list: setItems and addItems copy the caller's elements in, so later
     * changes to the caller's list are not seen.
     */
    protected List<T> mItems = new ArrayList<>();
    private ViewEventListener<T> mViewEventListener;

    public abstract int getViewLayoutId(int viewType);

    public abstract RecyclerView.ViewHolder createViewHolder(View view, int viewType);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the view itself while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(getViewLayoutId(viewType), parent, false);
        return createViewHolder(view, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = getItem(position);
        // Holders that don't implement IViewHolder still reach bindViewHolder, only without item,
        // position or listener set.
        if (holder instanceof IViewHolder) {
            IViewHolder<T> viewHolder = (IViewHolder<T>) holder;
            viewHolder.setItem(item);
            viewHolder.setPosition(position);
            viewHolder.setViewEventListener(mViewEventListener);
        }
        bindViewHolder(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void setItems(List<T> items) {
        mItems.clear();
        // A null list is treated as empty.
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List<T> items) {
        // Empty or null input returns before any notify call.
        if (items == null || items.isEmpty()) {
            return;
        }
        // Example: with 10 items and 5 new ones, start is 10 and positions 10 to 14 are reported
        // inserted.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public void addItem(T item) {
        mItems.add(item);
        // After the add, size minus 1 is the new item's position.
        notifyItemInserted(mItems.size() - 1);
    }

    @Override
    public void delItem(T item) {
        // indexOf matches by equals and only the first match is removed; an absent item changes
        // nothing.
        int position = mItems.indexOf(item);
        if (position >= 0) {
            mItems.remove(position);
            notifyItemRemoved(position);
            // Rebinds every row after the gap so holders refresh their stored position. With 5
            // items, removing index 1 leaves 4 and reports positions 1 to 3 changed.
            notifyItemRangeChanged(position, mItems.size() - position);
        }
    }

    @Override
    public void clearItems() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so edits through it skip the notify calls.
     */
    public List<T> getmItems() {
        return mItems;
    }

    @Override
    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return mItems.get(position);
    }

    @Override
    public void setViewEventListener(ViewEventListener<T> listener) {
        mViewEventListener = listener;
    }

    @Override
    public ViewEventListener<T> getViewEventListener() {
        return mViewEventListener;
    }
}
