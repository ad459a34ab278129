/*
 * Renders store types as drop-down rows with the BGA adapter library, showing each type's title
 * and marking the row whose position matches the delegate's selected filter. Selection state lives
 * in the ViewActions delegate, not in the adapter, so rows only show a new selection once they are
 * bound again.
 */
package com.meldavik.kusdom.ui.activity.shopstreet.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.Storetype;

import java.util.List;

public class StoreTypeAdapter extends BGARecyclerViewAdapter<Storetype> {

    /**
     * Callbacks that let the adapter reach the drop-down that owns it; fillData asks
     * getSelectedFilter on every row it binds.
     */
    public interface ViewActions {
        int getSelectedFilter();

        void setSelectedFilter(int filter);

        boolean isOpened();

        void expandDropDown();

        void collapseDropDown();

        String getFilterTitle(int position);

        String getFilterID(int position);
    }

    /**
     * Set only by the three-argument constructor, and read by fillData on each bind.
     */
    private ViewActions actionViewDelegate;

    public StoreTypeAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public StoreTypeAdapter(RecyclerView recyclerView, int modelLayoutID, ViewActions actionViews) {
        super(recyclerView, modelLayoutID);
        actionViewDelegate = actionViews;
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder bgaRecyclerViewHolder, final int position, List<Object> payloads) {
        // Adds nothing beyond the library's own binding.
        super.onBindViewHolder(bgaRecyclerViewHolder, position, payloads);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, final int position, final Storetype storetype) {
        // Resets the background to the selector on each bind so a recycled row reflects this row's
        // state.
        helper.getConvertView().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.stand_drop_down_selector));
        helper.setText(R.id.text, storetype.getTitle());
        helper.getConvertView().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.stand_drop_down_selector));
        // Setting false as well as true clears a selection left over from a recycled row; with
        // selected filter 2, only the third row is marked.
        helper.getConvertView().setSelected(actionViewDelegate.getSelectedFilter() == position);
    }
}
