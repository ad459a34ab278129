/*
 * Immutable button data for a brand series: model name, path and product id, all fixed by the
 * constructor and read through getters only.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean;

public class BrandBtn {
    private String model;
    private String path;
    private String product_id;

    public BrandBtn(String model, String path, String product_id) {
        this.model = model;
        this.path = path;
        this.product_id = product_id;
    }

    public String getModel() {
        return model;
    }

    public String getPath() {
        return path;
    }

    public String getProduct_id() {
        return product_id;
    }
}
