/*
 * Holds one checkout line item in plain fields read through getters. Only the two unit price
 * fields have setters, so callers can overwrite those values after the object is filled. Quantity
 * and most prices are strings, while ori_price is a float.
 */
package com.meldavik.kusdom.model.bean.checkout;

public class CheckOutProduct {
    private String name;
    private String image_cover;
    private String quantity;
    private String unit_price;
    private String unit_price_exchange;
    private String total_price;
    /**
     * Unlike the other price fields this is a primitive float, so an absent value reads as 0.0
     * rather than null.
     */
    private float ori_price;
    private String option_name;
    private String option_value;
    private String option_color;

    public String getName() {
        return name;
    }

    public String getImage_cover() {
        return image_cover;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getUnit_price_exchange() {
        return unit_price_exchange;
    }

    public void setUnit_price_exchange(String unit_price_exchange) {
        this.unit_price_exchange = unit_price_exchange;
    }

    public String getTotal_price() {
        return total_price;
    }

    public float getOri_price() {
        return ori_price;
    }

    public String getOption_name() {
        return option_name;
    }

    public String getOption_value() {
        return option_value;
    }

    public String getOption_color() {
        return option_color;
    }
}
