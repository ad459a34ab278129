/*
 * Adapts Glide to the banner's ImageLoader, loading each image from a path into its view with all
 * disk caching enabled.
 */
package com.meldavik.kusdom.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.context.AppApplication;
import com.youth.banner.loader.ImageLoader;

/**
 * 用Glide加载图片
 */
public class GlideImageLoader extends ImageLoader {
    /**
     * Uses the application context instead of the given one, and a path that is not a String fails
     * the cast.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        //Glide 加载图片简单用法
        Glide.with(AppApplication.getContext())
                .load((String) path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);


    }




}
