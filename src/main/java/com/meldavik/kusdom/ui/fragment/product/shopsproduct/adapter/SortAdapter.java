/*
 * Lists sort options in a drop-down, showing each option's title on a selector background. The row
 * whose position equals the host's selected index is marked selected and shows a tick.
 */
package com.meldavik.kusdom.ui.fragment.product.shopsproduct.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.fragment.product.shopsproduct.bean.SortBean;

public class SortAdapter extends BGARecyclerViewAdapter<SortBean> {
    private ViewActions actionViewDelegate;
    /**
     * Same shape as the filter drop-down delegate; this adapter reads only getSelectedFilter from
     * it.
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
     * The delegate is read on every bind, so it must be non-null.
     */
    public SortAdapter(RecyclerView recyclerView, int itemLayoutId,ViewActions viewActions) {
        super(recyclerView, itemLayoutId);
        this.actionViewDelegate = viewActions;
    }

    @Override
    protected void fillData(BGAViewHolderHelper commonHolderHelper, int position, SortBean model) {
        commonHolderHelper.setText(R.id.text, model.getTitle());
        commonHolderHelper.getConvertView().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.stand_drop_down_selector));

        // The else branch resets recycled rows; without it, a row reused from the selected
        // position would keep its tick and selected state.
        if (actionViewDelegate.getSelectedFilter() == position ) {
            commonHolderHelper.getConvertView().setSelected(true);
            commonHolderHelper.getImageView(R.id.iv_tick).setVisibility(View.VISIBLE);
        } else {
            commonHolderHelper.getConvertView().setSelected(false);
            commonHolderHelper.getImageView(R.id.iv_tick).setVisibility(View.GONE);
        }
    }
}
