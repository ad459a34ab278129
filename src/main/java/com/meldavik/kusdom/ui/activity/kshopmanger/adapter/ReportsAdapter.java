/*
 * Connects a list of ReportsModel entries to a RecyclerView through the BGA adapter base class,
 * with the row layout chosen by the constructor used. Its fillData hook writes no model values, so
 * each row keeps its inflated layout as it is.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.ui.activity.kshopmanger.model.ReportsModel;

public class ReportsAdapter extends BGARecyclerViewAdapter<ReportsModel> {
    public ReportsAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public ReportsAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ReportsModel model) {

    }
}
