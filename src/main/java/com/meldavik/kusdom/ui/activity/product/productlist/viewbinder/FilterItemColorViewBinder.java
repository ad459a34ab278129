/*
 * Binds a Filiter as a titled section with a five-column grid of colour swatches. Each ViewHolder
 * builds its grid, ColorAdapter and spacing decoration once in its constructor. Every bind then
 * only replaces the title and the adapter's data, so one holder can be reused for any colour
 * filter without rebuilding views.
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
import com.meldavik.kusdom.model.bean.Filiter;
import com.meldavik.kusdom.ui.activity.product.productlist.adapter.ColorAdapter;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import me.drakeet.multitype.ItemViewBinder;

public class FilterItemColorViewBinder extends ItemViewBinder<Filiter, FilterItemColorViewBinder.ViewHolder> {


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
        /**
         * Filter currently bound to this holder; it is replaced on each setFiliter call.
         */
        private Filiter filiter;

        private RecyclerView recyclerView;
        private ColorAdapter adapter;
        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.rv);

            // Five swatches per row; the margin decoration below gets the same span count of 5.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
            // Rows use adapter_item_filtersub as their layout.
            adapter = new ColorAdapter(recyclerView, R.layout.adapter_item_filtersub);
            recyclerView.setAdapter(adapter);

            // Set up only here, in the constructor, so repeated binds never stack extra
            // decorations.
            LayoutMarginDecoration layoutMargin = new LayoutMarginDecoration(5, 10);
            layoutMargin.setPadding(recyclerView,0,0,10,10);
            recyclerView.addItemDecoration(layoutMargin);

        }

        /**
         * Shows getTitle() as the heading, not a language-specific title. It then hands the
         * filter's options to the shared adapter and redraws every swatch.
         */
        public void setFiliter(Filiter filter) {
            this.filiter = filter;
            tvTitle.setText(filiter.getTitle());
            adapter.setData(filter.getArrays());
            adapter.notifyDataSetChanged();
        }
    }
}
