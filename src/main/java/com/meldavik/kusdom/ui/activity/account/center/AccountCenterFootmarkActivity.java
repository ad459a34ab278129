/*
 * Lists KusdomProduct footmark entries in a grid and opens a product when a row is tapped. One
 * GridLayoutManager field is shared by getLayoutManager and the inner adapter, and the adapter
 * derives each row's view type, and so its layout, from that manager's span count. The inner view
 * holder fills in the name, prices and cover image, then reports CLICK_ACTION_OPEN on a tap.
 * onItemClick handles that action and opens the product by model or by long id, depending on
 * product_type.
 */
package com.meldavik.kusdom.ui.activity.account.center;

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
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomProduct;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 足迹列表
 */
@ContentView(R.layout.activity_user_footmark)
public class AccountCenterFootmarkActivity  extends BaseList2Activity<KusdomProduct,UserController.UserUiCallbacks> implements UserController.FootmarkListUi {

    /**
     * This single instance is both the list's layout manager and the adapter's source of view
     * types; its span of 2 selects the footmark row layout.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        // The decoration's first argument, 2, matches the grid span in the field above.
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(2,10);
        decoration.setPadding(mRecyclerView,10,0,0,0);
        mRecyclerView.addItemDecoration(decoration);
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    protected BaseAdapter<KusdomProduct> getAdapter() {
        // The adapter gets the same instance that getLayoutManager returns, so view types follow
        // the span count the list actually uses.
        return new KusdomProductAdapter(gridLayoutManager);
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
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
    protected void onItemClick(int actionId, KusdomProduct kusdomProduct, int position) {
        super.onItemClick(actionId, kusdomProduct, position);
        switch (actionId){
            case KusdomProductAdapter.CLICK_ACTION_OPEN:
                // A product_type of 1 opens by model with "sku_type_create"; any other type opens
                // by long id with "sku_type_product".
                if (kusdomProduct.getProduct_type() == 1){
                    getCallbacks().showKusdomCatepageProductActivty(kusdomProduct.getModel(), "sku_type_create");
                }else{
                    getCallbacks().showKusdomCatepageProductActivty(kusdomProduct.getLong_id(), "sku_type_product");
                }
                break;
            default:
                break;
        }
    }

    public class KusdomProductAdapter extends BaseAdapter<KusdomProduct>{

        /**
         * This id is sent by the view holder's click listener and matched in onItemClick.
         */
        public static final int CLICK_ACTION_OPEN = 1014;

        public static final int GRID_SPAN_SIZE  = 2;
        public static final int LIST_SPAN_SIZE  = 1;

        /**
         * Starts at LIST_SPAN_SIZE. setSpansize stores the new value and calls
         * notifyDataSetChanged, so every visible row is rebound.
         */
        private int spansize = LIST_SPAN_SIZE;

        public GridLayoutManager mGridLayoutManager;

        public KusdomProductAdapter(GridLayoutManager gridLayoutManager) {
            super();
            this.mGridLayoutManager = gridLayoutManager;
        }

        public int getSpansize() {
            return spansize;
        }

        public void setSpansize(int spansize) {
            this.spansize = spansize;
            notifyDataSetChanged();
        }

        /**
         * The view type is the manager's current span count rather than anything in the item, so
         * all rows share one type; with the span of 2 set above, each row gets type 2.
         */
        @Override
        public int getItemViewType(int position) {
            return mGridLayoutManager.getSpanCount();
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new KusdomProductViewHolder(itemView);
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomProduct item, int position) {
            // Holders of any other class are left unbound.
            if (holder instanceof  KusdomProductViewHolder){
                ((KusdomProductViewHolder) holder).bind(item);
            }
        }

