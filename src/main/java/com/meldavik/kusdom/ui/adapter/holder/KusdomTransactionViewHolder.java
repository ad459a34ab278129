/*
 * Fills one transaction row. DateUtil reformats the date and the description is shown as given.
 * The amount appears in USD, with a second line for the converted amount that is hidden when the
 * default currency is already USD.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.model.bean.KusdomTransaction;
import com.meldavik.kusdom.util.DateUtil;
import com.meldavik.kusdom.util.ExchangeUtil;

public class KusdomTransactionViewHolder extends BaseViewHolder<KusdomTransaction> {

    @BindView(R.id.tv_date_added)
    TextView mTvDateAdded;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.tv_amount)
    TextView mtvAmount;
    @BindView(R.id.tv_amount_sub)
    TextView mtvAmountSub;
    private String date_added;
    private String description;
    private float amount;

    public KusdomTransactionViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(KusdomTransaction mItem) {
        mTvDateAdded.setText(DateUtil.StringToString(mItem.getDate_added(), DateUtil.DateStyle.YYYY_MM_DD_EN));
        mTvDescription.setText(mItem.getDescription());
        // The USD figure is formatted by ExchangeUtil.getDecimalFormat, so that method decides its
        // layout.
        String s = String.format("USD %s", ExchangeUtil.getDecimalFormat(mItem.getAmount()));
        mtvAmount.setText(s);
        mtvAmountSub.setText(ExchangeUtil.getExchange(Double.valueOf(mItem.getAmount())));

        // The converted text is always set and only its visibility depends on the currency, so a
        // USD default hides the duplicate line.
        mtvAmountSub.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);
    }

}
