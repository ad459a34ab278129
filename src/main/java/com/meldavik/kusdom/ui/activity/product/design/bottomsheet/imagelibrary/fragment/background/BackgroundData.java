/*
 * A list of background images plus a total count kept as a String, so the count needs parsing
 * before any arithmetic.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background;

import java.util.List;

/**
 * Reply of design/data/background.
 */
public class BackgroundData {
    private List<Background> images;
    private String total;

    public List<Background> getImages() {
        return images;
    }

    public String getTotal() {
        return total;
    }
}
