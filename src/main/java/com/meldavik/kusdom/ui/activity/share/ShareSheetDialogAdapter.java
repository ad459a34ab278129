/*
 * Binds each share option to a RecyclerView row: the BGA base class holds the list and the view
 * holders, and this adapter only maps an item's title and icon into the row.
 */
package com.meldavik.kusdom.ui.activity.share;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;

public class ShareSheetDialogAdapter extends BGARecyclerViewAdapter<ShareSheetDialogItem> {

    public ShareSheetDialogAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public ShareSheetDialogAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShareSheetDialogItem model) {
        // The item layout must contain tv_title and iv_icon.
        helper.setText(R.id.tv_title, model.getTitle())
                .setImageResource(R.id.iv_icon, model.getIcon());
    }
}
