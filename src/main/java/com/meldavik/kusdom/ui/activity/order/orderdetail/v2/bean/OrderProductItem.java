/*
 * Wraps one product entry of a `KusdomOrderDetail` response as a list item. The field has package
 * access, so code outside this package can reach it only through the getter and setter.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean;

import com.meldavik.kusdom.model.bean.KusdomOrderDetail;

public class OrderProductItem {

    KusdomOrderDetail.DataBean.ProductsBean productsBean;

    public OrderProductItem(KusdomOrderDetail.DataBean.ProductsBean productsBean) {
        this.productsBean = productsBean;
    }

    public KusdomOrderDetail.DataBean.ProductsBean getProductsBean() {
        return productsBean;
    }

    public void setProductsBean(KusdomOrderDetail.DataBean.ProductsBean productsBean) {
        this.productsBean = productsBean;
    }

}
