/*
 * Lets an implementer receive key-down events, returning a boolean result.
 */
package com.meldavik.kusdom.ui.activity.product.agentweb;

import android.view.KeyEvent;

public interface FragmentKeyDown {
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
