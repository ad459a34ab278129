/*
 * Fills one product tile. When the original price is non-zero, it is shown struck through next to
 * a sale icon, and a label marks the image when the product has a promo. The cover image comes
 * from Glide at 400 by 400 with a loading indicator. The tile shows the price in USD with pattern
 * "#0.00" plus its value from ExchangeUtil.getExchange, and the name. A tap on the tile passes
 * action 1014 to notifyItemAction, and a tap on mIvDel passes 1001.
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
import com.meldavik.kusdom.model.bean.KusdomProduct;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.lid.lib.LabelImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class KusdomProductItemViewHolder extends BaseViewHolder<KusdomProduct> {

    @BindView(R.id.name)
    TextView mTvName;
    @BindView(R.id.price)
    TextView mTvPrice;
    @BindView(R.id.price_sub)
    TextView mTvPriceSub;
    @BindView(R.id.img_photo)
    LabelImageView mPhotoImg;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.loading)
    AVLoadingIndicatorView avLoadingIndicatorView;
    @BindView(R.id.iv_status_sale)
    ImageView mIvStatusSale;
    @BindView(R.id.tv_kusdom_product_ori_price)
    TextView mTvKusdomProductOriPrice;

    private String long_id;
    private String image_cover;
    private String name;
    private String model;
    private String price;
    private String wish_id;
    private int product_type;

    public KusdomProductItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(KusdomProduct kusdomProduct) {
        // Turning the original price into text lets the visibility checks below compare strings,
        // treating "", "0" and "0.0" as no original price.
        String oriPrice=String.valueOf(kusdomProduct.getOri_price());
        // The strike-through bit is ORed into the existing flags so other paint flags survive.
        // Setting it again on a later bind changes nothing.
        mTvKusdomProductOriPrice.getPaint().setFlags(mTvKusdomProductOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Example: an original price of "19.9" shows the view with "USD " and
        // ExchangeUtil.getDecimalFormat(19.9f), while "0" hides it and empties the text.
        mTvKusdomProductOriPrice.setVisibility(TextUtils.isEmpty(oriPrice) || "0".equals(oriPrice) || "0.0".equals(oriPrice) ? View.GONE : View.VISIBLE);
        mTvKusdomProductOriPrice.setText(TextUtils.isEmpty(oriPrice) || "0".equals(oriPrice) ? "" : "USD "+ExchangeUtil.getDecimalFormat(Float.parseFloat(oriPrice)));
        // Uses the same test as the struck-through price, so the sale icon and the original price
        // appear or disappear together.
        mIvStatusSale.setVisibility(TextUtils.isEmpty(oriPrice) || "0".equals(oriPrice) || "0.0".equals(oriPrice) ? View.GONE : View.VISIBLE);
        //此条是促销条
        if(!TextUtils.isEmpty(kusdomProduct.getPromo())){
            // The label is set in both branches, so a holder bound again to a product without a
            // promo drops the label from the previous one.
            mPhotoImg.setLabelVisual(true);
            mPhotoImg.setLabelText(getString(R.string.label_sale));
        }else{
            mPhotoImg.setLabelVisual(false);
        }
        // Same target pattern as the design tile, but at 400 by 400 and without a cross-fade.
        Glide.with(AppApplication.getContext()).load(kusdomProduct.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(400,400)
                .thumbnail(0.3f)
                .into(new GlideDrawableImageViewTarget(mPhotoImg) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The indicator shows when a load starts and is hidden in
                        // onResourceReady or onLoadFailed.
                        avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                        // Super places the drawable into mPhotoImg, and the indicator is hidden
                        // only once the image is ready.
                        super.onResourceReady(drawable, anim);
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // On failure super applies the error handling, and the indicator is hidden
                        // so it does not keep spinning.
                        super.onLoadFailed(e, errorDrawable);
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }
                });
        // A null price shows "-" in both price views; otherwise the price text must parse as a
        // number, since parseFloat and parseDouble throw on other text.
        String price = kusdomProduct.getPrice()==null ? "-" : ("USD "+ExchangeUtil.getDecimalFormat(Float.parseFloat(kusdomProduct.getPrice()),"#0.00"));
        String subPrice = kusdomProduct.getPrice()==null ? "-" : ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(kusdomProduct.getPrice())));
        mTvPrice.setText(price);
        mTvPriceSub.setText(subPrice);
        // With "USD" as the default-currency title the converted line would repeat the USD price,
        // so it is hidden; a null title leaves it visible.
        mTvPriceSub.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);
        // Only null is replaced by "-"; an empty name is shown as blank text.
        mTvName.setText(kusdomProduct.getName()==null ? "-" : kusdomProduct.getName());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1014);
            }
        });
        // mIvDel has its own listener, so a tap there sends 1001 and not the tile's 1014.
        mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1001);
            }
        });
    }
}
