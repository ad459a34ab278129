/*
 * Binds RecommandProduct rows by loading only the cover image into iv_product, with no text. Glide
 * shows the loading logo as a placeholder, scales the image to 300x300 and keeps both the original
 * and the resized copies in its disk cache.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.RecommandProduct;

public class RecommandProductAdapter extends BGARecyclerViewAdapter<RecommandProduct> {

    public RecommandProductAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, RecommandProduct model) {
        ImageView ivProduct=viewHolderHelper.getView(R.id.iv_product);
        Glide.with(AppApplication.getContext())
                .load(model.getImage_cover())
                .placeholder(R.drawable.ic_loading_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(300,300)
                .into(ivProduct);
    }
}
