/*
 * Shows the sub-categories of one product category as swipeable pages with a tab strip, plus a
 * right-hand filter drawer and a cart badge. The intent supplies a category object, an
 * underscore-separated id path and a product id. The first path segment picks a top-level category
 * from the list loaded through the market callbacks. The second segment picks the page to open
 * first. updateUI runs once after the views are set up and again each time categories arrive,
 * rebuilding one page per sub-category each time. The drawer's Done and search actions hand the
 * shared filter item list to whichever page is showing.
 */
package com.meldavik.kusdom.ui.activity.product.productlist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MarketController;
import com.meldavik.kusdom.model.bean.Filiter;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.KusdomSubCategory;
import com.meldavik.kusdom.model.bean.MiniMax;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.activity.product.productlist.bean.Search;
import com.meldavik.kusdom.ui.activity.product.productlist.viewbinder.FilterItemViewBinder;
import com.meldavik.kusdom.ui.activity.product.productlist.viewbinder.MinMaxViewBinderViewBinder;
import com.meldavik.kusdom.ui.activity.product.productlist.viewbinder.SearchViewBinder;
import com.meldavik.kusdom.ui.fragment.product.shopsproduct.KusdomCategoryCatepageFragment;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.widget.bottombar.SpecialTab;
import com.meldavik.kusdom.widget.bottombar.SpecialTabRound;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Market UI callbacks answer through onCartQuantityLoaded and onCategoryLoaded; the search row in
 * the drawer calls back through onClickSearch.
 */
@ContentView(R.layout.activity_kusdom_sub_category_draw)
public class KusdomSubCategoryCatepageActivty extends BaseActivity<MarketController.MarketUiCallbacks> implements MarketController.KusdomSubCategoryUi, SearchViewBinder.SearchViewBinderListener {


