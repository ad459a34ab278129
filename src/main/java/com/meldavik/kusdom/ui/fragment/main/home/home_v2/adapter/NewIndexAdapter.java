/*
 * Binds SliderBean items into rows with a title, a description and a cover image. The image's
 * minimum height is tied to the screen width, and Glide shows a 30% preview before the full
 * 720x720 cover.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.SliderBean;

public class NewIndexAdapter extends BGARecyclerViewAdapter<SliderBean> {

    public NewIndexAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public NewIndexAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SliderBean model) {
        helper.setText(R.id.tv_title,model.getTitle());
        helper.setText(R.id.tv_desc,model.getDesc());
        // The minimum height is the screen width in pixels. For example, on a screen 1080 px wide
        // the image is at least 1080 px tall.
        helper.getImageView(R.id.iv).setMinimumHeight(ScreenUtils.getScreenWidth());
        // Returning false leaves the touch unconsumed, so the event still reaches the row's own
        // click and scroll handling.
        helper.getConvertView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // thumbnail(0.3f) first shows a copy at 30% of the requested size, then swaps in the full
        // 720x720 load.
        Glide.with(AppApplication.getContext())
                .load(model.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(720,720)
                .thumbnail(0.3f)
                .into(helper.getImageView(R.id.iv));
    }
}
