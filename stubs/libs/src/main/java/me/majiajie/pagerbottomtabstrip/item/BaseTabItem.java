// Stand-in for pager-bottom-tab-strip (not served here): base of one bottom-bar tab.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        this(context, null);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the tab as selected or not. */
    public abstract void setChecked(boolean checked);

    /** Badge count; 0 hides it. */
    public abstract void setMessageNumber(int number);

    /** A dot without a count. */
    public abstract void setHasMessage(boolean hasMessage);

    public abstract String getTitle();
}
