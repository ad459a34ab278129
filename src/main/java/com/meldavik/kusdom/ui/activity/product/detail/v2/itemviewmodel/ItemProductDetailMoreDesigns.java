/*
 * Holds the kshop_products list for a product detail row, starting empty. The field is
 * package-private, so code in this package can reach it directly, and the setter chains.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel;

import com.meldavik.kusdom.ui.activity.product.detail.v1.KusdomProduct;

import java.util.ArrayList;
import java.util.List;

public class ItemProductDetailMoreDesigns {
     List<KusdomProduct> kshop_products=new ArrayList<>();

    public List<KusdomProduct> getKshop_products() {
        return kshop_products;
    }

    public ItemProductDetailMoreDesigns setKshop_products(List<KusdomProduct> kshop_products) {
        this.kshop_products = kshop_products;
        return this;
    }
}
