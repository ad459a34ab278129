/*
 * Fills one product cell with a cover image and sale label, the title, a USD price, a converted
 * price and promo text. Throttled taps on the whole cell go to onProductClick with the bound
 * model. Text fields fall back to an empty string or "-" when the model value is empty.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.newin;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lid.lib.LabelImageView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class ProductNewViewBinder extends ItemViewBinder<ProductNew, ProductNewViewBinder.ViewHolder> {

    /**
     * May be null; it is checked at tap time, so taps are ignored until NewInActivity sets it.
     */
    public NewClickListener newClickListener;

    public void setNewClickListener(NewClickListener newClickListener) {
        this.newClickListener = newClickListener;
    }

    @NonNull
    @Override
    protected ProductNewViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                                 @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_productnew_item, parent, false);
        return new ProductNewViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ProductNewViewBinder.ViewHolder holder,
                                    @NonNull final ProductNew model) {
        // Uses the same 3-second throttle as the more button. The consumer captures model, so a
        // tap reports the product bound when the subscription was made.
        RxView.clicks(holder.itemView)
                .throttleFirst(3L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (newClickListener != null) {
                            newClickListener.onProductClick(model);
                        }
                    }
                });

        // Whether a promo is present decides the label text here, the label visibility below, and
        // the promo line's visibility. A non-empty promo turns on all three.
        holder.ivCover.setLabelText(!TextUtils.isEmpty(model.getPromo()) ?
                holder.itemView.getContext().getString(R.string.label_sale) : "");
        holder.ivCover.setLabelVisual(!TextUtils.isEmpty(model.getPromo()) ? true : false);

        // Glide keeps all cache data on disk, shows a 20 percent thumbnail first, then cross-fades
        // to the full cover.
        Glide.with(AppApplication.getContext())
                .load(model.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .thumbnail(0.2f)
                .into(holder.ivCover);

        holder.tvProduct_title.setText(!TextUtils.isEmpty(model.getName()) ? model.getName() : "");

        String product_price = model.getPrice();
        // A price of "12.5" is formatted with "#0.00" to "USD 12.50", and an empty or null price
        // shows "-". A non-numeric price makes Float.parseFloat throw NumberFormatException.
        String model_price = TextUtils.isEmpty(product_price) ? "-" :
                ("USD " + ExchangeUtil.getDecimalFormat((Float.parseFloat(product_price)), "#0.00"));

        // The same price string is parsed again as a double for ExchangeUtil.getExchange, and an
        // empty price shows "-".
        String model_price_to_exchange = !TextUtils.isEmpty(product_price)
                ? ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(product_price))) : "-";

        holder.tvProduct_price.setText(model_price);
        holder.tvProduct_price_exchange.setText(model_price_to_exchange);

        holder.tvProduct_promo.setText(!TextUtils.isEmpty(model.getPromo()) ? model.getPromo() : "");
        // GONE rather than INVISIBLE, so the promo line takes no space when there is no promo.
        holder.tvProduct_promo.setVisibility(!TextUtils.isEmpty(model.getPromo()) ? View.VISIBLE : View.GONE);

    }


    /**
     * Holds the five views found once at creation, so binding does not search the layout each
     * time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final LabelImageView ivCover;
        private final TextView tvProduct_title;
        private final TextView tvProduct_price;
        private final TextView tvProduct_price_exchange;
        private final TextView tvProduct_promo;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvProduct_title = itemView.findViewById(R.id.tv_product_title);
            tvProduct_price = itemView.findViewById(R.id.tv_product_price);
            tvProduct_price_exchange = itemView.findViewById(R.id.tv_product_price_exchange);
            tvProduct_promo = itemView.findViewById(R.id.tv_product_promo);
        }
    }
}
