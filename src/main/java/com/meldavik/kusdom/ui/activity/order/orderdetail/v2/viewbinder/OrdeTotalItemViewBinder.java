/*
 * Binds an order-total row in a multi-type RecyclerView list. onCreateViewHolder inflates the row
 * and caches its three text views in ViewHolder. onBindViewHolder fills them from one
 * OrderTotalItem, showing the price both as a two-decimal USD string and as ExchangeUtil's
 * exchanged value.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderTotalItem;
import com.meldavik.kusdom.util.ExchangeUtil;

import me.drakeet.multitype.ItemViewBinder;

/**
 * OrderTotal
 */
public class OrdeTotalItemViewBinder extends ItemViewBinder<OrderTotalItem, OrdeTotalItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to parent.
        View view = inflater.inflate(R.layout.multitype_ordertail_order_total_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderTotalItem item) {
        holder.tvTitle.setText(item.getTitle());
        String price = item.getPrice();
        // A null or empty price shows "-" in both price views; otherwise "12.5" becomes "USD
        // 12.50". A non-numeric price throws NumberFormatException here, during bind.
        String priceStr = TextUtils.isEmpty(price) ? "-" : "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(price), "#0.00");
        // ExchangeUtil receives the same price parsed as a double rather than a float.
        String ampliPriceStr = TextUtils.isEmpty(price) ? "-" : ExchangeUtil.getExchange(Double.parseDouble(price));
        holder.tvPrice.setText(priceStr);
        holder.tvPriceExchange.setText(ampliPriceStr);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvPrice;
        private final TextView tvPriceExchange;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvPriceExchange = itemView.findViewById(R.id.tv_price_exchange);
        }
    }
}
