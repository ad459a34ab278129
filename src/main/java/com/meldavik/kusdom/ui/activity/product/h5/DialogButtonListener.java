/*
 * Callback for the confirm and cancel buttons of a two-button dialog.
 */
package com.meldavik.kusdom.ui.activity.product.h5;

public interface DialogButtonListener {
    public void ok();
    public void cancel();
}
