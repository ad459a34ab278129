/*
 * Hosts the create screen: a tab strip and ViewPager with one CreateChildFragment per product
 * category, and a right-side drawer holding a RightFilterFragment. initializeViews sizes the
 * status-bar spacer, locks the drawer closed, installs the filter fragment and asks the controller
 * for categories. The controller answers through onKusdomCategoryLoaded, which builds the pages
 * and tabs. Child pages open the drawer through showDrawLayout, and the filter's done action
 * closes it again.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.CreateController;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.util.ContentView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

@ContentView(R.layout.fragment_create_v2)
public class CreateFragment extends BaseFragment<CreateController.CreateUiCallbacks> implements CreateController.CustomCrategoriesFragmentUi {

    /**
     * fragmentList and fragmentTitleList are filled together, so index i in each belongs to the
     * same category.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> fragmentTitleList = new ArrayList<>();
    private List<KusdomCategory> kusdomCategories = new ArrayList<>();

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tl_10)
    SlidingTabLayout tabLayout_10;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.v_statusbar)
    View mVStateBar;
    private RightFilterFragment rightFilterFragment;
    private ViewPager viewPager;

    private MyPagerAdapter adapter;
    @Override
    protected BaseController getController() {
       return AppApplication.getContext().getMainController().getCreateController();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mVStateBar.getLayoutParams().height = BarUtils.getStatusBarHeight(); //设置状态栏高度
        mTitlebar.setTitleText(getString(R.string.title_kusdom_create));
        // 禁止侧滑
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Category loading starts here, and the result arrives later in onKusdomCategoryLoaded.
        getCallbacks().lazyKusdomCreateList();

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        rightFilterFragment = new RightFilterFragment();
        rightFilterFragment.setFilterListener(new RightFilterFragment.FilterListener() {
            @Override
            public void onClickDone(Items items) {
                // Finishing the filter closes the drawer and hides MainActivity's tab bar.
                closeDrawers();
                if (getActivity() instanceof MainActivity){
                    ((MainActivity) getActivity()).displayTab(false);
                }
            }
        });
        // Goes into fl_container through the activity's fragment manager, not this fragment's
        // child manager, under the tag "queue"; replace removes whatever was in that container
        // before.
        fragmentManager.beginTransaction().replace(R.id.fl_container, rightFilterFragment, "queue").commit();


    }

    /**
     * For each category in order, appends a title (getName_en when the app language is "1",
     * otherwise getName_cn) and a CreateChildFragment whose "_obj" argument holds that category.
     * The lists are appended to, not cleared, and a new adapter over them is then given to both
     * the pager and the tab strip.
     */
    @Override
    public void onKusdomCategoryLoaded(List<KusdomCategory> bean) {
        kusdomCategories = bean;
        for (KusdomCategory kusdomCategory : kusdomCategories) {
            if (AppHelper.getAppLanguage().equals("1")){
                fragmentTitleList.add(kusdomCategory.getName_en());
            }else{
                fragmentTitleList.add(kusdomCategory.getName_cn());
            }
            CreateChildFragment v2CreateFragment = CreateChildFragment.getInstance();
            Bundle bundle = new Bundle();

            bundle.putParcelable("_obj", kusdomCategory);
            v2CreateFragment.setArguments(bundle);
            fragmentList.add (v2CreateFragment);
        }



         adapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList, fragmentTitleList);
        initViewPager(adapter);
        initSlidingTabLayout(vp, fragmentTitleList);

    }


    public void initViewPager(MyPagerAdapter adapter) {
        // Keeps up to three pages on each side of the current one alive, so their loaded lists
        // survive swiping.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(adapter);
    }

    public void initSlidingTabLayout(ViewPager viewPager, List<String> fragmentTitleList) {
        // Tab titles are taken in the same order as the pages, and the tab strip is bound to vp.
        String[] mTitles = fragmentTitleList.toArray(new String[fragmentTitleList.size()]);
        tabLayout_10.setViewPager(vp, mTitles);
    }




    /**
     * 打开抽屉
     */
    public void showDrawLayout() {
        // mDrawerLayout becomes null once unbind clears the bindings, so calls made after that are
        // ignored.
        if (mDrawerLayout != null) {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * 关闭抽屉
     */
    public void closeDrawers() {
        // Uses the same null guard as showDrawLayout.
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawers();
        }
    }
}
