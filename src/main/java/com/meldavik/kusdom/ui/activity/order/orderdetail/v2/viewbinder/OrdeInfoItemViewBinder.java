/*
 * Binds an OrderPayInfoItem to a row with a title, a US dollar price and a converted price. A null
 * or empty price string shows "-" in both price fields; otherwise the string is parsed and
 * formatted through ExchangeUtil.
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
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderPayInfoItem;
import com.meldavik.kusdom.util.ExchangeUtil;

import me.drakeet.multitype.ItemViewBinder;

public class OrdeInfoItemViewBinder extends ItemViewBinder<OrderPayInfoItem,OrdeInfoItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view=inflater.inflate(R.layout.multitype_ordertail_order_info_item,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderPayInfoItem item) {
        holder.tvTitle.setText(item.getTitle());
        String strPrice=item.getPrice();
        String price;
        String exchangePrice;

        // TextUtils.isEmpty treats null and "" the same way, so both take this branch.
        if (TextUtils.isEmpty(strPrice)){
            price="-";
            exchangePrice="-";
        }else {
            // The same string is parsed twice: as a float for the USD text formatted with the
            // pattern "#0.00", and as a double for ExchangeUtil.getExchange. A non-numeric value
            // throws NumberFormatException here.
            price="USD "+ ExchangeUtil.getDecimalFormat(Float.parseFloat(strPrice),"#0.00");
            exchangePrice=ExchangeUtil.getExchange(Double.parseDouble(strPrice));
        }

        holder.tvPrice.setText(price);
        holder.tvExchange.setText(exchangePrice);
    }

    /**
     * Looks up the three text views once per holder, so each bind only has to set text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView tvTitle;
        private final TextView tvPrice;
        private final TextView tvExchange;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle=itemView.findViewById(R.id.tv_title);
            tvPrice=itemView.findViewById(R.id.tv_price);
            tvExchange=itemView.findViewById(R.id.tv_price_exchange);
        }
    }
}
