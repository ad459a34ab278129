/*
 * Holds the store logo URL, store name, follow flag and kshop_id for a store row. Each setter
 * returns this, so the row can be built by chaining.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel;

public class ItemProductDetailStoreInfo {
    private String logo_url;
    private String store_name;
    /**
     * Kept as an int rather than a boolean, and it defaults to 0; this class gives no meaning to
     * particular values.
     */
    private int is_follow;
    private String kshop_id;

    public String getLogo_url() {
        return logo_url;
    }

    public ItemProductDetailStoreInfo setLogo_url(String logo_url) {
        this.logo_url = logo_url;
        return this;
    }

    public String getStore_name() {
        return store_name;
    }

    public ItemProductDetailStoreInfo setStore_name(String store_name) {
        this.store_name = store_name;
        return this;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public ItemProductDetailStoreInfo setIs_follow(int is_follow) {
        this.is_follow = is_follow;
        return this;
    }

    public String getKshop_id() {
        return kshop_id;
    }

    public ItemProductDetailStoreInfo setKshop_id(String kshop_id) {
        this.kshop_id = kshop_id;
        return this;
    }
}
