/*
 * Binds a home-screen row that shows a data bean's products as a horizontally scrolling,
 * start-snapping strip of square thumbnails with a trailing "more" footer. onBindViewHolder stores
 * the product list in the binder and hands it to the ViewHolder, which builds a new CommonAdapter,
 * wraps it to append the footer and installs it on the strip. Tapping a product opens its detail
 * page by long_id; tapping the footer or the more button opens the main screen on the shop tab.
 * The host activity given to the constructor must be an AppCompatActivity, since each navigation
 * casts it.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.viewbinder;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.IndexProductData;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.adapter.RecommandStoreAdapter;
import com.meldavik.kusdom.util.MainTab;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.List;
import java.util.Objects;

import me.drakeet.multitype.ItemViewBinder;

public class PopularProducesViewBinder extends ItemViewBinder<IndexProductData.DataBean, PopularProducesViewBinder.ViewHolder> {


    FragmentActivity mActivity;
    /**
     * Product list of the most recent bind; the item click listener reads it at tap time, so when
     * several rows are bound, taps resolve against the last list set.
     */
    List<IndexProductData.DataBean.ProductsBean> mPopularProducetList;

    public PopularProducesViewBinder(FragmentActivity activity) {
        mActivity = activity;

    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_kusdomhomefragment_horizontal_popular_produce_list_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IndexProductData.DataBean item) {
        // Nothing is rebuilt when the bean or its product list is null, so the row keeps whatever
        // adapter it already had.
        if (item != null && item.getProducts() != null) {
            holder.setPopularShopList(mPopularProducetList = item.getProducts());
        }
        assertGetAdapterNonNull();
    }

    /**
     * Throws NullPointerException with that message when getAdapter() returns null, that is, when
     * the binder is not attached to an adapter.
     */
    private void assertGetAdapterNonNull() {
        Objects.requireNonNull(getAdapter(), "getAdapter() == null");
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView btn_more;
        private RecommandStoreAdapter recommandStoreAdapter;

        private ViewHolder(View itemView) {
            super(itemView);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.post_list);
            // The layout manager and snap helper are set once per ViewHolder rather than on each
            // bind; GravitySnapHelper with START settles each fling with an item aligned to the
            // start edge.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppApplication.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
            snapHelper.attachToRecyclerView(recyclerView);
            btn_more = (TextView) itemView.findViewById(R.id.btn_more);
            btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Display((AppCompatActivity) mActivity).showMain(MainTab.SHOP);
                }
            });

        }


        private void setPopularShopList(final List<IndexProductData.DataBean.ProductsBean> popularProducetList) {
            mPopularProducetList = popularProducetList;
            int pxScreenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
            // Three items per screen width minus a 12 px gap; the division is on ints, so a 1080
            // px screen gives 360 and an item size of 348 px, used for both the width and the
            // height of the cover.
            final int itemWidth = Math.round(pxScreenWidth / 3) - 12;
            final CommonAdapter commonAdapter = new CommonAdapter<IndexProductData.DataBean.ProductsBean>(mActivity, R.layout.adapter_popular_product_item, popularProducetList) {
                @Override
                protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, IndexProductData.DataBean.ProductsBean productsBean, int position) {
                    ImageView imageView = holder.getView(R.id.iv_cover);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.height = itemWidth;
                    layoutParams.width = itemWidth;
                    imageView.setLayoutParams(layoutParams);
                    final AVLoadingIndicatorView avLoadingIndicatorView = holder.getView(R.id.loading);

                    // Decodes at most 500 by 500, shows a 20% size thumbnail first and cross-fades
                    // to the full image; the loading indicator is shown when the request starts
                    // and hidden on success or failure.
                    Glide.with(AppApplication.getContext()).load(productsBean.getThumb()).diskCacheStrategy(DiskCacheStrategy.ALL).override(500, 500).crossFade().thumbnail(0.2f).into(new GlideDrawableImageViewTarget(imageView) {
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
                    holder.setText(R.id.tv_title, productsBean.getName());

                }
            };
            // Maps the tapped position to that product's long_id and opens its detail page with
            // the "sku_type_product" type.
            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                    String product_id = mPopularProducetList.get(position).getLong_id();
                    new Display((AppCompatActivity) mActivity).showProductDetailActivity(product_id, "sku_type_product");
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                    return false;
                }
            });
            // Wraps the product adapter so the "more" view sits after the last product; the
            // RecyclerView is given the wrapper, not commonAdapter.
            HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(commonAdapter);
            LayoutInflater layoutInflater = (LayoutInflater) AppApplication.getContext().getSystemService
                    (AppCompatActivity.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the footer gets no layout params from a container at
            // inflation time.
            View view = layoutInflater.inflate(R.layout.adapter_more_item, null);
            headerAndFooterWrapper.addFootView(view);
            //设置更多的点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new Display((AppCompatActivity) mActivity).showMain(MainTab.SHOP);
                }
            });
            recyclerView.setAdapter(headerAndFooterWrapper);

        }
    }

}
