/*
 * Lists product filters in a drop-down and marks the one the host has selected. Each row shows the
 * filter name on a selector background, and its selected state and tick icon follow the delegate's
 * selected index.
 */
package com.meldavik.kusdom.ui.fragment.product.shopsproduct;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.kusdomProduct.FilterProductsBean;

import java.util.List;

public class DropDownListAdapter extends BGARecyclerViewAdapter<FilterProductsBean> {
    private ViewActions actionViewDelegate;

    /**
     * Host-side control of the drop-down; of these methods, this adapter calls only
     * getSelectedFilter.
     */
    public interface ViewActions {
        void collapseDropDown();
        void expandDropDown();
        boolean isOpened();
        int getSelectedFilter();
        void setSelectedFilter(int selectedFilter);
        String getFilterTitle(int selectedFilter);
        String getFilterID(int selectedFilter);
    }
    /**
     * This constructor leaves the delegate unset, while fillData reads the delegate on every bind,
     * so binding rows needs the three-argument constructor.
     */
    public DropDownListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public DropDownListAdapter(RecyclerView recyclerView, int itemLayoutId, ViewActions viewDelegate) {
        super(recyclerView, itemLayoutId);
        this.actionViewDelegate = viewDelegate;
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected void fillData(BGAViewHolderHelper commonHolderHelper, int position, FilterProductsBean model) {
        commonHolderHelper.setText(R.id.text, model.getName());
        commonHolderHelper.getConvertView().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.stand_drop_down_selector));

        // Both branches set the selection and the tick because recycled rows keep the state of
        // their previous item; for example, with selected index 2 only row 2 shows the tick.
        if (actionViewDelegate.getSelectedFilter() == position ) {
            commonHolderHelper.getConvertView().setSelected(true);
            commonHolderHelper.getImageView(R.id.iv_tick).setVisibility(View.VISIBLE);
        } else {
            commonHolderHelper.getConvertView().setSelected(false);
            commonHolderHelper.getImageView(R.id.iv_tick).setVisibility(View.GONE);
        }
    }
}
