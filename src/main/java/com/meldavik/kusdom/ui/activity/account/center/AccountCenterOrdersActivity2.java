/*
 * Shows orders in tabs, one per order status. onCreate asks the user controller for the status
 * list, and onOrderStatusLoaded uses it to add one tab per status. The same list feeds a ViewPager
 * adapter, and the tab bar is then linked to the pager.
 */
package com.meldavik.kusdom.ui.activity.account.center;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.order.OrderStatus;
import com.meldavik.kusdom.ui.fragment.order.OrderFragmentViewPagerAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

@ContentView(R.layout.activity_user_orders2)
public class AccountCenterOrdersActivity2
        extends BaseActivity<UserController.UserUiCallbacks>
        implements UserController.UserOrderListActivityUi {

    /**
     * These two views are assigned by AccountCenterOrdersActivity2_ViewBinding.
     */
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected BaseController getController() {
        return AppApplication.getContext()
                .getMainController()
                .getUserController();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request goes out right after super.onCreate; its answer arrives in
        // onOrderStatusLoaded.
        getCallbacks().loadAccountOrderStatusList();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        mTitlebar.setTitleText(getString(R.string.lb_my_orders));
    }

    @Override
    public void onOrderStatusLoaded(List<OrderStatus> kusdomOrders) {
        // Tabs are added in list order, so tab i carries the title of status i, matching the page
        // order in the adapter.
        for (OrderStatus orderStatus : kusdomOrders) {
            TabLayout.Tab tabTmp = mTab.newTab();
            tabTmp.setText(orderStatus.getTitle());
            mTab.addTab(tabTmp);
        }

        mViewPager.setAdapter(new OrderFragmentViewPagerAdapter(getSupportFragmentManager(),
                                                                kusdomOrders));

        // The offscreen limit equals the status count, so created pages are kept rather than
        // destroyed while switching tabs; five statuses give a limit of five.
        mViewPager.setOffscreenPageLimit(kusdomOrders.size());
        mTab.setupWithViewPager(mViewPager);
    }
}
