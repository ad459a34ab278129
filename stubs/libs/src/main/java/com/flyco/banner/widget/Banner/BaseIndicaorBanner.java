// Stand-in for FlycoBanner (not served here): a BaseBanner with one dot per page that marks the current page.
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.banner.widget.Banner.base.BaseBanner;

public abstract class BaseIndicaorBanner<E, T extends BaseIndicaorBanner<E, T>> extends BaseBanner<E, T> {
    private final LinearLayout mDots;

    public BaseIndicaorBanner(Context context) {
        this(context, null);
    }

    public BaseIndicaorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicaorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDots = new LinearLayout(context);
        bottomBar.addView(mDots);
    }

    @Override
    protected void onPageShown(int position) {
        super.onPageShown(position);
        // Dot size, gap and colours are fixed here, with none of the library's indicator style,
        // width, gap or colour setters.
        int size = Math.round(6 * dm.density);
        if (mDots.getChildCount() != list.size()) {
            mDots.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.leftMargin = size;
                mDots.addView(new View(context), lp);
            }
        }
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            mDots.getChildAt(i).setBackground(dot);
        }
    }
}
