/*
 * Renders a horizontal row of shop design products from the item's kshop product list, ending in a
 * footer tile. Every bind creates its own product adapter, so nothing carries over between
 * recycled holders, and it wires footer taps to onClickListener and product taps to
 * bgaOnRVItemClickListener. Both listener fields are public and are looked up only when a tap
 * occurs, so they can be set or changed after binding.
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
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailMoreDesigns;
import com.meldavik.kusdom.widget.recyclerview.FullyLinearLayoutManager;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProductDetailMoreDesignsViewBinder extends ItemViewBinder<ItemProductDetailMoreDesigns, ItemProductDetailMoreDesignsViewBinder.ViewHolder> {


    static class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView rv;

        ViewHolder(View itemView) {
            super(itemView);
            rv = itemView.findViewById(R.id.rv);
        }
    }

    /**
     * Overwritten at each bind: after several rows bind, it points at the last row's adapter, and
     * anything assigned through setKusdomProductAdapter is dropped at the next bind.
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

    public ItemProductDetailMoreDesignsViewBinder setBgaOnRVItemClickListener(BGAOnRVItemClickListener bgaOnRVItemClickListener) {
        this.bgaOnRVItemClickListener = bgaOnRVItemClickListener;
        return this;
    }

    public View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Receives footer taps, with the footer view as the argument; returns the binder for chaining.
     */
    public ItemProductDetailMoreDesignsViewBinder setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_itemproductdetailmoredesignsviewbinder, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemProductDetailMoreDesigns item) {
        kusdomProductAdapter = new KusdomProductAdapter(holder.rv, R.layout.adapter_kusdomproductadapter);
        // Horizontal and not reversed, so products run from start to end, ahead of the footer.
        holder.rv.setLayoutManager(new FullyLinearLayoutManager(holder.rv.getContext(), RecyclerView.HORIZONTAL, false));
        // Inflated with a null parent, which leaves the layout attributes on the footer's root
        // element unapplied.
        View foot_view = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.adapter_productdetail_more, null);
        foot_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        // The footer is registered on the product adapter, and the RecyclerView then gets the
        // wrapper that shows that footer after the data.
        kusdomProductAdapter.addFooterView(foot_view);
        holder.rv.setAdapter(kusdomProductAdapter.getHeaderAndFooterAdapter());
        kusdomProductAdapter.setData(item.getKshop_products());
        kusdomProductAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The null check lets the strip bind before any listener is given; until then,
                // product taps do nothing.
                if (bgaOnRVItemClickListener != null) {
                    bgaOnRVItemClickListener.onRVItemClick(parent, itemView, position);
                }
            }
        });
    }

}
