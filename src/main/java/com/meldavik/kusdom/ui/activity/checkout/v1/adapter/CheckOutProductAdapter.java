/*
 * Fills one checkout product row from a CheckOutProduct: name, unit prices, quantity, a
 * struck-through original price with a sale icon, and a cover image. The original price and the
 * sale icon share one visibility test, so they always show or hide together.
 */
package com.meldavik.kusdom.ui.activity.checkout.v1.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.checkout.CheckOutProduct;
import com.meldavik.kusdom.util.ExchangeUtil;

public class CheckOutProductAdapter extends BGARecyclerViewAdapter<CheckOutProduct> {

    public CheckOutProductAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public CheckOutProductAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CheckOutProduct model) {
        ImageView iv_status_sale = helper.getImageView(R.id.iv_status_sale);

        TextView tvKusdomProductOriPrice = helper.getTextView(R.id.tv_kusdom_product_ori_price);
        String oriPrice = String.valueOf(model.getOri_price());
        // OR keeps the paint's existing flags, and repeating it when a recycled row is bound again
        // adds nothing further.
        tvKusdomProductOriPrice.getPaint().setFlags(tvKusdomProductOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // For example, an original price of "0.0" hides this label and also the sale icon below,
        // while "12.5" shows both.
        tvKusdomProductOriPrice.setVisibility(TextUtils.isEmpty(oriPrice) || "0".equals(oriPrice) || "0.0".equals(oriPrice) ? View.GONE : View.VISIBLE);
        tvKusdomProductOriPrice.setText(TextUtils.isEmpty(oriPrice) || "0".equals(oriPrice) ? "" : "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(oriPrice)));

        iv_status_sale.setVisibility(TextUtils.isEmpty(oriPrice) || "0".equals(oriPrice) || "0.0".equals(oriPrice) ? View.GONE : View.VISIBLE);


        // Unit prices are shown as the model returns them, and quantity gets an "x" prefix, so 3
        // shows as "x3".
        helper.setText(R.id.tv_name, model.getName())
                .setText(R.id.tv_unit_price, model.getUnit_price())
                .setText(R.id.tv_unit_price_exchange, model.getUnit_price_exchange())
                .setText(R.id.tv_quantity, "x" + model.getQuantity());

        ImageView iv_image_cover = helper.getImageView(R.id.iv_image_cover);
        // Glide is tied to the application context, so the load is not cancelled with the screen.
        // The image is decoded at 300x300, and both the source and the resized form are written to
        // the disk cache.
        Glide.with(AppApplication.getContext())
                .load(model.getImage_cover())
                .placeholder(R.drawable.ic_loading_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(300, 300)
                .into(iv_image_cover);


    }
}
