/*
 * Read-only brand entry carrying display text, two image strings and the same model, path and
 * product id triple that BrandBtn holds; with no setters or constructor arguments, every field is
 * filled reflectively.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean;

public class ProductBrandItem {
    private String title;
    private String intro;
    private String img01;
    private String img02;
    private String model;
    private String path;
    private String product_id;

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getImg01() {
        return img01;
    }

    public String getImg02() {
        return img02;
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
