/*
 * Serves the account pager's pages. The page count and tab titles come from the titles array, and
 * getItem picks each fragment by its position.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.fragment.FootmarkFragment;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.fragment.MyDesignsFragment;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.fragment.MyWishListFragment;

/**
 * Pages in title order: wishlist, designs, footmark.
 */
public class MyAccountFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The number of titles sets the page count. With fewer than three titles the later pages never
     * appear, because the pager only asks getItem for positions below getCount.
     */
    private final String[] mTitles;

    public MyAccountFragmentPagerAdapter(FragmentManager fm, String... titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return MyWishListFragment.newInstance();
            case 1:
                return MyDesignsFragment.newInstance();
            // Every position from 2 upward lands here, so a fourth title would get another
            // footmark page rather than an error.
            default:
                return FootmarkFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the same array that getCount measures, so every position the pager asks for is
        // in range.
        return mTitles[position];
    }
}
