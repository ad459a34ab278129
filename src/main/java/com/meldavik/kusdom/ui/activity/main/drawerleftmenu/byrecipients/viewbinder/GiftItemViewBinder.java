/*
 * Renders a Gift row: a banner image, a title, a "more" button and a nested two-column grid of
 * that gift's products. Each bind creates a new product adapter, fills it with the gift's products
 * and wires up the clicks. The button opens a product filter screen for the gift's filter id and
 * name, and tapping a product cell opens that product's detail screen by its model. The inner
 * adapter shows each product's cover with a sale label when it has a promo, its name, a USD price,
 * an exchanged price and the promo text.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.viewbinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.bean.Gift;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.bean.Product;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.lid.lib.LabelImageView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import me.drakeet.multitype.ItemViewBinder;

public class GiftItemViewBinder extends ItemViewBinder<Gift, GiftItemViewBinder.ViewHolder> {

    /**
     * Used for the grid layout manager, for the sale label string and as the activity that Display
     * navigates from, so it must be an AppCompatActivity or the casts below fail.
     */
    private Context mContext;

    public GiftItemViewBinder(Context context) {
        mContext = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_kusdomhomefragment_gift_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final Gift item) {
        Glide.with(AppApplication.getContext()).load(item.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mIvBanner);
        holder.mTvTitle.setText(item.getName());

        // A new adapter is made on every bind, so a recycled holder never keeps the previous
        // gift's products or click listener.
        final ProductAdapter productAdapter = new ProductAdapter(holder.mRvProducts, R.layout.adapter_popular_product_item);
        holder.mRvProducts.setAdapter(productAdapter);
        int spanCount = 2;
        // Only fed to the margin decoration below, along with the span count.
        int orientation = 1;
        holder.mRvProducts.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        // The listener captures this bind's item, and each rebind replaces it with a listener for
        // the current gift.
        holder.mBtnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mItem) {
                new Display((AppCompatActivity) mContext)
                        .showProductGiftFilterUI(item.getFilter_id(), item.getName());
            }
        });

        // Add the margin decoration only once, since view holders are recycled
        if (holder.mRvProducts.getItemDecorationCount() < 1) {
            LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(spanCount, orientation);
            layoutMarginDecoration.setPadding(holder.mRvProducts, 1, 1, 0, 0);
            holder.mRvProducts.addItemDecoration(layoutMarginDecoration);
        }

        productAdapter.setData(item.getProducts());
        productAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View childView, int position) {
                // Position is within this gift's own product list, so getItem returns the product
                // that was tapped.
                Product product = productAdapter.getItem(position);
                String model = product.getModel();
                new Display((AppCompatActivity) mContext).showProductDetailActivity(model, "sku_type_create");
            }
        });

    }

    /**
     * An inner, non-static class, so fillData can reach the binder's mContext for the sale label
     * string.
     */
    public class ProductAdapter extends BGARecyclerViewAdapter<Product> {

        public ProductAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        public ProductAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, Product model) {

            LabelImageView mIvCover = helper.getView(R.id.iv_cover);
            // The sale label is shown only when the product has a non-empty promo, and hidden otherwise.
            if (!TextUtils.isEmpty(model.getPromo())) {
                mIvCover.setLabelVisual(true);
                mIvCover.setLabelText(mContext.getString(R.string.label_sale));
            } else {
                mIvCover.setLabelVisual(false);
            }
            // thumbnail(0.2f) first shows a copy at a fifth of the full size while the full image
            // loads, and crossFade animates the switch.
            Glide.with(AppApplication.getContext()).load(model.getImage_cover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .thumbnail(0.2f)
                    .into(mIvCover);
            helper.setText(R.id.tv_product_title, model.getName());

            // A dash stays when the price is null or empty, since TextUtils.isEmpty treats both as
            // empty.
            String mCurrency = "-";
            String mExchange = "-";
            String price = model.getPrice();
            if (!TextUtils.isEmpty(price)) {
                // The price is parsed twice, as a float for the USD text and as a double for the
                // exchanged text. A non-numeric price throws NumberFormatException here.
                mCurrency = "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(price), "#0.00");
                mExchange = ExchangeUtil.getExchange(Double.parseDouble(price));
            }
            helper.setText(R.id.tv_product_price, mCurrency);
            helper.setText(R.id.tv_product_price_exchange, mExchange);
            // Set in every case, so a recycled cell's old promo text is replaced.
            helper.setText(R.id.tv_product_promo, model.getPromo());

        }
    }

    /**
     * Finds the four child views once when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvBanner;
        private final TextView mTvTitle;
        private final RecyclerView mRvProducts;
        private final Button mBtnMore;

        ViewHolder(final View itemView) {
            super(itemView);
            mIvBanner = itemView.findViewById(R.id.iv_banner);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mRvProducts = itemView.findViewById(R.id.rv_products);
            mBtnMore = itemView.findViewById(R.id.btn_more);
        }
    }
}
