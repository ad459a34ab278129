/*
 * Holds one product's selection data: an id, a color index, two hex color strings, a Pantone code,
 * a main image and a list of cover image strings. Each one is exposed through a plain getter and
 * setter.
 */
package com.meldavik.kusdom.ui.activity.product.agentweb;

import java.util.List;

public class ProductInfo {


    /**
     * oc_customer_product_id : 0
     * color_index : 0
     * bcolor_hex : 000000
     * pcolor_hex : ffffff
     * pantone : 19-2700 TPX
     */

    private String oc_customer_product_id;
    /**
     * Being an int, color_index reads 0 until set, while the String and List fields read null.
     */
    private int color_index;
    private String bcolor_hex;
    private String pcolor_hex;
    private String pantone;
    private String imageMain;

    public String getImageMain() {
        return imageMain;
    }

    public void setImageMain(String imageMain) {
        this.imageMain = imageMain;
    }

    /**
     * image_cover may stay null, so callers must check it before iterating.
     */
    private List<String> image_cover;

    public String getOc_customer_product_id() {
        return oc_customer_product_id;
    }

    public void setOc_customer_product_id(String oc_customer_product_id) {
        this.oc_customer_product_id = oc_customer_product_id;
    }

    public int getColor_index() {
        return color_index;
    }

    public void setColor_index(int color_index) {
        this.color_index = color_index;
    }

    public String getBcolor_hex() {
        return bcolor_hex;
    }

    public void setBcolor_hex(String bcolor_hex) {
        this.bcolor_hex = bcolor_hex;
    }

    public String getPcolor_hex() {
        return pcolor_hex;
    }

    public void setPcolor_hex(String pcolor_hex) {
        this.pcolor_hex = pcolor_hex;
    }

    public String getPantone() {
        return pantone;
    }

    public void setPantone(String pantone) {
        this.pantone = pantone;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<String> getImage_cover() {
        return image_cover;
    }

    public void setImage_cover(List<String> image_cover) {
        this.image_cover = image_cover;
    }
}
