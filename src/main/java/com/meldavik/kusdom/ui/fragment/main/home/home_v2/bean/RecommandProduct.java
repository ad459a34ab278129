/*
 * Read-only holder for a recommended product's model, name and cover image, with getters only.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean;

public class RecommandProduct {
    private String model;
    private String name;
    private String image_cover;

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getImage_cover() {
        return image_cover;
    }
}
