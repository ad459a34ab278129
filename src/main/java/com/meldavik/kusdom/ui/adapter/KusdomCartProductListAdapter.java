/*
 * Lists shopping-cart products. Each row inflates one fixed layout, is wrapped in a
 * KusdomCartProductItemViewHolder, and has its KusdomCartProduct passed to that holder's bind.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.KusdomCartProduct;
import com.meldavik.kusdom.ui.adapter.holder.KusdomCartProductItemViewHolder;

public class KusdomCartProductListAdapter extends BaseAdapter<KusdomCartProduct> {

    @Override
    public KusdomCartProductItemViewHolder createViewHolder(View view, int viewType) {
        return new KusdomCartProductItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomCartProduct kusdomCartProduct, int position) {
        // Only holders of the expected type are bound; any other holder is skipped instead of
        // failing the cast.
        if (holder instanceof KusdomCartProductItemViewHolder) {
            ((KusdomCartProductItemViewHolder) holder).bind(kusdomCartProduct);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // viewType is ignored, so all rows share this layout.
        return R.layout.adapter_kuadom_cart_product_item;
    }
}
