package com.meldavik.kusdom.ui.activity.shopdetail.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The shared no-swipe pager under the name the shop and account layouts use.
 */
public class NoScrollViewPager extends com.meldavik.kusdom.widget.viewpager.NoScrollViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
