/*
 * Binds a plain title and value row of an order detail list. onCreateViewHolder inflates the row
 * layout, and the ViewHolder looks up its two text views once, so each onBindViewHolder call only
 * copies the OrderDetailsItem title and value into them.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderDetailsItem;

import me.drakeet.multitype.ItemViewBinder;

/**
 * OrderDetails
 */
public class OrderDetailsItemViewBinder extends ItemViewBinder<OrderDetailsItem, OrderDetailsItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.multitype_ordertail_order_details_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderDetailsItem item) {
        holder.tvTitle.setText(item.getTitle());
        // Both texts are set on every bind, so a recycled row never keeps the previous item's
        // value.
        holder.tvValue.setText(item.getValue());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvValue;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookups happen once per inflated row, and rebinding reuses these references.
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
