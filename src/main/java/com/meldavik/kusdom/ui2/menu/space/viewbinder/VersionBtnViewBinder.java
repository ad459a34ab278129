/*
 * Shows a VersionBtn as a row from v2_template_form_1 whose tv_title TextView holds the item's
 * title; unlike the logout binder, it sets no click handling.
 */
package com.meldavik.kusdom.ui2.menu.space.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui2.menu.space.bean.VersionBtn;

import me.drakeet.multitype.ItemViewBinder;

public class VersionBtnViewBinder extends ItemViewBinder<VersionBtn, VersionBtnViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View v = layoutInflater.inflate(R.layout.v2_template_form_1, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, final @NonNull VersionBtn item) {
        // The title is the only field written, so everything else in the row keeps what the layout
        // declares, even after recycling.
        holder.tvTitle.setText(item.getTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looked up once per holder so that each bind only has to set the text.
            tvTitle = itemView.findViewById(R.id.tv_title);

        }
    }
}
