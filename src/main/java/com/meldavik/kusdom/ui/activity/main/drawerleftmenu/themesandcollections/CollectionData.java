/*
 * Page of collections with its paging figures; page is a String but limit and total are ints, so
 * only the latter two support arithmetic directly.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.themesandcollections;

import java.util.List;

/**
 * Reply of kshop/collection: one page of collections.
 */
public class CollectionData {
    private List<Collection> collections;
    private String page;
    private int limit;
    private int total;

    public List<Collection> getCollections() {
        return collections;
    }

    public String getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public int getTotal() {
        return total;
    }
}
