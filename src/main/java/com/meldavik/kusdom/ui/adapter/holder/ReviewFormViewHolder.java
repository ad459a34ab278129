/*
 * Fills a review-form product row with its name, "USD " price and cover image, plus a
 * struck-through original price and sale badge when one applies. The original price is judged by
 * its text form: empty, "0" or "0.0" count as none. The cover loads through Glide while a spinner
 * shows. Clicking the row reports action 1014 through notifyItemAction.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.myshop.ReviewFormData;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.wang.avi.AVLoadingIndicatorView;

public class ReviewFormViewHolder extends BaseViewHolder<ReviewFormData.DataBean.ProductsBean> {

    @BindView(R.id.iv_hot_image)
    ImageView mIvHotImage;
    @BindView(R.id.tv_hot_name)
    TextView mTvHotName;
    @BindView(R.id.tv_hot_price)
    TextView mTvHotPrice;
    @BindView(R.id.loading)
    AVLoadingIndicatorView avLoadingIndicatorView;
    @BindView(R.id.iv_status_sale)
    ImageView mIvStatusSale;
    @BindView(R.id.tv_kusdom_product_ori_price)
    TextView mTvKusdomProductOriPrice;

    public ReviewFormViewHolder(View view) {
        super(view);
    }


    public void bind(ReviewFormData.DataBean.ProductsBean productsBean) {
        // A null bean skips all content binding, leaving the views as the previous bind left them.
        // The click listener below is still set.
        if(productsBean != null) {
            String oriPrice =String.valueOf(productsBean.getOri_price());


            // The strike-through flag is ORed into the paint's existing flags, so repeating it on
            // each bind has no further effect.
            mTvKusdomProductOriPrice.getPaint().setFlags(mTvKusdomProductOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Matching is on exact strings: "0" and "0.0" hide the line, while a text such as
            // "12.5" shows it.
            mTvKusdomProductOriPrice.setVisibility(TextUtils.isEmpty(oriPrice)|| "0".equals(oriPrice)||"0.0".equals(oriPrice)?
                    View.GONE:View.VISIBLE);


            // Only "0" yields empty text here. For "0.0", "USD " plus the formatted zero is set,
            // but the visibility check above has already hidden the line.
            mTvKusdomProductOriPrice.setText(TextUtils.isEmpty(oriPrice) || "0".equals(oriPrice)?
                    "" :
                    "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(oriPrice)));


            // The sale badge uses the same three hide cases as the original-price line, so the two
            // always show together.
            mIvStatusSale.setVisibility(TextUtils.isEmpty(oriPrice)
                    || "0".equals(oriPrice) ||"0.0".equals(oriPrice)?
                    View.GONE :
                    View.VISIBLE);

            // The price is concatenated after "USD " as returned, without the decimal formatting
            // used for the original price.
            mTvHotPrice.setText("USD " + productsBean.getPrice());
            mTvHotName.setText(productsBean.getName());

            // The cover is cached on disk in every form, decoded at 200x200, cross-faded in and
            // preceded by a half-size thumbnail. The spinner shows on start and hides on success
            // or failure.
            Glide.with(AppApplication.getContext())
                    .load(productsBean.getImage_cover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(200, 200)
                    .crossFade()
                    .thumbnail(0.5f)
                    .into(new GlideDrawableImageViewTarget(mIvHotImage) {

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

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            avLoadingIndicatorView.setVisibility(View.GONE);
                        }
                    });

        }
        // The row click is registered whether or not the bean was null.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1014);
            }
        });
    }
}
