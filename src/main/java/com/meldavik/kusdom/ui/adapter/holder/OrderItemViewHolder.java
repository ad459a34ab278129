package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.model.bean.KusdomOrder;
import com.meldavik.kusdom.widget.PicassoImageView;

/**
 * Row of an order: order id, total, date and status. A tap reports the id of the tapped view as
 * the action, so the row and each button can be told apart.
 */
public class OrderItemViewHolder extends BaseViewHolder<KusdomOrder> {

    @BindView(R.id.view_content)
    View mContentView;
    @BindView(R.id.img_business_photo)
    PicassoImageView businessPhotoImg;
    @BindView(R.id.txt_business_name)
    TextView businessNameTxt;
    @BindView(R.id.txt_total_price)
    TextView totalPriceTxt;
    @BindView(R.id.txt_created_at)
    TextView createAtTxt;
    @BindView(R.id.txt_order_status)
    TextView orderStatusTxt;
    @BindView(R.id.btn_evaluate)
    TextView evaluateTxt;
    @BindView(R.id.btn_confirm_received)
    TextView confirmReceivedTxt;
    @BindView(R.id.btn_payment)
    TextView paymentTxt;
    @BindView(R.id.btn_order_again)
    TextView orderAgainTxt;

    public OrderItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(KusdomOrder order) {
        businessNameTxt.setText(order.getOrder_id());
        totalPriceTxt.setText(order.getTotal());
        createAtTxt.setText(order.getDate_added());
        orderStatusTxt.setText(order.getStatus());
    }

    public void onClick(View v) {
        notifyItemAction(v.getId());
    }
}
