/*
 * Binds one store card: the store logo with a loading spinner, the name, product and follower
 * counts, the intro, the follow label, and a horizontal strip of product covers. Each bind builds
 * a new CommonAdapter and a new snapping layout manager for the strip, so rows recycled by the
 * outer list start fresh. Taps on the follow button and on the whole card go upward as action
 * codes 1013 and 1020 through BaseViewHolder. A tap on a cover centers it and opens the product
 * detail screen through Display, using the hosting activity.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearSmoothScroller;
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
import com.meldavik.kusdom.model.bean.kshop.KshopStoreData;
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

/**
 * @description KShop的商店信息
 */
public class KshopStoreItemViewHolder extends BaseViewHolder<KshopStoreData.DataBean.StoresBean> {

    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_product_total)
    TextView mTvProductTotal;
    @BindView(R.id.tv_follow_total)
    TextView mTvFollowTotal;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.rv_products)
    RecyclerView rvProducts;
    @BindView(R.id.btn_follow)
    Button mBtnFollow;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(com.meldavik.kusdom.R.id.loading)
    AVLoadingIndicatorView avLoadingIndicatorView;
    @BindView(com.meldavik.kusdom.R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(com.meldavik.kusdom.R.id.iv_logo_url)
    ImageView mIvLogoUrl;

    @BindView(com.meldavik.kusdom.R.id.stv_follow)
    SuperTextView mStvFollow;

    /**
     * Read only in bind, where it decides whether the rotating iv_loading image is shown.
     */
    private boolean mIsLoading = false;
    private Display display;

    /**
     * Used to load the rotate animation and also, cast to AppCompatActivity, to build Display, so
     * it must be an AppCompatActivity for product taps to work.
     */
    public Activity mActivity;

    public KshopStoreItemViewHolder(View itemView, Activity activity) {
        super(itemView);
        mActivity = activity;
    }

    /**
     * Base edge in pixels for the logo request, which is tripled to 300 by 300.
     */
    private static final int IMAGE_PRELOAD_SIZE_SMALL = 100;

    public void bind(final KshopStoreData.DataBean.StoresBean storesBean) {
        // A null store leaves the row showing whatever an earlier bind put there.
        if (storesBean == null) {
            return;
        }
        // The spinner shows when the logo request starts and hides on either success or failure.
        // With no application context, neither the logo nor the spinner is touched.
        if (AppApplication.getContext() != null) {
            Glide.with(AppApplication.getContext()).load(storesBean.getLogo_url())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(IMAGE_PRELOAD_SIZE_SMALL * 3, IMAGE_PRELOAD_SIZE_SMALL * 3)
                    .crossFade()
                    .thumbnail(0.1f)
                    .into(new GlideDrawableImageViewTarget(mIvLogoUrl) {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            avLoadingIndicatorView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            avLoadingIndicatorView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            avLoadingIndicatorView.setVisibility(View.GONE);
                        }
                    });
        }
        startRotate(mIvLoading);
        mIvLoading.setVisibility(mIsLoading ? View.VISIBLE : View.GONE);

        mTvStoreName.setText(storesBean.getStore_name());
        // Both counts are prefixed by a localized label with one space between them. The product
        // total is already a string and is trimmed, while the follow total is turned into a string
        // first.
        mTvProductTotal.setText(String.format("%s %s", getString(R.string.label_kshop_products), storesBean.getProduct_total().trim()));
        mTvFollowTotal.setText(String.format("%s %s", getString(R.string.label_kshop_followers), String.valueOf(storesBean.getFollow_total()).trim()));

        mTvIntro.setText(storesBean.getIntro());
        // A follow status of 0 shows the follow label, and any other value shows the following
        // label.
        String strFollowStatus = getString(storesBean.getFollow_status() == 0 ? R.string.lb_follow : R.string.lb_following);
        mBtnFollow.setText(strFollowStatus);

        // The empty text shows only when the store has no products.
        if (storesBean.getProducts().size() > 0) {
            mTvEmpty.setVisibility(View.GONE);
        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
        }

        mBtnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemAction(1013);
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemAction(1020);
            }
        });

        // The list shown comes from mItem, held by BaseViewHolder, while the click handler indexes
        // storesBean's products, so tap positions line up only when mItem is this same store.
        CommonAdapter<KshopStoreData.DataBean.StoresBean.ProductsBean> adapter = new CommonAdapter<KshopStoreData.DataBean.StoresBean.ProductsBean>(
                AppApplication.getContext(), R.layout.adapter_popular_product_item, mItem.getProducts()) {

            @Override
            protected void convert(ViewHolder holder, final KshopStoreData.DataBean.StoresBean.ProductsBean productsBean, final int position) {

                View convertView = holder.getConvertView();
                final int width_tab = AppApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
                // three items per screen width, minus the side spacing
                final int tabItemWidth = Math.round((width_tab - 40) / 3);
                // Writing the width into the cell's own layout params gives each reused cell that
                // width whatever the layout file says.
                ViewGroup.LayoutParams layLp = convertView.getLayoutParams();
                layLp.width = tabItemWidth;
                convertView.setLayoutParams(layLp);

                final ImageView ivCover = (ImageView) holder.getView(R.id.iv_cover);

                int PRODUCT_PIC = 200;

                // Covers are requested at 200 by 200, with a thumbnail at 0.2 of that size, 40 by
                // 40, shown first. Both the source and the resized image are cached on disk.
                Glide.with(AppApplication.getContext())
                        .load(productsBean.getImage_cover())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(PRODUCT_PIC, PRODUCT_PIC)
                        .crossFade()
                        .thumbnail(0.2f)
                        .into(new GlideDrawableImageViewTarget(ivCover) {
                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                            }
                        });

                // The strip shows only the cover image. Title, price, converted price and promo
                // views are hidden when the layout has them, and the null checks skip layouts that
                // lack them.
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

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped cover is centered first, then Display opens its detail screen with
                // the product's long id and the sku_type_product type.
                rvProducts.smoothScrollToPosition(position);
                display = new Display((AppCompatActivity) mActivity);
                display.showProductDetailActivity(storesBean.getProducts().get(position).getLong_id(), "sku_type_product");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        // The override makes every smoothScrollToPosition on the strip center the target item
        // rather than just bring it into view, for the initial scroll and for taps alike.
        RecyclerView.LayoutManager layoutManager = new SnappyLinearLayoutManager(AppApplication.getAppContext(), LinearLayout.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                SnappySmoothScroller.Builder  builder = new SnappySmoothScroller.Builder();
                builder.setPosition(position);
                builder.setSnapType(SnapType.CENTER);
                builder.setScrollVectorDetector(new LinearLayoutScrollVectorDetector(this));
                LinearSmoothScroller smoothScroller = builder.build(recyclerView.getContext());

                startSmoothScroll(smoothScroller);
            }
        };

        // Setup Linear Layout Manager
        rvProducts.setLayoutManager(layoutManager); //添加LayoutManager对象到RecyclerView中
        // Setup Adapter
        rvProducts.setAdapter(adapter);
        // Tells RecyclerView that adapter changes do not alter the strip's own size, so it can
        // skip relaying out its parent.
        rvProducts.setHasFixedSize(true);
        // With three or more products the strip scrolls so that item 1 sits centered, leaving
        // items 0 to 2 on screen at a third of the width each. One or two products stay at the
        // start.
        if (storesBean.getProducts().size() > 2){
            rvProducts.smoothScrollToPosition(1);
        }

    }

    // start rotate
    public void startRotate(View v) {
        // The animation is loaded with the activity as context, and the linear interpolator keeps
        // the rotation at a constant speed instead of easing in and out.
        Animation am = AnimationUtils.loadAnimation(mActivity, com.meldavik.kusdom.R.anim.loading_follow_rotate);
        am.setInterpolator(new LinearInterpolator());
        if (am != null) {
            v.startAnimation(am);
        }
    }

    // stop rotate
    public void stopRotate(View v) {
        // Clearing the animation stops the rotation started by startRotate.
        v.clearAnimation();
    }

}
