/*
 * Binds each product in a RecyclerView list to its row. Each row gets the name text and a sale
 * label on the cover image when the product has promo text. The cover image itself is loaded
 * through Glide.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v1;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.lid.lib.LabelImageView;

public class KusdomProductAdapter extends BGARecyclerViewAdapter<KusdomProduct> {

    public KusdomProductAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public KusdomProductAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, KusdomProduct model) {
        helper.setText(R.id.tv_name, model.getName());
        LabelImageView mIvImageCover = helper.getView(R.id.iv_image_cover);
        // The sale label is set only when promo text is non-empty. Otherwise the label is hidden.
        if (!TextUtils.isEmpty(model.getPromo())) {
            mIvImageCover.setLabelVisual(true);
            mIvImageCover.setLabelText(mIvImageCover.getContext().getString(R.string.label_sale));
        } else {
            mIvImageCover.setLabelVisual(false);
        }
        // Glide caches both the source and the resized image on disk and decodes to at most 200 by
        // 200 pixels. It shows a thumbnail at 30 percent of that size first, then cross-fades into
        // the full image.
        Glide.with(mContext).load(model.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(200, 200)
                .crossFade()
                .thumbnail(0.3f)
                .into(mIvImageCover);
    }

}
