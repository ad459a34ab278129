/*
 * Lists categories for the creation screen. Each row inflates one fixed layout, is wrapped in a
 * KusdomCreateCategoryItemViewHolder, and has its KusdomCategory passed to that holder's bind.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.ui.adapter.holder.KusdomCreateCategoryItemViewHolder;

public class KusdomCreateCategoryListAdaper extends BaseAdapter<KusdomCategory> {
    @Override
    public KusdomCreateCategoryItemViewHolder createViewHolder(View view, int viewType) {
        return new KusdomCreateCategoryItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomCategory kusdomCategory, int position) {
        // The type check keeps the cast from throwing; a holder of another type is left unbound.
        if (holder instanceof KusdomCreateCategoryItemViewHolder ){
            ((KusdomCreateCategoryItemViewHolder) holder).bind(kusdomCategory);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // viewType is not consulted, so every row uses this layout.
        return R.layout.adapter_kuadom_create_category_item;
    }
}
