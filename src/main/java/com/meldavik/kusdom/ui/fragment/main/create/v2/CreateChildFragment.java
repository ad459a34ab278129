/*
 * Shows one category's products in a paged RecyclerView, with a drop-down above it: the left menu
 * picks a subcategory and the right menu picks a sort order. handleArguments reads the category
 * and defaults the request path to its first subcategory, and initializeViews sets up the grid,
 * scroll handling and both menus. A menu click updates mRequestParameterPath or mSelectedSortIndex
 * and then asks the controller callbacks to refresh. The controller reads those values back
 * through getRequestParameterPath and getSort. The first load waits until the page is first
 * visible, and card and like taps arrive in onItemClick as action codes.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v2;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseListFragment2;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KusdomProductController;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.KusdomSubCategory;
import com.meldavik.kusdom.model.bean.kusdomProduct.FilterProductsBean;
import com.meldavik.kusdom.model.bean.kusdomProduct.ProductsBean;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.fragment.main.create.v2.mydropdownview.MenuItem;
import com.meldavik.kusdom.ui.fragment.main.create.v2.mydropdownview.MyDropDownView;
import com.meldavik.kusdom.ui.fragment.product.shopsproduct.bean.SortBean;
import com.meldavik.kusdom.util.ContentView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CategoryDesignUi so the product controller can pull the current path, sort and
 * product id from this fragment and push like results back to it.
 */
