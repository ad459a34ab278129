/*
 * Binds ProductModel items into rows, using one layout and ProductModelViewHolder for every view
 * type. Binding is skipped for any holder that is not a ProductModelViewHolder, so such a row
 * keeps the content it already had.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.product.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.product.model.ProductModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.product.viewholder.ProductModelViewHolder;

public class ProductModelAdapter extends com.meldavik.kusdom.base.BaseAdapter<ProductModel> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ProductModelViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ProductModel item, int position) {
        if (holder instanceof ProductModelViewHolder) {
            ProductModelViewHolder tempHolder = (ProductModelViewHolder) holder;
            tempHolder.bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // Every view type maps to the same product row layout.
        return R.layout.adapter_item_kshopmanage_product;
    }
}
