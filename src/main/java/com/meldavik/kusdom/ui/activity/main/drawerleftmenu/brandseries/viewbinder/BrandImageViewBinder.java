/*
 * Renders each BrandImage as a single ImageView row, loading the image source string into it with
 * Glide.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean.BrandImage;

import me.drakeet.multitype.ItemViewBinder;

public class BrandImageViewBinder extends ItemViewBinder<BrandImage, BrandImageViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_brandseries_image, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BrandImage item) {
        // Glide.with on the item view's context ties the request to that context's lifecycle.
        // DiskCacheStrategy.ALL caches both the source and the resized result. thumbnail(0.3f)
        // first shows a copy at 30% size until the full image arrives, and crossFade animates the
        // change between them.
        Glide.with(holder.itemView.getContext())
                .load(item.getIamgecover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .thumbnail(0.3f)
                .into(holder.ivCover);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivCover;

        ViewHolder(View root) {
            super(root);
            // Requires an ImageView with id iv_cover in the row layout.
            ivCover = root.findViewById(R.id.iv_cover);

        }
    }
}