@ContentView(R.layout.fragment_kusdom_category_design)
public class CreateChildFragment extends BaseListFragment2<ProductsBean, KusdomProductController.KusdomProductUiCallbacks>
        implements KusdomProductController.CategoryDesignUi {
    /**
     * Shared by the adapter, which uses its span count as the item view type, and by
     * refreshSpanView, which chooses a margin decoration from the same count; LIST_SPAN_SIZE of 1
     * starts it in single-column mode.
     */
    private GridLayoutManager gridLayoutManager =  new GridLayoutManager(getActivity(), ProductsGridListAdapter.LIST_SPAN_SIZE);
    private ProductsGridListAdapter mProductsGridListAdapter =
            new ProductsGridListAdapter(gridLayoutManager);
    /**
     * One decoration per span mode; refreshSpanView attaches the one matching the current span
     * count.
     */
    private LayoutMarginDecoration mLayoutMarginLinear;
    private LayoutMarginDecoration mLayoutMarginGrid;



    /**
     * Index into getSortData; it defaults to 0, which selects the first entry, whose sort value is
     * empty.
     */
    private int mSelectedSortIndex;
    private String mRequestParameterPath = "";
    /**
     * Not assigned anywhere in this class, so getRequestParameterProductId returns the empty
     * string.
     */
    private String mRequestParameterProductId = "";
    private KusdomCategory mKusdomCategory;

    public static CreateChildFragment getInstance() {
        return new CreateChildFragment();
    }

    /**
     * Expects a KusdomCategory parcel under "_obj", as CreateFragment supplies; a missing parcel
     * or a category with no subcategories throws here, because the first subcategory's path
     * becomes the default request path.
     */
    @Override
    protected void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
         mKusdomCategory = arguments.getParcelable("_obj");

         mRequestParameterPath = mKusdomCategory.getSub().get(0).getPath();

    }

    /**
     * Drop-down bar whose left menu lists subcategories and whose right menu lists sort options.
     */
    @BindView(R.id.mydropdownview)
    MyDropDownView myDropDownView;






    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // Both decorations use a margin of 10 and give the RecyclerView the same padding values
        // (10, 10, 0, 0).
        mLayoutMarginLinear = new LayoutMarginDecoration(ProductsGridListAdapter.LIST_SPAN_SIZE, 10);
        mLayoutMarginLinear.setPadding(mRecyclerView, 10, 10, 0, 0);

        mLayoutMarginGrid = new LayoutMarginDecoration(ProductsGridListAdapter.GRID_SPAN_SIZE, 10);
        mLayoutMarginGrid.setPadding(mRecyclerView, 10, 10, 0, 0);

        // Attaches the decoration for the current span count before the layout manager is
        // installed.
        refreshSpanView();
        // Keeps any layout manager already on the RecyclerView; otherwise installs the shared grid
        // manager.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(gridLayoutManager);
        }

        //监听recyclerview滑动
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Callbacks in the idle state are ignored, so the tab bar reacts only while the
                // user is actively scrolling.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // Scrolling up (dy < 0) asks MainActivity to show its tab bar, and scrolling down
                // asks it to hide it; other host activities are not affected.
                if (getActivity() instanceof MainActivity){
                    ((MainActivity) getActivity()).displayTab(dy < 0 ? true : false);
                }
            }
        });


        // The menus are built only when a category was received; without one the drop-down gets no
        // items and no listener.
        if (mKusdomCategory != null){


        List<MenuItem> categorylist = new ArrayList<>();

        List<MenuItem> sortlist = new ArrayList<>();
        for (KusdomSubCategory sub: mKusdomCategory.getSub() ){
            // Left entries follow the order of getSub(), so a clicked position indexes the same
            // subcategory; language "1" uses getName_en and any other value uses getName_cn.
            categorylist.add(new MenuItem(AppHelper.getAppLanguage().equals("1") ? sub.getName_en() : sub.getName_cn(), "", false));
        }

        // Right entries follow the order of getSortData, so a clicked position can be stored
        // directly as mSelectedSortIndex.
        for (SortBean sort: getSortData()
             ) {
            sortlist.add(new MenuItem(sort.getTitle(), "", false));

        }

        myDropDownView.setRightMenuWeight(0.7f);

        myDropDownView.setLeftMenuItemList(categorylist);
        myDropDownView.setRightMenuItemList(sortlist);

        myDropDownView.setDisplayLeftIcon(false);
        myDropDownView.setDisplayRightIcon(false);
        myDropDownView.setMyDropDownListener(new MyDropDownView.MyDropDownListener() {
            @Override
            public void onLeftIConClick() {


            }

            @Override
            public void onRightIconClick() {
                // Opens the filter drawer of the first CreateFragment found among this fragment
                // manager's fragments; if there is none, nothing happens.
                for (Fragment fragment : getFragmentManager().getFragments()) {
                    if (fragment != null) {
                        if (fragment instanceof CreateFragment){
                            ((CreateFragment) fragment).showDrawLayout();

                            break;
                        }
                    }
                }
            }

            @Override
            public void onLeftMenuItemClick(MenuItem item, int position) {
                // Changes the path the controller will read, then asks it to refresh with the new
                // subcategory.
                mRequestParameterPath = mKusdomCategory.getSub().get(position).getPath();
                getCallbacks().refresh();

            }

            @Override
            public void onRightMenuItemClick(MenuItem item, int position) {
                // For example, position 2 makes getSort return "price_asc" on this refresh.
                mSelectedSortIndex = position;
                getCallbacks().refresh();
            }
        });






        }
    }

    @Override
    protected BaseAdapter<ProductsBean> getAdapter() {
        return mProductsGridListAdapter;
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getKusdomProductController();
    }

    /**
     * Rebuilds the sort list on each call and returns the value at the stored index: 0 gives "", 1
     * gives "price_desc" and 4 gives "last".
     */
    @Override
    public String getSort() {
        return getSortData().get(mSelectedSortIndex).getValue();
    }

    @Override
    public String getRequestParameterProductId() {
        return mRequestParameterProductId;
    }

    @Override
    public String getRequestParameterPath() {
        return mRequestParameterPath;
    }

    /**
     * Hides the loading indicator and rebinds all items so the like icons match the beans. Code 0
     * shows a warning toast and code 1 a success toast; any other code shows none.
     */
    @Override
    public void onLikeFinish(String msg, int code) {
        cancelLoading();

        mRecyclerView.getAdapter().notifyDataSetChanged();
        switch (code) {
            case 0:
                Toasty.warning(getContext(), msg, Toast.LENGTH_SHORT, true).show();
                break;
            case 1:
                Toasty.success(getContext(), msg, Toast.LENGTH_SHORT, true).show();
                mRecyclerView.getAdapter().notifyDataSetChanged();

                break;
        }
    }

    /**
     * The category list is requested on first visibility rather than at creation, so pages the
     * ViewPager keeps off screen do not load until they are shown.
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        getCallbacks().LazyCategoryDesignList();
    }

    /**
     * Pull-to-refresh and load-more from the base list fragment are passed on to the controller.
     */
    @Override
    protected void refreshPage() {
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    /**
     * Labels come from string resources, so this needs an attached context; the values are the
     * sort keys the controller reads, with "" for the featured order.
     */
    public List<SortBean> getSortData() {
        List<SortBean> data = new ArrayList<>();
        data.add(new SortBean(getString(R.string.label_featured), ""));
        data.add(new SortBean(getString(R.string.label_highest_price), "price_desc"));
        data.add(new SortBean(getString(R.string.label_lowest_price), "price_asc"));
        data.add(new SortBean(getString(R.string.label_popularity), "follow"));
        data.add(new SortBean(getString(R.string.label_latest_arrival), "last"));
        return data;
    }

    /**
     * Codes match those sent by ProductGridListViewHolder: 1014, a card tap, opens the product
     * page with type "sku_type_create", and 1027, a heart tap, sends a like request; other codes
     * are ignored.
     */
    @Override
    protected void onItemClick(int action, ProductsBean productsBean) {
        switch (action) {
            // item click
            case 1014:
                getCallbacks().showKusdomCatepageProductActivty(productsBean.getModel(), "sku_type_create");
                break;
            // like click
            case 1027:
                getCallbacks().createLike(productsBean);
                break;
        }
    }


    private void refreshSpanView() {
        if (gridLayoutManager.getSpanCount() == ProductsGridListAdapter.LIST_SPAN_SIZE) {
            mRecyclerView.removeItemDecoration(mLayoutMarginGrid);
            mRecyclerView.addItemDecoration(mLayoutMarginLinear);
        } else {
            mRecyclerView.removeItemDecoration(mLayoutMarginLinear);
            mRecyclerView.addItemDecoration(mLayoutMarginGrid);
        }
    }
    /**
     * Filtered product results are received here but not used on this screen.
     */
    @Override
    public void onFilterProductListLoaded(List<FilterProductsBean> bean) {

    }
}
