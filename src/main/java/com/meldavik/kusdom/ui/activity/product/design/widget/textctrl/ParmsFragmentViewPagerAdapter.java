package com.meldavik.kusdom.ui.activity.product.design.widget.textctrl;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * One page per fragment, titled from the same index. Both lists are kept by reference, so the
 * owner refills them and calls notifyDataSetChanged.
 */
public class ParmsFragmentViewPagerAdapter extends FragmentPagerAdapter {
    private final List<SupportFragment> mFragments;
    private final List<String> mTitles;

    public ParmsFragmentViewPagerAdapter(FragmentManager fm, List<SupportFragment> fragments, List<String> titles) {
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
        return mTitles.get(position);
    }

    /**
     * Ids and positions follow the fragment, not the index, so a page keeps its fragment when the
     * tab set changes (three tabs to one and back).
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
