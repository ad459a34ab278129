/*
 * Binds an OrderStatusItem to a row of three text views, setting the left, middle and right
 * strings as given, with no formatting or fallbacks.
 */
package com.meldavik.kusdom.ui.activity.order.orderdetail.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderStatusItem;

import me.drakeet.multitype.ItemViewBinder;

public class OrdeStatusItemViewBinder extends ItemViewBinder<OrderStatusItem,OrdeStatusItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view=inflater.inflate(R.layout.multitype_ordertail_order_status_item,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderStatusItem item) {
        // Each string is shown as it is; passing null to setText leaves that view empty.
        holder.tvLeft.setText(item.getStrLeft());
        holder.tvMiddle.setText(item.getStrMiddle());
        holder.tvRight.setText(item.getStrRight());
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView tvLeft;
        private final TextView tvMiddle;
        private final TextView tvRight;

        /**
         * The three views are looked up once, when the holder is created, so each bind only sets
         * text.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLeft=itemView.findViewById(R.id.tv_left);
            tvMiddle=itemView.findViewById(R.id.tv_middle);
            tvRight=itemView.findViewById(R.id.tv_right);
        }
    }
}
