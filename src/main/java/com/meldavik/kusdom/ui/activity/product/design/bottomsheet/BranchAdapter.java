/*
 * Binds each Branch to a list row by writing its name into the tv_title text view of the row
 * layout given to the constructor.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;

public class BranchAdapter extends BGARecyclerViewAdapter<Branch> {


    public BranchAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public BranchAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Branch model) {
        // Only the name is shown; nothing else from the Branch reaches the row.
        helper.setText(R.id.tv_title, model.getName());
    }
}
