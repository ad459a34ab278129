/*
 * Supplies a pager with the account centre at position 0 and the store centre at every other
 * position. The page count and the tab titles come from the titles passed in.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.MyAccountFragment;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.store.StoreCenterFragment;

/**
 * One page per title: the account centre first, then the store centre when a second title is
 * given.
 */
public class PagerFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Holds the varargs array as given. Its length sets the page count, so passing a single title
     * shows only the account page.
     */
    private final String[] mTitles;

    public PagerFragmentAdapter(FragmentManager fm, String... titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields a new store centre, so a third title would add a second
        // store page.
        return position == 0 ? MyAccountFragment.newInstance() : StoreCenterFragment.newInstance();
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
