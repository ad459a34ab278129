/*
 * One page of filtered products; page is a String while pageSize and total are ints, so the page
 * needs parsing before arithmetic with the others.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.productgiftfilter;

import java.util.List;

/**
 * Reply of product/gift/filter.
 */
public class ProductData {
    private List<Product> products;
    private String page;
    private int pageSize;
    private int total;

    public List<Product> getProducts() {
        return products;
    }

    public String getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }
}
