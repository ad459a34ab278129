/*
 * Serves the caller's fragment list to a pager, and the page count follows the list's size.
 */
package com.meldavik.kusdom.ui.activity.shopdetail.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages are the caller's fragments; titles are read by the same position.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is used as given, so later changes to it change getCount.
     */
    private final List<Fragment> mFragments;
    private final String[] mTitles;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Read by position without a length check, so titles needs at least as many entries as
        // there are fragments.
        return mTitles[position];
    }
}
