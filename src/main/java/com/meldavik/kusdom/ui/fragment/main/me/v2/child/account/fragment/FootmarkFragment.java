/*
 * Shows the user's footmark products in a two-column grid and opens a product when a row is
 * tapped. The base list fragment drives loading: refreshPage and nextPage pass straight to the
 * user controller's callbacks, and the adapter and layout set up here present the results. Each
 * row is filled by KusdomProductViewHolder, which sets the name and prices and loads the cover
 * image behind a spinner. On a tap the holder reports action 1014, and onItemClick then uses the
 * product type to open the product either by its model as a created sku or by its long id as a
 * product sku.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.fragment;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseListFragment2;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomProduct;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;
import com.wang.avi.AVLoadingIndicatorView;

@ContentView(R.layout.fragment_user_footmark)
public class FootmarkFragment extends BaseListFragment2<KusdomProduct, UserController.UserUiCallbacks> implements UserController.FootmarkListUi {

    /**
     * This manager is never attached to the RecyclerView; the adapter only reads its span count,
     * GRID_SPAN_SIZE (2), to choose the row view type.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), KusdomProductAdapter.GRID_SPAN_SIZE);

    public static FootmarkFragment newInstance() {
        Bundle args = new Bundle();
        FootmarkFragment fragment = new FootmarkFragment();
        return fragment;
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // Spacing of 10 between items of a two-column grid; the list then gets its own two-column
        // GridLayoutManager.
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(KusdomProductAdapter.GRID_SPAN_SIZE, 10);
        decoration.setPadding(mRecyclerView, 10, 0, 0, 0);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), KusdomProductAdapter.GRID_SPAN_SIZE));
    }

    @Override
    protected BaseController getController() {
        // The same user controller that the designs and wish-list fragments also return.
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    protected BaseAdapter<KusdomProduct> getAdapter() {
        return new KusdomProductAdapter(gridLayoutManager);
    }

    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    protected void refreshPage() {
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    @Override
    protected void onItemClick(int actionMode, KusdomProduct data) {
        super.onItemClick(actionMode, data);
        switch (actionMode) {
            case 1014:
                if (data.getProduct_type() == 1) {
                    getCallbacks().showKusdomCatepageProductActivty(data.getModel(), "sku_type_create");
                } else {
                    getCallbacks().showKusdomCatepageProductActivty(data.getLong_id(), "sku_type_product");
                }
                break;
        }
    }

    public class KusdomProductAdapter extends BaseAdapter<KusdomProduct> {

        public static final int LIST_SPAN_SIZE = 1;
        public static final int GRID_SPAN_SIZE = 2;
        private int spansize = LIST_SPAN_SIZE;

        public GridLayoutManager mGridLayoutManager;

        public int getSpansize() {
            return spansize;
        }

        /**
         * Stores the new value and calls notifyDataSetChanged, so every visible row is bound
         * again.
         */
        public void setSpansize(int spansize) {
            this.spansize = spansize;
            notifyDataSetChanged();
        }

        public KusdomProductAdapter(GridLayoutManager gridLayoutManager) {
            mGridLayoutManager = gridLayoutManager;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the grid manager's span count for every position, so all rows share one view
            // type: 2 with the manager this fragment passes in.
            return mGridLayoutManager.getSpanCount();
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new KusdomProductViewHolder(view);
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomProduct item, int position) {
            if (holder instanceof KusdomProductViewHolder) {
                ((KusdomProductViewHolder) holder).bind(item);
            }
        }

        @Override
        public int getViewLayoutId(int viewType) {
            // View type 1 picks the product list item layout; any other value, including the 2
            // from getItemViewType, picks the footmark item layout.
            if (viewType == LIST_SPAN_SIZE) {
                return R.layout.adapter_productsbean_item;
            }
            return R.layout.adapter_kusdom_footmark_product_item;
        }
    }

    /**
     * One footmark row. Its view fields are filled by the generated ViewBinding class and set to
     * null again by that class's unbind.
     */
    public class KusdomProductViewHolder extends BaseViewHolder<KusdomProduct> {

        @BindView(R.id.iv_kusdom_product_thumb)
        ImageView mIvKusdomProductThumb;
        @BindView(R.id.tv_kusdom_product_name)
        TextView mTvKusdomProductName;
        @BindView(R.id.tv_kusdom_product_price)
        TextView mTvKusdomProductPrice;
        @BindView(R.id.tv_kusdom_product_price_exchange)
        TextView mTvKusdomProductPriceExchange;
        @BindView(R.id.loading)
        AVLoadingIndicatorView avLoadingIndicatorView;
        @BindView(R.id.iv_status_sale)
        ImageView mIvStatusSale;
        @BindView(R.id.tv_kusdom_product_ori_price)
        TextView mTvKusdomProductOriPrice;

        public KusdomProductViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fills the row from one product in a fixed order: name, struck-through original price and
         * sale badge, current and exchanged price, cover image, then the click action.
         */
        public void bind(final KusdomProduct kusdomProduct) {

            if (mTvKusdomProductName != null) {
                mTvKusdomProductName.setText(kusdomProduct.getName());
            }

            // The original price becomes a string so it can be compared with "0" and "0.0". For
            // example, an original price of 0.0 gives "0.0", which hides both the old price and
            // the sale badge.
            String ori_price = String.valueOf(kusdomProduct.getOri_price());

            // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags and draws a line
            // through the original price.
            mTvKusdomProductOriPrice.getPaint().setFlags(mTvKusdomProductOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mTvKusdomProductOriPrice.setVisibility((TextUtils.isEmpty(ori_price) || "0".equals(ori_price) || "0.0".equals(ori_price)) ? View.GONE : View.VISIBLE);
            // For an empty string or "0" the text is cleared. Otherwise it reads USD followed by
            // the value as formatted by ExchangeUtil.
            mTvKusdomProductOriPrice.setText((TextUtils.isEmpty(ori_price) || "0".equals(ori_price)) ? "" : "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(ori_price)));


            // The sale badge uses the same test as the original price, so it shows only when that
            // price is non-empty and not "0" or "0.0".
            mIvStatusSale.setVisibility((TextUtils.isEmpty(ori_price) || "0".equals(ori_price) || "0.0".equals(ori_price)) ? View.GONE : View.VISIBLE);

            String price = kusdomProduct.getPrice();
            // An empty price shows "-" in both price views. Otherwise the price is written after
            // USD with the #0.00 pattern, so 5 becomes "USD 5.00", and the exchanged text comes
            // from ExchangeUtil.
            String priceStr = TextUtils.isEmpty(price) ? "-" : "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(price), "#0.00");
            String exchangePriceStr = TextUtils.isEmpty(price) ? "-" : ExchangeUtil.getExchange(Double.parseDouble(price));

            mTvKusdomProductPrice.setText(priceStr);
            mTvKusdomProductPriceExchange.setText(exchangePriceStr);

            // priceStr is always either "-" or starts with USD, so this view stays visible; the
            // exchange view hides only if ExchangeUtil returns an empty string.
            mTvKusdomProductPrice.setVisibility(TextUtils.isEmpty(priceStr) ? View.GONE : View.VISIBLE);
            mTvKusdomProductPriceExchange.setVisibility(TextUtils.isEmpty(exchangePriceStr) ? View.GONE : View.VISIBLE);

            // The cover is decoded at 300 by 300, and a copy at 20 percent of that size is shown
            // first. Both the source and the resized result are kept in the disk cache.
            Glide.with(AppApplication.getContext())
                    .load(kusdomProduct.getImage_cover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(300, 300)
                    .thumbnail(0.2F)
                    .into(new GlideDrawableImageViewTarget(mIvKusdomProductThumb) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // The spinner covers the image from the start of the load until the
                            // resource arrives or the load fails.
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

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1014 is the action code that FootmarkFragment.onItemClick turns into opening
                    // this product.
                    notifyItemAction(1014);
                }
            });

        }
    }
}
