/*
 * Draws a country picker row showing the item's title and passes taps to an optional listener.
 * Taps go through RxView.clicks with a three-second throttleFirst. The callback carries no item or
 * position, so the receiver learns only that a tap happened.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.checkout.v2.bean.TallyorderCountryPicker;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class TallyorderCountryPickerViewBinder extends ItemViewBinder<TallyorderCountryPicker, TallyorderCountryPickerViewBinder.ViewHolder> {
    /**
     * Public, so it can be assigned directly as well as through the setter; either way it is read
     * only when a tap arrives.
     */
    public OnTallyorderCountryPickerClickListener onTallyorderCountryPickerClickListener;

    public void setOnTallyorderCountryPickerClickListener(OnTallyorderCountryPickerClickListener onTallyorderCountryPickerClickListener) {
        this.onTallyorderCountryPickerClickListener = onTallyorderCountryPickerClickListener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.multitype_tallyorder_countrypicker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, TallyorderCountryPicker item) {
        holder.tvTitle.setText(item.getTitle());

        // A new subscription on each bind sets the view's click listener again. Taps within three
        // seconds of one that got through are dropped.
        RxView.clicks(holder.itemView)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (onTallyorderCountryPickerClickListener != null) {
                            onTallyorderCountryPickerClickListener.OnTallyorderCountryPickerClick();
                        }
                    }
                });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            // tv_title is found once per holder and reused on every bind.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnTallyorderCountryPickerClickListener {
        void OnTallyorderCountryPickerClick();
    }


}
