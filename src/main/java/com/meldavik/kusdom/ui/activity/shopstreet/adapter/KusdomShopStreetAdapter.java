/*
 * Supplies shop rows to the shared list base: every row uses one layout and a
 * KshopStoreItemViewHolder built with the activity, and binding hands each store item to that
 * holder to fill.
 */
package com.meldavik.kusdom.ui.activity.shopstreet.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.kshop.KshopStoreData;
import com.meldavik.kusdom.ui.adapter.holder.KshopStoreItemViewHolder;

public class KusdomShopStreetAdapter extends BaseAdapter<KshopStoreData.DataBean.StoresBean> {

    /**
     * Kept so each new holder can be given the activity.
     */
    private Activity activity;

    public KusdomShopStreetAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new KshopStoreItemViewHolder(v, activity);
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, KshopStoreData.DataBean.StoresBean item, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof KshopStoreItemViewHolder) {
            KshopStoreItemViewHolder vh = (KshopStoreItemViewHolder) holder;
            vh.bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // viewType is ignored, so every row shares this layout.
        return R.layout.adapter_kusdom_kshop_storedata_databean_item;
    }

}
