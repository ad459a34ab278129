/*
 * Shows an activity that pages through the sub-categories of one product category, with one
 * KusdomCategoryDesignFragment per sub-category, a sliding tab strip of their names and a
 * four-item bottom navigation bar. The category comes either as a parcel in the intent, and then
 * initializeViews builds the pages at once, or as a path string, and then the controller loads all
 * categories and onCategoryLoaded finds the matching one and picks the starting page. Both routes
 * fill the shared mFragments list that MyPagerAdapter serves. Cart counts arrive through
 * onCartQuantityLoaded and update both the bottom cart tab and the header badge.
 */
package com.meldavik.kusdom.ui.activity.product.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.MarketController;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.KusdomSubCategory;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.ui.fragment.main.shop.child.KusdomCategoryDesignFragment;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.widget.bottombar.SpecialTab;
import com.meldavik.kusdom.widget.bottombar.SpecialTabRound;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

@ContentView(R.layout.activity_kusdom_sub_category)
public class KusdomSubCategoryDesignActivty extends BaseActivity<MarketController.MarketUiCallbacks> implements MarketController.KusdomSubCategoryUi {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tl_10)
    SlidingTabLayout tabLayout_10;
    @BindView(R.id.fl_action_cart)
    View mFlActionCart;
    @BindView(R.id.badge_view)
    BGABadgeTextView mBadgeView;
    @BindView(R.id.tab)
    PageBottomTabLayout tab;
    /**
     * Backing list for MyPagerAdapter; each fragment carries its KusdomSubCategory under the
     * "_obj" argument, which getPageTitle reads back.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    /**
     * Kept apart from the other bottom tabs so onCartQuantityLoaded can set its message number.
     */
    private BaseTabItem cartTabItem;
    private NavigationController navigationController;
    private KusdomCategory kusdomCategory;
    /**
     * Category path from the intent, either "<categoryId>" or "<categoryId>_<subCategoryId>"; when
     * non-empty it sends setup through loadCategory instead of the parcelled category.
     */
    private String mPath;


    /**
     * The header cart button opens the same cart screen as the bottom cart tab.
     */
    @OnClick(R.id.fl_action_cart)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_action_cart:
                getCallbacks().showKusdomCartFragment();
                break;
        }
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getMarketController();
    }

    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);
        // These extras decide, in initializeViews, between building pages directly and loading
        // categories.
        kusdomCategory = intent.getParcelableExtra("_obj");
        mPath = intent.getStringExtra("_path");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests the cart count; the answer comes back through onCartQuantityLoaded.
        getCallbacks().loadCart();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // A parcelled category is used only when no path was given; otherwise, including when both
        // are absent, pages wait for onCategoryLoaded, which returns without building anything if
        // the path is empty.
        if (kusdomCategory != null && TextUtils.isEmpty(mPath)) {
            for (KusdomSubCategory kusdomSubCategory : kusdomCategory.getSub()) {
                KusdomCategoryDesignFragment kusdomCategoryChildFragment = KusdomCategoryDesignFragment.getInstance();
                Bundle bundle = new Bundle();
                bundle.putParcelable("_obj", kusdomSubCategory);
                kusdomCategoryChildFragment.setArguments(bundle);
                mFragments.add(kusdomCategoryChildFragment);
            }
            getWindow().getDecorView();

            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
            vp.setAdapter(mAdapter);
            // Titles come from the same sub list in the same order, so tab i names page i.
            java.util.List<String> strings = getTitle(kusdomCategory.getSub());
            String[] str = strings.toArray(new String[strings.size()]);

            tabLayout_10.setViewPager(vp, str);
            vp.setCurrentItem(0);

            if ("64".equals(kusdomCategory.getCategory_id())) {
                // Runs after setCurrentItem(0), so for category "64" the second sub-category page
                // is the one shown first.
                tabLayout_10.setCurrentTab(1);
            }
        } else {
            getCallbacks().loadCategory();
        }

        // The cart item is built first and held in cartTabItem; the addItem order fixes the
        // indices 0 home, 1 shop, 2 cart, 3 account that the listener below switches on.
        cartTabItem = newItem(R.drawable.ic_nav_cart_normal, R.drawable.ic_nav_cart_selected, getString(R.string.tab_shoppingcart));
        NavigationController controller = tab.custom()
                .addItem(newItem(R.drawable.ic_nav_home_normal, R.drawable.ic_nav_home_selected, getString(R.string.tab_home)))
                .addItem(newItem(R.drawable.ic_nav_shop_normal, R.drawable.ic_nav_shop_selected, getString(R.string.tab_shopping)))
                .addItem(cartTabItem)
                .addItem(newItem(R.drawable.ic_nav_me_normal, R.drawable.ic_nav_me_selected, getString(R.string.tab_account_center)))
                .build();
        controller.setSelect(1);
        // The listener is attached after setSelect(1), so that initial selection of the shop tab
        // cannot reach it.
        controller.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                switch (index) {
                    case 0:
                        getCallbacks().showKusdomHomeFragment();
                        break;
                    case 1:
                        getCallbacks().showKusdomCreateFragment();
                        break;
                    case 2:
                        getCallbacks().showKusdomCartFragment();
                        break;
                    case 3:
                        getCallbacks().showKusdomAccountCenterFragment();
                        break;
                }
            }

            @Override
            public void onRepeat(int index) {
            }
        });

    }

    /**
     * Builds a plain bottom tab with a gray label normally and an orange label when checked.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xFFE9902E);
        return mainTab;
    }

    /**
     * Same styling as newItem but with the round tab view, and it starts in the checked state.
     */
    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xFFE9902E);
        mainTab.setChecked(true);
        return mainTab;
    }

    /**
     * Returns names in list order; an empty list gives an empty title array.
     */
    public java.util.List<String> getTitle(java.util.List<KusdomSubCategory> list) {
        java.util.List<String> ms = new ArrayList<>();
        for (KusdomSubCategory kusdomChannel : list) {
            ms.add(kusdomChannel.getName());
        }
        return ms;
    }

    @Override
    public void onCartQuantityLoaded(int quantity) {
        // Relies on initializeViews having already created cartTabItem.
        cartTabItem.setMessageNumber(quantity);
        // Zero hides the header badge instead of showing "0"; the bottom tab gets the raw number
        // either way.
        if (quantity == 0) {
            mBadgeView.hiddenBadge();
        } else {
            mBadgeView.showTextBadge(quantity + "");
        }
    }

    @Override
    public void onCategoryLoaded(List<KusdomCategory> categories) {
        if (TextUtils.isEmpty(mPath)) {
            return;
        }
        // Each getKusdomCategory call below scans the same list with the same path, so all of them
        // return the same category.
        if (getKusdomCategory(mPath, categories) != null) {
            for (KusdomSubCategory kusdomSubCategory : getKusdomCategory(mPath, categories).getSub()) {
                KusdomCategoryDesignFragment kusdomCategoryChildFragment = KusdomCategoryDesignFragment.getInstance();
                Bundle bundle = new Bundle();
                bundle.putParcelable("_obj", kusdomSubCategory);
                kusdomCategoryChildFragment.setArguments(bundle);
                mFragments.add(kusdomCategoryChildFragment);
            }
            getWindow().getDecorView();

            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
            vp.setAdapter(mAdapter);
            java.util.List<String> strings = getTitle(getKusdomCategory(mPath, categories).getSub());
            String[] str = strings.toArray(new String[strings.size()]);

            tabLayout_10.setViewPager(vp, str);

            // Example: path "12_34" selects the page whose sub-category id is "34"; path "12" or
            // an unknown sub id gives -1 and the first page.
            if (-1 == getKusdomSubCategory(mPath, getKusdomCategory(mPath, categories))) {
                vp.setCurrentItem(0);
            } else {
                vp.setCurrentItem(getKusdomSubCategory(mPath, getKusdomCategory(mPath, categories)));
                Log.i("print c1", mPath + "");
            }

        }
    }

    // The path has the form "<categoryId>_<subCategoryId>"; returns the sub category's index or -1.
    private int getKusdomSubCategory(String mPath, KusdomCategory categories) {
        // Each pass re-splits the path; for "12_34" s[1] is "34", and indexOf returns the position
        // of the first sub with that id. A path with no underscore, or one like "12_" whose split
        // yields one part, never matches.
        for (KusdomSubCategory kusdomSubCategory : categories.getSub()) {
            if (mPath.indexOf("_") != -1) {
                String[] s = mPath.split("_");
                if (s.length > 1) {
                    if (s[1].equals(kusdomSubCategory.getCategory_id())) {
                        return categories.getSub().indexOf(kusdomSubCategory);
                    }
                }
            }
        }
        return -1;
    }

    private KusdomCategory getKusdomCategory(String mPath, List<KusdomCategory> categories) {
        KusdomCategory kusdomCategory = null;
        // With an underscore only the part before it is matched, so "12_34" looks for id "12";
        // "12_" splits to one element and yields null. Without an underscore the whole path is the
        // id.
        if (mPath.indexOf("_") != -1) {
            String[] s = mPath.split("_");
            if (s.length > 1) {
                String mainPath = s[0];
                for (KusdomCategory kusdomCategory1 : categories) {
                    if (mainPath.equals(kusdomCategory1.getCategory_id())) {
                        kusdomCategory = kusdomCategory1;
                        return kusdomCategory;
                    }
                }
            }
        } else {
            for (KusdomCategory kusdomCategory1 : categories) {
                if (mPath.equals(kusdomCategory1.getCategory_id())) {
                    kusdomCategory = kusdomCategory1;
                    return kusdomCategory;
                }
            }
        }
        // Null when nothing matched, which makes onCategoryLoaded build no pages.
        return kusdomCategory;
    }


    /**
     * Serves fragments straight from mFragments, so the list is filled before setAdapter in both
     * build routes.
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
            // Reads back the KusdomSubCategory stored as the "_obj" argument when each fragment
            // was created.
            KusdomSubCategory category = mFragments.get(position).getArguments().getParcelable("_obj");
            return category.getName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * Does not call super, so FragmentPagerAdapter never detaches a page that scrolls out of
         * range and each fragment stays in place.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

    }

}
