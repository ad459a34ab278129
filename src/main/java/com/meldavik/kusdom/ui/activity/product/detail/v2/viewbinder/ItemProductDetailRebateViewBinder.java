/*
 * Shows one line of rebate text from its item, with no click handling.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailRebate;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProductDetailRebateViewBinder extends ItemViewBinder<ItemProductDetailRebate, ItemProductDetailRebateViewBinder.ViewHolder> {


    /**
     * Finds the rebate label once per inflated row, so no lookup happens on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvProductRebate;

        ViewHolder(View itemView) {
            super(itemView);
            tvProductRebate = itemView.findViewById(R.id.tv_product_rebate);
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the list itself.
        View root = inflater.inflate(R.layout.multitype_itemproductdetailrebateviewbinder, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemProductDetailRebate item) {
        // Always overwrites the text, since a recycled holder would otherwise keep the previous
        // item's rebate.
        holder.tvProductRebate.setText(item.getRebateText());
    }

}
