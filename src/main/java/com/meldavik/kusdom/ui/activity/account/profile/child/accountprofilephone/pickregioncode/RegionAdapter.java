/*
 * Adapter for the indexed region list: the indexing library calls it to create and fill two row
 * kinds. Letter titles go to TitleHolder and regions to RegionHolder. Each holder looks up its
 * text views once, so binding only sets text.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.pickregioncode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Rows of the region picker: a letter title per index group, then each region with its dialling
 * code.
 */
public class RegionAdapter extends IndexableAdapter<RegionEntity> {

    /**
     * Created once from the constructor's context and reused for every row this adapter inflates.
     */
    private final LayoutInflater mInflater;

    public RegionAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Rows are inflated without attaching to the parent, because the RecyclerView attaches
        // them itself.
        return new TitleHolder(mInflater.inflate(R.layout.item_pick_index_title, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new RegionHolder(mInflater.inflate(R.layout.item_pick_index_content, parent, false));
    }

    /**
     * The index title is the group's letter string, shown as given.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TitleHolder) holder).mTvTitle.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, RegionEntity entity) {
        RegionHolder regionHolder = (RegionHolder) holder;
        regionHolder.mTvName.setText(entity.getName());
        // The stored code has no plus sign, so one is added for display: a code of "44" is shown
        // as "+44".
        regionHolder.mTvCode.setText("+" + entity.getCode());
    }

    /**
     * Caches the title text view so binding does not search the row again.
     */
    private static class TitleHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTitle;

        TitleHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Caches the name and code views of a region row.
     */
    private static class RegionHolder extends RecyclerView.ViewHolder {
        private final TextView mTvName;
        private final TextView mTvCode;

        RegionHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvCode = itemView.findViewById(R.id.tv_code);
        }
    }
}
