package com.meldavik.kusdom.widget.bottombar;

import android.content.Context;

/**
 * The raised centre tab of the bottom bar: a SpecialTab with a larger icon.
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context, 40);
    }
}
