/*
 * Immutable wrapper for one intro text, set once in the constructor.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean;

public class BrandIntro {
    private String intro;

    public BrandIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro() {
        return intro;
    }
}
