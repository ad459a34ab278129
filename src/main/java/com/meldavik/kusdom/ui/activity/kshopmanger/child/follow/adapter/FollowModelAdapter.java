/*
 * Supplies follow rows to a RecyclerView: every row uses one layout and a FollowModelViewHolder,
 * and binding passes the row's FollowModel to that holder.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.follow.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.follow.viewholder.FollowModelViewHolder;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.FollowModel;

public class FollowModelAdapter extends BaseAdapter<FollowModel> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new FollowModelViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, FollowModel model, int position) {
        // Holders of another class are skipped rather than cast, so they stay unfilled.
        if (holder instanceof FollowModelViewHolder) {
            ((FollowModelViewHolder) holder).bind(model);
        }
    }

    @Override
    public int getViewLayoutId(int type) {
        // The view type is ignored.
        return R.layout.adapter_item_kshopmanage_follow;
    }
}
