/*
 * Binds an OrderPayMethodItem to a row showing the chosen method's icon and name, with a pay-now
 * button and a tappable method area. The binder itself is the click listener for both views: each
 * bind attaches it, and onClick routes by view id to the registered
 * OrderPayMethodItemClickedListener. Neither callback passes the item or its position.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderPayMethodItem;

import me.drakeet.multitype.ItemViewBinder;

public class OrdePayMethodItemViewBinder extends ItemViewBinder<OrderPayMethodItem, OrdePayMethodItemViewBinder.ViewHolder> implements View.OnClickListener {

    public OrderPayMethodItemClickedListener orderPayMethodItemClickedListener;

    /**
     * Returns the binder so that registering the listener can be chained with other calls on it.
     */
    public OrdePayMethodItemViewBinder setOrderPayMethodItemClickedListener(OrderPayMethodItemClickedListener orderPayMethodItemClickedListener) {
        this.orderPayMethodItemClickedListener = orderPayMethodItemClickedListener;
        return this;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.multitype_ordertail_order_paymethod_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderPayMethodItem item) {
        // The icon uses the same Glide settings as the bottom-sheet list: a 200 by 200 decode,
        // full disk caching, a 30 percent thumbnail and a cross-fade.
        Glide.with(holder.itemView.getContext())
                .load(item.getPayMethod().getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(200, 200)
                .crossFade()
                .thumbnail(0.3f)
                .into(holder.ivPaymethodIcon);

        holder.tvPaymethodName.setText(item.getPayMethod().getName());
        // Setting the listener again on a recycled holder replaces the old one, so repeated binds
        // do not add duplicate handlers.
        holder.btnPayNow.setOnClickListener(this);
        holder.vPaymethod.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click from any view other than the two handled ids falls through the switch and does
        // nothing. When no listener is set, both handled cases are ignored as well.
        switch (view.getId()) {
            case R.id.btn_paynow:
                if (orderPayMethodItemClickedListener != null) {
                    orderPayMethodItemClickedListener.onPayNowBtnClicked();
                }
                break;
            case R.id.v_paymethod:
                if (orderPayMethodItemClickedListener != null) {
                    orderPayMethodItemClickedListener.onPayMethodClicked();
                }
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivPaymethodIcon;
        private final TextView tvPaymethodName;
        private final Button btnPayNow;
        private final View vPaymethod;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPaymethodIcon = itemView.findViewById(R.id.iv_paymethod);
            tvPaymethodName = itemView.findViewById(R.id.tv_paymethod_name);
            btnPayNow = itemView.findViewById(R.id.btn_paynow);
            vPaymethod = itemView.findViewById(R.id.v_paymethod);
        }
    }
}
