/*
 * Holds a single gift banner string, given at construction and open to replacement through its
 * setter.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean;

public class GiftBanner {

    private String gift_banner;

    public GiftBanner(String gift_banner) {
        this.gift_banner = gift_banner;
    }

    public String getGift_banner() {
        return gift_banner;
    }

    public void setGift_banner(String gift_banner) {
        this.gift_banner = gift_banner;
    }
}
