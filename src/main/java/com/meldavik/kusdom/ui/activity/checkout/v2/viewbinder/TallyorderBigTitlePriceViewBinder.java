/*
 * Draws a row with a title, a price in USD, and the same price run through
 * ExchangeUtil.getExchange. An empty or null price shows "-" in both price fields.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.checkout.v2.bean.TallyorderBigTitlePrice;
import com.meldavik.kusdom.util.ExchangeUtil;

import me.drakeet.multitype.ItemViewBinder;

public class TallyorderBigTitlePriceViewBinder extends ItemViewBinder<TallyorderBigTitlePrice, TallyorderBigTitlePriceViewBinder.ViewHolder> {
    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.multitype_tallyorder_big_title_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, TallyorderBigTitlePrice item) {
        holder.tvTitle.setText(item.getTitle());

        String price = item.getPrice();
        // A non-empty price must parse as a number, or parseFloat throws NumberFormatException.
        // For "12.5", the label is "USD " followed by ExchangeUtil.getDecimalFormat of 12.5 with
        // the pattern "#0.00".
        String displayPrice = TextUtils.isEmpty(price) ? "-" : ("USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(price), "#0.00"));
        // The same string is parsed again as a double for the exchanged figure, so both fields
        // come from one input.
        String displayPriceExchange = TextUtils.isEmpty(price) ? "-" : ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(price)));

        holder.tvPrice.setText(displayPrice);
        holder.tvExchange.setText(displayPriceExchange);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvPrice;
        private final TextView tvExchange;

        /**
         * All three views are found once per holder and reused on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvExchange = (TextView) itemView.findViewById(R.id.tv_price_exchange);
        }
    }
}
