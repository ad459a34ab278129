/*
 * Product detail reply whose data is the shared kusdomProduct ProductsBean. info is not mapped, so
 * only code and data are kept.
 */
package com.meldavik.kusdom.model.bean.KusdomProductDetail;

import com.meldavik.kusdom.model.bean.kusdomProduct.ProductsBean;

/**
 * Reply of product/product: {code, info, data}.
 */
public class KusdomProductDetailData {
    private int code;
    private ProductsBean data;

    public int getCode() {
        return code;
    }

    public ProductsBean getData() {
        return data;
    }
}
