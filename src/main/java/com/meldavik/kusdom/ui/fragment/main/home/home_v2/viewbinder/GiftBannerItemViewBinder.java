/*
 * Renders a gift banner row. The banner image is loaded from the item's URL at a fixed decode
 * size, and a tap on the row shows a toast. Each ViewHolder looks up the image view once, so a
 * rebind only reloads the picture and resets the click listener.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.GiftBanner;
import com.meldavik.kusdom.util.ToastUtil;

import me.drakeet.multitype.ItemViewBinder;

public class GiftBannerItemViewBinder extends ItemViewBinder<GiftBanner, GiftBannerItemViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.multitype_kusdomhomefragment_giftbanner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, GiftBanner item) {
        // Caches both source and resized data on disk. The image is decoded to 720x221 pixels
        // whatever the view's measured size is.
        Glide.with(AppApplication.getContext()).load(item.getGift_banner()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(720, 221)
                .into(holder.mIvBanner);
        // Each bind sets a new listener, which replaces the one left from the holder's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("GiftBanner 开发中...");
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvBanner;

        ViewHolder(View itemView) {
            super(itemView);
            mIvBanner = itemView.findViewById(R.id.iv_banner);
        }
    }
}
