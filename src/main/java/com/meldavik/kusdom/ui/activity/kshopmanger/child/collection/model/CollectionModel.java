/*
 * Read-only record of a collection's id, topic, keywords, intro and cover image, all kept as
 * strings; nothing in this class assigns them, so each starts as null.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.collection.model;

/**
 * A collection (series) of the signed-in user's store.
 */
public class CollectionModel {
    private String id;
    private String topic;
    private String keywords;
    private String intro;
    private String image_cover;

    public String getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getIntro() {
        return intro;
    }

    public String getImage_cover() {
        return image_cover;
    }
}
