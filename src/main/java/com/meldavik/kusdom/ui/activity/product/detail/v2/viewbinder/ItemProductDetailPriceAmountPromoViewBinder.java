/*
 * Binds the price block: a USD price, a converted price, an amount and an optional promotion line.
 * The amount view sends taps to the binder's listener, which is read at tap time.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailPriceAmountPromo;
import com.meldavik.kusdom.util.ExchangeUtil;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProductDetailPriceAmountPromoViewBinder extends ItemViewBinder<ItemProductDetailPriceAmountPromo, ItemProductDetailPriceAmountPromoViewBinder.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvProductPrice;
        private final TextView tvProductPriceExchange;
        private final TextView tvNum;
        private final TextView tvPromo;

        ViewHolder(View itemView) {
            super(itemView);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);
            tvProductPriceExchange = itemView.findViewById(R.id.tv_product_price_exchange);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvPromo = itemView.findViewById(R.id.tv_promo);
        }
    }

    private View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Returns the binder so it can be chained at registration.
     */
    public ItemProductDetailPriceAmountPromoViewBinder setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_itempriceamountpromo, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemProductDetailPriceAmountPromo item) {
        // A null or empty price makes both price lines show "-"; any other text must parse as a
        // number, or parsing throws NumberFormatException.
        String price_str = item.getPrice();
        //产品详情的价格需要按照，两个小数点来显示。
        String Dollar = TextUtils.isEmpty(price_str) ? "-" : "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(price_str), "#0.00");
        // The converted price parses the same string as a double, while the USD line parses it as
        // a float, which keeps only about seven significant digits.
        String exchange = TextUtils.isEmpty(price_str) ? "-" : ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(price_str)));
        holder.tvProductPrice.setText(Dollar);
        holder.tvProductPriceExchange.setText(exchange);
        /**
         * 产品详情的优惠及数量的显示。
         */
        holder.tvNum.setText(item.getAmount());
        holder.tvPromo.setText(item.getPromo());
        // GONE rather than INVISIBLE, so an empty or null promotion takes no space in the row.
        holder.tvPromo.setVisibility(TextUtils.isEmpty(item.getPromo()) ? View.GONE : View.VISIBLE);
        // Only the amount view is clickable here, and the listener receives that view, not the
        // item.
        holder.tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

}
