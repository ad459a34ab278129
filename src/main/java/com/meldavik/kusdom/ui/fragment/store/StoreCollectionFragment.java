/*
 * Shows a shop's collection as a two-column paged grid and opens a review form for a chosen entry.
 * The shop id is set in getInstance, restored from the arguments in onCreate and given to the shop
 * controller through getRequestParameter. Refresh and paging are forwarded to the controller
 * callbacks.
 */
package com.meldavik.kusdom.ui.fragment.store;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseListFragment2;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MyshopController;
import com.meldavik.kusdom.model.bean.myshop.MyShopCollectionData;
import com.meldavik.kusdom.ui.adapter.StoreCollectionFragmentAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.widget.recyclerview.DividerGridItemDecoration;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

@ContentView(R.layout.fragment_store_collection)
public class StoreCollectionFragment extends BaseListFragment2<MyShopCollectionData.DataBean.DatalistBean, MyshopController.MyshopUiCallbacks>
        implements MyshopController.KusdomStoreCollectionFragmentUi {
    private static final String ARG_KSHOP_ID = "kshopId";
    private String mkshopId;
    private RecyclerView.ItemDecoration itemDecoration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there are no arguments, the id set by getInstance, if any, is kept.
        if (getArguments() != null) {
            mkshopId = getArguments().getString(ARG_KSHOP_ID);
        }
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // Turns off the inherited refresh layout for this screen.
        mRefreshLayout2.setEnable(false);
        // Two columns; the margin decoration below gets the same span count of 2 so its spacing
        // follows the grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        itemDecoration = new DividerGridItemDecoration(getActivity());
        LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(2, 5);
        layoutMarginDecoration.setPadding(mRecyclerView, 5, 5, 0, 0);
        mRecyclerView.addItemDecoration(layoutMarginDecoration);
        // The collection-specific empty layout replaces the view for state 3 of the multi-state
        // view.
        mMultiStateView.setViewForState(R.layout.multistateview_empty_shop_detail_collection,
                3);
    }

    /**
     * The shop id is kept in the argument bundle so that it survives when the system recreates
     * the fragment.
     */
    public static StoreCollectionFragment getInstance(String kshopId) {
        StoreCollectionFragment sf = new StoreCollectionFragment();
        // Setting the field as well makes the id available before onCreate runs.
        sf.mkshopId = kshopId;
        Bundle args = new Bundle();
        args.putString(ARG_KSHOP_ID, kshopId);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getMyshopController();
    }

    @Override
    public String getRequestParameter() {
        // Null when neither the factory nor the arguments supplied an id.
        return mkshopId;
    }

    @Override
    protected BaseAdapter<MyShopCollectionData.DataBean.DatalistBean> getAdapter() {
        return new StoreCollectionFragmentAdapter();
    }

    @Override
    protected void onItemClick(int actionId, MyShopCollectionData.DataBean.DatalistBean item) {
        super.onItemClick(actionId, item);
        switch (actionId) {
            // Passes the entry's topic, this shop's id and the entry's pk_id to the review form;
            // other action ids get only the base handling.
            case 1021:
                getCallbacks().showKusdomReviewFormActivity(item.getTopic(), mkshopId, item.getPk_id());
                break;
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

}
