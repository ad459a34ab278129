/*
 * Describes a spacer's height, colour and margins: height and color come from the constructor, and
 * the four margins start at 0.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.bean;

/**
 * A blank spacer row; colours are resource ids, 0 for none.
 */
public class TallyorderSpan {
    private int height;
    private int color;
    private int bgColor;
    /**
     * The margins are public and have no accessors, so callers assign them directly after
     * construction.
     */
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;

    public TallyorderSpan(int height, int color) {
        this.height = height;
        this.color = color;
    }

    public int getHeight() {
        return height;
    }

    public int getColor() {
        return color;
    }

    public int getBgColor() {
        return bgColor;
    }
}
