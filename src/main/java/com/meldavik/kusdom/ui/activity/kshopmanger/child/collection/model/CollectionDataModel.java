/*
 * Wraps a list of CollectionModel items, exposed through a getter only.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.collection.model;

import java.util.List;

public class CollectionDataModel {
    private List<CollectionModel> collections;

    public List<CollectionModel> getCollections() {
        return collections;
    }
}
