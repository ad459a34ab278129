/*
 * Binds the product title-and-ID row of a MultiType list. onCreateViewHolder inflates the row and
 * the ViewHolder caches its two text views once, and onBindViewHolder copies the item's product
 * name and product ID into them on every bind.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailTitleID;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProductDetailTitleIDViewBinder extends ItemViewBinder<ItemProductDetailTitleID, ItemProductDetailTitleIDViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View root = inflater.inflate(R.layout.multitype_itemproductdetailtitleidviewbinder, parent, false);
		return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, ItemProductDetailTitleID item) {
        holder.tvProductTitle.setText(item.getProductName());
        holder.tvProductId.setText(item.getProductId());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvProductTitle;
        private final TextView tvProductId;

	    /**
	     * findViewById runs once per holder, so rebinding a recycled row only sets text.
	     */
	    ViewHolder(View itemView) {
	        super(itemView);
	        tvProductTitle = itemView.findViewById(R.id.tv_product_title);
	        tvProductId = itemView.findViewById(R.id.tv_product_id);
	    }
    }

}
