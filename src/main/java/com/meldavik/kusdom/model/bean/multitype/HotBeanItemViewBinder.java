/*
 * Binds one hot-product entry of the store home data to a list row for a MultiType RecyclerView
 * adapter. onCreateViewHolder inflates the row layout and ViewHolder looks up its views once.
 * onBindViewHolder then fills the name, the USD price and a converted price, starts a Glide image
 * load whose callbacks show and hide the row's loading spinner, and sets a click that opens the
 * product detail screen. The activity passed to the constructor is kept for that click.
 */
package com.meldavik.kusdom.model.bean.multitype;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.kusdomStorehome.StoreHomeData;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.wang.avi.AVLoadingIndicatorView;

import me.drakeet.multitype.ItemViewBinder;

public class HotBeanItemViewBinder extends ItemViewBinder<StoreHomeData.DataBean.HotBean, HotBeanItemViewBinder.ViewHolder> {

    /**
     * Used only in the click handler, where it is cast to AppCompatActivity, so passing any other
     * FragmentActivity makes a click throw ClassCastException.
     */
    private FragmentActivity mActivity;
    public HotBeanItemViewBinder(FragmentActivity activity) {
        mActivity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout's params resolve against it.
        View root = inflater.inflate(R.layout.viewbinder_item_hotbean, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final StoreHomeData.DataBean.HotBean hotBean) {
        holder.tvKusdomProductName.setText(hotBean.getName());
        // The raw price string is shown after a fixed USD prefix before any parsing, so "12.5"
        // becomes "USD 12.5".
        holder.tvKusdomProductPrice.setText("USD " + hotBean.getPrice());
        // The price arrives as a String; a value Double can't parse (for example "" or "12 USD")
        // is caught so the row still binds, with the exchange text cleared.
        try {
            holder.tvKusdomProductPriceExchange.setText(ExchangeUtil.getExchange(Double.parseDouble(hotBean.getPrice())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            holder.tvKusdomProductPriceExchange.setText("");
        }

        // Using the application context keeps the load out of the activity's lifecycle. The image
        // is requested at 300 by 300 pixels and cached on disk in both source and result form. A
        // 30 percent size thumbnail shows first, then the full image cross-fades in.
        Glide.with(AppApplication.getContext())
                .load(hotBean.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(300, 300)
                .crossFade()
                .thumbnail(0.3f)
                .into(new GlideDrawableImageViewTarget(holder.ivKusdomProductThumb){
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The spinner shows while a load is pending; a finished or failed load hides
                        // it.
                        holder.avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        holder.avLoadingIndicatorView.setVisibility(View.GONE);
                    }
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        holder.avLoadingIndicatorView.setVisibility(View.GONE);
                    }
                });


        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row opens the product it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen with the product's long id and the fixed type
                // "sku_type_product".
                new Display((AppCompatActivity) mActivity)
                        .showProductDetailActivity(hotBean.getLong_id(), "sku_type_product");
            }
        });
    }

    /**
     * Looks up each view once per inflated row so binds only set values; an id missing from
     * viewbinder_item_hotbean leaves its field null.
     */
    static  class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvKusdomProductName;
        private final TextView tvKusdomProductPrice;
        private final TextView tvKusdomProductPriceExchange;
        private final ImageView ivKusdomProductThumb;
        private final AVLoadingIndicatorView avLoadingIndicatorView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvKusdomProductName = (TextView) itemView.findViewById(R.id.tv_kusdom_product_name);
            tvKusdomProductPrice = (TextView) itemView.findViewById(R.id.tv_kusdom_product_price);
            tvKusdomProductPriceExchange = (TextView) itemView.findViewById(R.id.tv_kusdom_product_price_exchange);
            ivKusdomProductThumb = (ImageView) itemView.findViewById(R.id.iv_kusdom_product_thumb);
            avLoadingIndicatorView = (AVLoadingIndicatorView) itemView.findViewById(R.id.loading);
        }

    }
}
