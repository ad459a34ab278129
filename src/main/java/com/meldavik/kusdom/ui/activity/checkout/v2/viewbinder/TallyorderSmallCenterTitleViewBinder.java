/*
 * Binds a small centered title row: the item's title goes into the layout's single text view, and
 * no listeners or state are kept between binds.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.checkout.v2.bean.TallyorderSmallCenterTitle;

import me.drakeet.multitype.ItemViewBinder;

public class TallyorderSmallCenterTitleViewBinder
        extends ItemViewBinder<TallyorderSmallCenterTitle, TallyorderSmallCenterTitleViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_tallyorder_small_center_title, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TallyorderSmallCenterTitle item) {
        // Set on every bind, because a recycled holder may still show the text of its previous
        // item.
        holder.tvTitle.setText(item.getTitle());
    }

    /**
     * The text view is looked up once per created row and reused across binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
