/*
 * Single-method callback that receives the Business whose name was clicked.
 */
package com.meldavik.kusdom.ui.fragment;

import com.meldavik.kusdom.model.bean.Business;

public interface BusinessNameClickHandle {
    void onBusinessNameClick(Business business);
}
