/*
 * Shows one category as a picture and a name, like KusdomCategoryItemViewHolder but without a
 * title view. bind starts a Glide load whose target callbacks show and hide the loading spinner.
 * It then sets the name and reports a tap on the row to the base holder as action code 1019.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 类目信息
 */
public class KusdomCreateCategoryItemViewHolder extends BaseViewHolder<KusdomCategory> {

    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_category_name)
    TextView mTvCategoryName;
    /**
     * Spinner shared with the Glide target. Only the three callbacks in bind change its
     * visibility.
     */
    @BindView(R.id.loading)
    AVLoadingIndicatorView avLoadingIndicatorView;

    public KusdomCreateCategoryItemViewHolder(View view) {
        super(view);
    }

    public void bind(KusdomCategory data) {
        // Shows a half size thumbnail first, with no size override. The spinner stays visible from
        // the start until the full drawable is ready or the load fails.
        Glide.with(AppApplication.getContext())
                .load(data.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .thumbnail(0.5f)
                .into(new GlideDrawableImageViewTarget(mIvImage) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }
                });
        // The name is set without waiting for the image, since the load runs asynchronously.
        mTvCategoryName.setText(data.getName());
        // Setting the listener on each bind replaces the one left from the row's previous data, so
        // one tap sends one 1019.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1019);
            }
        });
    }
}
