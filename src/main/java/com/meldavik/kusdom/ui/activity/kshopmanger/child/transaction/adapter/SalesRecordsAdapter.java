/*
 * Adapter that shows each sales record with one item layout and binds it through
 * SalesRecordsViewHolder.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.model.SalesRecordsModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.viewholder.SalesRecordsViewHolder;

public class SalesRecordsAdapter extends BaseAdapter<SalesRecordsModel> {

    @Override
    public int getViewLayoutId(int viewType) {
        // Every view type uses the same row layout, so viewType is ignored here and in
        // createViewHolder.
        return R.layout.adapter_item_kshopmanage_saleshistory;
    }

    @Override
    public SalesRecordsViewHolder createViewHolder(View view, int viewType) {
        return new SalesRecordsViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, SalesRecordsModel data, int realPosition) {
        // Only SalesRecordsViewHolder instances are bound; any other holder type is left as it is.
        if (holder instanceof SalesRecordsViewHolder){
            ((SalesRecordsViewHolder) holder).bind(data);
        }
    }
}
