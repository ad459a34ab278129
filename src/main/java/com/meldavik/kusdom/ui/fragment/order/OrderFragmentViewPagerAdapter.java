/*
 * Drives a tabbed pager of order lists: each OrderStatus in the supplied list becomes one page,
 * built from that entry's status value and titled with the same entry's title.
 */
package com.meldavik.kusdom.ui.fragment.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldavik.kusdom.model.bean.order.OrderStatus;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentViewPagerAdapter extends FragmentPagerAdapter {
    private List<OrderStatus> mKusdomOrders = new ArrayList<>();

    /**
     * Keeps the caller's list by reference in place of the empty default, so getCount and every
     * position lookup read that list.
     */
    public OrderFragmentViewPagerAdapter(FragmentManager fm, List<OrderStatus> kusdomOrders) {
        super(fm);

        mKusdomOrders = kusdomOrders;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when no fragment exists yet for that
        // position; a new OrderListFragment is then built for the status at the same index.
        return OrderListFragment.newInstance(mKusdomOrders.get(position).getStatus());
    }

    @Override
    public int getCount() {
        return mKusdomOrders.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mKusdomOrders.get(position).getTitle();
    }
}
