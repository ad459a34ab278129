/*
 * Fills each RecyclerView row with an ItemModel through the BGA adapter base class, writing the
 * model's left title and icon into the row's SuperTextView. It reads the same view id and fields
 * as ItemModelViewBinder's holder but attaches no click listener, so rows bound here only display
 * their entry.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.ItemModel;

public class MenuAdapter extends BGARecyclerViewAdapter<ItemModel> {


    public MenuAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public MenuAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ItemModel model) {
        SuperTextView stvMenu = helper.getView(R.id.stv_menut);
        stvMenu.setLeftString(model.getLeftTitle());
        stvMenu.setLeftIcon(model.getIconId());
    }
}
