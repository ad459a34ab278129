/*
 * Value pair for one size choice: the label shown to the user and the option value id that goes
 * with it, both set once in the constructor.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v1.adapter;

public class Size {
    private String name;
    private String product_option_value_id;

    public Size(String name, String product_option_value_id) {
        this.name = name;
        this.product_option_value_id = product_option_value_id;
    }

    public String getName() {
        return name;
    }

    public String getProduct_option_value_id() {
        return product_option_value_id;
    }
}
