/*
 * Holds a folder label and the list of photos passed in; the list itself is stored, not a copy.
 */
package com.meldavik.kusdom.ui.activity.puzzle.model;

import java.util.List;

/**
 * A photo folder on the device.
 */
public class PhotoDirectory {
    private String name;
    private List<Photo> photos;

    public PhotoDirectory(String name, List<Photo> photos) {
        this.name = name;
        this.photos = photos;
    }

    public String getName() {
        return name;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
