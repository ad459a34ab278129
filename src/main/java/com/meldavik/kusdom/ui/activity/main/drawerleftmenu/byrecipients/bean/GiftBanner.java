/*
 * Holds the banner image string so the multi-type adapter can send it to the banner binder by its
 * class.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.bean;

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
