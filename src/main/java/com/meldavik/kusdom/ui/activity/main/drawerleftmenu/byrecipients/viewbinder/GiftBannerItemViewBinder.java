/*
 * Renders a GiftBanner row. The view holder inflates a layout with one image view and finds it
 * once, and each bind loads the banner string into that view with Glide.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.bean.GiftBanner;

import me.drakeet.multitype.ItemViewBinder;

public class GiftBannerItemViewBinder extends ItemViewBinder<GiftBanner, GiftBannerItemViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_kusdomhomefragment_giftbanner_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder( ViewHolder holder, GiftBanner item) {
        // DiskCacheStrategy.ALL keeps both the source image and the resized result in Glide's disk
        // cache, so rebinding the same banner after recycling can skip the network.
        Glide.with(AppApplication.getContext()).load(item.getGift_banner())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mIvBanner);
    }

    /**
     * Finds the image view once per holder, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvBanner;

        ViewHolder(final View itemView) {
            super(itemView);
            mIvBanner = itemView.findViewById(R.id.iv_banner);
        }
    }
}
