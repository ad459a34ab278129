/*
 * Single shared store of cart quantities keyed by product category name. getQuantityForCategory
 * returns 0 for a name with no entry.
 */
package com.meldavik.kusdom.model;

import com.meldavik.kusdom.model.bean.ProductCategory;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide cart counts kept per product category name.
 */
public class ShoppingCart {
    private final Map<String, Integer> quantities = new HashMap<>();

    private static final ShoppingCart INSTANCE = new ShoppingCart();

    public static ShoppingCart getInstance() {
        return INSTANCE;
    }

    public int getQuantityForCategory(ProductCategory category) {
        // The lookup uses the category's name, so categories with the same name share one count.
        Integer quantity = quantities.get(category.getName());
        return quantity == null ? 0 : quantity;
    }
}
