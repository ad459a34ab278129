/*
 * Callback through which both view binders report product taps and "more" taps to NewInActivity.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.newin;

public interface NewClickListener {
    void onProductClick(ProductNew productNew);
    void onMoreProductsClick();
}
