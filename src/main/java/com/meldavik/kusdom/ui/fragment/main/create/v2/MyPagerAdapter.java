/*
 * Serves a fixed list of page fragments and their tab titles to a ViewPager. The lists are held by
 * reference, so changes to them later are visible here.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mfragmentList;
    private List<String> mFragmentTitleList;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> FragmentTitleList) {
      super(fm);
      this.mfragmentList = fragmentList;
      this.mFragmentTitleList = FragmentTitleList;
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the stored instance; FragmentPagerAdapter asks for it only when no fragment for
      // that position is already in its manager.
      return mfragmentList.get(position);
    }

    @Override
    public int getCount() {
      // A null list counts as zero pages.
      return mfragmentList != null ? mfragmentList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // A null title list gives an empty title; otherwise the title list must be at least as long
      // as the fragment list.
      return mFragmentTitleList != null ? mFragmentTitleList.get(position): "";
    }

}
