/*
 * Copies a KusdomShippingMethod's title, cost and description into three TextViews.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.model.bean.KusdomShippingMethod;

/**
 * Row of an extra fee (the shipping method): title, cost and description.
 */
public class ExtraFeeItemViewHolder extends BaseViewHolder<KusdomShippingMethod> {

    @BindView(R.id.txt_name)
    TextView nameTxt;
    @BindView(R.id.txt_price)
    TextView priceTxt;
    @BindView(R.id.txt_desc)
    TextView descTxt;

    public ExtraFeeItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(KusdomShippingMethod shippingMethod) {
        nameTxt.setText(shippingMethod.getTitle());
        // The cost is shown exactly as given, with no formatting.
        priceTxt.setText(shippingMethod.getCost());
        descTxt.setText(shippingMethod.getDesc());
    }
}
