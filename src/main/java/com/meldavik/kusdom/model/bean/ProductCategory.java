package com.meldavik.kusdom.model.bean;

import java.util.List;

/**
 * A category of a business's products (businesses/{bid}/products).
 */
public class ProductCategory {
    private String name;
    private List<KusdomProduct> products;

    public String getName() {
        return name;
    }

    public List<KusdomProduct> getProducts() {
        return products;
    }
}
