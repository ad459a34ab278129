/*
 * Lists transactions in one fixed row layout. Each row gets a KusdomTransactionViewHolder, and
 * binding hands it the transaction. getItemViewType splits rows into even and odd types.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.KusdomTransaction;
import com.meldavik.kusdom.ui.adapter.holder.KusdomTransactionViewHolder;

public class KusdomTransactionAdapter extends BaseAdapter<KusdomTransaction> {

    /**
     * View type codes returned by getItemViewType for even and odd positions.
     */
    private int WHITE = 0;
    private int GRAY = 1;

    @Override
    public KusdomTransactionViewHolder createViewHolder(View view, int viewType) {
        // The holder is built the same way whichever type is requested.
        return new KusdomTransactionViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomTransaction transaction, int position) {
        if (holder instanceof KusdomTransactionViewHolder) {
            ((KusdomTransactionViewHolder) holder).bind(transaction);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Alternates by position: even positions give WHITE and odd ones give GRAY. For example,
        // position 7 gives 7 % 2 = 1, so GRAY. Because RecyclerView pools holders by type, even
        // and odd rows reuse only holders of their own parity.
        if (position % 2 == 0) {
            return WHITE;
        }
        return GRAY;
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.adapter_kusdom_transaction_item;
    }
}
