/*
 * Shows the products of one subcategory in a refreshable list that switches between two columns
 * and one, under a drop-down header with a category panel and a sort panel. handleArguments takes
 * the subcategory path. The controller reads that path and the current sort value through the
 * CategoryDesignUi getters, starts loading on first visibility, and returns category options
 * through onFilterProductListLoaded. Picking a row in either panel records the choice, updates the
 * header title, collapses the drop-down and refreshes through mRefreshLayout2. ACTION_FILTER
 * tracks which panel the shared DropDownView is showing, so the expand and collapse callbacks know
 * which arrow and flag to change.
 */
package com.meldavik.kusdom.ui.fragment.main.shop.child;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.anthonyfdev.dropdownview.DropDownView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseListFragment2;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KusdomProductController;
import com.meldavik.kusdom.model.bean.KusdomSubCategory;
import com.meldavik.kusdom.model.bean.Storetype;
import com.meldavik.kusdom.model.bean.kusdomProduct.FilterProductsBean;
import com.meldavik.kusdom.model.bean.kusdomProduct.ProductsBean;
import com.meldavik.kusdom.ui.activity.shopstreet.adapter.StoreTypeAdapter;
import com.meldavik.kusdom.ui.adapter.ProductsBeanListAdapter;
import com.meldavik.kusdom.ui.fragment.product.shopsproduct.adapter.SortAdapter;
import com.meldavik.kusdom.ui.fragment.product.shopsproduct.bean.SortBean;
import com.meldavik.kusdom.util.ContentView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.fragment_kusdom_category_design)
public class KusdomCategoryDesignFragment extends BaseListFragment2<ProductsBean, KusdomProductController.KusdomProductUiCallbacks>
        implements KusdomProductController.CategoryDesignUi {


    /**
     * Returns an instance with no arguments. handleArguments reads a KusdomSubCategory under the
     * "_obj" key and calls getPath on it directly, so arguments carrying that key have to be set
     * before it runs.
     */
    public static KusdomCategoryDesignFragment getInstance() {
        return new KusdomCategoryDesignFragment();
    }


    @BindView(R.id.drop_down_view)
    public DropDownView mDropDownView;

    private ProductsBeanListAdapter mProductsBeanListAdapter;

    private StoreTypeAdapter mCategoryAdapter;
    private SortAdapter mSortAdapter;

    /**
     * mIvSortArrow rotates with the category panel and mIvSortArrow2 with the sort panel.
     * mIvLeftGrid is the layout toggle, and its icon shows which layout a tap switches to.
     */
    private ImageView mIVRightCategoryTitle, mIvLeftGrid, mIvSortArrow, mIvSortArrow2;
    private TextView mTvCategoryTitle, mTvSortTitle;
    private RecyclerView mRvCategory, mRvSort;

    private View mFilterHeadView;
    private View mFilterExpandedView;
    private LayoutMarginDecoration mLayoutMarginGrid;
    private LayoutMarginDecoration mLayoutMarginLinear;

    /**
     * The two panel ids are compared against ACTION_FILTER. Its initial -1 matches neither, so the
     * drop-down listener changes nothing until categcoryFilter or sortFilter has chosen a panel.
     */
    private final int FILTER_CATEGCORY = 0;
    private final int FILTER_SORT = 1;
    private int ACTION_FILTER = -1;

    /**
     * Index into the five-entry list built by getSortData, so it ranges from 0 to 4. getSort turns
     * it back into a sort value.
     */
    private int mSelectedSortIndex;
    private int mSelectedFilterImdex;
    /**
     * The drop-down listener sets these flags and isOpened reads them, which decides whether a
     * header tap expands or collapses.
     */
    private boolean isCategoryOpened = false;
    private boolean isSortOpened = false;

    /**
     * onFilterProductListLoaded fills this list, and getFilterTitle and getFilterID read it by row
     * position for the category adapter.
     */
    private List<Storetype> mFilterLists = new ArrayList<>();

    private String mFilterStoreSort;
    private String mFilterStoreType;

    private List<SortBean> mSortLists = new ArrayList<>();

    /**
     * The product adapter and mRecyclerView share this manager. Its span count (2 for grid, 1 for
     * list) is the single record of the current layout, read by switchLayout and refreshSpanView.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    private String mRequestParameterPath = "";


    public KusdomCategoryDesignFragment() {
        // The adapter gets the same manager whose span count switchLayout changes.
        this.mProductsBeanListAdapter = new ProductsBeanListAdapter(gridLayoutManager);
    }

    @Override
    protected void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        KusdomSubCategory kusdomSubCategory = arguments.getParcelable("_obj");
        // The controller reads this path back through getRequestParameterPath. It stays empty
        // until this runs.
        mRequestParameterPath = kusdomSubCategory.getPath();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // The shared manager starts at two spans, so the list first appears as a grid.
        mRecyclerView.setLayoutManager(gridLayoutManager);
        initDropdownView();
    }

    @Override
    public void onDestroyView() {
        // Release the shared manager from this view so the next view can take it.
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(null);
        }
        super.onDestroyView();
    }


    /**
     * Nothing in this class reassigns this, so getRequestParameterProductId always returns an
     * empty string.
     */
    private String mRequestParameterProductId = "";

    @Override
    protected void refreshPage() {
        // Loading of the first page and of later pages is left to the controller callbacks, which
        // pull the path and sort through the getters below.
        getCallbacks().refresh();

    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }


    private void initDropdownView() {

        // Builds one spacing decoration per layout, one column and two columns. refreshSpanView
        // attaches whichever one matches the current span count and detaches the other.
        mLayoutMarginLinear = new LayoutMarginDecoration(1, 5);
        mLayoutMarginLinear.setPadding(mRecyclerView, 5, 5, 0, 0);
        mLayoutMarginGrid = new LayoutMarginDecoration(2, 5);
        mLayoutMarginGrid.setPadding(mRecyclerView, 5, 5, 0, 0);
        refreshSpanView();
        //Set the header view of the drop down view.
        mFilterHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.head_dropview_shop, null, false);
        mIvLeftGrid = mFilterHeadView.findViewById(R.id.iv_grid1);
        mIVRightCategoryTitle = mFilterHeadView.findViewById(R.id.iv_sort_filter);
        mTvCategoryTitle = mFilterHeadView.findViewById(R.id.tv_title);
        mTvSortTitle = mFilterHeadView.findViewById(R.id.tv_sort_title);
        View vCategory = mFilterHeadView.findViewById(R.id.v_category);
        View vSort = mFilterHeadView.findViewById(R.id.v_conditions);

        mIvSortArrow = mFilterHeadView.findViewById(R.id.chevron_image);
        mIvSortArrow2 = mFilterHeadView.findViewById(R.id.chevron_image2);

        //Set the expanded view of the drop down view.
        mFilterExpandedView = LayoutInflater.from(getActivity()).
                inflate(R.layout.view_my_drop_down_expanded, null, false);
        mRvCategory = mFilterExpandedView.findViewById(R.id.rv_category);
        mRvSort = mFilterExpandedView.findViewById(R.id.rv_sort);

        // Hides the category arrow, the right-hand title icon and the category tap area. In the
        // header that leaves the sort control and the layout toggle as the tappable parts.
        mIvSortArrow.setVisibility(View.GONE);
        mIVRightCategoryTitle.setVisibility(View.GONE);
        vCategory.setVisibility(View.GONE);

        // mSortLists has to be filled before setSelectedFilter(0) runs further down, because
        // getFilterTitle and getFilterID read from it.
        mSortLists = getSortData();
        mRvSort.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSortAdapter = new SortAdapter(mRvSort, R.layout.item_default_drop_down, sortViewAction);
        mRvSort.setAdapter(mSortAdapter);
        mSortAdapter.setData(mSortLists);
        mSortAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Leave state 3 and go back to state 0 before refreshing
                if (mMultiStateView.getState() == 3) {
                    mMultiStateView.setState(0);
                }
                // Selecting first stores the new sort and starts a refresh. Collapsing then closes
                // the panel, and the listener turns the arrow back.
                sortViewAction.setSelectedFilter(position);
                sortViewAction.collapseDropDown();
            }
        });
        // Selects entry 0 when the views are set up. The header shows the featured label,
        // mFilterStoreSort becomes "", and callFresh starts the first load. mTvSortTitle was
        // already found in the header above, so this call can use it without a null check.
        sortViewAction.setSelectedFilter(0);


        mCategoryAdapter = new StoreTypeAdapter(mRvCategory, R.layout.item_default_drop_down, categoryViewActions);
        // The category list is backed by the adapter's header-and-footer wrapper, not by the
        // adapter itself.
        mRvCategory.setAdapter(mCategoryAdapter.getHeaderAndFooterAdapter());
        mRvCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCategoryAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Leave state 3 and go back to state 0 before refreshing
                if (mMultiStateView.getState() == 3) {
                    mMultiStateView.setState(0);
                }
                categoryViewActions.setSelectedFilter(position);
                categoryViewActions.collapseDropDown();
            }
        });


        vCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categcoryFilter();
            }
        });
        vSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortFilter();
            }
        });

        mIvLeftGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLayout();
            }
        });

        //Setting the headerView, the expandedView and the animation listener.
        mDropDownView.setHeaderView(mFilterHeadView);
        mDropDownView.setExpandedView(mFilterExpandedView);
        // The listener drives panel visibility, arrow rotation and the open flags, so each expand
        // or collapse passes through it.
        mDropDownView.setDropDownListener(dropDownListener);


    }

    @Override
    protected BaseAdapter<ProductsBean> getAdapter() {
        return mProductsBeanListAdapter;
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getKusdomProductController();
    }


    @Override
    public String getSort() {
        // Rebuilds the fixed sort list and maps the stored index to its value. Index 1 gives
        // "price_desc" and index 0 gives "".
        List<SortBean> sortLists = getSortData();
        return sortLists.get(mSelectedSortIndex).getValue();
    }


    @Override
    public void onLikeFinish(String data, int type) {

    }

    @Override
    public String getRequestParameterProductId() {
        return mRequestParameterProductId;
    }

    @Override
    public String getRequestParameterPath() {
        return mRequestParameterPath;
    }



    @Override
    public void onFilterProductListLoaded(List<FilterProductsBean> filterProductsBeanList) {
        // Replaces the old options completely. Each FilterProductsBean becomes a Storetype made
        // from its product id and name, and an empty input leaves the category panel with no rows.
        mFilterLists.clear();
        for (FilterProductsBean filterProductsBean : filterProductsBeanList) {
            Storetype storetype = new Storetype(filterProductsBean.getProduct_id(), filterProductsBean.getName());
            mFilterLists.add(storetype);
        }
        mCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Loading waits until the fragment is first shown to the user, not just created.
        getCallbacks().LazyCategoryDesignList();
    }


    private void switchLayout() {
        // Toggles between one and two spans and sets the icon to match. notifyItemRangeChanged
        // rebinds every item so rows redraw for the new column count, and refreshSpanView swaps
        // the spacing decoration.
        if (gridLayoutManager.getSpanCount() == 1) {
            //1 to 2
            gridLayoutManager.setSpanCount(2);
            mIvLeftGrid.setImageResource(R.drawable.ic_gridlayout_normal);
        } else {
            //2 to 1
            gridLayoutManager.setSpanCount(1);
            mIvLeftGrid.setImageResource(R.drawable.ic_linearlayout_normal);
        }
        mProductsBeanListAdapter.notifyItemRangeChanged(0, mProductsBeanListAdapter.getItemCount());
        refreshSpanView();
    }


    /**
     * Removes the other layout's decoration before adding the matching one, so that only one of
     * them is attached after each toggle.
     */
    private void refreshSpanView() {
        if (gridLayoutManager.getSpanCount() == 1) {

            mRecyclerView.removeItemDecoration(mLayoutMarginGrid);
            mRecyclerView.addItemDecoration(mLayoutMarginLinear);
        } else {
            mRecyclerView.removeItemDecoration(mLayoutMarginLinear);
            mRecyclerView.addItemDecoration(mLayoutMarginGrid);
        }
    }

    /**
     * If the sort panel was the active one, its flag is cleared and its arrow turned back first.
     * Then the category panel becomes active and the drop-down expands or collapses according to
     * isCategoryOpened.
     */
    public void categcoryFilter() {
        if (ACTION_FILTER == FILTER_SORT) {
            isSortOpened = false;
            ObjectAnimator.ofFloat(mIvSortArrow2, View.ROTATION.getName(), 180, 0).start();
        }
        ACTION_FILTER = FILTER_CATEGCORY;
        if (categoryViewActions.isOpened()) {
            categoryViewActions.collapseDropDown();
        } else {
            categoryViewActions.expandDropDown();
        }
    }

    /**
     * Mirror of categcoryFilter: resets the category arrow and flag when switching away from the
     * category panel, then toggles the drop-down for the sort panel.
     */
    public void sortFilter() {
        if (ACTION_FILTER == FILTER_CATEGCORY) {
            isCategoryOpened = false;
            ObjectAnimator.ofFloat(mIvSortArrow, View.ROTATION.getName(), 180, 0).start();
        }
        ACTION_FILTER = FILTER_SORT;
        if (sortViewAction.isOpened()) {
            sortViewAction.collapseDropDown();
        } else {
            sortViewAction.expandDropDown();
        }
    }

    /**
     * Builds a new list in a fixed order: featured "", highest price "price_desc", lowest price
     * "price_asc", popularity "follow", latest arrival "last". Index positions here are what
     * mSelectedSortIndex refers to.
     */
    public List<SortBean> getSortData() {
        List<SortBean> sortLists = new ArrayList<>();
        sortLists.add(new SortBean(getString(R.string.label_featured), ""));
        sortLists.add(new SortBean(getString(R.string.label_highest_price), "price_desc"));
        sortLists.add(new SortBean(getString(R.string.label_lowest_price), "price_asc"));
        sortLists.add(new SortBean(getString(R.string.label_popularity), "follow"));
        sortLists.add(new SortBean(getString(R.string.label_latest_arrival), "last"));
        return sortLists;
    }


    @Override
    protected void onItemClick(int action, ProductsBean itemBean) {
        // Only action 1014 is handled. It opens the product page with the item's model and the
        // "sku_type_create" tag, and every other action is ignored.
        switch (action) {
            case 1014: {
                getCallbacks().showKusdomCatepageProductActivty(itemBean.getModel(), "sku_type_create");
                break;
            }
        }
    }

    private final DropDownView.DropDownListener dropDownListener = new DropDownView.DropDownListener() {
        @Override
        public void onExpandDropDown() {
            // Shows only the active panel's list, turns its arrow from 0 to 180 degrees and marks
            // that panel open.
            if (ACTION_FILTER == FILTER_CATEGCORY) {
                isCategoryOpened = true;
                mRvCategory.setVisibility(View.VISIBLE);
                mRvSort.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(mIvSortArrow, View.ROTATION.getName(), 0, 180).start();
            } else if (FILTER_SORT == ACTION_FILTER) {
                isSortOpened = true;
                mRvCategory.setVisibility(View.GONE);
                mRvSort.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(mIvSortArrow2, View.ROTATION.getName(), 0, 180).start();
            }
        }

        @Override
        public void onCollapseDropDown() {

            // Turns the active panel's arrow back from 180 to 0 and clears its open flag. The
            // inactive panel's state is left as it is.
            if (ACTION_FILTER == FILTER_CATEGCORY) {
                isCategoryOpened = false;
                ObjectAnimator.ofFloat(mIvSortArrow, View.ROTATION.getName(), 180, 0).start();
            } else if (FILTER_SORT == ACTION_FILTER) {
                isSortOpened = false;
                ObjectAnimator.ofFloat(mIvSortArrow2, View.ROTATION.getName(), 180, 0).start();
            }

        }
    };

    /**
     * Connects StoreTypeAdapter to this fragment's state: open flag, drop-down control, row titles
     * and ids from mFilterLists, and the selected row.
     */
    private final StoreTypeAdapter.ViewActions categoryViewActions = new StoreTypeAdapter.ViewActions() {
        @Override
        public boolean isOpened() {
            return isCategoryOpened;
        }

        @Override
        public void collapseDropDown() {
            mDropDownView.collapseDropDown();
        }

        @Override
        public void expandDropDown() {
            mDropDownView.expandDropDown();
        }

        @Override
        public String getFilterTitle(int index) {
            // index has to be a valid position in mFilterLists, since List.get throws for anything
            // outside it.
            final String filter_title = mFilterLists != null ? mFilterLists.get(index).getTitle() : "";
            return filter_title;
        }

        @Override
        public String getFilterID(int index) {
            final String filter_id = mFilterLists != null ? mFilterLists.get(index).getId() : "";
            return filter_id;
        }

        @Override
        public void setSelectedFilter(int index) {
            // Records the row, shows its title in the header when that view exists, stores its id,
            // starts a refresh, and then redraws every row of the category list.
            mSelectedFilterImdex = index;
            if (mTvCategoryTitle != null) {
                mTvCategoryTitle.setText(getFilterTitle(index));
            }
            mFilterStoreType = getFilterID(index);
            mRefreshLayout2.callFresh();
            if (mRvCategory.getAdapter() != null) {
                mRvCategory.getAdapter().notifyDataSetChanged();
            }

        }

        @Override
        public int getSelectedFilter() {
            return mSelectedFilterImdex;
        }

    };

    /**
     * Connects SortAdapter to the fixed sort list. It works the same way as categoryViewActions,
     * but the id returned here is the sort value, not a store id.
     */
    private final SortAdapter.ViewActions sortViewAction = new SortAdapter.ViewActions() {
        @Override
        public boolean isOpened() {
            return isSortOpened;
        }

        @Override
        public void collapseDropDown() {
            mDropDownView.collapseDropDown();
        }

        @Override
        public void expandDropDown() {
            mDropDownView.expandDropDown();
        }

        @Override
        public String getFilterTitle(int index) {
            final String filter_title = mSortLists != null ? mSortLists.get(index).getTitle() : "";
            return filter_title;
        }

        @Override
        public String getFilterID(int index) {
            final String filter_id = mSortLists != null ? mSortLists.get(index).getValue() : "";
            return filter_id;
        }

        @Override
        public void setSelectedFilter(int index) {
            // getSort reads this index on the controller's next request. callFresh below starts
            // that request.
            mSelectedSortIndex = index;
            mTvSortTitle.setText(getFilterTitle(index));
            mFilterStoreSort = getFilterID(index);
            mRefreshLayout2.callFresh();
            if (mRvSort.getAdapter() != null) {
                mRvSort.getAdapter().notifyDataSetChanged();
            }

        }

        @Override
        public int getSelectedFilter() {
            return mSelectedSortIndex;
        }

    };


}
