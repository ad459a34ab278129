/*
 * A currency with display fields and a float rate. Because value is a float, converted prices
 * carry float rounding (0.1f, for example, is not exact), so amounts should be rounded before
 * display.
 */
package com.meldavik.kusdom.model.bean;

/**
 * A currency with its rate against USD in value.
 */
public class KusdomCurrency {
    private String code;
    private String title;
    private String desc;
    private String symbol_left;
    private String image;
    private float value;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getSymbol_left() {
        return symbol_left;
    }

    public String getImage() {
        return image;
    }

    public float getValue() {
        return value;
    }
}
