/*
 * Shows a two-column grid of products for one gift filter, taking the filter id and the title from
 * the launching intent. The base list class and ProductAdapter both receive the same
 * GridLayoutManager instance. The adapter reads its span count of 2 to pick the grid tile layout.
 * Paging and refresh go to the callbacks of the shared product controller, and a tap with action
 * 1014 opens the product's detail screen.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.productgiftfilter;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KusdomProductController;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

@ContentView(R.layout.activity_product_new)
public class ProductGiftFilterActivity extends BaseList2Activity<Product, KusdomProductController.KusdomProductUiCallbacks> implements KusdomProductController.ProductGiftFilterUI {

    /**
     * Shared with ProductAdapter, so the adapter's view type equals the 2 columns laid out here.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    private String mFilterId = "";
    private String topIc = "";

    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);
        // Without extras, the empty-string defaults stay. With extras but a missing key,
        // getStringExtra returns null for that field.
        if (intent.getExtras() != null) {
            mFilterId = intent.getStringExtra("_id");
            topIc = intent.getStringExtra("_theme_topic");
        }
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(topIc);
        // Adds spacing for a 2-column grid with a gap of 10. The padding call gives 10 to one edge
        // of the RecyclerView and 0 to the other three.
        LayoutMarginDecoration mMarginDecoration = new LayoutMarginDecoration(2,10);
        mMarginDecoration.setPadding(mRecyclerView, 10, 0, 0, 0);
        mRecyclerView.addItemDecoration(mMarginDecoration);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    protected BaseAdapter<Product> getAdapter() {
        return new ProductAdapter(gridLayoutManager);
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getKusdomProductController();
    }

    @Override
    protected void onItemClick(int actionType, Product item, int position) {
        super.onItemClick(actionType, item, position);
        // Only action 1014, sent when a product view is tapped, opens the detail screen. It passes
        // the item's model and the fixed string "sku_type_create".
        if (actionType == 1014) {
            new Display(this).showProductDetailActivity(item.getModel(), "sku_type_create");
        }
    }

    /**
     * Returns the id read from the intent, or "" when the intent carried no extras.
     */
    @Override
    public String getFilterId() {
        return mFilterId;
    }

    @Override
    protected void refreshPage() {
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

}
