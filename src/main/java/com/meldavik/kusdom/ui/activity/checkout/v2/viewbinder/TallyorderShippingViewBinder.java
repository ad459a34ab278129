/*
 * Binds a selectable shipping option row: title, subtitle, cost in USD with its converted amount,
 * and a radio icon that follows the item's selected flag. A tap on the row passes the bound item
 * to the listener set on the binder. The binder does not change the selection itself, so the icon
 * changes only when the row is bound again.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.checkout.v2.bean.TallyorderShipping;
import com.meldavik.kusdom.util.ExchangeUtil;

import me.drakeet.multitype.ItemViewBinder;

public class TallyorderShippingViewBinder
        extends ItemViewBinder<TallyorderShipping, TallyorderShippingViewBinder.ViewHolder> {

    /**
     * Private with a setter; while it is null, row taps do nothing.
     */
    private TallyorderShippingClickListener tallyorderShippingClickListener;

    public void setTallyorderShippingClickListener(TallyorderShippingClickListener tallyorderShippingClickListener) {
        this.tallyorderShippingClickListener = tallyorderShippingClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_tallyorder_shipping, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final TallyorderShipping item) {
        holder.tvTitle.setText(item.getTitle());
        holder.tvSubTitle.setText(item.getSubTitle());
        // An empty price shows "-" in both views. Otherwise the string is parsed as a float for
        // the USD text, e.g. "4.5" is passed as 4.5f with "#0.00", and as a double for
        // ExchangeUtil.getExchange.
        String shippingCosts = TextUtils.isEmpty(item.getPrice()) ? "-" : "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(item.getPrice()), "#0.00");
        String shippingExchangeCosts = !TextUtils.isEmpty(item.getPrice()) ? ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(item.getPrice()))) : "-";
        holder.tvPrice.setText(shippingCosts);
        holder.tvExchange.setText(shippingExchangeCosts);
        holder.ivRb.setImageResource(item.isSelected() ? R.drawable.ic_radio_fill_blue_selected : R.drawable.ic_radio_normal);

        // Each bind sets a new listener that replaces the old one, so a recycled row reports the
        // item it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != tallyorderShippingClickListener) {
                    tallyorderShippingClickListener.onTallorderShippingClick(item);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final TextView tvSubTitle;
        private final TextView tvPrice;
        private final TextView tvExchange;
        /**
         * The radio icon is swapped between the selected and normal drawables on each bind.
         */
        private final ImageView ivRb;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubTitle = itemView.findViewById(R.id.tv_subtitle);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvExchange = itemView.findViewById(R.id.tv_price_exchange);
            ivRb = itemView.findViewById(R.id.iv_rb);
        }
    }

    public interface TallyorderShippingClickListener {
        void onTallorderShippingClick(TallyorderShipping item);
    }
}
