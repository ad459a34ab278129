/*
 * One page of albums: results holds the items, while page and total let a caller decide whether to
 * request more.
 */
package com.meldavik.kusdom.model.bean;

import java.util.List;

/**
 * One page of account/album.
 */
public class KusdomAlbumPage {
    private List<KusdomAlbum> results;
    private int page;
    private int total;

    public List<KusdomAlbum> getResults() {
        return results;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }
}
