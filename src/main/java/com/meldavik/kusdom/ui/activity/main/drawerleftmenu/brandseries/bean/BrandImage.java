/*
 * Holds the image source string that BrandImageViewBinder hands to Glide for one image row.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean;

public class BrandImage {
    public String iamgecover;

    public BrandImage(String iamgecover) {
        this.iamgecover = iamgecover;
    }

    public String getIamgecover() {
        return iamgecover;
    }

    public void setIamgecover(String iamgecover) {
        this.iamgecover = iamgecover;
    }
}
