/*
 * Binds a radio-style payment method row in the checkout list. The title color and radio icon
 * follow the item's selected flag. A throttled tap on the row reports the item to the listener.
 * Extra controls appear by payment method: an account button for "bank_transfer", and for "coin"
 * the coin balance, its converted amount and two coupon buttons. The binder itself handles clicks
 * on those three buttons and forwards the clicked view to the same listener.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.checkout.v2.bean.TallyorderRbTitle;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class TallyorderRbTitleViewBinder
        extends ItemViewBinder<TallyorderRbTitle, TallyorderRbTitleViewBinder.ViewHolder> implements View.OnClickListener {

    /**
     * Read at click time by both the row subscription and onClick; if it is null, clicks are
     * ignored.
     */
    public OnTallyorderRbTitleClickListner onTallyorderRbTitleClickListner;

    public void setOnTallyorderRbTitleClickListner(OnTallyorderRbTitleClickListner onTallyorderRbTitleClickListner) {
        this.onTallyorderRbTitleClickListner = onTallyorderRbTitleClickListner;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_tallyorder_rb_title, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final TallyorderRbTitle item) {
        holder.tvTitle.setText(item.getTitle());
        // Selected rows get blue text and the filled radio icon, others black text and the normal
        // icon; both are set on each bind because holders are recycled.
        holder.tvTitle.setTextColor(item.isSelected() ? holder.itemView.getResources().getColor(R.color.app_blue) : holder.itemView.getResources().getColor(R.color.md_black));
        holder.ivRb.setImageResource(item.isSelected() ? R.drawable.ic_radio_fill_blue_selected : R.drawable.ic_radio_normal);

        // throttleFirst lets the first tap through and drops taps for the next 3 seconds, so a
        // quick double tap reports the item once.
        RxView.clicks(holder.itemView).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (onTallyorderRbTitleClickListner != null) {
                    onTallyorderRbTitleClickListner.onTallyorderRbTitleClick(item);
                }
            }
        });
        // Matched by exact, case-sensitive string; a method other than the two named ones shows
        // none of the extra controls.
        holder.btnAccount.setVisibility(item.getPayment_method().equals("bank_transfer") ? View.VISIBLE : View.GONE);

        holder.tvPrice.setVisibility(item.getPayment_method().equals("coin") ? View.VISIBLE : View.GONE);
        holder.tvSubPrice.setVisibility(item.getPayment_method().equals("coin") ? View.VISIBLE : View.GONE);
        holder.btnBuyCoupon.setVisibility(item.getPayment_method().equals("coin") ? View.VISIBLE : View.GONE);
        holder.btnUseCoupon.setVisibility(item.getPayment_method().equals("coin") ? View.VISIBLE : View.GONE);

            // The user's coin string is formatted like a price; for example "20" is passed as
            // 20.0f with "#0.00" and prefixed with "USD ", and an empty value shows "-". The text
            // is set even when these views are hidden.
            String shippingCosts = TextUtils.isEmpty(item.getUserCoin()) ? "-" : "USD " + ExchangeUtil.getDecimalFormat(Float.parseFloat(item.getUserCoin()), "#0.00");
            String shippingExchangeCosts = !TextUtils.isEmpty(item.getUserCoin()) ? ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(item.getUserCoin()))) : "-";
       holder.tvPrice.setText(shippingCosts);
       holder.tvSubPrice.setText(shippingExchangeCosts);


        // The binder is the handler for all three buttons, so every holder's buttons reach the
        // same onClick.
        holder.btnUseCoupon.setOnClickListener(this);
        holder.btnBuyCoupon.setOnClickListener(this);
        holder.btnAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the clicked view is passed on, not the item, so the listener has to tell the
        // buttons apart by the view, for example by its id.
        if (onTallyorderRbTitleClickListner != null) {
            onTallyorderRbTitleClickListner.onTallyorderBtnClick(v);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final ImageView ivRb;
        private final TextView tvPrice;
        private final TextView tvSubPrice;
        private final Button btnUseCoupon;
        private final Button btnBuyCoupon;
        private final Button btnAccount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivRb = itemView.findViewById(R.id.iv_rb);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvSubPrice = itemView.findViewById(R.id.tv_sub_price);
            btnUseCoupon = itemView.findViewById(R.id.btn_use_coupon);
            btnBuyCoupon = itemView.findViewById(R.id.btn_buy_coupon);
            btnAccount = itemView.findViewById(R.id.btn_account);
        }
    }

    public interface OnTallyorderRbTitleClickListner {
        void onTallyorderRbTitleClick(TallyorderRbTitle item);

        void onTallyorderBtnClick(View v);
    }
}
