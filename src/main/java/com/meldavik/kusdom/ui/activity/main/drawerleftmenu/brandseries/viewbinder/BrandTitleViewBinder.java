/*
 * Renders each BrandTitle as a text row in a bold typeface. The same binder draws both the page
 * heading and each brand item's title.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.viewbinder;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.bean.BrandTitle;
import com.drivemode.android.typeface.TypefaceHelper;

import me.drakeet.multitype.ItemViewBinder;

public class BrandTitleViewBinder extends ItemViewBinder<BrandTitle, BrandTitleViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_brandseries_title, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BrandTitle item) {
        // Text is reset on every bind because recycled holders keep the previous row's content.
        holder.tvTitle.setText(item.getTitle());
        // Despite the variable name, the file requested is fonts/Poppins-Bold.ttf, built from the
        // format string and the font name. The TypefaceHelper singleton is fetched again on each
        // bind.
        Typeface mTfRalewayMedium = TypefaceHelper.getInstance().getTypeface(String.format("fonts/%s.ttf", "Poppins-Bold"));
        // The typeface is applied on each bind, so every title row uses this font whatever the
        // layout declares.
        holder.tvTitle.setTypeface(mTfRalewayMedium);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        ViewHolder(View root) {
            super(root);
            // Requires a TextView with id tv_title in the row layout.
            tvTitle = root.findViewById(R.id.tv_title);

        }
    }
}
