/*
 * Adapter for product cards whose layout follows the shared GridLayoutManager's span count. The
 * view type is the current span count, and getViewLayoutId maps 1 to the list layout and any other
 * value to the grid card layout. Both layouts are bound by the same ProductGridListViewHolder.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v2;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.kusdomProduct.ProductsBean;

public class ProductsGridListAdapter extends BaseAdapter<ProductsBean> {
    /**
     * Starts at LIST_SPAN_SIZE, which is 1.
     */
    private int spansize = LIST_SPAN_SIZE;
    public static final int LIST_SPAN_SIZE = 1;
    public static final int GRID_SPAN_SIZE = 2;
    public GridLayoutManager mGridLayoutManager;

    public ProductsGridListAdapter(GridLayoutManager gridLayoutManager) {
        this.mGridLayoutManager = gridLayoutManager;
    }

    public int getSpansize() {
        return spansize;
    }

    /**
     * Stores the value and rebinds all items.
     */
    public void setSpansize(int spansize) {

        this.spansize = spansize;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // For example, a span count of 2 gives view type 2 and the adapter_productsbean_item2
        // layout; changing the manager's span count changes the layout of items bound after that.
        return mGridLayoutManager.getSpanCount();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new ProductGridListViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ProductsBean item, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof ProductGridListViewHolder) {
            ((ProductGridListViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        if (viewType == LIST_SPAN_SIZE)
            return R.layout.adapter_gridlist_list;
        else
            return R.layout.adapter_productsbean_item2;
    }
}
