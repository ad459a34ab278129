/*
 * Fills one collection row from a CollectionModel: four labelled text views get the id, topic,
 * keywords and intro as their right-hand text, and the cover image is loaded with Glide.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.collection.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.collection.model.CollectionModel;

public class CollectionModelViewHolder extends BaseViewHolder<CollectionModel> {
    @BindView(R.id.stv_series_number)
    SuperTextView mStvSeriesNumber;

    @BindView(R.id.stv_series_name)
    SuperTextView mStvSeriesName;

    @BindView(R.id.stv_keywords)
    SuperTextView mStvKeywords;

    @BindView(R.id.stv_series_introduction)
    SuperTextView mStvSeriesIntroduction;

    @BindView(R.id.iv_image_cover)
    ImageView mIvImageCover;

    public CollectionModelViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(CollectionModel model) {
        mStvSeriesNumber.setRightString(model.getId());
        mStvSeriesName.setRightString(model.getTopic());
        mStvKeywords.setRightString(model.getKeywords());
        mStvSeriesIntroduction.setRightString(model.getIntro());

        // The application context ties the request to the application's lifecycle rather than a
        // screen's; the image is decoded at 300 by 300 pixels, a copy at 0.2 of that size shows
        // first, and DiskCacheStrategy.ALL keeps both the source and the resized result on disk.
        Glide.with(AppApplication.getContext())
                .load(model.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(300, 300)
                .thumbnail(0.2f)
                .into(mIvImageCover);
    }
}
