/*
 * Binds spacer rows in a multi-type list. Each SpanItem sets the height, background and margins of
 * an inner v_span view, and the height and background of the whole row, so one layout gives gaps
 * of any size and color.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.SpanItem;

import me.drakeet.multitype.ItemViewBinder;

/**
 * span
 */
public class SpanItemViewBinder extends ItemViewBinder<SpanItem, SpanItemViewBinder.ViewHolder> {    //占位符 item

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.multitype_span_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SpanItem item) {
        // Writes the height into the current layout params object instead of assigning new params.
        holder.vSpan.getLayoutParams().height = item.getHeight();
        // A color of 0 counts as unset and uses the transparent resource; any other value is
        // passed on as a resource id.
        holder.vSpan.setBackgroundResource(item.getColor() == 0 ? R.color.transparent : item.getColor());
        //set margin
        ((ViewGroup.MarginLayoutParams) holder.vSpan.getLayoutParams()).setMargins(
                        item.marginLeft,
                        item.marginTop,
                        item.marginRight,
                        item.marginBottom);
        //set bg
        holder.itemView.getLayoutParams().height = item.getHeight();
        // The background choice tests getBgColor(), and a nonzero result applies getBgColor().
        holder.itemView.setBackgroundResource(item.getBgColor() == 0 ? R.color.transparent :
                item.getBgColor());
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View vSpan;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // v_span's layout params must be MarginLayoutParams, because onBindViewHolder casts
            // them to set margins.
            vSpan = itemView.findViewById(R.id.v_span);
        }
    }
}
