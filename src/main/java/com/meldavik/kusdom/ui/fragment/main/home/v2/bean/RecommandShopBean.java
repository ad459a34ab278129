/*
 * Holds a recommended shop's id, name and logo plus a follow flag. Only the follow flag has a
 * setter, so it alone can change after the bean is filled.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.bean;

public class RecommandShopBean {
    private String kshop_id;
    private String store_name;
    private String logo_url;
    /**
     * Stored as an int, and setIs_follow accepts any value.
     */
    private int is_follow;

    public String getKshop_id() {
        return kshop_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
