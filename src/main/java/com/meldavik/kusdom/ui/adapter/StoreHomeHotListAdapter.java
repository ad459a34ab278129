/*
 * Feeds product entries from shop product data into a RecyclerView through BaseAdapter, which asks
 * this class for the row layout, a holder for each row and the binding of each item.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.myshop.MyShopProductData;
import com.meldavik.kusdom.ui.adapter.holder.StoreHomeHotViewHolder;

public class StoreHomeHotListAdapter extends BaseAdapter<MyShopProductData.DataBean.ProductsBean> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new StoreHomeHotViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, MyShopProductData.DataBean.ProductsBean item, int position) {
        // Holders of any other type are left untouched, so the cast below cannot fail.
        if (viewHolder instanceof StoreHomeHotViewHolder) {
            ((StoreHomeHotViewHolder) viewHolder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.adapter_store_home_hot_item;
    }
}
