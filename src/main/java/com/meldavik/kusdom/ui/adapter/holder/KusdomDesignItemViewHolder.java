/*
 * Fills one design tile: the cover image comes from Glide while a loading indicator shows, and the
 * name is hidden when empty. A tap on the tile passes action 1015 to notifyItemAction, and a tap
 * on mIvDel passes 1001. The anonymous Glide target ties the indicator's visibility to the start,
 * success or failure of the image request. The view fields come from
 * KusdomDesignItemViewHolder_ViewBinding.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.meldavik.kusdom.model.bean.KusdomDesign;
import com.wang.avi.AVLoadingIndicatorView;

public class KusdomDesignItemViewHolder extends BaseViewHolder<KusdomDesign>{

    @BindView(R.id.name)
    TextView mTvName;
    @BindView(R.id.img_photo)
    ImageView mPhotoImg;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.loading)
    AVLoadingIndicatorView avLoadingIndicatorView;

    public KusdomDesignItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(KusdomDesign kusdomDesign) {
        // override(500,500) makes Glide decode at 500 by 500 pixels rather than at the view's
        // size, and thumbnail(0.3f) shows a 30% version until the full image arrives.
        Glide.with(AppApplication.getContext()).load(kusdomDesign.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(500,500)
                .crossFade()
                .thumbnail(0.3f)
                .into(new GlideDrawableImageViewTarget(mPhotoImg) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The indicator shows when a load starts and is hidden in
                        // onResourceReady or onLoadFailed.
                        avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                        // Calling super keeps the base target's job of putting the drawable into
                        // mPhotoImg; the override only adds hiding the indicator.
                        super.onResourceReady(drawable, anim);
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // Super still applies the target's failure handling to mPhotoImg; hiding
                        // the indicator here keeps it from spinning forever after an error.
                        super.onLoadFailed(e, errorDrawable);
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }
                });
        mTvName.setText(kusdomDesign.getName());
        // TextUtils.isEmpty is true for both null and "", so an unnamed design collapses the label
        // while the text is still set first.
        mTvName.setVisibility(TextUtils.isEmpty(kusdomDesign.getName()) ? View.GONE : View.VISIBLE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1015);
            }
        });
        // mIvDel gets its own listener, and a tap on the image is handled by that listener rather
        // than by the item's.
        mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1001);
            }
        });
    }
}
