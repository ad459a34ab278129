/*
 * Holds the list of products for a product detail row, starting empty. The field is
 * package-private, so code in this package can also read it directly, and the setter chains.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel;

import com.meldavik.kusdom.ui.activity.product.detail.v1.KusdomProduct;

import java.util.ArrayList;
import java.util.List;

public class ItemProductDetailMoreBlanks {
     List<KusdomProduct> blank_products=new ArrayList<>();

    public List<KusdomProduct> getBlank_products() {
        return blank_products;
    }

    public ItemProductDetailMoreBlanks setBlank_products(List<KusdomProduct> blank_products) {
        this.blank_products = blank_products;
        return this;
    }
}
