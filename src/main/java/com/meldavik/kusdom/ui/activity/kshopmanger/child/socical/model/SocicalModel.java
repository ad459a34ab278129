package com.meldavik.kusdom.ui.activity.kshopmanger.child.socical.model;

/**
 * A social network link of the store: icon, network name and link.
 */
public class SocicalModel {
    private int imageId;
    public String key;
    public String value;

    public SocicalModel(int imageId, String key, String value) {
        this.imageId = imageId;
        this.key = key;
        this.value = value;
    }

    public int getImageId() {
        return imageId;
    }
}
