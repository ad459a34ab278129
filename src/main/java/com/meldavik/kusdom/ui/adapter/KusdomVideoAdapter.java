/*
 * Lists product videos. Each row inflates one fixed layout, is wrapped in a KusdomVideoViewHolder,
 * and has its KusdomVideo passed to that holder's bind.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.video.KusdomVideo;
import com.meldavik.kusdom.ui.adapter.holder.KusdomVideoViewHolder;

public class KusdomVideoAdapter extends BaseAdapter<KusdomVideo> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new KusdomVideoViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomVideo kusdomVideo, int position) {
        // Only holders of the expected type are bound; others are skipped instead of failing the
        // cast.
        if (holder instanceof KusdomVideoViewHolder) {
            ((KusdomVideoViewHolder) holder).bind(kusdomVideo);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // viewType is ignored; every row uses this layout.
        return R.layout.adapter_kusdom_product_video_item;
    }
}
