package com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean;

/**
 * A banner image; type "store" or "thematic" says what path opens.
 */
public class SliderImage {
    private String image;
    private String path;
    private String type;

    public SliderImage(String image, String path, String type) {
        this.image = image;
        this.path = path;
        this.type = type;
    }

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
