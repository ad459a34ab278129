/*
 * Binds one SectionItem row of a RecyclerView: the constructor looks up the title and icon views
 * once, and update copies the item's name and icon resource into them each time the row is bound.
 */
package com.meldavik.kusdom.ui.activity.main.slideleft;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;

public class SectionItemViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTvTitle;
    private final ImageView mIvIcon;

    public SectionItemViewHolder(View itemView) {
        super(itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mIvIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
    }

    public void update(SectionItem sectionItem) {
        mTvTitle.setText(sectionItem.getSectionName());
        mIvIcon.setImageResource(sectionItem.getIcon());
    }
}