        @Override
        public int getViewLayoutId(int viewType) {
            // Type 1 uses adapter_productsbean_item; any other type, including the 2 produced
            // above, uses the footmark layout.
            if (viewType == LIST_SPAN_SIZE){
                return R.layout.adapter_productsbean_item;
            }
            return R.layout.adapter_kusdom_footmark_product_item;
        }
    }

    /**
     * The seven view fields are filled by the generated ViewBinding class, which requires every id
     * to be present in the inflated layout.
     */
    public class KusdomProductViewHolder extends BaseViewHolder<KusdomProduct>{

        @BindView(R.id.iv_kusdom_product_thumb)
        ImageView mIvKusdomProductThumb;

        @BindView(R.id.iv_status_sale)
        ImageView mIvStatusSale;

        @BindView(R.id.tv_kusdom_product_name)
        TextView mTvKusdomProductName;

        @BindView(R.id.tv_kusdom_product_ori_price)
        TextView mTvKusdomProductOriPrice;

        @BindView(R.id.tv_kusdom_product_price)
        TextView mTvKusdomProductPrice;

        @BindView(R.id.tv_kusdom_product_price_exchange)
        TextView mTvKusdomProductPriceExchange;

        @BindView(R.id.loading)
        AVLoadingIndicatorView avLoadingIndicatorView;

        public KusdomProductViewHolder(View view) {
            super(view);
        }

        public void bind(KusdomProduct kusdomProduct) {
            // Only the name view is null-checked; the other views are used directly.
            if (mTvKusdomProductName != null){
                mTvKusdomProductName.setText(kusdomProduct.getName());
            }
            // The original price is turned into text, so a zero arrives as "0" or "0.0"; either
            // value hides the struck-through price and the sale badge.
            String oriPrice = String.valueOf(kusdomProduct.getOri_price());

            // OR-ing in the strike-through flag keeps the flags already on the paint.
            mTvKusdomProductOriPrice.getPaint().setFlags(mTvKusdomProductOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mTvKusdomProductOriPrice.setVisibility(TextUtils.isEmpty(oriPrice) || "0".equals(oriPrice) || "0.0".equals(oriPrice)?View.GONE:View.VISIBLE);
            // A non-empty value other than "0" must parse as a float, since Float.parseFloat is
            // called on it.
            mTvKusdomProductOriPrice.setText(TextUtils.isEmpty(oriPrice) || "0".equals(oriPrice) ?"" : "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(oriPrice)));

            mIvStatusSale.setVisibility(TextUtils.isEmpty(oriPrice) || "0".equals(oriPrice) || "0.0".equals(oriPrice)?View.GONE : View.VISIBLE);
            String pricestr = kusdomProduct.getPrice();
            // An empty price shows "-" in both price views; any other value must parse as a
            // number.
            String priceTransformStr = TextUtils.isEmpty(pricestr) ? "-" : "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(pricestr),"#0.00");
            String priceExchangStr = TextUtils.isEmpty(pricestr) ? "-" : ExchangeUtil.getExchange(Double.parseDouble(pricestr));


            mTvKusdomProductPrice.setText(priceTransformStr);
            mTvKusdomProductPriceExchange.setText(priceExchangStr);

            // priceTransformStr is always either "-" or text starting with "USD ", so the price
            // view always stays visible; the exchange view is hidden only when getExchange returns
            // empty text.
            mTvKusdomProductPrice.setVisibility(TextUtils.isEmpty(priceTransformStr) ? View.GONE : View.VISIBLE);
            mTvKusdomProductPriceExchange.setVisibility(TextUtils.isEmpty(priceExchangStr) ? View.GONE : View.VISIBLE);

            // Loads the cover at 300x300 with a 20% thumbnail first. The spinner is shown when
            // loading starts and hidden once the image is ready or the load fails.
            Glide.with(AppApplication.getContext())
                    .load(kusdomProduct.getImage_cover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(300,300)
                    .thumbnail(0.2f)
                    .into(new GlideDrawableImageViewTarget(mIvKusdomProductThumb){
                        @Override
                        public void onStart() {
                            super.onStart();
                            avLoadingIndicatorView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            // The base call sets the image before the spinner is hidden.
                            super.onResourceReady(resource, animation);
                            avLoadingIndicatorView.setVisibility(View.GONE);

                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            avLoadingIndicatorView.setVisibility(View.GONE);
                        }
                    });
            // The listener is set again on every bind; a tap reports CLICK_ACTION_OPEN, and
            // onItemClick turns that into opening the product.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyItemAction(KusdomProductAdapter.CLICK_ACTION_OPEN);
                }
            });

        }

    }
}
