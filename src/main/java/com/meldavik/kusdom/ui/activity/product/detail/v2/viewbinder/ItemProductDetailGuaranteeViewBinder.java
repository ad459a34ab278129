/*
 * Places a fixed guarantee block in the list; all of its content comes from the inflated layout,
 * and none of it depends on the item's fields.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailGuarantee;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProductDetailGuaranteeViewBinder extends ItemViewBinder<ItemProductDetailGuarantee, ItemProductDetailGuaranteeViewBinder.ViewHolder> {


    /**
     * Keeps no child views because nothing in this row changes from one item to the next.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_itemproductdetailguaranteeviewbinder, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    /**
     * Binding does nothing, so recycled holders need no reset.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemProductDetailGuarantee item) {
    }

}
