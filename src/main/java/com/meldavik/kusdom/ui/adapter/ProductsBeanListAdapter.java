/*
 * Lists ProductsBean items in either a list or a grid form, sharing a GridLayoutManager with the
 * caller. The view type is the manager's current span count, and that choice selects the row
 * layout. Every row is bound through ProductsBeanViewHolder.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.kusdomProduct.ProductsBean;
import com.meldavik.kusdom.ui.adapter.holder.ProductsBeanViewHolder;

public class ProductsBeanListAdapter extends BaseAdapter<ProductsBean> {
    /**
     * LIST_SPAN_SIZE (1) selects the list row layout; GRID_SPAN_SIZE (2) is the grid value.
     */
    public static final int LIST_SPAN_SIZE = 1;
    public static final int GRID_SPAN_SIZE = 2;
    /**
     * Starts in list mode; changed only through setSpansize.
     */
    private int spansize = LIST_SPAN_SIZE;
    public GridLayoutManager mGridLayoutManager;

    public ProductsBeanListAdapter(GridLayoutManager gridLayoutManager) {
        mGridLayoutManager = gridLayoutManager;
    }

    public int getSpansize() {
        return spansize;
    }

    /**
     * Stores the value and rebinds every row, so rows are laid out again and their view types are
     * read afresh from the manager's span count.
     */
    public void setSpansize(int spansize) {
        this.spansize = spansize;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, equal to the span count at the time of the call; with
        // a span count of 2, every row is type 2.
        return mGridLayoutManager.getSpanCount();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View parent, int viewType) {
        // One holder class serves both layouts, so bind must cope with either row view.
        return new ProductsBeanViewHolder(parent);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ProductsBean item, int position) {
        if (holder instanceof ProductsBeanViewHolder) {
            ((ProductsBeanViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // A span count of 1 gives the list layout, and any other value gives the second layout.
        // For example, type 2 or 3 maps to adapter_productsbean_item2.
        if (viewType == LIST_SPAN_SIZE) {
            return R.layout.adapter_productsbean_item;
        } else {
            return R.layout.adapter_productsbean_item2;
        }
    }

}
