/*
 * Callbacks for the album sheet: a tapped album, and a refresh request.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.album;

import com.meldavik.kusdom.model.bean.KusdomAlbum;

public interface OnAlbumClickListener {
    void onAlbumClickListener(KusdomAlbum album, int position);


    void onRightRefreshing();
}
