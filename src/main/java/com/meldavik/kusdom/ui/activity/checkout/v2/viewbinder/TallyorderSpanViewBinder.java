/*
 * Renders a spacer row whose height, colors and margins all come from the TallyorderSpan item. The
 * inner span view and the row root both get the item's height, so the row is as tall as the
 * spacer.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.checkout.v2.bean.TallyorderSpan;

import me.drakeet.multitype.ItemViewBinder;

public class TallyorderSpanViewBinder extends ItemViewBinder<TallyorderSpan, TallyorderSpanViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_tallyorder_span, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TallyorderSpan item) {

        // The new height is written into the existing layout params rather than into a new params
        // object.
        holder.vSpan.getLayoutParams().height = item.getHeight();
        // A color of 0 means none and falls back to the transparent resource. Any other value is
        // used as a color resource id, not as an ARGB value.
        holder.vSpan.setBackgroundResource(item.getColor() == 0 ? R.color.transparent : item.getColor());
        ((ViewGroup.MarginLayoutParams) holder.vSpan.getLayoutParams()).setMargins(item.marginLeft, item.marginTop, item.marginRight, item.marginBottom);

        // The root takes the same height and the same 0-means-transparent rule, this time for
        // bgColor. The margin cast just above needs the span's layout params to be
        // MarginLayoutParams.
        holder.itemView.getLayoutParams().height = item.getHeight();
        holder.itemView.setBackgroundResource(item.getBgColor() == 0 ? R.color.transparent : item.getBgColor());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final View vSpan;

        ViewHolder(View itemView) {
            super(itemView);
            vSpan = itemView.findViewById(R.id.v_span);
        }
    }

}
