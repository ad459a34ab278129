// Stand-in for MagicIndicator (not served here): a mark drawn behind or under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /** The selected title view; its bounds are in the indicator's own parent. */
    void onTitleSelected(View title);
}
