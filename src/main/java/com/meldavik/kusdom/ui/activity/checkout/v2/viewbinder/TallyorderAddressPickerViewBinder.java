/*
 * Binds one saved-address row: contact name, phone, address, and a radio icon that is filled when
 * the item is selected. Taps go through RxView.clicks with a three-second throttleFirst to an
 * optional listener. The callback carries no item or position, so the receiver must track which
 * row was tapped and update selection itself. This binder only draws isSelected as given.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.checkout.v2.bean.TallyorderAddressPicker;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class TallyorderAddressPickerViewBinder extends ItemViewBinder<TallyorderAddressPicker, TallyorderAddressPickerViewBinder.ViewHolder> {

    private TallyorderAddressPickerClickLisener tallyorderAddressPickerClickLisener;

    public void setTallyorderAddressPickerClickLisener(TallyorderAddressPickerClickLisener tallyorderAddressPickerClickLisener) {
        this.tallyorderAddressPickerClickLisener = tallyorderAddressPickerClickLisener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.multitype_tallyorder_addresspicker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, TallyorderAddressPicker item) {
        holder.tvContactName.setText(item.getName());
        holder.tvContactTel.setText(item.getTel());
        holder.tvContactAddress.setText(item.getAddress());

        // The icon is set in both cases, so a recycled row never keeps the previous item's state.
        holder.ivRb.setImageResource(item.isSelected() ? R.drawable.ic_radio_fill_blue_selected : R.drawable.ic_radio_normal);

        // Each bind replaces the view's click listener through a new subscription. A second tap
        // within three seconds of one that got through is dropped.
        RxView.clicks(holder.itemView)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Read at tap time, so the listener may be set or changed after rows are
                        // bound.
                        if (tallyorderAddressPickerClickLisener != null) {
                            tallyorderAddressPickerClickLisener.onTallyorderAddressPickerClick();
                        }
                    }
                });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvContactName;
        private final TextView tvContactTel;
        private final TextView tvContactAddress;
        private final ImageView ivRb;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvContactName = (TextView) itemView.findViewById(R.id.tv_contact_name);
            tvContactTel = (TextView) itemView.findViewById(R.id.tv_contact_tel);
            tvContactAddress = (TextView) itemView.findViewById(R.id.tv_contact_address);
            ivRb = (ImageView) itemView.findViewById(R.id.iv_rb);
        }
    }


    public interface TallyorderAddressPickerClickLisener {
        void onTallyorderAddressPickerClick();
    }
}
