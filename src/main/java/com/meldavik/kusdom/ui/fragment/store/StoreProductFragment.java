/*
 * Lists one shop's products in a two-column grid and lets the user narrow them through a category
 * filter. The shop id comes in through getInstance and its arguments, and the chosen sub-category
 * path is kept in mKPath; the controller's UI interface reads both through getKShopIdParameter and
 * getKPathParameter. onCreate and taps on the bottom bar ask the controller for the market
 * categories, and onMarketCategoryLoaded turns them into filter data. Picking a sub-category
 * stores its path and asks for the product list again. Item actions open a product or like it, and
 * onLikeFinish redraws the list.
 */
package com.meldavik.kusdom.ui.fragment.store;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseListFragment2;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MyshopController;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.KusdomSubCategory;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.model.bean.myshop.MyShopProductData;
import com.meldavik.kusdom.ui.adapter.StoreProductFragmentAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.widget.filter.FilterView;
import com.meldavik.kusdom.widget.filter.model.FilterData;
import com.meldavik.kusdom.widget.filter.model.FilterEntity;
import com.meldavik.kusdom.widget.filter.model.FilterTwoEntity;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.fragment_store_product)
public class StoreProductFragment extends BaseListFragment2<MyShopProductData.DataBean.ProductsBean, MyshopController.MyshopUiCallbacks>
        implements MyshopController.KusdomStoreProductFragmentUi {


    private RecyclerView.ItemDecoration itemDecoration;
    @BindView(R.id.ly_bottom)
    View mLyBottom;
    @BindView(R.id.real_filterView)
    FilterView realFilterView;

    /**
     * Argument key under which getInstance stores the shop id and onCreate reads it back.
     */
    private static final String ARG_KSHOP_ID = "kshopId";

    private String mKshopId;
    /**
     * Empty until a right-hand filter entry is picked; then it holds that entry's value, which
     * getFilterData fills with the sub-category path, e.g. a path of 34 becomes "34".
     */
    private String mKPath = "";//子类id

    StoreProductFragmentAdapter storeProductFragmentAdapter = new StoreProductFragmentAdapter();

    /**
     * A tap on the bottom bar asks for the categories again; onMarketCategoryLoaded then sets the
     * filter data and listeners once more.
     */
    @OnClick({R.id.ly_bottom})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ly_bottom:
                getCallbacks().loadMarketCategory();
                break;
        }
    }

    /**
     * Use this factory: the shop id is stored into the field and the arguments, from which it is
     * read back in onCreate. getRequestParameter and getKShopIdParameter both return that field.
     */
    public static StoreProductFragment getInstance(String kshopId) {
        StoreProductFragment storeProductFragment = new StoreProductFragment();
        storeProductFragment.mKshopId = kshopId;
        Bundle args = new Bundle();
        args.putString(ARG_KSHOP_ID, kshopId);
        storeProductFragment.setArguments(args);
        return storeProductFragment;
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getMyshopController();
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
    protected BaseAdapter<MyShopProductData.DataBean.ProductsBean> getAdapter() {
        return storeProductFragmentAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The id is read back before super.onCreate and before the category request, so a fragment
        // recreated by the system, whose field set in getInstance is lost, still has its shop id.
        if (getArguments() != null) {
            mKshopId = getArguments().getString(ARG_KSHOP_ID);
        }
        super.onCreate(savedInstanceState);
        getCallbacks().loadMarketCategory();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // The inherited refresh layout is turned off for this list.
        mRefreshLayout2.setEnable(false);

        /** 设置decoration*/
        LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(2,5);
        layoutMarginDecoration.setPadding(mRecyclerView,5,5,0,0);

        mRecyclerView.addItemDecoration(layoutMarginDecoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));

        // The filter title starts as the "all" label until a sub-category is picked.
        realFilterView.setCurCategoryTitle(getString(R.string.label_all));

        mMultiStateView.setViewForState(R.layout.multistateview_empty_shop_detail_products, 3);
    }

    @Override
    public String getRequestParameter() {
        return mKshopId;
    }

    @Override
    protected void onItemClick(int action, MyShopProductData.DataBean.ProductsBean entity) {
        switch (action) {
            // Action 1014 opens the product page by the entity's long id.
            case 1014:
                String kid = entity.getLong_id();
                getCallbacks().showKusdomCatepageProductActivty(kid, "sku_type_product");
                break;
            case 1027:
                // Action 1027 sends a like for the tapped product when an entity is present.
                if(entity != null) {
                    getCallbacks().productLike(entity);
                }
                break;
        }
    }

    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
        // After the base handling, the error message is also shown in an alert dialog.
        showAlertDialog(error.getMessage());
    }

    @Override
    public void onMarketCategoryLoaded(List<KusdomCategory> categoryList) {


        // Only the category part of FilterData is filled here.
        FilterData filterData = new FilterData();
        filterData.setCategory(getCategoryData(categoryList));

        realFilterView.setFilterData(getActivity(), filterData);
        realFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Opens the filter panel at the tapped filter position.
                realFilterView.show(position);
            }
        });
        realFilterView.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterTwoEntity leftEntity, FilterEntity rightEntity) {
                // Only a right-hand entry changes the filter; a click with a null right entry
                // keeps the current path and title. Example: a sub-category "Boots" with path 34
                // sets mKPath to "34", shows "Boots" as the title and reloads the products.
                if(rightEntity != null) {
                    mKPath = rightEntity.getValue();
                    realFilterView.setCurCategoryTitle(rightEntity.getKey());
                    getCallbacks().loadMyshopProducts();
                }
            }
        });


    }

    @Override
    public String getKShopIdParameter() {
        return mKshopId;
    }

    @Override
    public String getKPathParameter() {
        return mKPath;
    }

    @Override
    public void onLikeFinish(String msg, int code) {
        // The message and code are not read; the loading indicator is closed and the list is
        // redrawn so the like state shows.
        cancelLoading();
        storeProductFragmentAdapter.notifyDataSetChanged();
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLikeFailed(String msg) {

    }

    // 注意： FilterTwoEntity中的Entity的Key存放的是Category Name；Value存放的是 category path
    public List<FilterTwoEntity> getCategoryData(List<KusdomCategory> categoryList) {
        // Maps each category to one left-hand entry, with its name as key, its path as value and
        // its sub-categories as children. The list and each category's sub list must be non-null,
        // or the loop fails; an empty list gives an empty filter.
        List<FilterTwoEntity> list = new ArrayList<>();
        for(KusdomCategory category: categoryList) {
            FilterTwoEntity filterTwoEntity = new FilterTwoEntity(category.getName(), String.valueOf(category.getPath()), getFilterData(category.getSub()));
            list.add(filterTwoEntity);
        }
        return list;
    }

    public List<FilterEntity> getFilterData(List<KusdomSubCategory> subCategories) {
        // Each sub-category becomes a right-hand entry whose key is its name and whose value is
        // its path as a string; those values end up in mKPath.
        List<FilterEntity> list = new ArrayList<>();
        for(KusdomSubCategory subCategory: subCategories) {
            FilterEntity subSubCategory = new FilterEntity(subCategory.getName(), String.valueOf(subCategory.getPath()));
            list.add(subSubCategory);
        }
        return list;
    }
}
