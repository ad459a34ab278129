/*
 * Shows a two-column staggered grid of Topcollections items that are loaded through the shop
 * controller's callbacks. refreshPage and nextPage pass paging requests straight to those
 * callbacks. The superclass builds the list from getLayoutManager, getAdapter and getController. A
 * tap on an item view raises ACTION_CLICK in the view holder, and onItemClick answers it by
 * opening the store screen for that item's shop id.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.hotrecommendations;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MyshopController;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

@ContentView(R.layout.activity_hot_recomendations)
public class HotRecommendationsActivity extends BaseList2Activity<Topcollections,
                                  MyshopController.MyshopUiCallbacks>
                                  implements MyshopController.HotRecommendationsUI {

    /**
     * The constructor creates this once, so getLayoutManager returns the same instance on every
     * call.
     */
    private StaggeredGridLayoutManager recyclerViewLayoutManager;

    public HotRecommendationsActivity() {
        this.recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void refreshPage() {
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        mTitlebar.setTitleText(getString(R.string.label_slidemenu_section_item_hot_recommendations));

        // The first argument 2 matches the two spans of the staggered layout manager, so the
        // margins line up with the grid's columns.
        LayoutMarginDecoration decoration1 = new LayoutMarginDecoration(2, 10);
        decoration1.setPadding(mRecyclerView, 10, 0, 0, 0);
        mRecyclerView.addItemDecoration(decoration1);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return recyclerViewLayoutManager;
    }

    @Override
    protected BaseAdapter<Topcollections> getAdapter() {
        TopcollectionsAdapter topcollectionsAdapter =
                new TopcollectionsAdapter();
        return topcollectionsAdapter;
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getMyshopController();
    }

    @Override
    protected void onItemClick(int actionId, Topcollections item, int position) {
        super.onItemClick(actionId, item, position);
        Topcollections topcollections = item;
        // Only ACTION_CLICK opens the store screen; the superclass call above still sees every
        // action id.
        if (actionId == TopcollectionsViewHolder.ACTION_CLICK) {
            new Display(this).showKusdomStoreActivity(topcollections.getKshop_id());
        }
    }

    @Override
    public String getRequestParameter() {
        // Returns null, so this screen supplies no request parameter.
        return null;
    }
}
