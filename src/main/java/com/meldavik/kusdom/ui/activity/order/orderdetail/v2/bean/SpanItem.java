/*
 * Spacer description: height and colour are always set, and a background colour and four margins
 * are optional.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean;

/**
 * A blank spacer row; colours are resource ids, 0 for none.
 */
public class SpanItem {
    private int height;
    private int color;
    private int bgColor;
    /**
     * The margins are public with no getters and are read and written directly; the two-argument
     * constructor leaves them and bgColor at 0.
     */
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;

    public SpanItem(int height, int color) {
        this.height = height;
        this.color = color;
    }

    /**
     * Delegates to the short constructor first, so height and color are set the same way on both
     * paths.
     */
    public SpanItem(int height, int color, int bgColor, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this(height, color);
        this.bgColor = bgColor;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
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
