/*
 * Asked before a photo is toggled; returning false stops the toggle.
 */
package com.meldavik.kusdom.ui.activity.puzzle.event;

import com.meldavik.kusdom.ui.activity.puzzle.model.Photo;

public interface OnItemCheckListener {
    boolean OnItemCheck(int position, Photo photo, boolean isCheck, int selectedItemCount);
}
