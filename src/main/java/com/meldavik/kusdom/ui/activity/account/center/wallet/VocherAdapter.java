/*
 * Recycler adapter that shows each Voucher as an image row by loading the voucher's image into
 * iv_voucher through Glide.
 */
package com.meldavik.kusdom.ui.activity.account.center.wallet;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.voucher.Voucher;

public class VocherAdapter extends BGARecyclerViewAdapter<Voucher> {
    public VocherAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public VocherAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }


    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int i, Voucher voucher) {
        ImageView imageView = bgaViewHolderHelper.getImageView(R.id.iv_voucher);
        // The image is cached on disk in both original and resized form, and a placeholder shows
        // while it loads. A 30%-size thumbnail is loaded first, and the full image cross-fades in.
        Glide.with(mContext)
                .load(voucher.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placeholder_1000_500)
                .crossFade()
                .thumbnail(0.3f)
                .into(imageView);
    }
}
