/*
 * Renders each BrandIntro as a single text row showing the intro string that BrandSeriesActivity
 * copied from each brand item.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean.BrandIntro;

import me.drakeet.multitype.ItemViewBinder;

public class BrandIntroViewBinder extends ItemViewBinder<BrandIntro, BrandIntroViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_brandseries_intro, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BrandIntro item) {
        // Holders are recycled across rows, so the text is set on every bind; skipping this would
        // leave a reused row showing an earlier item's intro.
        holder.tvIntro.setText(item.getIntro());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvIntro;

        ViewHolder(View root) {
            super(root);
            // The row layout must contain a TextView with id tv_intro.
            tvIntro = root.findViewById(R.id.tv_intro);

        }
    }
}
