/*
 * Declares one no-argument callback, onClickColor, that passes no data to its implementer.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.inf;

public interface OnClickedColor {
    void onClickColor();
}
