package com.meldavik.kusdom.model.bean;

/**
 * Price range row of the product filter; 0 means no bound.
 */
public class MiniMax {
    private int minimum;
    private int maximum;

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }
}
