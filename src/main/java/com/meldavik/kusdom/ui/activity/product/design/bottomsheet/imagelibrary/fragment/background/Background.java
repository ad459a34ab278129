package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background;

/**
 * A background or frame image: thumbnail and full image.
 */
public class Background {
    private String thumb;
    private String image;

    public String getThumb() {
        return thumb;
    }

    public String getImage() {
        return image;
    }
}
