/*
 * Adapts a list of Product items for a RecyclerView, choosing a row or tile layout from the view
 * type and handing binding to ProductAdapterViewHolder. The view type comes from the span count of
 * the shared GridLayoutManager, so the layout follows that manager's column count. setSpansize
 * stores a value and forces a full rebind.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.productgiftfilter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;

public class ProductAdapter extends BaseAdapter<Product> {

    public GridLayoutManager mGridLayoutManager;
    public static final int LIST_SPAN_SIZE = 1;
    public static final int GRID_SPAN_SIZE = 2;
    private int spansize = LIST_SPAN_SIZE;

    public ProductAdapter(GridLayoutManager gridLayoutManager) {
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
     * Every position gets the same view type, the manager's span count. With the activity's
     * two-column manager, that is 2.
     */
    @Override
    public int getItemViewType(int position) {
        return mGridLayoutManager.getSpanCount();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ProductAdapterViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, Product item, int position) {
        // Holders of any other type are left unbound.
        if (viewHolder instanceof ProductAdapterViewHolder){
            ProductAdapterViewHolder productAdapterViewHolder = (ProductAdapterViewHolder) viewHolder;
            productAdapterViewHolder.bind(item);
        }
    }

    /**
     * A view type of 1 selects the list row. Any other value, such as the 2 from a two-column
     * grid, selects the grid tile.
     */
    @Override
    public int getViewLayoutId(int viewType) {
        if (viewType == LIST_SPAN_SIZE) {
            return R.layout.adapter_productnew_list_item;
        } else {
            return R.layout.adapter_productnew_grid_item;
        }
    }
}
