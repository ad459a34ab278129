/*
 * Fills one video tile with its title text and a cover image. Glide loads the cover at 200 by 200
 * with a 30 percent thumbnail first, and a spinner shows until the load ends. A tap on the tile
 * reports action code 1022.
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
import com.meldavik.kusdom.model.bean.video.KusdomVideo;
import com.wang.avi.AVLoadingIndicatorView;

public class KusdomVideoViewHolder extends BaseViewHolder<KusdomVideo> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.loading)
    AVLoadingIndicatorView avLoadingIndicatorView;
    private String image;
    private String url;
    private String title;
    private String sku;

    public KusdomVideoViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(final KusdomVideo item) {
        // An empty title is shown as an empty string; any other title is shown as getTitle returns
        // it, read a second time.
        String titleEn = item.getTitle();
        mTvTitle.setText(titleEn.isEmpty() ? "" : item.getTitle());
        // All disk caching is on, so repeated covers can come from the disk cache. The request is
        // tied to the application context rather than the activity.
        Glide.with(AppApplication.getContext()).load(item.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(200, 200).crossFade().thumbnail(0.3f).into(new GlideDrawableImageViewTarget(mIvImage) {
            @Override
            public void onStart() {
                super.onStart();
                // The spinner shows while the cover loads and is hidden once a resource
                // arrives or the load fails.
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

        // The listener is set on every bind, replacing the one from the previous item shown in
        // this recycled tile.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                notifyItemAction(1022);
            }
        });
    }
}
