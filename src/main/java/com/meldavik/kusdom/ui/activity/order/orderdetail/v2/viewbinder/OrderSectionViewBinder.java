/*
 * Binds a section heading row of an order detail list. The row layout holds one title text view,
 * which each bind fills from an OrderSection and aligns either centered or to the left, according
 * to the item's isCenter flag.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderSection;

import me.drakeet.multitype.ItemViewBinder;

/**
 * OrderSection
 */
public class OrderSectionViewBinder extends ItemViewBinder<OrderSection, OrderSectionViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.multitype_ordertail_order_section_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderSection item) {
        holder.mTvTitle.setText(item.getTitle());
        // Gravity is set on every bind, not only when centered, so a recycled row that was
        // centered goes back to left, vertically centered alignment for the next item.
        holder.mTvTitle.setGravity(item.isCenter ? Gravity.CENTER : Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
