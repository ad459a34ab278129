/*
 * Shows one product in the store product list: its name, its USD price, a converted price, a cover
 * loaded with Glide under a spinner, and a wish icon. The original price and the sale badge appear
 * only when the product has a non-zero original price. The original-price string decides both of
 * them. A tap on the card passes code 1014 to notifyItemAction, and a tap on the wish icon passes
 * code 1027 together with the bound product.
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
import com.meldavik.kusdom.model.bean.myshop.MyShopProductData;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * ViewHolder for a product in the store product list.
 */

public class StoreProductFragmentItemViewHolder extends BaseViewHolder<MyShopProductData.DataBean.ProductsBean> {

    @BindView(R.id.tv_kusdom_product_name)
    TextView mTvKusdomProductName;
    @BindView(R.id.tv_kusdom_product_price)
    TextView mTvKusdomProductPrice;
    @BindView(R.id.tv_kusdom_product_price_exchange)
    TextView mTvKusdomProductPriceExchange;
    @BindView(R.id.iv_kusdom_product_thumb)
    ImageView mIvKusdomProductThumb;
    @BindView(R.id.loading)
    AVLoadingIndicatorView avLoadingIndicatorView;
    @BindView(R.id.iv_status_sale)
    ImageView mIvStatusSale;
    @BindView(R.id.tv_kusdom_product_ori_price)
    TextView mTvKusdomProductOriPrice;
    @BindView(R.id.tv_is_like)
    ImageView tvIsLike;

    public StoreProductFragmentItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final MyShopProductData.DataBean.ProductsBean kusdomProduct) {

        // A zero prints as "0" when the value is integral and as "0.0" when it is floating-point,
        // and the checks below treat both as no original price.
        String oriPrice=String.valueOf(kusdomProduct.getOri_price());

        // original price is shown struck through, and only when the product is on sale
        mTvKusdomProductOriPrice.getPaint().setFlags(mTvKusdomProductOriPrice.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG );
        // Hidden for an empty string, "0" or "0.0"; any other value, such as "12.5", makes it
        // visible.
        mTvKusdomProductOriPrice.setVisibility(TextUtils.isEmpty(oriPrice) || "0".equals(oriPrice) || "0.0".equals(oriPrice)?View.GONE:View.VISIBLE);
        // For "12.5" this gives "USD " plus ExchangeUtil's format of 12.5f. A "0.0" is still
        // formatted, but the line above has already hidden the view. A string that is not a number
        // makes parseFloat throw NumberFormatException.
        mTvKusdomProductOriPrice.setText(TextUtils.isEmpty(oriPrice) || "0".equals(oriPrice)?"":"USD "+ ExchangeUtil.getDecimalFormat(Float.parseFloat(oriPrice)));

        // Uses the same test as the struck price, so the badge and the original price always show
        // together.
        mIvStatusSale.setVisibility(TextUtils.isEmpty(oriPrice) || "0".equals(oriPrice) || "0.0".equals(oriPrice)?View.GONE:View.VISIBLE);

        mTvKusdomProductName.setText(kusdomProduct.getName());
        mTvKusdomProductPrice.setText("USD " + kusdomProduct.getPrice());
        // getPrice must hold a number string, or parseDouble throws NumberFormatException.
        mTvKusdomProductPriceExchange.setText(ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(kusdomProduct.getPrice()))));

        // Loads the cover at 300 by 300 pixels with a 0.3 thumbnail of about 90 by 90; the target
        // shows and hides the spinner.
        Glide.with(AppApplication.getContext())
                .load(kusdomProduct.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(300, 300)
                .crossFade()
                .thumbnail(0.3f)
                .into(new GlideDrawableImageViewTarget(mIvKusdomProductThumb) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                        super.onResourceReady(drawable, anim);
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }
                });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                StoreProductFragmentItemViewHolder.this.notifyItemAction(1014);
            }
        });

        // An is_like of 0 shows the empty wish icon, and any other value, such as 1, shows the
        // selected one.
        tvIsLike.setImageResource(kusdomProduct.getIs_like() == 0 ? R.drawable.ic_wish_normal : R.drawable.ic_wish_selected);

        tvIsLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the card tap, this passes the product along; kusdomProduct is final so
                // the listener can capture it.
                StoreProductFragmentItemViewHolder.this.notifyItemAction(1027, kusdomProduct);
            }
        });

    }


}
