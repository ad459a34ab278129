/*
 * Read-only holder for a recommended product's model, name, cover image and promotion text. With
 * no setters or constructor arguments, the fields start as null.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.bean;

public class RecommandProductBean {
    private String model;
    private String name;
    private String image_cover;
    private String promo;

    public String getModel() {
        return model;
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
