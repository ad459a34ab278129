/*
 * Draws a title row: the item's title goes into the single TextView of its layout, with no click
 * handling.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.checkout.v2.bean.TallyorderBigCenterTitle;

import me.drakeet.multitype.ItemViewBinder;

public class TallyorderBigCenterTitleViewBinder extends ItemViewBinder<TallyorderBigCenterTitle, TallyorderBigCenterTitleViewBinder.ViewHolder> {
    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with the parent but false lets the layout use the parent's layout params while
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.multitype_tallyorder_big_center_title, parent, false);

        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, TallyorderBigCenterTitle item) {
        holder.tvTitle.setText(item.getTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        /**
         * tv_title is found once here and reused on each bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
