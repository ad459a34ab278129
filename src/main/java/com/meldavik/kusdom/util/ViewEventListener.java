/*
 * Callback receiving a view event with its type, a position of any type, an id and the view.
 */
package com.meldavik.kusdom.util;

import android.view.View;

public interface ViewEventListener<T> {
    void onViewEvent(int type, T position, int id, View view);
}
