/*
 * Gives the hot-recommendation list a single row type: each position inflates the same item layout
 * and gets a TopcollectionsViewHolder. That holder's bind method loads the image and installs the
 * click handler.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.hotrecommendations;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;

public class TopcollectionsAdapter extends BaseAdapter<Topcollections> {

    public TopcollectionsAdapter() {
        super();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int type) {
        return new TopcollectionsViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Topcollections item, int type) {
        // The instanceof check leaves a holder of any other type unbound rather than failing with
        // a ClassCastException.
        if (holder instanceof TopcollectionsViewHolder) {
            TopcollectionsViewHolder holder1 = (TopcollectionsViewHolder) holder;
            holder1.bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int type) {
        return R.layout.adapter_topcollections_item;
    }
}
