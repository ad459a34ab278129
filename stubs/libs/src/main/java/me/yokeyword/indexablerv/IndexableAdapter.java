// Stand-in for IndexableRecyclerView (not served here): sorts the items by index letter and builds title and item rows.
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    private final List<EntityWrapper<T>> mRows = new ArrayList<>();
    private OnItemContentClickListener<T> mContentClickListener;
    private IndexableLayout mLayout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        List<EntityWrapper<T>> items = new ArrayList<>();
        for (int i = 0; datas != null && i < datas.size(); i++) {
            items.add(new EntityWrapper<>(indexOf(datas.get(i)), datas.get(i), i));
        }
        Collections.sort(items, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                if (!a.getIndex().equals(b.getIndex())) {
                    return a.getIndex().equals("#") ? 1 : b.getIndex().equals("#") ? -1 : a.getIndex().compareTo(b.getIndex());
                }
                if (mLayout != null && mLayout.compareMode() == IndexableLayout.MODE_FAST) {
                    return 0;
                }
                return String.valueOf(a.getData().getFieldIndexBy()).compareToIgnoreCase(String.valueOf(b.getData().getFieldIndexBy()));
            }
        });
        mRows.clear();
        for (EntityWrapper<T> item : items) {
            if (mRows.isEmpty() || !mRows.get(mRows.size() - 1).getIndex().equals(item.getIndex())) {
                mRows.add(new EntityWrapper<T>(item.getIndex(), null, -1));
            }
            mRows.add(item);
        }
        if (mLayout != null) {
            mLayout.onDataChanged();
        }
        if (callback != null) {
            callback.onFinished(new ArrayList<>(mRows));
        }
    }

    private static String indexOf(IndexableEntity entity) {
        String by = entity.getFieldIndexBy();
        // Only a first character from A to Z gets its own letter. Anything else, Chinese
        // characters included, files under "#". This stub converts nothing to pinyin and never
        // calls setFieldPinyinIndexBy, whereas the library uses pinyin to file Chinese text under
        // a letter.
        char c = by == null || by.trim().isEmpty() ? '#' : Character.toUpperCase(by.trim().charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    void attach(IndexableLayout layout) {
        mLayout = layout;
    }

    List<EntityWrapper<T>> rows() {
        return mRows;
    }

    void onContentClick(View v, int currentPosition) {
        EntityWrapper<T> row = mRows.get(currentPosition);
        if (mContentClickListener != null) {
            mContentClickListener.onItemClick(v, row.getOriginalPosition(), currentPosition, row.getData());
        }
    }
}
