/*
 * Renders clothing size options as a six-column grid of tappable chips inside one list row, with
 * at most one chip highlighted. Each bind turns the item's clothes options into Size entries,
 * builds a new SizeAdapter and restores the item's stored selection. A tap calls setSelected,
 * which records the position in the adapter, reports it through ProductSizeListener back into the
 * item and redraws the grid, so the choice survives when the row is rebound.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2.viewbinder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomClothesOption;
import com.meldavik.kusdom.ui.activity.product.detail.v1.adapter.Size;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailSizes;
import com.itheima.roundedimageview.RoundedImageView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProductDetailSizesViewBinder extends ItemViewBinder<ItemProductDetailSizes, ItemProductDetailSizesViewBinder.ViewHolder> {


    static class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView rv;

        ViewHolder(View itemView) {
            super(itemView);
            rv = itemView.findViewById(R.id.rv);
        }
    }

    /**
     * Reassigned on every bind, so it points to the adapter of the last bound row.
     */
    public SizeAdapter mSizeAdapter;

    public SizeAdapter getmSizeAdapter() {
        return mSizeAdapter;
    }

    public void setmSizeAdapter(SizeAdapter mSizeAdapter) {
        this.mSizeAdapter = mSizeAdapter;
    }

    /**
     * Called after the adapter records a new selection and before it redraws.
     */
    public interface ProductSizeListener {
        public void onSizeSelected(int position);
    }

    public class SizeAdapter extends BGARecyclerViewAdapter<Size> {

        public ProductSizeListener productSizeListener;

        public ProductSizeListener getProductSizeListener() {
            return productSizeListener;
        }

        public void setProductSizeListener(ProductSizeListener productSizeListener) {
            this.productSizeListener = productSizeListener;
        }

        public SizeAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        public SizeAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        /**
         * -1 means no chip is highlighted.
         */
        private int selected = -1;

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, Size model) {
            // Both branches set the fill and text colour because rows are reused; without the
            // else, a recycled chip would keep the highlight.
            if (position == selected) {
                RoundedImageView roundOrigin = ((RoundedImageView) helper.getView(R.id.iv_round));
                roundOrigin.setImageDrawable(new ColorDrawable(Color.parseColor("#FFF59625")));
                TextView nameOrigin = ((TextView) helper.getView(R.id.tv_name));
                nameOrigin.setTextColor(Color.WHITE);
            } else {
                RoundedImageView roundOrigin = ((RoundedImageView) helper.getView(R.id.iv_round));
                roundOrigin.setImageDrawable(new ColorDrawable(Color.WHITE));
                TextView nameOrigin = ((TextView) helper.getView(R.id.tv_name));
                nameOrigin.setTextColor(Color.BLACK);
            }
            helper.setText(R.id.tv_name, model.getName());
            // The click captures this bind's position; redrawing rebinds every row, so the
            // captured value stays current.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(position);
                }
            });
        }

        public void setSelected(int position) {
            // Positions at or past the end are ignored: with 4 sizes, 5 does nothing, while 2
            // highlights the third chip. Any negative value passes, clears the highlight and is
            // still reported to the listener.
            if (getData().size() > position) {
                selected = position;
                if (productSizeListener != null) {
                    productSizeListener.onSizeSelected(position);
                }
                notifyDataSetChanged();
            }
        }

    }


    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.multitype_itemproductdetailsizes, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, ItemProductDetailSizes item) {
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(6, 3);
        mSizeAdapter = new SizeAdapter(holder.rv, R.layout.adapter_size_item);
        // The holder's RecyclerView is reused across binds, so the decoration is added only when
        // none is present, which keeps margins from stacking.
        if (holder.rv.getItemDecorationCount() == 0) {
            holder.rv.addItemDecoration(decoration);
        }
        holder.rv.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 6));
        holder.rv.setAdapter(mSizeAdapter);

        List<Size> size_lists = new ArrayList<>();
        for (KusdomClothesOption kusdomOptions : item.getKusdomClothesOptions()) {
            size_lists.add(new Size(kusdomOptions.getName(), kusdomOptions.getOption_value_id()));
        }
        mSizeAdapter.setData(size_lists);
        // The listener is set before the restore below, so restoring also writes the same position
        // back into the item.
        mSizeAdapter.setProductSizeListener(new ProductSizeListener() {
            @Override
            public void onSizeSelected(int position) {
                item.setSelected(position);
            }
        });
        // Restores the stored position; if the option list is shorter than that position, nothing
        // is highlighted.
        mSizeAdapter.setSelected(item.getSelected());
    }

}
