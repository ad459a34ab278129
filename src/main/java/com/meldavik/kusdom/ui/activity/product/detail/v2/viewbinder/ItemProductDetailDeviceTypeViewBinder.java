/*
 * Shows one device-type row whose label is the item's device type name, and sends taps on the
 * whole row to one listener held by the binder. Each new holder inflates the row layout once, and
 * each bind only resets the text and the row's click handler.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailDeviceType;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProductDetailDeviceTypeViewBinder extends ItemViewBinder<ItemProductDetailDeviceType, ItemProductDetailDeviceTypeViewBinder.ViewHolder> {


    /**
     * Looks up the label once per inflated row, so later binds only set text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvPick;

        ViewHolder(View itemView) {
            super(itemView);
            tvPick = itemView.findViewById(R.id.tv_pick);
        }
    }

    private View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Returns the binder so calls can be chained when it is registered; passing null makes taps do
     * nothing.
     */
    public ItemProductDetailDeviceTypeViewBinder setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_itemproductdetaildevicetypeviewbinder, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemProductDetailDeviceType item) {
        holder.tvPick.setText(item.getDeviceTypeName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the tap happens, so a listener set after binding still
                // gets taps; it receives the row view, not the item.
                if(onClickListener!=null){
                    onClickListener.onClick(v);
                }

            }
        });
    }

}
