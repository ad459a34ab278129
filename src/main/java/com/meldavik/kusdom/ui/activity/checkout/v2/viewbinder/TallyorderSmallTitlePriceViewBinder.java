/*
 * Binds one title-and-price row in a multitype RecyclerView list: it inflates the row layout, then
 * fills the title, a price prefixed with "USD" and formatted with the pattern "#0.00", and a
 * second figure produced by ExchangeUtil.getExchange from the same price. An empty or null price
 * string shows "-" in both price cells instead.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.checkout.v2.bean.TallyorderSmallTitlePrice;
import com.meldavik.kusdom.util.ExchangeUtil;

import me.drakeet.multitype.ItemViewBinder;

public class TallyorderSmallTitlePriceViewBinder extends ItemViewBinder<TallyorderSmallTitlePrice, TallyorderSmallTitlePriceViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_tallyorder_small_title_price, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TallyorderSmallTitlePrice item) {
        holder.tvTitle.setText(item.getTitle());
        String price;
        // The price arrives as a string, so it must hold text that Float.parseFloat accepts
        // whenever it is not empty.
        if (TextUtils.isEmpty(item.getPrice())) {
            price = "-";
        } else {
            price = "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(item.getPrice()), "#0.00");
        }


        String exchange;
        // The same emptiness test runs again here, and the price is parsed a second time, as a
        // Double, for the exchange figure.
        if (TextUtils.isEmpty(item.getPrice())) {
            exchange = "-";
        } else {
            exchange = ExchangeUtil.getExchange(Double.valueOf(item.getPrice()));
        }

        holder.tvPrice.setText(price);
        holder.tvExchange.setText(exchange);
    }

    /**
     * Looks up the three TextViews once when the row is created, so binding does not search the
     * view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvPrice;
        private final TextView tvExchange;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvExchange = itemView.findViewById(R.id.tv_price_exchange);
        }
    }

}
