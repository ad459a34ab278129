/*
 * A titled list of brand items; no constructor argument or setter fills either field, so both stay
 * null until set reflectively.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean;

import java.util.List;

/**
 * Reply of product/brand.
 */
public class ProductBrand {
    private String title;
    private List<ProductBrandItem> lists;

    public String getTitle() {
        return title;
    }

    public List<ProductBrandItem> getLists() {
        return lists;
    }
}
