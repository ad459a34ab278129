/*
 * Adapts CityEntity rows to the indexable list library. The library asks for a title holder for
 * each letter group and a content holder for each entry, and both kinds are served by one
 * TextHolder that wraps the single TextView found in the inflated layout. Binding writes either
 * the group's index title or the entity's name into that TextView.
 */
package com.meldavik.kusdom.ui.activity.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Rows of the country picker: a letter title per index group, then the country names.
 */
public class CityAdapter extends IndexableAdapter<CityEntity> {

    /**
     * Built once from the constructor's context and reused for every holder inflation.
     */
    private final LayoutInflater mInflater;

    public CityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
        return new TextHolder(mInflater.inflate(R.layout.item_pick_index_title, parent, false), R.id.tv_title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new TextHolder(mInflater.inflate(R.layout.item_pick_index_content, parent, false), R.id.tv_name);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextHolder) holder).mTextView.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {
        ((TextHolder) holder).mTextView.setText(entity.getName());
    }

    private static class TextHolder extends RecyclerView.ViewHolder {
        private final TextView mTextView;

        TextHolder(View itemView, int textId) {
            super(itemView);
            mTextView = itemView.findViewById(textId);
        }
    }
}
