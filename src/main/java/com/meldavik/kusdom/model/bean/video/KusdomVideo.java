/*
 * Holds a video's title and image string, read-only through getters.
 */
package com.meldavik.kusdom.model.bean.video;

public class KusdomVideo {
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
