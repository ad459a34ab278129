/*
 * Renders MenuItem rows for the drop-down lists with BGA's recycler adapter. The item layout is
 * passed through the two-argument constructor. fillData sets the title and reapplies the selector
 * background on each bind. It then marks a selected row by setting the view's selected state,
 * showing the tick image and coloring the text app_blue instead of black.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v2.mydropdownview;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;

public class MenuItemAdapter extends BGARecyclerViewAdapter<MenuItem> {

    public MenuItemAdapter(RecyclerView recyclerView) {
        super(recyclerView);

    }

    public MenuItemAdapter(RecyclerView recyclerView, int layoutRef) {
        super(recyclerView, layoutRef);

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MenuItem model) {
        helper.setText(R.id.text, model.getTitle());
        helper.getConvertView().setBackgroundDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.stand_drop_down_selector));
        helper.getConvertView().setSelected(model.isSelected);
        helper.getImageView(R.id.iv_tick).setVisibility(model.isSelected ? View.VISIBLE : View.GONE);
        helper.getTextView(R.id.text).setTextColor(model.isSelected ? mContext.getResources().getColor(R.color.app_blue): mContext.getResources().getColor(R.color.md_black));

    }
}
