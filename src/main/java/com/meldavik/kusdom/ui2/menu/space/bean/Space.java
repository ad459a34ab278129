package com.meldavik.kusdom.ui2.menu.space.bean;

/**
 * A blank row; bgColor is a colour resource id.
 */
public class Space {
    private int height;
    private int bgColor;

    public Space(int height, int bgColor) {
        this.height = height;
        this.bgColor = bgColor;
    }

    public int getHeight() {
        return height;
    }

    public int getBgColor() {
        return bgColor;
    }
}
