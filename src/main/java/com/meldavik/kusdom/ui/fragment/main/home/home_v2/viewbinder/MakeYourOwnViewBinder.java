/*
 * Renders a "make your own" row: a horizontal strip of recommended products that snaps to the
 * start, with a trailing "more" footer. Each bind builds a fresh CommonAdapter over the item's
 * product list, wraps it in a HeaderAndFooterWrapper with a new footer view, and installs that
 * wrapper on the strip. Covers are square cells of about a third of the screen width. Tapping a
 * product opens its detail by model code as "sku_type_create", and both the footer and the row's
 * more button open the main screen on the CREATE tab. The activity passed in must be an
 * AppCompatActivity, since every navigation path casts it.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.viewbinder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.RecommandProduct;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.RecommendProductList;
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

public class MakeYourOwnViewBinder extends ItemViewBinder<RecommendProductList, MakeYourOwnViewBinder.ViewHolder> {

    /**
     * Supplies the display metrics used for sizing and the context for the adapter, and hosts all
     * Display navigation.
     */
    FragmentActivity mActivity;

    public MakeYourOwnViewBinder(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.multitype_home_make_your_own_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, RecommendProductList item) {
        holder.setrecommandStores(item.getRecommandProductList());
        // Runs after binding. requireNonNull throws if this binder has not been given its
        // MultiTypeAdapter.
        assertGetAdapterNonNull();
    }

    private void assertGetAdapterNonNull() {
        Objects.requireNonNull(getAdapter(), "getAdapter() == null");
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private RecommandStoreAdapter recommandStoreAdapter;
        /**
         * Holds the list from the last bind, so item clicks resolve the model code at the tapped
         * position.
         */
        List<RecommandProduct> mProductList;
        private TextView btn_more;

        private ViewHolder(View itemView) {
            super(itemView);
            recyclerView =  itemView.findViewById(R.id.post_list);

            // The layout manager, snap helper and button listener are set once per holder. Each
            // bind only replaces the adapter.
            LinearLayoutManager manager = new LinearLayoutManager(AppApplication.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);

            // After a fling, the first visible cell settles against the start edge.
            GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
            snapHelper.attachToRecyclerView(recyclerView);

            btn_more = itemView.findViewById(R.id.btn_more);
            btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes to the same destination as the footer cell added in setrecommandStores.
                    new Display((AppCompatActivity) mActivity).showMain(MainTab.CREATE);
                }
            });
        }

        private void setrecommandStores(final List<RecommandProduct> productList) {
            mProductList = productList;
            // widthPixels is an int, so the division truncates before Math.round. A 1080-pixel
            // screen gives 360 - 12 = 348 pixels, and a 1000-pixel screen gives 333 - 12 = 321.
            final int itemWidth = (Math.round(mActivity.getResources().getDisplayMetrics().widthPixels / 3) - 12);

            CommonAdapter adapter = new CommonAdapter<RecommandProduct>(mActivity, R.layout.adapter_make_your_own_item, productList) {
                @Override
                protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, RecommandProduct recommandProduct, int position) {
                    final ImageView coverView =  holder.getView(R.id.iv_cover);
                    // Both dimensions are overwritten on the existing params, so each cover is an
                    // itemWidth square whatever the layout file declares.
                    ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
                    layoutParams.height = itemWidth;
                    layoutParams.width = itemWidth;
                    coverView.setLayoutParams(layoutParams);

                    final TextView titleView = holder.getView(R.id.tv_title);
                    // A null entry still gets its square size, but no image request or title.
                    if (recommandProduct != null) {
                        final AVLoadingIndicatorView avLoadingIndicatorView = holder.getView(R.id.loading);
                        // The loader shows when the request starts and hides once the image is
                        // ready or the load fails. A 30% thumbnail loads first, then the full 500x500 image
                        // crossfades in.
                        Glide.with(AppApplication.getContext()).load(recommandProduct.getImage_cover())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .override(500, 500)
                                .crossFade()
                                .thumbnail(0.3f)
                                .into(new GlideDrawableImageViewTarget(coverView) {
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
                        titleView.setText(recommandProduct.getName());
                    }
                }
            };

            // The position indexes mProductList directly. Long presses are declined by returning
            // false.
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    String model = mProductList.get(position).getModel();
                    new Display((AppCompatActivity) mActivity).showProductDetailActivity(model, "sku_type_create");
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            // The footer follows the last product, and no header is added.
            HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(adapter);
            LayoutInflater inflater = (LayoutInflater) AppApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the layout_* attributes of the XML root are not
            // applied to the footer.
            View mFoot = inflater.inflate(R.layout.adapter_more_item, null);
            wrapper.addFootView(mFoot);
            mFoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Display((AppCompatActivity) mActivity).showMain(MainTab.CREATE);
                }
            });

            // The strip shows the wrapper rather than the inner adapter, so the footer scrolls as
            // part of the list.
            recyclerView.setAdapter(wrapper);
        }
    }
}
