package com.meldavik.kusdom.model.bean;

/**
 * Product video: cover image and link.
 */
public class Youtube {
    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
