/*
 * Displays one line of free-shipping text taken from its item, with no click handling.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailFreeshipping;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProductDetailFreeshippingViewBinder extends ItemViewBinder<ItemProductDetailFreeshipping, ItemProductDetailFreeshippingViewBinder.ViewHolder> {


    /**
     * Holds the free-shipping label, found once when the row layout is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvProductFreeshipping;

        ViewHolder(View itemView) {
            super(itemView);
            tvProductFreeshipping = itemView.findViewById(R.id.tv_product_free_shipping);
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the list itself.
        View root = inflater.inflate(R.layout.multitype_itemproductdetailfreeshippingviewbinder, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemProductDetailFreeshipping item) {
        // The text is set on every bind, since a recycled holder still shows the previous item's
        // text.
        holder.tvProductFreeshipping.setText(item.getFreeShippingText());
    }

}
