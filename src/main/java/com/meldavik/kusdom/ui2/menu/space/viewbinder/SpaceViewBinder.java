/*
 * Draws a blank spacer row whose height and background both come from the Space item; the
 * v2_template_menu_space_1 layout supplies the view.
 */
package com.meldavik.kusdom.ui2.menu.space.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui2.menu.space.bean.Space;

import me.drakeet.multitype.ItemViewBinder;

public class SpaceViewBinder extends ItemViewBinder<Space, SpaceViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View v = layoutInflater.inflate(R.layout.v2_template_menu_space_1, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Space item) {

        // The layout params are changed in place and the value is taken as pixels, e.g. 30 gives a
        // 30-pixel gap.
        holder.itemView.getLayoutParams().height = item.getHeight();
        // getBgColor must return a resource id, not a colour value, because setBackgroundResource
        // looks it up as a resource.
        holder.itemView.setBackgroundResource(item.getBgColor());

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
