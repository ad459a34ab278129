/*
 * Binds the home page's image carousel row. Each bind collects the image URLs from the item's
 * slider list, sets the Banner's height from the screen width, and starts the Banner with a
 * Glide-backed loader. A tap uses the carousel position to find the same slider entry, then opens
 * either a store screen or a sub-category design screen according to the entry's type and path.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.SliderImage;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.SlidersBanner;
import com.meldavik.kusdom.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class SlidersBannerItemViewBinder extends ItemViewBinder<SlidersBanner, SlidersBannerItemViewBinder.ViewHolder> {

    /**
     * Context passed to the constructor. It supplies the display metrics and is cast to
     * AppCompatActivity on every tap, so it must be an AppCompatActivity.
     */
    private Context mContext;

    public SlidersBannerItemViewBinder(Context contex) {
        this.mContext=contex;
    }

    @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_kusdomhomefragment_slidersbanner_item, parent, false);
        return new ViewHolder(root);
    }

    @Override protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final SlidersBanner item) {
        // URLs are gathered in list order, so carousel position i shows entry i of
        // getSliderImageList(). A null list throws NullPointerException; an empty list passes an
        // empty image list to setImages.
        List<String> images = new ArrayList<>();
        for(SliderImage sliderImage:item.getSliderImageList()){
            images.add(sliderImage.getImage());
        }
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams adLayoutParams = holder.mBanner.getLayoutParams();
        //广告高度设置为屏幕宽度除以1.7
        adLayoutParams.height = (int) (screenWidth / 1.7);
        holder.mBanner.setLayoutParams(adLayoutParams);

        //设置图片加载器
        holder.mBanner.setImageLoader(new GlideImageLoader());
        holder.mBanner.setImages(images);
        holder.mBanner.start();
        // The listener is replaced on every bind, so it always refers to the item most recently
        // bound to this holder.
        holder.mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The match on "store" is case-sensitive and opens the store screen, using path as
                // the store id. Any other type, including an empty one, treats path as a
                // sub-category. A null type throws NullPointerException.
                if(item.getSliderImageList().get(position).getType().equals("store")){
                    Display display = new Display((AppCompatActivity) mContext);
                    display.showKusdomStoreActivity(item.getSliderImageList().get(position).getPath());
                }else {
                    String path = item.getSliderImageList().get(position).getPath();
                    Display display = new Display((AppCompatActivity) mContext);
                    display.showKusdomSubCategoryDesignActivty(path);

                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final Banner mBanner;

        ViewHolder(View root) {
            super(root);
            mBanner = root.findViewById(R.id.banner);
        }
    }




}
