/*
 * Binds recommended-product items into RecyclerView rows through the BGA adapter base, which calls
 * fillData for each bound row. Each row gets a sale label driven by the promo text and a width
 * fixed to about a third of the screen. It also gets a cover image loaded by Glide, with a loading
 * spinner shown while the image loads, and the product name.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.fragment.main.home.v2.bean.RecommandProductBean;
import com.lid.lib.LabelImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class RecommanProductListAdapter extends BGARecyclerViewAdapter<RecommandProductBean> {
    public RecommanProductListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public RecommanProductListAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecommandProductBean model) {

        LabelImageView iv_cover=helper.getView(R.id.iv_cover);
        // Both branches set the label's visibility because rows are recycled, so a row that once
        // showed the sale label must be switched off explicitly.
        if(!TextUtils.isEmpty(model.getPromo())) {
            iv_cover.setLabelText(mContext.getString(R.string.label_sale));
            iv_cover.setLabelVisual(true);
        } else {
            iv_cover.setLabelVisual(false);
        }

        final View convertView = helper.getConvertView();

        int screenWidth = AppApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
        int GAP = 10;

        // Integer division happens before rounding, so on a 1080-pixel screen (1080 - 10) / 3
        // gives 356 pixels per item, about three items across.
        int width = Math.round((screenWidth - GAP) / 3);

        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        layoutParams.width = width;
        convertView.setLayoutParams(layoutParams);
        final AVLoadingIndicatorView avLoadingIndicatorView =helper.getView(R.id.loading);

        // Requests a 400x400 image, caches on disk with DiskCacheStrategy.ALL, and shows a 20%
        // size thumbnail first, while the custom target toggles the spinner around the load.
        Glide.with(AppApplication.getContext())
                .load(model.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(400, 400)
                .crossFade()
                .thumbnail(0.2f)
                .into(new GlideDrawableImageViewTarget (iv_cover){
                    @Override
                    public void onStart() {
                        super.onStart();
                        avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }

                    // Hiding the spinner on failure as well keeps it from staying visible when the
                    // image cannot be loaded.
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }
                });
        helper.setText(R.id.tv_product_name,model.getName());

    }
}
