/*
 * Parsed reply for a thematic page: the thematic header, this page's products, the total count and
 * the page size.
 */
package com.meldavik.kusdom.ui.activity.product.thematic.bean;

import java.util.List;

/**
 * Reply of product/thematic.
 */
public class ProductThematic {
    private Thematic thematic;
    private List<Product> products;
    private int total;
    private int pageSize;

    public Thematic getThematic() {
        return thematic;
    }

    public List<Product> getProducts() {
        return products;
    }

    public int getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }
}
