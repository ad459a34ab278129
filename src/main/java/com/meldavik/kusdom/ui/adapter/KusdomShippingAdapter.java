/*
 * Lists shipping methods and tracks which one is selected. Each bind passes both the row's method
 * and the current selection to KusdomShippingViewHolder, so the holder can compare the two and
 * mark the chosen row.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.KusdomShippingMethod;
import com.meldavik.kusdom.ui.adapter.holder.KusdomShippingViewHolder;

public class KusdomShippingAdapter extends BaseAdapter<KusdomShippingMethod> {
    /**
     * Null until a caller sets it; nothing in this class changes it by itself.
     */
    private KusdomShippingMethod selectedKusdomShipping;

    public KusdomShippingMethod getSelectedKusdomShipping() {
        return selectedKusdomShipping;
    }

    public void setSelectedKusdomShipping(KusdomShippingMethod selectedKusdomShipping) {
        // Only stores the value. Rows already bound keep showing the old selection until they are
        // bound again, for example after the caller notifies the adapter.
        this.selectedKusdomShipping = selectedKusdomShipping;
    }

    @Override
    public KusdomShippingViewHolder createViewHolder(View view, int viewType) {
        return new KusdomShippingViewHolder(view);
    }

    /**
     * languageItem is this row's shipping method.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomShippingMethod languageItem, int position) {
        if (holder instanceof KusdomShippingViewHolder) {
            ((KusdomShippingViewHolder) holder).bind(languageItem, selectedKusdomShipping);
        }
    }


    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.adapter_kusdom_shipping_item;
    }
}
