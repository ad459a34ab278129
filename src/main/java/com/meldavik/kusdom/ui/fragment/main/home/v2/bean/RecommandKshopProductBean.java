/*
 * Holds a recommended shop product's id, name, thumbnail, original price and promotion text,
 * exposed through getters only.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.bean;

public class RecommandKshopProductBean {
    private String long_id;
    private String name;
    private String thumb;
    /**
     * A float, so it reads 0.0 when never set rather than null.
     */
    private float ori_price;
    private String promo;

    public String getLong_id() {
        return long_id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public float getOri_price() {
        return ori_price;
    }

    public String getPromo() {
        return promo;
    }
}
