/*
 * Lists themes and collections in a two-column grid, titled from a string resource, and loads them
 * through the callbacks of the shared shop controller. Its GridLayoutManager also goes to
 * CollectionAdapter, whose view type reads the span count of 2 and so uses the collection grid
 * tile. A tap with action 1014 opens the store screen for the item's shop id.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.themesandcollections;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KshopController;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

@ContentView(R.layout.activity_product_new)
public class ThemesAndCollectionsActivity extends BaseList2Activity<Collection, KshopController.KshopUiCallbacks> implements KshopController.ThemesAndCollectionsUI {

    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.label_slidemenu_section_item_themes_and_collections));
        LayoutMarginDecoration mMarginDecoration = new LayoutMarginDecoration(2,10);
        // Unlike the gift filter screen, all four padding values here are 10.
        mMarginDecoration.setPadding(mRecyclerView,10,10,10,10);
        mRecyclerView.addItemDecoration(mMarginDecoration);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    protected BaseAdapter<Collection> getAdapter() {
        return new CollectionAdapter(gridLayoutManager);
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getKshopController();
    }

    @Override
    protected void onItemClick(int actionType, Collection item, int position) {
        super.onItemClick(actionType, item, position);
        // 1014 is the code CollectionAdapterViewHolder sends when the item is tapped.
        if (actionType == 1014) {
            new Display(ThemesAndCollectionsActivity.this).showKusdomStoreActivity(item.getKshop_id());
        }
    }

    @Override
    protected void refreshPage() {
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    /**
     * Always returns null, since this screen reads no value from its intent.
     */
    @Override
    public String getRequestParameter() {
        return null;
    }
}
