/*
 * Lists categories. Each row inflates one fixed layout, is wrapped in a
 * KusdomCategoryItemViewHolder, and has its KusdomCategory passed to that holder's bind.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.ui.adapter.holder.KusdomCategoryItemViewHolder;

public class KusdomCategoryListAdaper extends BaseAdapter<KusdomCategory>{

    @Override
    public KusdomCategoryItemViewHolder createViewHolder(View view, int viewType) {
        return new KusdomCategoryItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomCategory kusdomCategory, int position) {
        // The type check keeps the cast from throwing; other holder types stay unbound.
        if (holder instanceof KusdomCategoryItemViewHolder ){
            ((KusdomCategoryItemViewHolder) holder).bind(kusdomCategory);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // Same layout for every viewType.
        return R.layout.adapter_kuadom_category_item;
    }
}
