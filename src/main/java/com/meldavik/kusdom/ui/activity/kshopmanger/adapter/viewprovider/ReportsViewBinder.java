/*
 * Binds ReportsModel entries to report cards for a MultiType adapter: onCreateViewHolder inflates
 * the card and caches its icon, title, number and card views, and onBindViewHolder copies the
 * model's amount, title, icon and background colour into them. Missing text values get fallbacks
 * so a model without data still shows a card.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.adapter.viewprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.ReportsModel;

import me.drakeet.multitype.ItemViewBinder;

public class ReportsViewBinder extends ItemViewBinder<ReportsModel, ReportsViewBinder.ViewHolder> {


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ReportsModel reportsModel) {


        // A null amount shows "0" and a null title shows an empty string, so partially filled
        // models still render.
        holder.mTvNum.setText(reportsModel.getAmount() == null ? "0" : reportsModel.getAmount());
        holder.mTvTitle.setText(reportsModel.getTitle() == null ? "" : reportsModel.getTitle());
        // getIconId() is used as a drawable resource id.
        holder.mIvIcon.setImageResource(reportsModel.getIconId());
        // getColor() is treated as a colour resource id and resolved through the row's context
        // before being set on the card.
        holder.mCardView.setCardBackgroundColor(holder.mTvNum.getContext().getResources().getColor(reportsModel.getColor()));
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_kshopmanger_report, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Caches the four child views so binding needs no lookups; the card layout must contain all
     * four ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvIcon;
        private final TextView mTvTitle;
        private final TextView mTvNum;
        private final CardView mCardView;

        ViewHolder(View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvNum = itemView.findViewById(R.id.tv_num);
            mCardView = itemView.findViewById(R.id.card_view);
        }
    }


}
