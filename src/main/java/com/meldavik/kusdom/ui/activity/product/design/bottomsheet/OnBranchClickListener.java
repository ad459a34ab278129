/*
 * Callback for a tapped option: the Branch and its list position.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet;

public interface OnBranchClickListener {
    void onBranchClickListener(Branch branch, int position);
}
