/*
 * Shows a cart product's name and total price, and sets the quantity stepper from its quantity.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.model.bean.KusdomCartProduct;
import com.meldavik.kusdom.widget.ShoppingCountView;

/**
 * Row of the cart panel: product name and total price, with the quantity stepper.
 */
public class ShoppingCartItemViewHolder extends BaseViewHolder<KusdomCartProduct> {

    @BindView(R.id.txt_name)
    TextView mNameTxt;
    @BindView(R.id.txt_price)
    TextView mPriceTxt;
    @BindView(R.id.shopping_count_view)
    ShoppingCountView mShoppingCountView;

    public ShoppingCartItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(KusdomCartProduct product) {
        mNameTxt.setText(product.getName());
        mPriceTxt.setText(product.getTotal_price());
        // Quantity arrives as a string; an empty or non-numeric value makes parseInt throw
        // NumberFormatException.
        mShoppingCountView.setCount(Integer.parseInt(product.getQuantity()));
    }
}
