/*
 * Adapts Collection items for a RecyclerView. The view type is the span count of the shared
 * GridLayoutManager. One column maps to the product list row layout and any other count to the
 * collection grid tile, and CollectionAdapterViewHolder does the binding. setSpansize only stores
 * the value and forces a full rebind.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.themesandcollections;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;

public class CollectionAdapter extends BaseAdapter<Collection> {
    public GridLayoutManager mGridLayoutManager;
    public static final int LIST_SPAN_SIZE = 1;
    public static final int GRID_SPAN_SIZE = 2;
    private int spansize = LIST_SPAN_SIZE;

    public CollectionAdapter(GridLayoutManager gridLayoutManager) {
        mGridLayoutManager = gridLayoutManager;
    }

    public void setSpansize(int spansize) {
        this.spansize = spansize;
        notifyDataSetChanged();
    }

    public int getSpansize() {
        return spansize;
    }

    /**
     * Each position returns the span count. With the two-column manager of
     * ThemesAndCollectionsActivity, every item is type 2 and uses the grid tile.
     */
    @Override
    public int getItemViewType(int position) {
        return mGridLayoutManager.getSpanCount();
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new CollectionAdapterViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, Collection item, int position) {
        // Holders of other types are skipped.
        if (viewHolder instanceof CollectionAdapterViewHolder){
            CollectionAdapterViewHolder collectionAdapterViewHolder = (CollectionAdapterViewHolder) viewHolder;
            collectionAdapterViewHolder.bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        if (viewType == LIST_SPAN_SIZE) {
            return R.layout.adapter_productnew_list_item;
        } else {
            return R.layout.adapter_collection_grid_item;
        }
    }
}
