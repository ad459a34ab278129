/*
 * Shows one GridMenuGroup as a row whose nested RecyclerView lays out the group's GridMenu items
 * as a grid. Each bind sets the column count, a new GridMenuAdapter with the group's item layout,
 * one margin decoration and the menu data. It then routes a tap on any cell to the OnClickListener
 * set on this binder.
 */
package com.meldavik.kusdom.ui2.menu.grid.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui2.menu.grid.adapter.GridMenuAdapter;
import com.meldavik.kusdom.ui2.menu.grid.bean.GridMenu;
import com.meldavik.kusdom.ui2.menu.grid.bean.GridMenuGroup;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import me.drakeet.multitype.ItemViewBinder;

public class GridMenuGroupViewBinder extends ItemViewBinder<GridMenuGroup, GridMenuGroupViewBinder.ViewHolder> {

    /**
     * Holds the adapter from the latest bind only; rows bound earlier keep their own adapter on
     * their RecyclerView.
     */
    private GridMenuAdapter gridMenuAdapter;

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
        View v = layoutInflater.inflate(R.layout.v2_template_menu_grid_group_1, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull GridMenuGroup item) {

        // Span count is the number of columns, e.g. a span count of 4 with 8 menus gives two rows
        // of four.
        viewHolder.rv.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), item.getSpanCount()));

        gridMenuAdapter = new GridMenuAdapter(viewHolder.rv, item.getLayout());
        viewHolder.rv.setAdapter(gridMenuAdapter);

        // The nested RecyclerView keeps its decorations when the row is recycled, so the old one
        // is removed first; margins don't stack up and match this group's span count.
        if (viewHolder.rv.getItemDecorationCount() > 0) {
            viewHolder.rv.removeItemDecorationAt(0);
        }
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(item.getSpanCount(), 10);
        decoration.setPadding(viewHolder.rv, 10, 10, 20, 20);
        viewHolder.rv.addItemDecoration(decoration);

        gridMenuAdapter.setData(item.getGridMenuList());
        // Captured locally because the field is replaced on the next bind; without this, a tap
        // would look up its position in another group's adapter.
        final GridMenuAdapter rowAdapter = gridMenuAdapter;
        gridMenuAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View clickedView, int position) {
                // Read at tap time, so a listener set after binding still applies; with none set,
                // taps are ignored.
                if (onClickListener != null) {
                    // The position counts within the nested grid, so it indexes this group's menu
                    // list as passed to setData.
                    onClickListener.onClick(rowAdapter.getItem(position));
                }
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            rv = itemView.findViewById(R.id.rv);

        }
    }

    public interface OnClickListener {
        void onClick(GridMenu item);
    }
}
