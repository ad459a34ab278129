/*
 * Carries a ProductsBean that can be given at construction or replaced later through the setter;
 * the no-argument constructor leaves it null.
 */
package com.meldavik.kusdom.model.event;

import com.meldavik.kusdom.model.bean.kusdomProduct.ProductsBean;

public class ProductChangeEvent {

    /**
     * Package-private, so classes in this package can read it without the getter.
     */
    ProductsBean mProductsBean;

    public ProductChangeEvent() {
    }

    public ProductChangeEvent(ProductsBean mProductsBean) {
        this.mProductsBean = mProductsBean;
    }

    public ProductsBean getmProductsBean() {
        return mProductsBean;
    }

    public void setmProductsBean(ProductsBean mProductsBean) {
        this.mProductsBean = mProductsBean;
    }
}
