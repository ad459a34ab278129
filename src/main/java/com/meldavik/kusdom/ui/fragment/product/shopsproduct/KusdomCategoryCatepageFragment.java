/*
 * Shows one subcategory's product list in a paged grid or list, with a drop-down header for
 * picking a product filter and a sort order. Choosing a filter or a sort stores a request
 * parameter (product id, path or sort key) that is exposed through the CategoryCatepageUi getters
 * and then calls callFresh on the refresh layout. Filter entries arrive through
 * onFilterProductListLoaded. Product rows arrive through onFinishRequest, which also feeds the
 * Paginate state. The shared ACTION_FILTER field tells the single DropDownView listener which of
 * the two expanded lists, category or sort, to show and which arrow to rotate, so it must be set
 * before any expand call.
 */
package com.meldavik.kusdom.ui.fragment.product.shopsproduct;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.kusdomProduct.FilterProductsBean;
import com.meldavik.kusdom.model.bean.kusdomProduct.ProductsBean;
import com.meldavik.kusdom.ui.activity.product.productlist.KusdomSubCategoryCatepageActivty;
import com.meldavik.kusdom.ui.adapter.ProductsBeanListAdapter;
import com.meldavik.kusdom.ui.fragment.product.shopsproduct.adapter.SortAdapter;
import com.meldavik.kusdom.ui.fragment.product.shopsproduct.bean.SortBean;
import com.meldavik.kusdom.util.ContentView;
import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemSpanLookup;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

@ContentView(R.layout.fragment_kusdom_category_catepage)
public class KusdomCategoryCatepageFragment extends BaseListFragment2<ProductsBean, KusdomProductController.KusdomProductUiCallbacks> implements KusdomProductController.CategoryCatepageUi {

    //筛选
    @BindView(R.id.drop_down_view)
    public DropDownView mDropDownView;
    /**
     * Items supplied from outside through setmItems and handed back through getItems for the Ui
     * interface.
     */
    public Items mItems;

    private ImageView mIvList,mIvGrid,mIvGrid1,mIvSortFilter;
    private View mFilterHeadView, mFilterExpandedView, mFilterExpandedHeadView;
    private TextView mTvFilterHeadViewTitle,mTvSortTitle;
    private RecyclerView mRvCategory,mRvSort;
    private DropDownListAdapter mDropDownListAdapter;
    SortAdapter mSortAdapter;
    private ImageView mIvCategoryArrow,mIvSortArrow;//分类箭头
    private KusdomSubCategory mKusdomSubCategory;
    /**
     * Open flags are written only by dropDownListener, so isOpened in the two ViewActions reflects
     * the DropDownView's last expand or collapse event.
     */
    private boolean isCategoryOpened = false,isSortOpened = false;//是否是展开状态
    private final int FILTER_CATEGCORY = 0;//分类筛选
    private final int FILTER_SORT = 1;//排序筛选
    /**
     * Starts at -1, so until a header section is first tapped, expand and collapse events match
     * neither branch in dropDownListener.
     */
    private int ACTION_FILTER = -1;//筛选类型
    private List<FilterProductsBean> mFilterLists = new ArrayList<>();
    private List<SortBean> mSortLists = new ArrayList<>();;
    /**
     * Both indexes are set only through the ViewActions setSelectedFilter methods and read back by
     * the adapters through getSelectedFilter.
     */
    private int mSelectedSort;//当前选择Sort的位置
    private int mSelectedFilter;//当前选择Filter的位置
    private LayoutMarginDecoration mLayoutMarginLinear, mLayoutMarginGrid;//线性间距
    /**
     * Only 1 (list) or 2 (grid) is ever assigned by the header buttons; refreshSpanView applies it
     * to gridLayoutManager.
     */
    private int SPAN_COUNT = 2;//每行显示个数

    /**
     * Replacing the items also asks the callbacks to refresh, so the new items take effect at
     * once.
     */
    public void setmItems(Items mItems) {
        this.mItems = mItems;
        getCallbacks().refresh();
    }

