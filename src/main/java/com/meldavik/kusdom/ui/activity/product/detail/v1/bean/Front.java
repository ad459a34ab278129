/*
 * Getters for one layer of a product front. Each layer has an id, an image, a width and height,
 * and a left and top offset, all held as strings exactly as parsed. No field is ever set or
 * converted here.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v1.bean;

/**
 * One layer of a product front. Sizes keep their "px" suffix.
 */
public class Front {
    private String id;
    private String img;
    private String width;
    private String height;
    private String left;
    private String top;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getLeft() {
        return left;
    }

    public String getTop() {
        return top;
    }
}
