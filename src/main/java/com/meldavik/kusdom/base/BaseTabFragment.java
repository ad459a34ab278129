/*
 * Adds only the tab strip and pager fields, which are null until a binding assigns them.
 */
package com.meldavik.kusdom.base;

import androidx.viewpager.widget.ViewPager;

import com.meldavik.kusdom.widget.SlidingTabLayout;

/**
 * 标签页Fragment，视图由 BaseTabFragment_ViewBinding 绑定
 */
public abstract class BaseTabFragment<UC> extends BaseFragment<UC> {

    public SlidingTabLayout mSlidingTabStrip;
    public ViewPager mViewPager;
}
