/*
 * Binds a single promotional banner row. Glide loads the image from getRecommend_banner() into the
 * row's ImageView, and a tap shows a fixed toast instead of opening a screen. The binder keeps no
 * state, so one instance can serve every banner row.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.RecommendBanner;
import com.meldavik.kusdom.util.ToastUtil;

import me.drakeet.multitype.ItemViewBinder;

public class RecommendBannerItemViewBinder extends ItemViewBinder<RecommendBanner, RecommendBannerItemViewBinder.ViewHolder> {

    @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_kusdomhomefragment_recommend_item, parent, false);
        return new ViewHolder(root);
    }

    @Override protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendBanner item) {
        // Loads the image at a fixed 720x221 whatever the view's measured size, and caches both
        // the source and the resized copies on disk. Using the application context ties the
        // request to the app rather than to an activity.
        Glide.with(AppApplication.getContext()).load(item.getRecommend_banner())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .override(720,221)
        .into(holder.mIvBanner);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast("RecommendBanner开发中...");
            }
        });
    }

    /**
     * Looks up the banner ImageView once per holder, so each bind skips the view search.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvBanner;

        ViewHolder(View root) {
            super(root);
            mIvBanner = root.findViewById(R.id.iv_banner);
        }
    }
}
