/*
 * Binds a Slider item into an image banner whose height follows the screen width, and routes
 * banner taps by each image's type. onBindViewHolder collects the image values from the slider's
 * list, sizes the banner, loads the images through GlideImageLoader and starts it. The click
 * listener then reads back into the same list by position.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.viewbinder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.SliderImage;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.bean.Slider;
import com.meldavik.kusdom.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class SliderViewBinder extends ItemViewBinder<Slider, SliderViewBinder.ViewHolder> {

    /**
     * Used both for display metrics and, cast to AppCompatActivity, for navigation, so it has to
     * be an activity context.
     */
    private Context mContext;

    public SliderViewBinder(Context contex) {

        mContext = contex;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View mView = inflater.inflate(R.layout.multitype_kusdomhomefragment_slidersbanner_item, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Slider slider) {

        // Images are kept in slider order so a banner position maps back to the same SliderImage
        // in the click handler.
        List<Object> mlist = new ArrayList<>();
        for (SliderImage sliderImage : slider.getSliderImageList()) {
            mlist.add(sliderImage.getImage());
        }

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = holder.mBanner.getLayoutParams();
        // The height is the width divided by 1.7, truncated: on a 1080-pixel-wide screen 1080 /
        // 1.7 = 635.29, giving a 635-pixel banner.
        layoutParams.height = (int) (width / 1.7);
        holder.mBanner.setLayoutParams(layoutParams);

        holder.mBanner.setImageLoader(new GlideImageLoader());
        holder.mBanner.setImages(mlist);
        holder.mBanner.start();

        holder.mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Display display = new Display((AppCompatActivity) mContext);
                // Type store passes path to the store screen; type thematic passes it to the
                // thematic screen.
                if (slider.getSliderImageList().get(position).getType().equals("store")) {
                    display.showKusdomStoreActivity(slider.getSliderImageList().get(position).getPath());
                } else if (slider.getSliderImageList().get(position).getType().equals("thematic")) {
                    display.showProductThematicActivity(slider.getSliderImageList().get(position).getPath());

                } else {
                    slider.getSliderImageList().get(position).getPath();
                }

            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final Banner mBanner;

        ViewHolder(View itemView) {
            super(itemView);
            mBanner = itemView.findViewById(R.id.banner);

        }
    }
}
