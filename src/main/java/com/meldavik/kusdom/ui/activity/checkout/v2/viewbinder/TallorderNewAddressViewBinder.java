/*
 * Draws one fixed row from its own layout, ignoring the item's data, and reports taps to an
 * optional listener. Taps pass through RxView.clicks with throttleFirst, so after a tap that gets
 * through, any further taps in the next three seconds are dropped.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.checkout.v2.bean.TallorderNewAddress;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class TallorderNewAddressViewBinder extends ItemViewBinder<TallorderNewAddress, TallorderNewAddressViewBinder.ViewHolder> {


    private OnTallorderNewAddressClickListener onTallorderNewAddressClickListener;

    public void setOnTallorderNewAddressClickListener(OnTallorderNewAddressClickListener onTallorderNewAddressClickListener) {
        this.onTallorderNewAddressClickListener = onTallorderNewAddressClickListener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_tallyorder_newaddress, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, TallorderNewAddress item) {
        // Each bind subscribes anew, and RxView.clicks sets the view's click listener, so the
        // newest subscription gets the taps. With taps at 0 s, 1 s and 3.5 s, the first and last
        // reach the listener.
        RxView.clicks(holder.itemView)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The listener is read at tap time, so it may be set after rows are bound.
                        if (onTallorderNewAddressClickListener != null) {
                            onTallorderNewAddressClickListener.onTallorderNewAddressClickListener();
                        }
                    }
                });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnTallorderNewAddressClickListener {
        void onTallorderNewAddressClickListener();
    }
}
