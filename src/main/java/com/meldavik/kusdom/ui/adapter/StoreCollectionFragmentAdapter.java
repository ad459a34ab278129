/*
 * Lists entries of a shop's collection. Each row inflates one fixed layout, is wrapped in a
 * StoreCollectionDataItemViewHolder, and has its DatalistBean passed to that holder's bind.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.myshop.MyShopCollectionData;
import com.meldavik.kusdom.ui.adapter.holder.StoreCollectionDataItemViewHolder;

public class StoreCollectionFragmentAdapter extends BaseAdapter<MyShopCollectionData.DataBean.DatalistBean> {

    @Override
    public StoreCollectionDataItemViewHolder createViewHolder(View view, int viewType) {
        return new StoreCollectionDataItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, MyShopCollectionData.DataBean.DatalistBean datalistBean, int position) {
        // Only holders of the expected type are bound; any other holder is skipped instead of
        // throwing on the cast.
        if (holder instanceof StoreCollectionDataItemViewHolder) {
            ((StoreCollectionDataItemViewHolder) holder).bind(datalistBean);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // viewType is not consulted; this layout serves every row.
        return R.layout.adapter_kusdom_store_collection_item;
    }

}
