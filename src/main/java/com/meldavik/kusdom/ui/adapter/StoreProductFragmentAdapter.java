/*
 * Shows a shop's product list using the same product entry type as the hot list, but with its own
 * row layout and a StoreProductFragmentItemViewHolder for each row, while BaseAdapter drives the
 * calls.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.myshop.MyShopProductData;
import com.meldavik.kusdom.ui.adapter.holder.StoreProductFragmentItemViewHolder;

/**
 *
 * @description 店铺商品列表适配器
 */
public class StoreProductFragmentAdapter extends BaseAdapter<MyShopProductData.DataBean.ProductsBean> {

    /**
     * The return type can be narrowed to the concrete holder because an override may return a
     * subtype.
     */
    @Override
    public StoreProductFragmentItemViewHolder createViewHolder(View view, int viewType) {
        return new StoreProductFragmentItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, MyShopProductData.DataBean.ProductsBean item, int position) {
        if (viewHolder instanceof  StoreProductFragmentItemViewHolder) {
            ((StoreProductFragmentItemViewHolder) viewHolder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.adapter_kusdom_store_product_item;
    }

}
