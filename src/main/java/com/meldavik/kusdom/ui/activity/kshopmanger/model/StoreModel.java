/*
 * Mutable record of a store with one String per field; every field except kshop_id has a setter,
 * so a caller can apply edits in place and pass the same object on.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.model;

/**
 * The signed-in user's store as kshopmanage/store returns and edits it.
 */
public class StoreModel {
    /**
     * Read-only here: there is a getter but no setter, so an edit keeps whatever id the record
     * already holds.
     */
    private String kshop_id;
    private String store_name;
    private String store_type;
    /**
     * Write-only here: setCountry_id exists but there is no getter, unlike country_type, which has
     * both.
     */
    private String country_id;
    private String country_type;
    private String store_url;
    private String intro;
    private String about;
    /**
     * Logo and banner are kept as URL strings; replacing an image means setting a new URL on the
     * record.
     */
    private String logo_url;
    private String banner_url;

    public String getKshop_id() {
        return kshop_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_type() {
        return store_type;
    }

    public void setStore_type(String store_type) {
        this.store_type = store_type;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCountry_type() {
        return country_type;
    }

    public void setCountry_type(String country_type) {
        this.country_type = country_type;
    }

    public String getStore_url() {
        return store_url;
    }

    public void setStore_url(String store_url) {
        this.store_url = store_url;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }
}
