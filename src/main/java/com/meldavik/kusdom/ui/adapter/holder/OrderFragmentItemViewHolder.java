/*
 * Fills one order row from a KusdomOrder: its date, labelled order id, status, a USD total and a
 * currency-converted total. Row taps are reported upward through notifyItemAction(1004). The
 * holder can also build a bottom sheet of pay methods. The sheet's rows come from two
 * index-aligned lists, one of names and one of icons, and a row click is turned into an item
 * action code before the sheet closes. The Context given to the constructor is used for that
 * dialog, while the sheet's body is inflated through the application context.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.KusdomOrder;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.meldavik.kusdom.widget.recyclerview.FullyLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentItemViewHolder extends BaseViewHolder<KusdomOrder> {

    private Context mContext;
    public boolean mIsCanPay = false;


    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;

    @BindView(R.id.tv_order_total)
    TextView mTvOrderTotal;

    @BindView(R.id.tv_sub_order_total)
    TextView mTvSubOrderTotal;

    @BindView(R.id.tv_date_added)
    TextView mTvDateAdded;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;

    public OrderFragmentItemViewHolder(View view, boolean isCanPay, Context context) {
        super(view);
        this.mIsCanPay = isCanPay;
        this.mContext = context;
    }

    @Override
    public void bind(final KusdomOrder data) {
        // A null order returns before any setText, so a recycled row keeps the texts of whatever
        // order it showed before.
        if (data == null) {
            return;
        }
        mTvDateAdded.setText(TextUtils.isEmpty(data.getDate_added()) ? "" : data.getDate_added());
        // The label is added only when an id exists, so an empty id gives an empty line rather
        // than a bare label.
        mTvOrderId.setText(TextUtils.isEmpty(data.getOrder_id()) ? "" : getString(R.string.lb_order_id) + " : " + data.getOrder_id());
        mTvOrderStatus.setText(TextUtils.isEmpty(data.getStatus()) ? "" : data.getStatus());
        // A non-empty total is parsed as a double, so a value that is not a number throws
        // NumberFormatException here. It is formatted with the pattern #0.00 and prefixed with
        // USD, and an empty total puts an empty string into the format.
        mTvOrderTotal.setText(String.format(getString(R.string.label_for_orders_with_order_all), (!TextUtils.isEmpty(data.getTotal()) ? "USD " + ExchangeUtil.getDecimalFormat(Double.parseDouble(data.getTotal()), "#0.00") : "")));
        // The same parse applies here, with the converted amount coming from
        // ExchangeUtil.getExchange.
        mTvSubOrderTotal.setText(TextUtils.isEmpty(data.getTotal()) ? "" : ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(data.getTotal()))));
        // The converted total is only shown when the default currency is not USD
        mTvSubOrderTotal.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);
        // A new listener is set on every bind and replaces the one left from the row's previous
        // order.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemAction(1004);
            }
        });
    }

    /**
     * Order matters: index i here must match index i in getPayMethodIcon and the action code
     * chosen for row i in the sheet's click switch.
     */
    public List<String> getPayMethodName() {
        List<String> mList = new ArrayList<>();
        mList.add(getString(R.string.indicatordialog_for_order_detail_with_credit_card));
        mList.add(getString(R.string.indicatordialog_for_order_detail_with_paypal));
        mList.add(getString(R.string.indicatordialog_for_order_detail_with_use_credits));
        return mList;
    }

    /**
     * Index-aligned with getPayMethodName; a fresh list is built on every call, which includes
     * once for each row the sheet draws.
     */
    public List<Integer> getPayMethodIcon() {
        List<Integer> mList = new ArrayList<>();
        mList.add(R.drawable.ic_checkout_bank_visa);
        mList.add(R.drawable.ic_pay_paypal);
        mList.add(R.drawable.ic_checkout_bank_value);
        return mList;
    }

    /**
     * Builds and shows the pay method sheet. The adapter lists the names, a row tap sends the
     * matching action code and dismisses, and the close text only dismisses.
     */
    private void showSimpleBottomSheetList(Context context, final KusdomOrder order ) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);

        CommonAdapter<String> mAdapter = new CommonAdapter<String>(context, R.layout.adapter_paymethod_item2, getPayMethodName()) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_paymethod_name, item);
                ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(getPayMethodIcon().get(position));
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Map the chosen pay method row to its item action
                switch (position) {
                    // Tapping the second row, for example, reaches position 1 and sends 1023.
                    case 0:
                        notifyItemAction(1025);
                        break;
                    case 1:
                        notifyItemAction(1023);
                        break;
                    case 2:
                        notifyItemAction(1026);
                        break;
                    case 3:
                        notifyItemAction(1024);
                        break;
                }
                // Dismiss runs after the switch for any position, so the sheet closes even when no
                // case matched.
                dialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        LayoutInflater layoutInflater = (LayoutInflater) AppApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the root's layout attributes are not applied; the view is only sized
        // once it becomes the dialog's content.
        View layout = layoutInflater.inflate(R.layout.layout_pay, null, false);
        TextView mColsebutton = layout.findViewById(R.id.tv_close);
        mColsebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView mRecyclerView = layout.findViewById(R.id.rvpaymethod);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // Content is set before show so the sheet opens with the list in place.
        dialog.setContentView(layout);
        dialog.show();
    }
}
