/*
 * Shows a list of drawable resource ids as tab icons. It is built on the BGA recycler adapter, and
 * fillData loads each row's integer model into that row's icon view with Glide.
 */
package com.meldavik.kusdom.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;

public class DesignTabItemAdapter extends BGARecyclerViewAdapter<Integer> {
    public DesignTabItemAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public DesignTabItemAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    /**
     * Runs once per row; model is the resource id to display, and position is not used.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Integer model) {
        ImageView imageView = helper.getImageView(R.id.iv_tab_icon);
        // Uses the application context, so the request is not tied to an activity lifecycle. It
        // caches source and transformed images on disk, cross-fades in, and shows a thumbnail at
        // 30% size while loading.
        Glide.with(AppApplication.getContext())
                .load(model)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .thumbnail(0.3f)
                .into(imageView);
    }
}
