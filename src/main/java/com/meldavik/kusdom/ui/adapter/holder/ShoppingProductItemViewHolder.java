/*
 * Shows a checkout product's name, quantity and total price.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.model.bean.checkout.CheckOutProduct;

/**
 * Row of a product in the order being settled: name, quantity and total price.
 */
public class ShoppingProductItemViewHolder extends BaseViewHolder<CheckOutProduct> {

    @BindView(R.id.txt_name)
    TextView nameTxt;
    @BindView(R.id.txt_quantity)
    TextView quantityTxt;
    @BindView(R.id.txt_price)
    TextView priceTxt;

    public ShoppingProductItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(CheckOutProduct product) {
        nameTxt.setText(product.getName());
        // The quantity gets an "x" prefix, so 3 shows "x3".
        quantityTxt.setText("x" + product.getQuantity());
        priceTxt.setText(product.getTotal_price());
    }
}
