/*
 * Binds recommended kshop products into RecyclerView rows through the BGA adapter base. For each
 * row it decides whether a sale-status icon and a sale label appear, and sets the name with a dash
 * fallback. It also fixes the row width to about a third of the screen and loads the thumbnail
 * with Glide into the cover view.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.meldavik.kusdom.ui.fragment.main.home.v2.bean.RecommandKshopProductBean;
import com.lid.lib.LabelImageView;

public class RecommandKshopProductListAdapter extends BGARecyclerViewAdapter<RecommandKshopProductBean> {
    public RecommandKshopProductListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public RecommandKshopProductListAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecommandKshopProductBean model) {

        // The price is turned into text so zero can be tested as a string; the icon is hidden for
        // empty, "0" or "0.0" and shown for any other text, such as "12.5".
        String priceTxt=String.valueOf(model.getOri_price());
        ImageView ivStatus=helper.getImageView(R.id.iv_status_sale);

        ivStatus.setVisibility(TextUtils.isEmpty(priceTxt)|| "0".equals(priceTxt)|| "0.0".equals(priceTxt)?View.GONE: View.VISIBLE);

        LabelImageView iv_cover=helper.getView(R.id.iv_cover);
        // Visibility is set on every bind so recycled rows drop a stale label, while the label
        // text is assigned only when a promo exists.
        iv_cover.setLabelVisual(!TextUtils.isEmpty(model.getPromo()));
        if(!TextUtils.isEmpty(model.getPromo())) {
            iv_cover.setLabelText(mContext.getString(R.string.label_sale));
        }

        // An empty or null name shows "-" rather than blank text.
        helper.setText(R.id.tv_product_name,TextUtils.isEmpty(model.getName())?"-":model.getName());
        final View convertView = helper.getConvertView();

        int screenWidth = AppApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
        int GAP = 10;

        // Uses the same one-third sizing as the product list: a 720-pixel screen gives (720 - 10)
        // / 3 = 236 pixels after integer division.
        int width = Math.round((screenWidth - GAP) / 3);

        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        layoutParams.width = width;
        convertView.setLayoutParams(layoutParams);

        Glide.with(AppApplication.getContext())
                .load(model.getThumb())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(400, 400)
                .crossFade()
                .thumbnail(0.3f)
                .into(new GlideDrawableImageViewTarget (iv_cover){
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                    }
                });

    }
}
