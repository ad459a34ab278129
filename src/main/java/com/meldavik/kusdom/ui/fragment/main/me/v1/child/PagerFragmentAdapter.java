package com.meldavik.kusdom.ui.fragment.main.me.v1.child;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * One page per title: the account page first, then the shop page when a second title is
 * given.
 */
public class PagerFragmentAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;

    public PagerFragmentAdapter(FragmentManager fm, String... titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? MeAccountFragment.newInstance() : MeKShopFragment.newInstance();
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
