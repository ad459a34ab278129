/*
 * One gift group: a filter id, name and image plus the products inside it; with no setters or
 * constructor arguments, its fields are filled reflectively.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.bean;

import java.util.List;

public class Gift {
    private String filter_id;
    private String name;
    private String image;
    private List<Product> products;

    public String getFilter_id() {
        return filter_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<Product> getProducts() {
        return products;
    }
}
