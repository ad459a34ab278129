/*
 * Holds one banner slide as three strings, image, path and type, readable but not settable here.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.bean;

public class SliderBean {
    private String image;
    private String path;
    private String type;

    public String getImage() {
        return image;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }
}