    private static final String TAG = "print";
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tl_10)
    SlidingTabLayout tabLayout_10;
    @BindView(R.id.tab)
    PageBottomTabLayout tab;
    /**
     * Built in initializeViews; onCartQuantityLoaded sets its message number.
     */
    private BaseTabItem cartTabItem;
    /**
     * Filled from intent extras in handleIntent, which runs before initializeViews reads them.
     */
    private KusdomCategory mParamKusdomCategory;
    private String mParamPath;
    public String mParamProductId = "";

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    /**
     * The drawer's list and buttons are looked up inside mDrawerLayout in initializeViews rather
     * than bound.
     */
    public RecyclerView mRvFiliter;
    public Button mBtnReset;
    public Button mBtnDone;

    public MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Rows of the drawer list: the search row, then the min-max row, then one row per filter; the
     * Done and search actions hand this list to the current page.
     */
    public Items mItems;
    public List<Filiter> mFiliterList;
    @BindView(R.id.fl_action_cart)
    View mFlActionCart;
    @BindView(R.id.badge_view)
    BGABadgeTextView mBadgeView;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    public SearchViewBinder mSearchViewBinder;
    public Search mSearch;

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getMarketController();

    }

    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);
        mParamKusdomCategory = (KusdomCategory) intent.getParcelableExtra("_obj");
        mParamPath = intent.getStringExtra("_path");
        mParamProductId = intent.getStringExtra("_param_product_id");
    }

    public String getParamPath() {
        return mParamPath;
    }

    /**
     * Splits the path on "_", so "12_34" gives ["12", "34"]. An empty path or one with no "_"
     * gives null, so a single id like "12" counts as having no segments.
     */
    public List<String> getParamPath(String mParamPath) {
        List<String> mParamPathList = new ArrayList<>();
        if (TextUtils.isEmpty(mParamPath)) {
            return null;
        }
        if (!mParamPath.contains("_")) {
            return null;
        }

        String[] paths = mParamPath.split("_");

        if (paths.length < 1) {
            return null;
        }

        mParamPathList.addAll(Arrays.asList(paths));
        return mParamPathList;
    }


    /**
     * Re-splits the path on every call; "12_34" gives "12", and a null result or a path without
     * "_" gives "".
     */
    public String getFirstPath() {
        if (getParamPath(getParamPath()) == null) {
            return "";
        }

        if (getParamPath(getParamPath()).size() < 1) {
            return "";
        }

        return getParamPath(getParamPath()).get(0);
    }


    /**
     * Same as getFirstPath but takes the second segment; "12_34" gives "34", and fewer than two
     * segments give "".
     */
    public String getSecondPath() {
        if (getParamPath(getParamPath()) == null) {
            return "";
        }

        if (getParamPath(getParamPath()).size() < 2) {
            return "";
        }

        return getParamPath(getParamPath()).get(1);
    }

    /**
     * Linear search by category id; returns the first match, or null when none matches or the list
     * is empty.
     */
    public KusdomCategory getFirstPathKusdomCategory(List<KusdomCategory> kusdomCategoryList, String OBJPath) {
        for (KusdomCategory kusdomCategory : kusdomCategoryList
        ) {

            Log.i(TAG, kusdomCategory.getCategory_id() + "|" + OBJPath);

            if (OBJPath.equals(kusdomCategory.getCategory_id())) {
                return kusdomCategory;
            }
        }

        return null;
    }

    /**
     * The drawer is locked closed in initializeViews, so it can only be opened from code, as here.
     */
    public void showDrawLayout() {
        if (mDrawerLayout != null) {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }


    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        cartTabItem = newItem(R.drawable.ic_nav_cart_normal, R.drawable.ic_nav_cart_selected, getString(R.string.tab_shoppingcart));
        // The count arrives later in onCartQuantityLoaded.
        getCallbacks().loadCart();

        // Categories are only requested when a path was passed; otherwise the pages come from the
        // intent's category alone.
        if (!TextUtils.isEmpty(mParamPath)) {
            getCallbacks().loadCategory();
        }

        // Shows the stored cart count at once; the badge stays hidden when the count is 0.
        mBadgeView.showTextBadge(Integer.parseInt(AppHelper.getCartCount()) + "");
        mBadgeView.setVisibility(Integer.parseInt(AppHelper.getCartCount()) > 0 ? View.VISIBLE : View.GONE);


        //加载筛选条件列表
        mFiliterList = new ArrayList<>();
        mFiliterList.addAll(AppHelper.getFiliter());
        mMultiTypeAdapter = new MultiTypeAdapter();
        mItems = new Items();
        mRvFiliter = mDrawerLayout.findViewById(R.id.rv_filiter);
        mBtnReset = mDrawerLayout.findViewById(R.id.btn_reset);
        mBtnDone = mDrawerLayout.findViewById(R.id.btn_done);

        mMultiTypeAdapter = new MultiTypeAdapter();
        mSearchViewBinder = new SearchViewBinder(this);

        // Each row class gets its own binder, so the mixed item list can hold search, min-max and
        // filter rows together.
        mMultiTypeAdapter.register(Search.class, new SearchViewBinder(this));
        mMultiTypeAdapter.register(Filiter.class, new FilterItemViewBinder());
        mMultiTypeAdapter.register(MiniMax.class, new MinMaxViewBinderViewBinder());
        mRvFiliter.setAdapter(mMultiTypeAdapter);
        mSearch = new Search();
        mItems.add(mSearch);

        MiniMax miniMax = new MiniMax();
        mItems.add(miniMax);

        for (Filiter item : mFiliterList
        ) {
            mItems.add(item);
        }

        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();


        // Reset rebuilds the list in the same order with an empty keyword, a new min-max row and
        // the stored filters.
        mBtnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除之前条件
                mItems.clear();
                //加入
                mSearch.setKeyword("");
                mItems.add(mSearch);

                MiniMax miniMax = new MiniMax();
                mItems.add(miniMax);
                mItems.addAll(AppHelper.getFiliter());

                mRvFiliter.setAdapter(mMultiTypeAdapter);
                mMultiTypeAdapter.notifyDataSetChanged();
                KeyboardUtils.hideSoftInput(KusdomSubCategoryCatepageActivty.this);
            }
        });


        // Done hides the keyboard, passes the current filter rows to the page now showing, then
        // closes the drawer.
        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                KeyboardUtils.hideSoftInput(KusdomSubCategoryCatepageActivty.this);

                int currentIndex = vp.getCurrentItem();
                // Only pages of the category fragment type receive the filters.
                if (mFragments.get(currentIndex) instanceof KusdomCategoryCatepageFragment) {
                    ((KusdomCategoryCatepageFragment) mFragments.get(currentIndex)).setmItems(mItems);
                }

                mDrawerLayout.closeDrawers();

            }
        });


        // Stops the user from swiping the drawer open.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        // The first pass runs before categories load, so pages come from the intent's category, or
        // from nothing when a path is set.
        updateUI();
    }


    @Override
    public void onClickSearch() {

        int currentIndex = vp.getCurrentItem();
        if (mFragments.get(currentIndex) instanceof KusdomCategoryCatepageFragment) {
            ((KusdomCategoryCatepageFragment) mFragments.get(currentIndex)).setmItems(mItems);
        }

        mDrawerLayout.closeDrawers();
    }


    @Override
    public void onCartQuantityLoaded(int quantity) {
        cartTabItem.setMessageNumber(quantity);
        // A count of zero hides the badge; any other count shows that number.
        if (quantity == 0) {
            mBadgeView.hiddenBadge();
        } else {
            mBadgeView.showTextBadge(quantity + "");
            mBadgeView.setVisibility(View.VISIBLE);
        }
    }

    public List<String> getCategoryTitleList(List<KusdomCategory> kusdomCategoryList) {
        List<String> categoryTitleList = new ArrayList<>();
        for (KusdomCategory category : kusdomCategoryList
        ) {
            categoryTitleList.add(category.getName());
        }

        return categoryTitleList;
    }


    @Override
    public void onCategoryLoaded(List<KusdomCategory> kusdomCategoryList) {
        // Stores the loaded list and rebuilds the pages from it.
        mCategoryList = kusdomCategoryList;

        updateUI();
    }


    List<String> mCategoryTitleList = new ArrayList<>();
    private List<KusdomCategory> mCategoryList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Built when the activity object is created; it reads mFragments and mCategoryTitleList as
     * they stand at each call.
     */
    private MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());


    /**
     * Picks a sub-category list, then rebuilds pages, titles and tabs. With no sub-categories the
     * existing pages stay as they are.
     */
    private void updateUI() {


        List<KusdomSubCategory> kusdomSubCategoryList = new ArrayList<>();


        // The intent's category is used when no list is held or the path has no first segment.
        if (mCategoryList == null || TextUtils.isEmpty(getFirstPath())) {
            if (mParamKusdomCategory != null) {

                if (mParamKusdomCategory.getSub() != null) {
                    kusdomSubCategoryList = mParamKusdomCategory.getSub();
                }
            }
        } else {

            // A path of "12_34" looks up id "12". Before loading the list is empty, so no match is
            // found and nothing is rebuilt.
            KusdomCategory kusdomCategory = getFirstPathKusdomCategory(mCategoryList, getFirstPath());

            if (kusdomCategory != null && kusdomCategory.getSub() != null) {
                kusdomSubCategoryList = kusdomCategory.getSub();
            }
        }


        if (kusdomSubCategoryList.size() > 0) {

            // Pages are recreated on each rebuild so they match the newly chosen sub-categories.
            mFragments.clear();

            for (KusdomSubCategory category : kusdomSubCategoryList
            ) {
                KusdomCategoryCatepageFragment kusdomCategoryCatepageFragment = KusdomCategoryCatepageFragment.getInstance();
                Bundle bundle = new Bundle();
                bundle.putParcelable("_obj", category);
                bundle.putString("_param_product_id", mParamProductId);
                kusdomCategoryCatepageFragment.setArguments(bundle);
                mFragments.add(kusdomCategoryCatepageFragment);
            }

            vp.setAdapter(myPagerAdapter);
            // Clears earlier listeners so repeated rebuilds do not stack page-change handlers.
            vp.clearOnPageChangeListeners();

            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Keeps the toolbar title in step with the page selected.
                    if (mCategoryTitleList != null) {
                        if (position < mCategoryTitleList.size()) {
                            mTvToolbarTitle.setText(mCategoryTitleList.get(position));
                        }
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


            mCategoryTitleList = getTitle(kusdomSubCategoryList);


            // The list has at least one sub-category here, so index 0 exists.
            mTvToolbarTitle.setText(mCategoryTitleList.get(0));


            tabLayout_10.setViewPager(vp
                    , mCategoryTitleList.toArray(new String[mCategoryTitleList.size()])
            );

            vp.setCurrentItem(0);

            // With a second segment the pager jumps to the matching page, or stays at 0 when none
            // matches.
            if (!TextUtils.isEmpty(getSecondPath())) {
                vp.setCurrentItem(getSeconPathIndex(kusdomSubCategoryList));
            }
        }
    }

    /**
     * Returns the index of the first sub-category whose id equals the second path segment, or 0
     * when none matches.
     */
    private int getSeconPathIndex(List<KusdomSubCategory> kusdomSubCategoryList) {

        for (KusdomSubCategory kusdomSubCategory : kusdomSubCategoryList) {
            if (kusdomSubCategory.getCategory_id().equals(getSecondPath())) {
                return kusdomSubCategoryList.indexOf(kusdomSubCategory);
            }
        }

        return 0;
    }

    /**
     * Builds a bottom-tab item with gray text that takes the given colour when checked.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xffe9902e);
        return mainTab;
    }

    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xffe9902e);
        mainTab.setChecked(true);
        return mainTab;
    }


    /**
     * Bound through the view-binding class, which forwards clicks on the cart area here.
     */
    @OnClick(R.id.fl_action_cart)
    public void onViewClicked(View view) {

        if (view.getId() == R.id.fl_action_cart) {
            getCallbacks().showKusdomCartFragment();
        }
    }


    /**
     * Uses the English name when the app language setting is "1" and the Chinese name otherwise.
     */
    public List<String> getTitle(List<KusdomSubCategory> kusdomSubCategoryList) {
        List<String> titleList = new ArrayList<>();

        for (KusdomSubCategory category : kusdomSubCategoryList
        ) {
            titleList.add(AppHelper.getAppLanguage().equals("1") ? category.getName_en() : category.getName_cn()
            );
        }

        return titleList;
    }

    /**
     * Serves pages and titles straight from the activity's lists, so both must stay the same
     * length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {

            return mCategoryTitleList.get(position);
        }


        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are kept; nothing is destroyed here.
        }
    }


}
