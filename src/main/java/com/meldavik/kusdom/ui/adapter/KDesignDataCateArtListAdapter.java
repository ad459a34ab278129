/*
 * Lists design category art entries. Each row inflates one fixed layout and gets a
 * DesignDataCateViewHolder, and binding hands the row's DataBean to that holder's bind.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.KDesignCateArtsData;
import com.meldavik.kusdom.ui.adapter.holder.DesignDataCateViewHolder;

public class KDesignDataCateArtListAdapter extends BaseAdapter<KDesignCateArtsData.DataBean> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new DesignDataCateViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, KDesignCateArtsData.DataBean model, int position) {
        // The type check guards the cast, so a holder of any other type is left unbound instead of
        // throwing ClassCastException.
        if (holder instanceof DesignDataCateViewHolder) {
            ((DesignDataCateViewHolder) holder).bind(model);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // viewType is ignored, so every row uses this layout.
        return R.layout.adapter_design_cateart_item;
    }
}
