/*
 * Read-only pair of a store id and an image string, both filled reflectively since there are no
 * setters.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.hotrecommendations;

/**
 * An entry of myshop/topcollections.
 */
public class Topcollections {
    private String kshop_id;
    private String image;

    public String getKshop_id() {
        return kshop_id;
    }

    public String getImage() {
        return image;
    }
}
