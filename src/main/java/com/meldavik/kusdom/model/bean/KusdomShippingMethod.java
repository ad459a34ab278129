/*
 * A shipping choice whose code, title, desc and cost are strings. select can only be written, so
 * the chosen state is set by the client and no getter here reads it.
 */
package com.meldavik.kusdom.model.bean;

/**
 * A shipping method of checkout/shipping; select marks the chosen one.
 */
public class KusdomShippingMethod {
    private String code;
    private String title;
    private String desc;
    private String cost;
    private boolean select;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCost() {
        return cost;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
