package com.meldavik.kusdom.ui.activity.puzzle.model;

/**
 * A photo on the device.
 */
public class Photo {
    private String path;

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
