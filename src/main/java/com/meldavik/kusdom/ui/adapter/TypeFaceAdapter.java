/*
 * Declares an adapter over font entries for choosing the font of a text sticker, built on
 * BaseAdapter, which asks it for a layout id, a holder and the binding of each item.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.model.bean.design.DesignFontsData;

/**
 * @description 自定义贴纸，文字贴纸列表字体选择
 */
public class TypeFaceAdapter extends BaseAdapter<DesignFontsData.DataBean.FontsBean> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return null;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, DesignFontsData.DataBean.FontsBean item, int position) {

    }

    /**
     * Every view type gets the same layout.
     */
    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.layout_design_textsticker_input;
    }
}
