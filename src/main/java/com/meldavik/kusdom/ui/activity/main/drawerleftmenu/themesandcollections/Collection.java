/*
 * Read-only collection card linking a title and image to the store that owns it through kshop_id
 * and store_name.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.themesandcollections;

public class Collection {
    private String kshop_id;
    private String store_name;
    private String title;
    private String image;

    public String getKshop_id() {
        return kshop_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
