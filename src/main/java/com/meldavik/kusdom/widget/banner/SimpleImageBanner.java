/*
 * A banner carousel that shows one image per item with that item's title. onTitleSlect writes the
 * title of the item at a position into a text view. onCreateItemView inflates a page, sizes its
 * image as a square as wide as the width reading, and loads the item's URL with Glide while a
 * loading spinner shows. An item with no URL gets a flat grey fill instead. Each image view
 * created is also kept in a list that callers can read or replace.
 */
package com.meldavik.kusdom.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.flyco.banner.widget.Banner.BaseIndicaorBanner;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片banner，每项带标题
 */
public class SimpleImageBanner extends BaseIndicaorBanner<BannerItem, SimpleImageBanner> {
    private ColorDrawable colorDrawable;
    private ImageView imageView;
    private List<ImageView> imageViews = new ArrayList<>();

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One grey drawable is made here and shared by every page whose item has no image URL.
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    public SimpleImageBanner(Context context) {
        this(context, null);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        // The position must be a valid index into list, or get throws.
        final BannerItem model = list.get(position);
        tv.setText(model.title);
    }

    @Override
    public View onCreateItemView(int position) {
        BannerItem data = list.get(position);
        View inflate = View.inflate(context, R.layout.adapter_simple_image, null);
        imageView = (ImageView) inflate.findViewById(R.id.iv);
        final AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) inflate.findViewById(R.id.loading);
        // The contains check stops the same view from being recorded twice.
        if (!imageViews.contains(imageView)) {
            imageViews.add(imageView);
        }
        // widthPixels sets both sides of the image, so a 1080 width gives a 1080 by 1080 view, and
        // Glide decodes to that size too.
        final int size = dm.widthPixels;
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        final String imgUrl = data.imgUrl;
        if (!TextUtils.isEmpty(imgUrl)) {
            // ALL caches both the source and the resized image on disk; thumbnail(0.3f) shows a
            // preview at 30 percent of that size until the full image arrives.
            Glide.with(AppApplication.getContext()).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).override(size, size)
                    .crossFade().thumbnail(0.3f).into(new GlideDrawableImageViewTarget(imageView) {
                @Override
                public void onStart() {
                    super.onStart();
                    // The spinner appears when the request starts.
                    avLoadingIndicatorView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    super.onResourceReady(resource, animation);
                    // The spinner is hidden once the full image is ready or fails.
                    avLoadingIndicatorView.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    avLoadingIndicatorView.setVisibility(View.GONE);
                }
            });
        } else {
            imageView.setImageDrawable(colorDrawable);
        }
        return inflate;
    }

    /**
     * Returns the list itself, not a copy, so changes made by callers reach this banner.
     */
    public List<ImageView> getImageViews() {
        return imageViews;
    }

    public void setImageViews(List<ImageView> imageViews) {
        // Image views from later pages are added to the new list.
        this.imageViews = imageViews;
    }
}
