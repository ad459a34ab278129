/*
 * Binds a Section header row of a RecyclerView: the constructor caches the title, top line and
 * icon views, and update applies the section's text, icon resource and visibility flags each time
 * the row is bound.
 */
package com.meldavik.kusdom.ui.activity.main.slideleft;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;

/**
 * Section布局处理
 */
public class SectionViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTitleView;
    private final View mVLine1;
    private final ImageView mIvIcon;

    public SectionViewHolder(View itemView) {
        super(itemView);
        mTitleView = (TextView) itemView.findViewById(R.id.title);
        mVLine1 = itemView.findViewById(R.id.v_line1);
        mIvIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
    }

    public void update(Section section) {
        itemView.setVisibility(section.isDisplay() ? View.VISIBLE : View.GONE);
        mTitleView.setText(section.getSectionName());
        // The title text is set first and then hidden when the name is null or empty, so an
        // untitled section shows no blank text line.
        mTitleView.setVisibility(TextUtils.isEmpty(section.getSectionName()) ? View.GONE : View.VISIBLE);
        mVLine1.setVisibility(section.isDisplayTopLine() ? View.VISIBLE : View.GONE);
        mIvIcon.setImageResource(section.getIcon());
        mIvIcon.setVisibility(section.isDisplayIcon ? View.VISIBLE : View.GONE);
    }
}
