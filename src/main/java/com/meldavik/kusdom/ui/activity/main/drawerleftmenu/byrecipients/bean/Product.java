/*
 * Read-only product card of five Strings; price and promo are text, not numbers, so any arithmetic
 * on them needs parsing first.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.bean;

public class Product {
    private String model;
    private String name;
    private String image_cover;
    private String price;
    private String promo;

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getImage_cover() {
        return image_cover;
    }

    public String getPrice() {
        return price;
    }

    public String getPromo() {
        return promo;
    }
}
