/*
 * Lists albums in one fixed row layout. Each row gets a KusdomAlbumItemViewHolder, and binding
 * hands it the album model. The row background is chosen when the holder is created, from the view
 * type that getItemViewType reports.
 */
package com.meldavik.kusdom.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.KusdomAlbum;
import com.meldavik.kusdom.ui.adapter.holder.KusdomAlbumItemViewHolder;

public class KusdomAlbumListAdapter extends BaseAdapter<KusdomAlbum> {
    /**
     * View type codes: WHITE keeps the layout's own background, and GRAY paints it light grey.
     */
    private int WHITE = 0;
    private int GRAY = 1;
    @Override
    public KusdomAlbumItemViewHolder createViewHolder(View view, int viewType) {
        // The tint is applied only at creation, so a recycled holder keeps the background of the
        // type it was built for.
        if (viewType == GRAY) {
            view.setBackgroundColor(AppApplication.getContext().getResources().getColor(R.color.md_grey_100));
        }
        return new KusdomAlbumItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, KusdomAlbum model, int position) {
        if (holder instanceof KusdomAlbumItemViewHolder) {
            ((KusdomAlbumItemViewHolder) holder).bind(model);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports WHITE, so all rows keep the layout's background.
        return WHITE;
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.adapter_kusdom_album_item;
    }

}
