/*
 * Receives a copy of the checked photo paths after each toggle.
 */
package com.meldavik.kusdom.ui.activity.puzzle.event;

import java.util.ArrayList;

public interface OnPhotoCheckedChangeListener {
    void onCheckedChange(ArrayList<String> selectedPhotosPath);
}
