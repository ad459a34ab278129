/*
 * Fills one shipping-option row from a KusdomShippingMethod. The title line joins the method
 * title, the cost in USD and, unless the default currency is USD, a converted amount. The radio
 * button marks the selected method, and a tap on the row reports action code 1003.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.model.bean.KusdomShippingMethod;
import com.meldavik.kusdom.util.ExchangeUtil;

import java.text.DecimalFormat;

public class KusdomShippingViewHolder extends BaseViewHolder<KusdomShippingMethod> {

    @BindView(R.id.tv_title)
    TextView mTvTilte;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.rd_def)
    RadioButton mRdDef;

    public KusdomShippingViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(KusdomShippingMethod kusdomShipping, KusdomShippingMethod kusdomShippingSelect) {

        DecimalFormat df = new DecimalFormat("0.00");
        // "0.00" always prints two decimals and keeps a leading zero: cost "5" gives "5.00", "0.5"
        // gives "0.50". A cost that is not a number throws here.
        String s = String.format("USD %s ", df.format(Float.parseFloat(kusdomShipping.getCost())));
        // When the default currency title is USD the converted figure would repeat the USD one, so
        // it stays empty; otherwise the cost string is parsed again and passed to
        // ExchangeUtil.getExchange.
        String price = "USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? "" : ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(kusdomShipping.getCost())));

        mTvTilte.setText(kusdomShipping.getTitle() + " - " + s + "  " + price);
        mTvDesc.setText(kusdomShipping.getDesc());
        // This compares references, not contents: the button is checked only when the caller
        // passes the very same instance as the selection.
        mRdDef.setChecked(kusdomShipping == kusdomShippingSelect);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1003);
            }
        });
    }
}
