/*
 * Lists currencies. Each row inflates one fixed layout, is wrapped in a
 * KusdomCurrencyItemViewHolder, and has its KusdomCurrency passed to that holder's bind.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.KusdomCurrency;
import com.meldavik.kusdom.ui.adapter.holder.KusdomCurrencyItemViewHolder;

public class KusdomCurrencyListAdapter extends BaseAdapter<KusdomCurrency> {

    @Override
    public KusdomCurrencyItemViewHolder createViewHolder(View view, int viewType) {
        return new KusdomCurrencyItemViewHolder(view);
    }

    /**
     * languageItem holds the currency entry for this position.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomCurrency languageItem, int position) {
        if (holder instanceof KusdomCurrencyItemViewHolder) {
            ((KusdomCurrencyItemViewHolder) holder).bind(languageItem);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // Same layout for every viewType.
        return R.layout.adapter_kuadom_currency_item;
    }
}
