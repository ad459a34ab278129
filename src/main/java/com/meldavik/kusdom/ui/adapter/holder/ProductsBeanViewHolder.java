/*
 * Fills one product row from a ProductsBean and forwards the row's clicks to the adapter. bind
 * derives the original-price line and sale badge from the original price, and shows the promo
 * label on the thumbnail when a promo is present. It loads the thumbnail and the optional store
 * logo through Glide, with each load driving its own loading spinner. It then sets name, prices,
 * store and like state, and registers click listeners that report numeric action codes through
 * notifyItemAction. Every visibility is set in both directions, so a reused holder carries nothing
 * over from an earlier product.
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
import com.meldavik.kusdom.model.bean.kusdomProduct.ProductsBean;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.lid.lib.LabelImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class ProductsBeanViewHolder extends BaseViewHolder<ProductsBean> {

    @BindView(R.id.iv_kusdom_product_thumb)
    LabelImageView mIvKusdomProductThumb;
    @BindView(R.id.tv_kusdom_product_name)
    TextView mTvKusdomProductName;
    @BindView(R.id.tv_kusdom_product_price)
    TextView mTvKusdomProductPrice;
    @BindView(R.id.tv_kusdom_product_price_exchange)
    TextView mTvKusdomProductPriceExchange;
    @BindView(R.id.iv_kusdom_kshop_logo_url)
    ImageView mIvKusdomshopLogoUrl;
    @BindView(R.id.loading)
    AVLoadingIndicatorView avLoadingIndicatorView;
    @BindView(R.id.loading2)
    AVLoadingIndicatorView avLoadingIndicatorView2;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.rv_store)
    View mRvStore;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.iv_status_sale)
    ImageView mIvStatusSale;
    @BindView(R.id.tv_kusdom_product_ori_price)
    TextView mTvKusdomProductOriPrice;

    public ProductsBeanViewHolder(View view) {
        super(view);

    }


    public void bind(final ProductsBean productsBean) {

        // The original price is turned into text here and parsed back as a float for each check
        // below. For 12.5, the struck-through line reads "USD " plus the formatted 12.5 and the
        // sale badge shows. For 0, the line is hidden, its text is empty and the badge is hidden.
        String oriPrice =String.valueOf(productsBean.getOri_price());


        // The strike-through flag is ORed into the paint's existing flags, so other flags are
        // kept. Repeating it on each bind has no further effect.
        mTvKusdomProductOriPrice.getPaint().setFlags(mTvKusdomProductOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        mTvKusdomProductOriPrice.setVisibility(TextUtils.isEmpty(oriPrice)||
                Float.parseFloat(oriPrice) == 0 ?
               View.GONE:View.VISIBLE);


        mTvKusdomProductOriPrice.setText(!TextUtils.isEmpty(oriPrice)
                && Float.parseFloat(oriPrice) > 0 ?
                "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(oriPrice)) :
                "");


        mIvStatusSale.setVisibility(!TextUtils.isEmpty(oriPrice)
                && Float.parseFloat(oriPrice) > 0 ?
                View.VISIBLE :
                View.GONE);




        // The label is switched off explicitly when there is no promo, because a recycled holder
        // may still show the label from an earlier product.
        if(!TextUtils.isEmpty(productsBean.getPromo())){
            mIvKusdomProductThumb.setLabelVisual(true);
            mIvKusdomProductThumb.setLabelText(getString(R.string.label_sale));
        } else {
            mIvKusdomProductThumb.setLabelVisual(false);
        }
        // The thumbnail is cached on disk in every form, decoded at 300x300, and preceded by a
        // 20%-size thumbnail request. The application context keeps the request independent of any
        // activity. The target shows the first spinner when the load starts and hides it on
        // success or failure.
        Glide.with(AppApplication.getContext())
                .load(productsBean.getThumb())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(300, 300)
                .thumbnail(0.2f)
                .into(new GlideDrawableImageViewTarget(mIvKusdomProductThumb) {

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

        // The logo is loaded only for a non-empty URL, at 200x200 with a 30%-size thumbnail. It
        // drives the second spinner the same way the thumbnail drives the first.
        if(!TextUtils.isEmpty(productsBean.getLogo_url())){
            mIvKusdomshopLogoUrl.setVisibility(View.VISIBLE);
            Glide.with(AppApplication.getContext())
                    .load(productsBean.getLogo_url())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(200, 200)
                    .thumbnail(0.3f)
                    .into(new GlideDrawableImageViewTarget(mIvKusdomshopLogoUrl) {

                        @Override
                        public void onStart() {
                            super.onStart();
                            avLoadingIndicatorView2.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            avLoadingIndicatorView2.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            avLoadingIndicatorView2.setVisibility(View.GONE);
                        }


                    });
        } else {
            // Clearing the view cancels any logo request still pending from the holder's previous
            // product, so a late result cannot appear on this row. The logo and its spinner are
            // then hidden.
            Glide.clear(mIvKusdomshopLogoUrl);
            mIvKusdomshopLogoUrl.setVisibility(View.GONE);
            avLoadingIndicatorView2.setVisibility(View.GONE);
        }
        // The store block is hidden when the store name is empty. The name view gets "" in that
        // case rather than a null value.
        mRvStore.setVisibility(TextUtils.isEmpty(productsBean.getKshop_store_name())?View.GONE:View.VISIBLE);
        mTvShopName.setText(TextUtils.isEmpty(productsBean.getKshop_store_name()) ? "" : productsBean.getKshop_store_name());
        mTvKusdomProductName.setText(productsBean.getName());
        mTvKusdomProductPrice.setText(productsBean.getUsdPrice());

        mTvKusdomProductPriceExchange.setText(productsBean.getExchangePrice());
        // The exchange-price text is set first, then the view is hidden whenever that text is
        // empty.
        mTvKusdomProductPriceExchange.setVisibility(TextUtils.isEmpty(productsBean.getExchangePrice()) ? View.GONE : View.VISIBLE);

        // Only an is_like value of exactly 1 shows the selected wish icon; any other value shows
        // the normal one.
        if (productsBean.getIs_like() == 1) {
            mIvLike.setImageResource(R.drawable.ic_wish_selected);
        } else {
            mIvLike.setImageResource(R.drawable.ic_wish_normal);
        }
        // Listeners are replaced on every bind. The logo reports 1020 and the whole row reports
        // 1014, neither passing the bean.
        mIvKusdomshopLogoUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                notifyItemAction(1020);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1014);
            }
        });
        // The like button reports 1027 together with the bean captured at bind time, so the click
        // refers to the product bound when it happened.
        mIvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1027, productsBean);
            }
        });
    }
}
