/*
 * Holds one page of ProductModel items plus page, pageSize and total; nothing in the class assigns
 * them, so the ints default to 0.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.product.model;

import java.util.List;

public class ProductDataModel {
    private List<ProductModel> products;
    private int page;
    private int pageSize;
    private int total;

    public List<ProductModel> getProducts() {
        return products;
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
