/*
 * Binds each KusdomAlbum to a row by loading its image into the iv_thumb view with Glide.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.album;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.KusdomAlbum;

public class AlbumAdapter extends BGARecyclerViewAdapter<KusdomAlbum> {
    public AlbumAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public AlbumAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, KusdomAlbum model) {
        ImageView imageView = helper.getImageView(R.id.iv_thumb);
        // Glide is given the application context, so the load follows the application's lifecycle
        // rather than a screen's. The image is decoded at 200 by 200 pixels. DiskCacheStrategy.ALL
        // caches both the source and the resized result. A copy at 30 percent size loads first as
        // a placeholder, and the full image cross-fades in over it.
        Glide.with(AppApplication.getContext())
                .load(model.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL).override(200,200)
                .crossFade()
                .thumbnail(0.3f)
                .into(new GlideDrawableImageViewTarget(imageView) {
                    // Both overrides only call super, so the target behaves like a plain
                    // GlideDrawableImageViewTarget.
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                    }
                });
    }
}
