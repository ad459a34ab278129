/*
 * Immutable rectangle given by its four float edges plus an int background colour; width and
 * height are derived, so edges 10, 20, 110, 70 give a 100 by 50 area.
 */
package com.meldavik.kusdom.ui.activity.product.design.bean;

/**
 * The coloured rectangle drawn behind the design area.
 */
public class DesignAreaBg {
    private float left;
    private float top;
    private float right;
    private float bottom;
    private int bgColor;

    /**
     * Arguments follow left, top, right, bottom order, not a position plus width and height.
     */
    public DesignAreaBg(float left, float top, float right, float bottom, int bgColor) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.bgColor = bgColor;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public int getBgColor() {
        return bgColor;
    }
}
