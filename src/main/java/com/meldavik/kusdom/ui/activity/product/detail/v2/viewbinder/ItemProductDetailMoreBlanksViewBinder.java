/*
 * Shows a horizontally scrolling strip of blank products inside one list row, followed by a footer
 * tile for seeing more. Each bind builds a fresh product adapter, attaches it through its
 * header-and-footer wrapper and fills it from the item's blank product list. Taps on the footer go
 * to the binder's onClickListener and taps on products go to bgaOnRVItemClickListener; both fields
 * are read when the tap happens.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.product.detail.v1.KusdomProductAdapter;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailMoreBlanks;
import com.meldavik.kusdom.widget.recyclerview.FullyLinearLayoutManager;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProductDetailMoreBlanksViewBinder extends ItemViewBinder<ItemProductDetailMoreBlanks, ItemProductDetailMoreBlanksViewBinder.ViewHolder> {


    static class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView rv;

        ViewHolder(View itemView) {
            super(itemView);
            rv = itemView.findViewById(R.id.rv);
        }
    }

    /**
     * Replaced by a new adapter on every bind, so it refers to the strip of the most recently
     * bound row, and a value set through the setter lasts only until the next bind.
     */
    public KusdomProductAdapter kusdomProductAdapter;

    public KusdomProductAdapter getKusdomProductAdapter() {
        return kusdomProductAdapter;
    }

    public void setKusdomProductAdapter(KusdomProductAdapter kusdomProductAdapter) {
        this.kusdomProductAdapter = kusdomProductAdapter;
    }

    public BGAOnRVItemClickListener bgaOnRVItemClickListener;

    public BGAOnRVItemClickListener getBgaOnRVItemClickListener() {
        return bgaOnRVItemClickListener;
    }

    /**
     * Chains like setOnClickListener; with null, product taps are ignored.
     */
    public ItemProductDetailMoreBlanksViewBinder setBgaOnRVItemClickListener(BGAOnRVItemClickListener bgaOnRVItemClickListener) {
        this.bgaOnRVItemClickListener = bgaOnRVItemClickListener;
        return this;
    }

    public View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public ItemProductDetailMoreBlanksViewBinder setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_itemproductdetailmoreblanksviewbinder, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemProductDetailMoreBlanks item) {
        // Because each bind makes a new adapter, a recycled holder never shows products left over
        // from an earlier item.
        kusdomProductAdapter = new KusdomProductAdapter(holder.rv, R.layout.adapter_kusdomproductadapter);
        holder.rv.setLayoutManager(new FullyLinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
        // The footer is inflated without a parent view, so layout attributes on its root element
        // are not applied.
        View foot_view = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.adapter_productdetail_more, null);
        foot_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        kusdomProductAdapter.addFooterView(foot_view);
        // The strip shows the wrapping adapter, which places the footer after the products; data
        // and the item listener go to the inner adapter.
        holder.rv.setAdapter(kusdomProductAdapter.getHeaderAndFooterAdapter());
        kusdomProductAdapter.setData(item.getBlank_products());
        kusdomProductAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The position is passed on unchanged, exactly as the product adapter reports it.
                if (bgaOnRVItemClickListener != null) {
                    bgaOnRVItemClickListener.onRVItemClick(parent, itemView, position);
                }
            }
        });
    }

}
