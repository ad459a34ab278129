/*
 * Wraps one CheckOutProduct in its own type; the product can be replaced later and holds whatever
 * the constructor received, null included.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

import com.meldavik.kusdom.model.bean.checkout.CheckOutProduct;

public class TallyorderProduct {

    private CheckOutProduct checkOutProduct;

    public TallyorderProduct(CheckOutProduct checkOutProduct) {
        this.checkOutProduct = checkOutProduct;
    }

    public CheckOutProduct getCheckOutProduct() {
        return checkOutProduct;
    }

    public void setCheckOutProduct(CheckOutProduct checkOutProduct) {
        this.checkOutProduct = checkOutProduct;
    }
}
