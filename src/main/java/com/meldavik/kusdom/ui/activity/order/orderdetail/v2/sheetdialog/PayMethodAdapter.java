/*
 * Binds each PayMethod to one RecyclerView row, putting its name in a text view and loading its
 * icon through Glide; it serves as the list adapter for the payment-method bottom sheet.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.sheetdialog;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;

public class PayMethodAdapter extends BGARecyclerViewAdapter<PayMethod> {

    public PayMethodAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public PayMethodAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PayMethod model) {
        helper.setText(R.id.tv_name, model.getName());
        // Glide decodes the icon at 200 by 200 pixels, caches both the source and the resized
        // image on disk, shows a 30 percent thumbnail first and cross-fades to the full image.
        Glide.with(mContext)
                .load(model.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(200, 200)
                .crossFade()
                .thumbnail(0.3f)
                .into(helper.getImageView(R.id.iv_icon));
    }
}
