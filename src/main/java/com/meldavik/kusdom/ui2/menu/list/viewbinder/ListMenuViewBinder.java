/*
 * Binds a ListMenu to one row: a SuperTextView with the title and icon on the left, plus an arrow
 * on the right when the item has a next level. Tapping the row passes the bound item to the
 * binder's OnClickListener.
 */
package com.meldavik.kusdom.ui2.menu.list.viewbinder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui2.menu.list.bean.ListMenu;

import me.drakeet.multitype.ItemViewBinder;

public class ListMenuViewBinder extends ItemViewBinder<ListMenu, ListMenuViewBinder.ViewHolder> {


    private OnClickListener onClickListener;

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View v = layoutInflater.inflate(R.layout.v2_template_menu_list_1, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull final ListMenu item) {

        // A new listener is set on each bind so a recycled row reports the item it shows now, not
        // the one it showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time; with no listener set, the tap does nothing.
                if (onClickListener != null) {
                    onClickListener.onClick(item);
                }
            }
        });

        viewHolder.superTextView.setLeftString(item.getTitle());
        viewHolder.superTextView.setLeftIcon(item.getIcon());

        if (item.hasNext) {
            viewHolder.superTextView.setRightIcon(R.drawable.ic_arrow_right);
        } else {
            // Clearing is needed because a recycled row may still show the arrow from an earlier
            // item that had hasNext set.
            viewHolder.superTextView.setRightIcon((Drawable) null);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final SuperTextView superTextView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            superTextView = itemView.findViewById(R.id.supertextview);

        }
    }

    public interface OnClickListener {
        /**
         * item is the exact ListMenu bound to the tapped row.
         */
        void onClick(final ListMenu item);
    }
}
