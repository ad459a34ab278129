/*
 * Holds one page of products together with the page, pageSize and total counts, plus a separate
 * filter_products list.
 */
package com.meldavik.kusdom.model.bean.kusdomProduct;

import java.util.List;

/**
 * Reply of product/category: one page of products and the filter products.
 */
public class CategoryProdcut {
    private List<ProductsBean> products;
    private List<FilterProductsBean> filter_products;
    /**
     * These int counters read 0 when absent, so a total of 0 cannot be told apart from a missing
     * value.
     */
    private int page;
    private int pageSize;
    private int total;

    public List<ProductsBean> getProducts() {
        return products;
    }

    public List<FilterProductsBean> getFilter_products() {
        return filter_products;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }
}
