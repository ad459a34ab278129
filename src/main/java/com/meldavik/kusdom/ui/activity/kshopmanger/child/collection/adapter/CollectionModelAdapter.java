/*
 * Supplies collection rows to a RecyclerView: each row inflates one fixed layout and gets a
 * CollectionModelViewHolder, and binding hands the row's CollectionModel to that holder to fill.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.collection.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.collection.model.CollectionModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.collection.viewholder.CollectionModelViewHolder;

public class CollectionModelAdapter extends BaseAdapter<CollectionModel> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new CollectionModelViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, CollectionModel model, int position) {
        // The type check keeps a holder of any other class from being cast; such a holder is left
        // unfilled.
        if (holder instanceof CollectionModelViewHolder) {
            ((CollectionModelViewHolder) holder).bind(model);
        }
    }

    @Override
    public int getViewLayoutId(int type) {
        // The view type is ignored, so every row uses this same layout.
        return R.layout.adapter_item_kshopmanage_collection;
    }
}
