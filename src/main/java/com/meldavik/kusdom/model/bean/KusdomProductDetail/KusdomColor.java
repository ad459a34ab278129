/*
 * A colour choice for a product. hex and selected have setters, so the client can rewrite the
 * colour string and mark the picked entry, while title and price stay as received.
 */
package com.meldavik.kusdom.model.bean.KusdomProductDetail;

/**
 * A product colour with its surcharge; hex may be "#transparent".
 */
public class KusdomColor {
    private String title;
    private String hex;
    /**
     * The surcharge is a string, so it needs parsing before it can be added to a base price.
     */
    private String price;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public String getHex() {
        return hex;
    }

    public void setHex(String hex) {
        this.hex = hex;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
