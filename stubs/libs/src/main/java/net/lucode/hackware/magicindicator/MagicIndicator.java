// Stand-in for MagicIndicator (not served here): hosts a CommonNavigator and passes page changes to it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout {

    private CommonNavigator mNavigator;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        removeAllViews();
        mNavigator = navigator;
        addView(navigator, new LayoutParams(-1, -1));
    }

    public CommonNavigator getNavigator() {
        return mNavigator;
    }

    /**
     * Only the selected position is passed on. The library also forwards scroll offsets and scroll
     * state, which this stub drops.
     */
    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }
}