    public KusdomCategoryCatepageFragment() { }
    public static KusdomCategoryCatepageFragment getInstance() {
        return new KusdomCategoryCatepageFragment();
    }


    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        initDropDownView();
        initProductList();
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
     * Linear scan of the category adapter's data for a matching product id, returning its index.
     * With data ["" (all), "12", "30"], id "30" gives 2, and an unknown id "99" gives 0, the "all"
     * entry added first in onFilterProductListLoaded.
     */
    public int getPositionByProductId(String mParamProductId ){

        for (FilterProductsBean tmp : mDropDownListAdapter.getData()){
            if(tmp.getProduct_id().equals(mParamProductId)){
                return mDropDownListAdapter.getData().indexOf(tmp);
            }
        }
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected BaseAdapter<ProductsBean> getAdapter() {
        return productsBeanListAdapter;
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getKusdomProductController();
    }


    /**
     * Request parameters start empty, meaning no product filter, no path and the default sort,
     * until handleArguments or a selection changes them.
     */
    private String mRequestParameterProductId = "";
    private String mRequestParameterPath = "";
    private String mRequestParameterSort = "";

    @Override
    public String getRequestParameterProductId() { return mRequestParameterProductId; }

    @Override
    public String getRequestParameterPath() { return mRequestParameterPath; }

    @Override
    public String getRequestParameterSort() { return mRequestParameterSort; }

    @Override
    public Items getItems() { return mItems; }

    @Override
    protected void refreshPage() { getCallbacks().refresh(); }

    @Override
    protected void nextPage() { getCallbacks().nextPage(); }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        getCallbacks().LazyCategoryCatepageList();
    }

    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
        cancelLoading();
        mSVProgressHUD.showErrorWithStatus(error.getMessage());
    }
    /**
     * Expects a parcelable subcategory under "_obj"; its path becomes the path parameter, and the
     * subcategory must be set before initDropDownView reads its id and name.
     */
    @Override
    protected void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);

        // Product id passed in by the caller; if non-empty it is preselected once the filter list
        // loads.
        mKusdomSubCategory = arguments.getParcelable("_obj");
        mRequestParameterProductId = arguments.getString("_param_product_id");
        mRequestParameterPath = mKusdomSubCategory.getPath();

    }

    /**
     * One manager instance lives for the fragment's lifetime and is reattached by refreshSpanView
     * whenever the span changes; the adapter is built with the same instance.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    private ProductsBeanListAdapter productsBeanListAdapter= new ProductsBeanListAdapter(gridLayoutManager); ;

    /**
     * Pagination state for Paginate: isLoading is raised when a page is requested and cleared when
     * the request finishes; hasLoadedAll mirrors the last response.
     */
    private boolean isLoading = false;
    private boolean hasLoadedAll = false;

    @Override
    public void onFinishRequest(List<ProductsBean> items, int page, boolean haveNextPage) {
        isLoading = false;
        // For example, haveNextPage false makes hasLoadedAll true, so Paginate stops calling
        // onLoadMore.
        hasLoadedAll = !haveNextPage;
        super.onFinishRequest(items, page, haveNextPage);
        cancelLoading();
        // When the view ends in state 3, it shows the empty-product label and hides its button.
        if (mMultiStateView.getState() == 3){
            mMultiStateView.setTitle(getString(R.string.label_empty_kproduct));
            mMultiStateView.getButton().setVisibility(View.GONE);
        }

    }

    private void initProductList(){

        // Paginate calls onLoadMore only while isLoading is false and hasLoadedAll is false, so
        // raising isLoading here blocks duplicate page requests until onFinishRequest clears it.
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                isLoading = true;
                nextPage();
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean hasLoadedAllItems() {
                // Reports the end once the last request said there is no next page.
                return hasLoadedAll;
            }
        };

        // Asks for the next page once scrolling comes within 20 items of the end of the list.
        Paginate.with(mRecyclerView, callbacks)
                .setLoadingListItemSpanSizeLookup(new LoadingListItemSpanLookup() {
                    @Override
                    public int getSpanSize() {
                        // The loading row spans the full current span count, so it fills a whole
                        // row with either 1 or 2 columns.
                        return gridLayoutManager.getSpanCount();
                    }
                })
                .setLoadingTriggerThreshold(20)
                .build();
    }

    /**
     * 初始化筛选功能
     */
    private void initDropDownView() {

        /**
         * 两种分割线
         */
        mLayoutMarginLinear = new LayoutMarginDecoration(1,5);
        // Two item decorations are built, one per layout mode; refreshSpanView swaps between them.
        mLayoutMarginLinear.setPadding(mRecyclerView,5,5,0,0);
        mLayoutMarginGrid = new LayoutMarginDecoration(2,5);
        mLayoutMarginGrid.setPadding(mRecyclerView,5,5,0,0);

        // Header shown in the DropDownView's collapsed bar, holding the category and sort
        // sections, the layout switches and the sort filter icon.
        mFilterHeadView = LayoutInflater.from(_mActivity).inflate(R.layout.head_dropview_shop, null, false);
        mTvFilterHeadViewTitle = (TextView) mFilterHeadView.findViewById(R.id.tv_title);

        mTvSortTitle = (TextView) mFilterHeadView.findViewById(R.id.tv_sort_title);
        mIvSortFilter = (ImageView) mFilterHeadView.findViewById(R.id.iv_sort_filter);
        // Opens the host activity's drawer only when the host is KusdomSubCategoryCatepageActivty;
        // with any other host the tap does nothing.
        mIvSortFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof KusdomSubCategoryCatepageActivty){
                    ((KusdomSubCategoryCatepageActivty)getActivity()).showDrawLayout();
                }
            }
        });
        mIvSortArrow= (ImageView) mFilterHeadView.findViewById(R.id.chevron_image2);
        //分类筛选
        View filterCategory = mFilterHeadView.findViewById(R.id.v_category);
        View filterSort = mFilterHeadView.findViewById(R.id.v_conditions);
        ((LinearLayout.LayoutParams)filterSort.getLayoutParams()).weight = 0.7f;
        filterCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categcoryFilter();
            }
        });
        //排序筛选
        filterSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortFilter();
            }
        });
        mIvCategoryArrow= (ImageView) mFilterHeadView.findViewById(R.id.chevron_image);

        mIvList =  (ImageView) mFilterHeadView.findViewById(R.id.iv_list);
        mIvGrid =  (ImageView) mFilterHeadView.findViewById(R.id.iv_grid);
        mIvGrid1 =  (ImageView) mFilterHeadView.findViewById(R.id.iv_grid1);

        // Applies the initial SPAN_COUNT of 2 so the icons, span and grid decoration match before
        // any tap.
        refreshSpanView();

        if(mKusdomSubCategory.getCategory_id().equals("64") || mKusdomSubCategory.getCategory_id().equals("58") || mKusdomSubCategory.getCategory_id().equals("65")  || mKusdomSubCategory.getCategory_id().equals("82")  || mKusdomSubCategory.getCategory_id().equals("80") || mKusdomSubCategory.getCategory_id().equals("125") || mKusdomSubCategory.getCategory_id().equals("84") || mKusdomSubCategory.getCategory_id().equals("75") || mKusdomSubCategory.getCategory_id().equals("94") || mKusdomSubCategory.getCategory_id().equals("126")){
            mTvFilterHeadViewTitle.setText(mKusdomSubCategory.getName() );
        }else{
            mTvFilterHeadViewTitle.setText(mKusdomSubCategory.getName());
        }
        mIvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list button always selects 1 column and the grid button always selects 2.
                SPAN_COUNT = 1;
                refreshSpanView();
            }
        });
        mIvGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPAN_COUNT = 2;
                refreshSpanView();
            }
        });
        mIvGrid1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between 1 and 2 columns: 1 becomes 2, and any other value becomes 1.
                SPAN_COUNT = (SPAN_COUNT == 1 ) ? 2 : 1;
                refreshSpanView();
            }
        });


        //展开的筛选列表
        mFilterExpandedView = LayoutInflater.from(_mActivity).inflate(R.layout.view_my_drop_down_expanded, null, false);
        // One expanded view holds both the category and the sort RecyclerViews; dropDownListener
        // shows one and hides the other.
        mRvCategory = (RecyclerView) mFilterExpandedView.findViewById(R.id.rv_category);


        // Sort options come from getSortData, built from string resources, so they exist before
        // any network response.
        mSortLists = getSortData();

        mSortAdapter = new SortAdapter(mRvCategory, R.layout.item_default_drop_down, sortViewAction);
        mRvSort = (RecyclerView) mFilterExpandedView.findViewById(R.id.rv_sort);
        mRvSort.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRvSort.setAdapter(mSortAdapter);
        mSortAdapter.setData(mSortLists);
        mSortAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Leaves state 3 for state 0 before the new selection triggers a refresh.
                if (mMultiStateView.getState() == 3){
                    mMultiStateView.setState(0);
                }
                sortViewAction.setSelectedFilter(position);
                sortViewAction.collapseDropDown();
            }
        });
        // Selecting position 0 at startup sets the sort title and an empty sort key, and calls
        // callFresh.
        sortViewAction.setSelectedFilter(0);


        mRvCategory.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The category adapter gets its data later, from onFilterProductListLoaded; until then the
        // category list is empty.
        mDropDownListAdapter = new DropDownListAdapter(mRvCategory, R.layout.item_default_drop_down, categoryViewActions);
        mDropDownListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (mMultiStateView.getState() == 3){
                    mMultiStateView.setState(0);
                }
                categoryViewActions.setSelectedFilter(position);
                categoryViewActions.collapseDropDown();
            }
        });


        mRvSort.setLayoutManager(new LinearLayoutManager(_mActivity));
        mFilterExpandedHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.item_default_drop_down, null);
        // Tapping this row resets the title to the subcategory name, clears the product filter,
        // refreshes and collapses the drop-down.
        mFilterExpandedHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mKusdomSubCategory.getCategory_id().equals("64") || mKusdomSubCategory.getCategory_id().equals("58") || mKusdomSubCategory.getCategory_id().equals("65") || mKusdomSubCategory.getCategory_id().equals("82")  || mKusdomSubCategory.getCategory_id().equals("80") || mKusdomSubCategory.getCategory_id().equals("125") || mKusdomSubCategory.getCategory_id().equals("84") || mKusdomSubCategory.getCategory_id().equals("75") || mKusdomSubCategory.getCategory_id().equals("94") || mKusdomSubCategory.getCategory_id().equals("126")){
                    mTvFilterHeadViewTitle.setText(mKusdomSubCategory.getName() );
                }else{
                    mTvFilterHeadViewTitle.setText(mKusdomSubCategory.getName());
                }
                mRequestParameterProductId = "";
                mRefreshLayout2.callFresh();
                mDropDownView.collapseDropDown();
            }
        });
        if(mKusdomSubCategory.getCategory_id().equals("64") || mKusdomSubCategory.getCategory_id().equals("58") || mKusdomSubCategory.getCategory_id().equals("65")  || mKusdomSubCategory.getCategory_id().equals("82")  || mKusdomSubCategory.getCategory_id().equals("80") || mKusdomSubCategory.getCategory_id().equals("125") || mKusdomSubCategory.getCategory_id().equals("84") || mKusdomSubCategory.getCategory_id().equals("75") || mKusdomSubCategory.getCategory_id().equals("94")|| mKusdomSubCategory.getCategory_id().equals("126")){
            ((TextView) mFilterExpandedHeadView.findViewById(R.id.text)).setText(mKusdomSubCategory.getName());

        }else{
            ((TextView) mFilterExpandedHeadView.findViewById(R.id.text)).setText(mKusdomSubCategory.getName());
        }

        // The category RecyclerView uses the adapter's header-and-footer wrapper, not the plain
        // adapter.
        mRvCategory.setAdapter(mDropDownListAdapter.getHeaderAndFooterAdapter());

        mDropDownView.setHeaderView(mFilterHeadView);

        mDropDownView.setExpandedView(mFilterExpandedView);
        // One listener serves both filters; it decides what to do from ACTION_FILTER at the moment
        // of each event.
        mDropDownView.setDropDownListener(dropDownListener);

    }

    /**
     * On expand, shows the list matching ACTION_FILTER and rotates that section's arrow from 0 to
     * 180 degrees; on collapse, clears that section's open flag and rotates the arrow back.
     */
    private final DropDownView.DropDownListener dropDownListener = new DropDownView.DropDownListener() {
        @Override
        public void onExpandDropDown() {

            if (ACTION_FILTER == FILTER_CATEGCORY){
                isCategoryOpened = true;
                mRvCategory.setVisibility(View.VISIBLE);
                mRvSort.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(mIvCategoryArrow, View.ROTATION.getName(), 0f, 180f).start();

            }else if (FILTER_SORT == ACTION_FILTER){
                isSortOpened = true;
                mRvCategory.setVisibility(View.GONE);
                mRvSort.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(mIvSortArrow, View.ROTATION.getName(), 0f, 180f).start();
            }



        }

        // An item click collapses without changing ACTION_FILTER, so the arrow that turns back is
        // the one for the section that was last opened.
        @Override
        public void onCollapseDropDown() {
            if (ACTION_FILTER == FILTER_CATEGCORY) {
                isCategoryOpened = false;
                ObjectAnimator.ofFloat(mIvCategoryArrow, View.ROTATION.getName(), 180f, 0f).start();
            }else if (FILTER_SORT == ACTION_FILTER){
                isSortOpened = false;
                ObjectAnimator.ofFloat(mIvSortArrow, View.ROTATION.getName(), 180f, 0f).start();
            }
        }
    };

    /**
     * Builds the category list only on the first call: once mFilterLists has any entry, later
     * results are ignored.
     */
    @Override
    public void onFilterProductListLoaded(List<FilterProductsBean> filterProductsBeanList) {
        cancelLoading();
        if (mFilterLists.size() < 1){
            mFilterLists.clear();
            // A leading "all" entry with an empty product id and the subcategory's name; selecting
            // it clears the product filter, and getPositionByProductId falls back to its index 0.
            FilterProductsBean selectAll = new FilterProductsBean();
            if(mKusdomSubCategory.getCategory_id().equals("64") || mKusdomSubCategory.getCategory_id().equals("58") || mKusdomSubCategory.getCategory_id().equals("65")  || mKusdomSubCategory.getCategory_id().equals("82")   || mKusdomSubCategory.getCategory_id().equals("80") || mKusdomSubCategory.getCategory_id().equals("125") || mKusdomSubCategory.getCategory_id().equals("84") || mKusdomSubCategory.getCategory_id().equals("75") || mKusdomSubCategory.getCategory_id().equals("94") || mKusdomSubCategory.getCategory_id().equals("126")){
                selectAll.setName(mKusdomSubCategory.getName());

            }else{
                selectAll.setName(mKusdomSubCategory.getName());
            }
            selectAll.setProduct_id("");

            mFilterLists.add(selectAll);
            mFilterLists.addAll(filterProductsBeanList);
            mDropDownListAdapter.setData(mFilterLists);

            // A product id given in the arguments is applied now that its position can be found;
            // setSelectedFilter updates the title and parameter and triggers a refresh.
            if (! TextUtils.isEmpty(mRequestParameterProductId)){
                if (mMultiStateView.getState() == 3){
                    mMultiStateView.setState(0);
                }
                categoryViewActions.setSelectedFilter(getPositionByProductId(mRequestParameterProductId));
                categoryViewActions.collapseDropDown();
            }
        }


    }

    /**
     * Type 0 shows a warning toast, type 1 shows a success toast and redraws the list, and -1 or
     * any other type only dismisses the loading indicator.
     */
    @Override
    public void onLikeFinish(String msg, int type) {
        cancelLoading();
        switch (type){
            case -1:
                break;
            case 0:

                Toasty.warning(getContext(),msg, Toast.LENGTH_SHORT,true).show();
                break;
            case 1:
                Toasty.success(getContext(),msg, Toast.LENGTH_SHORT,true).show();
                mRecyclerView.getAdapter().notifyDataSetChanged();
                break;

            default:
                break;

        }
    }

    /**
     * Copies the like flag from the event onto the first listed product with the same long id,
     * redraws the list and stops; if no product matches, nothing changes.
     */
    @Override
    public void onProductChangeEvent(ProductsBean productsBean) {
        for(ProductsBean mProductBean : getAdapter().getmItems()){
            if (mProductBean.getLong_id().equals(productsBean.getLong_id())){
                mProductBean.setIs_like(productsBean.getIs_like());
                mRecyclerView.getAdapter().notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Sets the three header icons for the current mode, applies SPAN_COUNT to the shared grid
     * manager and swaps the item decoration.
     */
    private void refreshSpanView() {
        switch (SPAN_COUNT){
            case 1:
                //线性
                mIvList.setImageDrawable(getResources().getDrawable(R.drawable.ic_work_list_selected));
                mIvGrid.setImageDrawable(getResources().getDrawable(R.drawable.ic_gridlayout_normal));
                mIvGrid1.setImageDrawable(getResources().getDrawable(R.drawable.ic_gridlayout_normal));
                break;
            case 2:
                //表格1
                mIvList.setImageDrawable(getResources().getDrawable(R.drawable.ic_linearlayout_normal));
                mIvGrid.setImageDrawable(getResources().getDrawable(R.drawable.ic_gridlayout_normal));
                mIvGrid1.setImageDrawable(getResources().getDrawable(R.drawable.ic_linearlayout_normal));
                break;

            default:
                break;
        }
        // Resetting the layout manager after changing the span makes the RecyclerView relay out
        // with the new column count.
        gridLayoutManager.setSpanCount(SPAN_COUNT);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Both decorations are removed before one is added, because addItemDecoration would
        // otherwise stack a second copy on each tap.
        if (SPAN_COUNT == 2){
            mRecyclerView.removeItemDecoration(mLayoutMarginLinear);
            mRecyclerView.removeItemDecoration(mLayoutMarginGrid);
            mRecyclerView.addItemDecoration(mLayoutMarginGrid);
        }else{
            mRecyclerView.removeItemDecoration(mLayoutMarginGrid);
            mRecyclerView.removeItemDecoration(mLayoutMarginLinear);
            mRecyclerView.addItemDecoration(mLayoutMarginLinear);
        }
    }



    /**
     * Id 1014 opens the product with type "sku_type_product", 1027 sends a like request only for a
     * non-null item, and 1020 opens the item's shop; any other id is ignored.
     */
    @Override
    protected void onItemClick(int id, ProductsBean item) {
        switch (id){
            case 1014:

                 getCallbacks().showKusdomCatepageProductActivty(item.getLong_id(), "sku_type_product");

                break;
            case 1027:
                //喜欢
                if(item != null) {
                    getCallbacks().productLike(item);
                }
                break;
            case 1020:
                //展示店铺
                getCallbacks().showKusdomStoreActivity(item.getKshop_id());

                break;


        }
    }

    /**
     * 分类筛选
     */
    public void categcoryFilter() {
        // ACTION_FILTER must be set before expand or collapse, because dropDownListener reads it
        // to pick the list and arrow.
        ACTION_FILTER = FILTER_CATEGCORY;
        if (categoryViewActions.isOpened()) {
            categoryViewActions.collapseDropDown();
        } else {
            categoryViewActions.expandDropDown();
        }
    }

    /**
     * Same pattern as categcoryFilter, for the sort list.
     */
    public void sortFilter() {
        ACTION_FILTER = FILTER_SORT;
        if (sortViewAction.isOpened()) {
            sortViewAction.collapseDropDown();
        } else {
            sortViewAction.expandDropDown();
        }
    }

    /**
     * 分类筛选
     */
    private final DropDownListAdapter.ViewActions categoryViewActions = new DropDownListAdapter.ViewActions() {

        // ViewActions handed to the category adapter: it reports the open state, shows each
        // entry's name and product id, and applies a selection.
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
        public String getFilterTitle(int position) {
            return mFilterLists != null ? mFilterLists.get(position).getName() : "";
        }

        @Override
        public String getFilterID(int position){

            return mFilterLists != null ? mFilterLists.get(position).getProduct_id() : "";
        }

        // Selecting a position stores it, shows its name in the header, sets the product id
        // parameter, calls callFresh and redraws the list so the adapter can mark the new
        // selection.
        @Override
        public void setSelectedFilter(int position) {

            mSelectedFilter = position;
            mTvFilterHeadViewTitle.setText(getFilterTitle(position));
            mRequestParameterProductId = getFilterID(position);
            mRefreshLayout2.callFresh();
            mRvCategory.getAdapter().notifyDataSetChanged();
        }

        @Override
        public int getSelectedFilter() {
            return mSelectedFilter;
        }
    };

    /**
     * 排序筛选
     */
    private final SortAdapter.ViewActions sortViewAction = new SortAdapter.ViewActions() {

        // ViewActions handed to the sort adapter; they mirror the category ones but read from
        // mSortLists and write the sort parameter.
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
        public String getFilterTitle(int position) {
            return mSortLists != null ? mSortLists.get(position).getTitle() : "";
        }

        @Override
        public String getFilterID(int position){

            return mSortLists != null ? mSortLists.get(position).getValue() : "";
        }

        // For example, position 1 sets the sort key "price_desc", and position 0 sets "" for the
        // default order.
        @Override
        public void setSelectedFilter(int position) {
            mSelectedSort = position;
            mTvSortTitle.setText(getFilterTitle(position));
            mRequestParameterSort = getFilterID(position);
            mRefreshLayout2.callFresh();
            mRvSort.getAdapter().notifyDataSetChanged();
        }

        @Override
        public int getSelectedFilter() {
            return mSelectedSort;
        }
    };


    /**
     * 排序选项
     *
     */
    public List<SortBean> getSortData() {
        // Five fixed options in this order; the list index is the position used by sortViewAction,
        // and an empty value means no sort parameter.
        List<SortBean> data = new ArrayList<>();
        data.add(new SortBean(getString(R.string.label_featured),""));
        data.add(new SortBean(getString(R.string.label_highest_price),"price_desc"));
        data.add(new SortBean(getString(R.string.label_lowest_price),"price_asc"));
        data.add(new SortBean(getString(R.string.label_popularity),"follow"));
        data.add(new SortBean(getString(R.string.label_latest_arrival),"last"));
        return data;
    }
}
