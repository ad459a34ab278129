/*
 * Binds a banner item to one row of a multitype RecyclerView list. It inflates the banner layout,
 * sets the banner height to the screen width, and hands the image list to a SimpleImageBanner that
 * then starts scrolling. With a null or empty list, the banner is left unstarted.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailBanner;
import com.meldavik.kusdom.widget.banner.SimpleImageBanner;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProductDetailBannerViewBinder extends ItemViewBinder<ItemProductDetailBanner,
        ItemProductDetailBannerViewBinder.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.multitype_itembanner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemProductDetailBanner item) {
        // Changes the height on the existing layout params object in place. For example, a screen
        // 1080 pixels wide gives a banner 1080 pixels tall.
        holder.banner.getLayoutParams().height = ScreenUtils.getScreenWidth();

        // Both null and empty lists skip setSource and startScroll entirely, so nothing is started
        // when there are no images.
        if (item.getSourceImageList() != null && item.getSourceImageList().size() > 0) {
            holder.banner.setSource(item.getSourceImageList())
                    .startScroll();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final SimpleImageBanner banner;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast assumes R.id.banner in multitype_itembanner is a SimpleImageBanner; any
            // other view type throws ClassCastException here.
            banner = (SimpleImageBanner) itemView.findViewById(R.id.banner);
        }
    }
}
