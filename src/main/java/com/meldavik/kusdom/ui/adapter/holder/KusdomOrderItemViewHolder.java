/*
 * Shows one order row: id, date, status, the total prefixed with "USD", and a second line with
 * that total run through ExchangeUtil.getExchange. A tap passes action 1004 to notifyItemAction.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.model.bean.KusdomOrder;
import com.meldavik.kusdom.util.ExchangeUtil;

public class KusdomOrderItemViewHolder extends BaseViewHolder<KusdomOrder>{

    @BindView(R.id.order_id)
    TextView mTvOrderId;
    @BindView(R.id.date_added)
    TextView mTvDateAdded;
    @BindView(R.id.total)
    TextView mTvTotal;
    @BindView(R.id.total2)
    TextView mTvTotal2;
    @BindView(R.id.tv_status)
    TextView mTvStatus;

    public KusdomOrderItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(KusdomOrder order) {
        mTvOrderId.setText(order.getOrder_id());
        mTvDateAdded.setText(order.getDate_added());
        mTvTotal.setText("USD "+order.getTotal());
        // getTotal is text that is parsed with parseDouble, so it must be numeric or a
        // NumberFormatException is thrown. Example: "12.5" gives "USD 12.5" above and
        // getExchange(12.5) below.
        mTvTotal2.setText(ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(order.getTotal()))));
        // Writing "USD".equals puts the literal first, so a null default-currency title shows the
        // second line instead of throwing.
        mTvTotal2.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);
        mTvStatus.setText(order.getStatus());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1004);
            }
        });
    }
}
