package com.meldavik.kusdom.ui.activity.product.detail.v1;

/**
 * A related product on the product page; sku opens its page.
 */
public class KusdomProduct {
    private String sku;
    private String name;
    private String image_cover;
    private String promo;

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public String getImage_cover() {
        return image_cover;
    }

    public String getPromo() {
        return promo;
    }
}
