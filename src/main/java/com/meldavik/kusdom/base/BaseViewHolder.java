/*
 * Base list row that binds its views with ButterKnife on construction. It keeps the item, position
 * and listener that BaseAdapter sets before each bind, so subclasses can report clicks through
 * notifyItemAction.
 */
package com.meldavik.kusdom.base;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meldavik.kusdom.util.ViewEventListener;

/**
 * 列表项基类：绑定视图，持有当前项和位置，通过 notifyItemAction 把点击交给 ViewEventListener
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements IViewHolder<T> {

    protected T mItem;
    /**
     * The position as of the last bind; it changes only when the adapter rebinds this holder.
     */
    protected int mPosition;
    private ViewEventListener<T> mViewEventListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setItem(T item) {
        mItem = item;
    }

    @Override
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void setViewEventListener(ViewEventListener<T> listener) {
        mViewEventListener = listener;
    }

    /**
     * 子类在此把数据填入视图，由适配器调用
     */
    public void bind(T item) {
    }

    protected void notifyItemAction(int action) {
        // Reports the item stored at the last bind.
        notifyItemAction(action, mItem);
    }

    protected void notifyItemAction(int action, T item) {
        // Without a listener, the action is dropped without any effect.
        if (mViewEventListener != null) {
            mViewEventListener.onViewEvent(action, item, mPosition, itemView);
        }
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    protected String getString(int resId) {
        return getContext().getString(resId);
    }

    protected int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }
}
