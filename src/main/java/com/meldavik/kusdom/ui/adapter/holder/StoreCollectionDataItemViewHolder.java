/*
 * Binds one store collection entry to a card showing its topic, a cover image loaded with Glide
 * and a three-column grid of its products. The view fields are filled by
 * StoreCollectionDataItemViewHolder_ViewBinding, so they must be bound before bind runs. Each call
 * to bind builds a new ProductAdapter for the inner RecyclerView and gives it the entry's product
 * list. ProductAdapter loads each product picture the same way the cover is loaded, with its own
 * spinner. A tap anywhere on the card passes code 1021 to notifyItemAction.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.myshop.MyShopCollectionData;
import com.meldavik.kusdom.widget.recyclerview.FullyGridLayoutManager;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * ViewHolder for a store collection: cover image, topic and a grid of its products.
 */

public class StoreCollectionDataItemViewHolder extends BaseViewHolder<MyShopCollectionData.DataBean.DatalistBean> {

    /**
     * Replaced on every bind, so it only holds the products of the entry bound last.
     */
    ProductAdapter mProductAdapter;
    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    @BindView(R.id.iv_image_cover)
    ImageView mIvImageCover;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.loading)
    AVLoadingIndicatorView avLoadingIndicatorView;

    public StoreCollectionDataItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final MyShopCollectionData.DataBean.DatalistBean datalistBean) {

        mTvTopic.setText(datalistBean.getTopic());

        // Loads the cover at 500 by 500 pixels and caches both the source and the resized result
        // on disk. A thumbnail at 0.3 of that size, about 150 by 150, shows first, and the full
        // image cross-fades in.
        Glide.with(AppApplication.getContext())
                .load(datalistBean.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(500, 500)
                .crossFade()
                .thumbnail(0.3f)
                .into(new GlideDrawableImageViewTarget(mIvImageCover) {
                    // The spinner over the cover shows while the request runs. It is hidden when
                    // the image loads or fails.
                    @Override
                    public void onStart() {
                        super.onStart();
                        avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                        // The super call puts the drawable into the ImageView, with the
                        // cross-fade, before the spinner is removed.
                        super.onResourceReady(drawable, anim);
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // The super call puts the error drawable, if any, into the ImageView, and
                        // hiding the spinner keeps a failed load from spinning on.
                        super.onLoadFailed(e, errorDrawable);
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }
                });

        // product grid of the collection
        mProductAdapter = new StoreCollectionDataItemViewHolder.ProductAdapter(mRv, R.layout.adapter_store_collection_product);
        // Three columns, so seven products are laid out in rows of 3, 3 and 1.
        mRv.setLayoutManager(new FullyGridLayoutManager(AppApplication.getContext(), 3));
        mRv.setAdapter(mProductAdapter);

        mProductAdapter.setData(datalistBean.getProducts());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer instance is named because this runs inside the anonymous listener.
                StoreCollectionDataItemViewHolder.this.notifyItemAction(1021);
            }
        });
    }

    /**
     * A non-static inner class, so each adapter keeps a reference to the holder that created it;
     * it fills one grid cell per product.
     */
    public class ProductAdapter extends BGARecyclerViewAdapter<MyShopCollectionData.DataBean.DatalistBean.ProductsBean> {


        public ProductAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, MyShopCollectionData.DataBean.DatalistBean.ProductsBean product) {
            // The views are looked up by id on each fill, so the cell layout given to the
            // constructor must contain both iv_product and loading.
            ImageView ivProduct = (ImageView) helper.getConvertView().findViewById(R.id.iv_product);
            // Declared final so the anonymous target below can use it; each cell has its own
            // spinner.
            final AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) helper.getConvertView().findViewById(R.id.loading);

            // The same loading as the cover, but at 200 by 200 pixels, so the 0.3 thumbnail comes
            // out at about 60 by 60.
            Glide.with(AppApplication.getContext())
                    .load(product.getImage_cover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(200, 200)
                    .crossFade()
                    .thumbnail(0.3f)
                    .into(new GlideDrawableImageViewTarget(ivProduct) {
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
        }
    }


}
