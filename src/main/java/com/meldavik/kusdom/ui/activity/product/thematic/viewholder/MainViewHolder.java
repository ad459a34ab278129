package com.meldavik.kusdom.ui.activity.product.thematic.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder for the thematic page's sections; each SubAdapter binds its own views.
 */
public class MainViewHolder extends RecyclerView.ViewHolder {

    public MainViewHolder(View itemView) {
        super(itemView);
    }
}
