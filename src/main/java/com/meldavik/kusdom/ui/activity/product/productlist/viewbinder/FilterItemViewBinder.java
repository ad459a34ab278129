/*
 * Binds a Filiter as a titled section whose grid depends on the filter type. For "color", it uses
 * a ColorAdapter with the adapter_product_color_item layout in five columns; for any other type, a
 * FiliterSubAdapter in three columns. A recycled holder can receive either type, so each bind
 * removes the old decoration and builds a new adapter, layout manager and decoration. The heading
 * is the English title when the app language is "1" and the Chinese title otherwise.
 */
package com.meldavik.kusdom.ui.activity.product.productlist.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.Filiter;
import com.meldavik.kusdom.ui.activity.product.productlist.adapter.ColorAdapter;
import com.meldavik.kusdom.ui.activity.product.productlist.adapter.FiliterSubAdapter;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import me.drakeet.multitype.ItemViewBinder;

public class FilterItemViewBinder extends ItemViewBinder<Filiter, FilterItemViewBinder.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.multitype_filteritemviewbinder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Filiter filiter) {
        holder.setFiliter(filiter);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private Filiter filiter;

        private ColorAdapter colorAdapter;
        private FiliterSubAdapter adapter;

        private RecyclerView recyclerView;
        public GridLayoutManager gridLayoutManager;
        public LayoutMarginDecoration layoutMargin;
        /**
         * Default span count, overwritten on every bind according to the filter type.
         */
        public int spanCount = 3;
        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.rv);
        }

        public void setFiliter(Filiter filter) {
            this.filiter = filter;
            // Setup runs on every bind, so a recycled holder gets the adapter, column count and
            // data of the filter it is now bound to.
            if (layoutMargin != null) {
                // addItemDecoration appends to any existing decorations, so the old one is removed
                // first; otherwise spacing would add up on each rebind.
                recyclerView.removeItemDecoration(layoutMargin);
                layoutMargin = null;
                gridLayoutManager = null;
            }
            // Always true at this point, because either this is the first bind or the reset above
            // has just run.
            if (gridLayoutManager == null && layoutMargin == null){
                // getType() must be non-null here, since equals is called on it.
                if(filiter.getType().equals("color")){
                    spanCount = 5;

                    colorAdapter = new ColorAdapter(recyclerView, R.layout.adapter_product_color_item);
                    recyclerView.setAdapter(colorAdapter);

                    colorAdapter.setData(filter.getArrays());
                    colorAdapter.notifyDataSetChanged();
                }else {
                    spanCount = 3;
                    adapter = new FiliterSubAdapter(recyclerView, R.layout.adapter_item_filtersub);
                    recyclerView.setAdapter(adapter);

                    adapter.setData(filter.getArrays());
                    adapter.notifyDataSetChanged();
                }

                // Built after spanCount is chosen so the grid width matches the adapter type, for
                // example five columns for colour swatches.
                gridLayoutManager = new GridLayoutManager(itemView.getContext(), spanCount);
                recyclerView.setLayoutManager(gridLayoutManager);

                // The decoration uses the same span count as the grid, with spacing 10. Colour
                // grids pass 40 as the second padding value where other grids pass 0.
                layoutMargin = new LayoutMarginDecoration(spanCount, 10);
                if (filiter.getType().equals("color")){
                    layoutMargin.setPadding(recyclerView,0,40,10,10);
                }else {
                    layoutMargin.setPadding(recyclerView,0,0,10,10);
                }

                recyclerView.addItemDecoration(layoutMargin);
            }
            // Set on every bind, independent of the grid rebuild above.
            tvTitle.setText(AppHelper.getAppLanguage().equals("1") ? filiter.getTitle_en() :
                    filiter.getTitle_cn());
        }
    }
}
