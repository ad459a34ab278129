/*
 * Reports a tap on a template row and its adapter position.
 */
package com.meldavik.kusdom.ui.activity.puzzle.event;

import android.view.View;

public interface OnModelItemClickListener {
    void onClick(View v, int position);
}
