/*
 * Plugs Category items into a multitype RecyclerView adapter. onCreateViewHolder inflates the
 * category row layout, and the ViewHolder caches the row's title TextView. On each bind,
 * onBindViewHolder copies category.title into that TextView.
 */
package com.meldavik.kusdom.model.bean.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds a Category to a section title row.
 */
public class CategoryItemViewBinder extends ItemViewBinder<Category, CategoryItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself; parent is given
        // only for its layout params.
        return new ViewHolder(inflater.inflate(R.layout.viewbinder_item_category, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Category category) {
        holder.tvTitle.setText(category.title);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_category_title);
        }
    }
}
