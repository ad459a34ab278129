/*
 * Draws the two-button row for each BrandBtn and forwards taps to a single optional listener. The
 * create button reports the item's model, and the shop button reports its path and product id.
 * Both buttons go through RxView click streams with throttleFirst, so repeated taps within three
 * seconds reach the listener only once.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean.BrandBtn;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class BrandBtnViewBinder extends ItemViewBinder<BrandBtn, BrandBtnViewBinder.ViewHolder> {

    /**
     * Left null until setOnBrandBtnClickListener is called; while it is null, taps are ignored.
     */
    public OnBrandBtnClickListener onBrandBtnClickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_brandseries_btn, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BrandBtn item) {
        // throttleFirst passes the first tap and drops any others for the next three seconds; for
        // example, taps at 0 s, 1 s and 3.5 s deliver only those at 0 s and 3.5 s.
        RxView.clicks(holder.btnCreate)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The listener is read when the tap happens, not at bind time, so one set
                        // after binding still receives the clicks.
                        if (onBrandBtnClickListener != null) {
                            // The item captured here is the one bound in this call.
                            onBrandBtnClickListener.onBtnCreateClick(item.getModel());
                        }
                    }
                });
        RxView.clicks(holder.btnShop)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (onBrandBtnClickListener != null) {
                            onBrandBtnClickListener.onBtnShopClick(item.getPath(), item.getProduct_id());
                        }
                    }
                });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both buttons are looked up once per holder, so binding does not search the view tree
         * again.
         */
        private final Button btnCreate, btnShop;

        ViewHolder(View root) {
            super(root);
            btnCreate = root.findViewById(R.id.btn_create);
            btnShop = root.findViewById(R.id.btn_shop);
        }
    }

    public void setOnBrandBtnClickListener(OnBrandBtnClickListener onBrandBtnClickListener) {
        this.onBrandBtnClickListener = onBrandBtnClickListener;
    }

    /**
     * Implemented by BrandSeriesActivity to turn the two taps into navigation.
     */
    public interface OnBrandBtnClickListener {
        void onBtnCreateClick(String model);
        void onBtnShopClick(String path, String productId);
    }
}
