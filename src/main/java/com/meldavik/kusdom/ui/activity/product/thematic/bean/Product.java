/*
 * Getters for one product on a thematic page: long id, name, image, regular price and thematic
 * price, all kept as strings.
 */
package com.meldavik.kusdom.ui.activity.product.thematic.bean;

public class Product {
    private String long_id;
    private String name;
    private String image;
    private String price;
    private String thematic_price;

    public String getLong_id() {
        return long_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getThematic_price() {
        return thematic_price;
    }
}
