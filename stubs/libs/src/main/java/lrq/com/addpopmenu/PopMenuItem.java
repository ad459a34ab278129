// Stand-in for AddPopMenu (not served here): one menu entry, a title with an icon.
package lrq.com.addpopmenu;

import android.graphics.drawable.Drawable;

public class PopMenuItem {
    public final String title;
    public final Drawable drawable;

    public PopMenuItem(String title, Drawable drawable) {
        this.title = title;
        this.drawable = drawable;
    }
}
