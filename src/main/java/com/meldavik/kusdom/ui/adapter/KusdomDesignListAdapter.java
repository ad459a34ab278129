/*
 * Lists designs in one fixed row layout. Each row gets a KusdomDesignItemViewHolder, and binding
 * hands it the design model. The row background is decided when the holder is created, from the
 * view type that getItemViewType reports.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.KusdomDesign;
import com.meldavik.kusdom.ui.adapter.holder.KusdomDesignItemViewHolder;

public class KusdomDesignListAdapter extends BaseAdapter<KusdomDesign> {
    /**
     * View type codes: WHITE keeps the layout's background, and GRAY paints the row light grey.
     */
    private int WHITE = 0;
    private int GRAY = 1;

    @Override
    public KusdomDesignItemViewHolder createViewHolder(View view, int viewType) {
        // The tint is set only when the holder is built, so a recycled holder keeps the background
        // of its original type.
        if (viewType == GRAY) {
            view.setBackgroundColor(AppApplication.getContext().getResources().getColor(R.color.md_grey_100));
        }
        return new KusdomDesignItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomDesign model, int position) {
        if (holder instanceof KusdomDesignItemViewHolder) {
            ((KusdomDesignItemViewHolder) holder).bind(model);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All positions report WHITE, so rows keep the layout's background.
        return WHITE;
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.adapter_kusdom_my_design_item;
    }
}
