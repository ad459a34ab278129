/*
 * Binds a tappable title row for a picker item and forwards taps to a listener that is set from
 * outside. Taps on the whole row go through RxBinding with a three-second throttleFirst, so only
 * the first tap within each window is delivered. Setting the listener is optional; while none is
 * set, taps are ignored.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.checkout.v2.bean.TayllorderPicker;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class TayllorderPickerViewBinder extends ItemViewBinder<TayllorderPicker, TayllorderPickerViewBinder.ViewHolder> {

    /**
     * Read when a click arrives, not at bind time, so a listener set after the rows are bound
     * still receives taps.
     */
    private OnTayllorderPickerClickListener onTayllorderPickerClickListener;

    public void setOnTayllorderPickerClickListener(OnTayllorderPickerClickListener onTayllorderPickerClickListener) {
        this.onTayllorderPickerClickListener = onTayllorderPickerClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_tallyorder_sf, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final TayllorderPicker item) {

        holder.mTvTitle.setText(item.getTitle());

        // Each bind subscribes to clicks on the row and captures this bind's item. throttleFirst
        // lets the first click through and drops any others for the next three seconds.
        RxView.clicks(holder.itemView)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The null check keeps taps harmless before a listener is set.
                        if (onTayllorderPickerClickListener != null) {
                            onTayllorderPickerClickListener.onTayllorderPickerClick(item);
                        }
                    }
                });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Receives the picker item whose row was tapped.
     */
    public interface OnTayllorderPickerClickListener {
        void onTayllorderPickerClick(TayllorderPicker item);
    }

}
