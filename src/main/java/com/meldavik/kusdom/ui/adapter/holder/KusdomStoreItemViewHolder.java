/*
 * Binds one store card in a list. The logo loads through Glide with a spinner shown until it
 * arrives or fails, and the name and the product and follower counts are written after localized
 * labels. A horizontal carousel of the store's product covers is rebuilt on every bind. Taps on
 * the card or its shop-now button report action code 1020, and a tap on the follow label reports
 * 1001. A tap on a product opens its detail screen through Display, using the activity passed to
 * the constructor.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.KusdomStore;
import com.meldavik.kusdom.ui.Display;
import com.coorchice.library.SuperTextView;
import com.nshmura.snappysmoothscroller.LinearLayoutScrollVectorDetector;
import com.nshmura.snappysmoothscroller.SnapType;
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager;
import com.nshmura.snappysmoothscroller.SnappySmoothScroller;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class KusdomStoreItemViewHolder extends BaseViewHolder<KusdomStore> implements View.OnClickListener {
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_product_total)
    TextView mTvProductTotal;
    @BindView(R.id.tv_follow_total)
    TextView mTvFollowTotal;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.rv_products)
    RecyclerView rvProducts;
    @BindView(R.id.stv_follow)
    SuperTextView mStvFollow;
    @BindView(R.id.btn_shop_now)
    Button mBtnShopNow;
    @BindView(R.id.iv_logo_url)
    ImageView mIvLogoUrl;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.loading)
    AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * This is the activity hosting the list; it is cast to AppCompatActivity when a product is
     * tapped, so it must be one.
     */
    public Activity mActivity;
    private Display display;
    private boolean mIsLoading = false;

    public KusdomStoreItemViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.mActivity = activity;
    }

    public void bind(final KusdomStore kusdomStore) {
        // A null store leaves every view showing what the previous bind set.
        if (kusdomStore == null) {
            return;
        }

        // Without an application context only the logo request is skipped; the text, listeners and
        // carousel below are still set.
        if (AppApplication.getContext() != null) {
            Glide.with(AppApplication.getContext()).load(kusdomStore.getLogo_url())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(300, 300).crossFade().thumbnail(0.1f).into(new GlideDrawableImageViewTarget(mIvLogoUrl) {
                @Override
                public void onStart() {
                    super.onStart();
                    // The spinner is shown when the request starts and hidden once a resource
                    // arrives or the load fails.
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

        mIvLoading.setVisibility(mIsLoading ? View.VISIBLE : View.GONE);
        mTvStoreName.setText(kusdomStore.getStore_name());
        mTvProductTotal.setText(String.format("%s %s", getString(R.string.label_kshop_products), kusdomStore.getProduct_total()));
        // The follower count is turned into text and trimmed, so a count of 45 gives the followers
        // label, one space, then 45.
        mTvFollowTotal.setText(String.format("%s %s", getString(R.string.label_kshop_followers), String.valueOf(kusdomStore.getFollow_total()).trim()));

        // The button and the whole card send the same action code, so either tap reaches the
        // listener the same way.
        mBtnShopNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1020);
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1020);
            }
        });
        // The holder itself handles the follow label, dispatching by view id in onClick below.
        mStvFollow.setOnClickListener(this);

        // A new adapter and layout manager are made on every bind, so a recycled card does not
        // keep the previous store's carousel. The item list is read from mItem in the base holder,
        // while the click handler indexes kusdomStore, so both must refer to the same store for
        // positions to match.
        CommonAdapter<KusdomStore.ProductsBean> mAdapter = new CommonAdapter<KusdomStore.ProductsBean>(AppApplication.getContext(), R.layout.adapter_popular_product_item, mItem.getProducts()) {
            @Override
            protected void convert(ViewHolder holder, KusdomStore.ProductsBean item, int position) {
                View view = holder.getConvertView();
                // three items per screen width, minus 40px of margins
                int itemW = Math.round((AppApplication.getAppContext().getResources().getDisplayMetrics().widthPixels - 40) / 3);
                // The subtraction and division are done on ints, so a 1080 px wide screen gives
                // (1080 - 40) / 3 = 346 px per item, already truncated before Math.round.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = itemW;
                view.setLayoutParams(layoutParams);

                // Covers are requested at 200 by 200 with a 20 percent thumbnail first; the
                // overridden callbacks only call through to the parent target.
                final ImageView iv_cover = (ImageView) holder.getView(R.id.iv_cover);
                Glide.with(AppApplication.getContext()).load(item.getImage_cover())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(200, 200).crossFade().thumbnail(0.2f).into(new GlideDrawableImageViewTarget(iv_cover) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                    }
                });

                // The shared product layout also holds title, price, exchange and promo text. Each
                // of these is hidden when present so the carousel shows covers only, and the null
                // checks skip any that a layout lacks.
                if (holder.getView(R.id.tv_product_title) != null) {
                    holder.getView(R.id.tv_product_title).setVisibility(View.GONE);
                }
                if (holder.getView(R.id.tv_product_price) != null) {
                    holder.getView(R.id.tv_product_price).setVisibility(View.GONE);
                }
                if (holder.getView(R.id.tv_product_price_exchange) != null) {
                    holder.getView(R.id.tv_product_price_exchange).setVisibility(View.GONE);
                }
                if (holder.getView(R.id.tv_product_promo) != null) {
                    holder.getView(R.id.tv_product_promo).setVisibility(View.GONE);
                }
            }
        };

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // The tapped item is scrolled to the centre first, then its detail screen opens. A
                // null entry only scrolls, and get(position) throws if the list is shorter than
                // the position.
                rvProducts.smoothScrollToPosition(position);
                if (kusdomStore.getProducts().get(position) != null) {
                    new Display((AppCompatActivity) mActivity).showProductDetailActivity(kusdomStore.getProducts().get(position).getLong_id(), "sku_type_product");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

        // Overriding smoothScrollToPosition makes every programmatic scroll, both in bind and in
        // the click handler, snap the target item to the centre of the carousel.
        SnappyLinearLayoutManager layoutManager = new SnappyLinearLayoutManager(AppApplication.getAppContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                startSmoothScroll(new SnappySmoothScroller.Builder()
                        .setPosition(position)
                        .setSnapType(SnapType.CENTER)
                        .setScrollVectorDetector(new LinearLayoutScrollVectorDetector(this))
                        .build(recyclerView.getContext()));
            }
        };

        rvProducts.setLayoutManager(layoutManager);
        rvProducts.setAdapter(mAdapter);
        rvProducts.setHasFixedSize(true);
        // With three or more products the carousel scrolls so the item at index 1 is centred; with
        // two or fewer it stays at its start.
        if (kusdomStore.getProducts().size() > 2) {
            rvProducts.smoothScrollToPosition(1);
        }
    }

    /**
     * Handles clicks on views that registered this holder as their listener; in bind that is only
     * the follow label.
     */
    @Override
    public void onClick(View v) {
        // Only the following label is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.stv_follow:
                notifyItemAction(1001);
                break;
        }
    }


}
