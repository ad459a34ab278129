/*
 * Displays one Topcollections entry as a thumbnail image and reports taps through
 * notifyItemAction. HotRecommendationsActivity matches the reported ACTION_CLICK in onItemClick.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.hotrecommendations;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;

public class TopcollectionsViewHolder extends BaseViewHolder<Topcollections> {

    /**
     * The activity compares against this value, so both sides rely on it staying the same.
     */
    static final int ACTION_CLICK = 1000;

    @BindView(R.id.iv_thumb)
    ImageView ivImageCover;

    public TopcollectionsViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(final Topcollections topcollections) {
        // Glide scales the image to 500 by 500, keeps both the source and the resized data in the
        // disk cache, shows a 30 percent thumbnail first, then cross-fades to the full image.
        Glide.with(AppApplication.getContext())
                .load(topcollections.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(500, 500)
                .crossFade()
                .thumbnail(0.3f)
                .into(ivImageCover);

        // setOnClickListener replaces any listener left from an earlier bind, so a recycled view
        // keeps only one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(ACTION_CLICK);
            }
        });
    }
}
