/*
 * Shows the checkout coupon from a CheckOutConfirm: its first letter as the icon, its name, the
 * discount and the code.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.model.bean.checkout.CheckOutConfirm;

/**
 * Row of the coupon applied at checkout: its initial as icon, name, discount and code.
 */
public class DiscountInfoItemViewHolder extends BaseViewHolder<CheckOutConfirm> {

    @BindView(R.id.txt_icon)
    TextView iconTxt;
    @BindView(R.id.txt_name)
    TextView nameTxt;
    @BindView(R.id.txt_price)
    TextView priceTxt;
    @BindView(R.id.txt_desc)
    TextView descTxt;

    public DiscountInfoItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(CheckOutConfirm confirm) {
        String name = confirm.getCoupon_name();
        // An empty or null name shows no letter; the name "Gold" shows "G".
        iconTxt.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1));
        nameTxt.setText(name);
        // A minus sign is prepended, so a discount of "5.00" shows "-5.00".
        priceTxt.setText("-" + confirm.getCoupon_discount());
        descTxt.setText(confirm.getCoupon_code());
    }
}
