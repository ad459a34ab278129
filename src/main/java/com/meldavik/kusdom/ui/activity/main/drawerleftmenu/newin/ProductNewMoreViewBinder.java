/*
 * Inflates the full-width "more" row for a PrductNewMore marker. Taps on its button go to the
 * NewClickListener as onMoreProductsClick.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.newin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class ProductNewMoreViewBinder extends ItemViewBinder<PrductNewMore, ProductNewMoreViewBinder.ViewHolder> {

    /**
     * May be null; the click consumer checks it at tap time, so it can be set after binding.
     */
    public NewClickListener newClickListener;

    public void setNewClickListener(NewClickListener newClickListener) {
        this.newClickListener = newClickListener;
    }

    @NonNull
    @Override
    protected ProductNewMoreViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                                     @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_productnew_more_item, parent, false);
        return new ProductNewMoreViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ProductNewMoreViewBinder.ViewHolder holder,
                                    @NonNull final PrductNewMore model) {
        // throttleFirst passes the first tap and drops the rest for 3 seconds. Taps at 0 s, 1 s
        // and 3.5 s produce two calls, at 0 s and 3.5 s.
        RxView.clicks(holder.btnMore)
                .throttleFirst(3L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (newClickListener != null) {
                            newClickListener.onMoreProductsClick();
                        }
                    }
                });
    }

    /**
     * Looks up btn_more once per inflated view, so later binds skip the search.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final Button btnMore;

        ViewHolder(View itemView) {
            super(itemView);
            btnMore = itemView.findViewById(R.id.btn_more);
        }
    }
}
