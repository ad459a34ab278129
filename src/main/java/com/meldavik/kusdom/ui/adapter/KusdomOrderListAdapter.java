/*
 * Lists orders. Each row inflates one fixed layout, is wrapped in a KusdomOrderItemViewHolder, and
 * has its KusdomOrder passed to that holder's bind.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.KusdomOrder;
import com.meldavik.kusdom.ui.adapter.holder.KusdomOrderItemViewHolder;

public class KusdomOrderListAdapter extends BaseAdapter<KusdomOrder> {
    @Override
    public KusdomOrderItemViewHolder createViewHolder(View view, int viewType) {
        return new KusdomOrderItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomOrder kusdomOrder, int position) {
        // The type check guards the cast; other holder types are skipped.
        if (holder instanceof KusdomOrderItemViewHolder) {
            ((KusdomOrderItemViewHolder) holder).bind(kusdomOrder);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // viewType is ignored, so this layout serves every row.
        return R.layout.adapter_kusdom_order_item;
    }
}
