/*
 * Renders the product colors as a six-column grid nested inside one multitype row, with one entry
 * marked as selected. Each bind builds a fresh MyColorAdapter seeded with the item's selected
 * index, then feeds it the item's colors and installs a click handler. A click notifies the
 * binder's ProductColorListener, stores the color on the item, and moves the selection, which
 * redraws the whole grid. The adapter draws each swatch from its hex string, handles
 * "#transparent" specially, and marks the selected swatch with a check mark and a highlight
 * border.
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

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomColor;
import com.meldavik.kusdom.ui.activity.product.detail.v2.itemviewmodel.ItemProductDetailColors;
import com.coorchice.library.SuperTextView;
import com.itheima.roundedimageview.RoundedImageView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import me.drakeet.multitype.ItemViewBinder;

public class ItemProductDetailColorsViewBinder extends ItemViewBinder<ItemProductDetailColors,
        ItemProductDetailColorsViewBinder.ViewHolder> {
    /**
     * Replaced on every onBindViewHolder call, so it refers to the adapter of the last bound row.
     * The click handler and MyColorAdapter.setSelected both read this field rather than their own
     * adapter instance.
     */
    public MyColorAdapter mMyColorAdapter;

    public ProductColorListener getProductColorListener() {
        return productColorListener;
    }

    public void setProductColorListener(ProductColorListener productColorListener) {
        this.productColorListener = productColorListener;
    }

    /**
     * Binder-level listener that only hears user clicks. It is separate from the adapter's own
     * productColorListener field of the same name, which is the one setSelected notifies.
     */
    public ProductColorListener productColorListener;
    public MyColorAdapter getmMyColorAdapter() {
        return mMyColorAdapter;
    }

    public void setmMyColorAdapter(MyColorAdapter mMyColorAdapter) {
        this.mMyColorAdapter = mMyColorAdapter;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.multitype_itemproductdetailcolors, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ItemProductDetailColors item) {
        // A new adapter is created per bind, built with the item's selected index so the first
        // fillData pass already knows which swatch to highlight.
        mMyColorAdapter = new MyColorAdapter(holder.rv, R.layout.adapter_product_color_item,item.getSelected());
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(6, 3);
        // Guarded by the decoration count because a recycled RecyclerView keeps its decorations;
        // adding one on every bind would stack the margins.
        if (holder.rv.getItemDecorationCount() == 0)
            holder.rv.addItemDecoration(decoration);
        // Six spans, so for example 8 colors fill one full row of 6 and a second row of 2.
        holder.rv.setLayoutManager(new GridLayoutManager(holder.rv.getContext(), 6));
        holder.rv.setAdapter(mMyColorAdapter);
        // The data must be in place before setSelected below, which indexes into it whenever the
        // adapter's listener is set.
        mMyColorAdapter.setData(item.getColors());
        mMyColorAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The listener sees the clicked color first, before selectedColor is written to
                // the item and before the grid redraws.
                if (productColorListener != null)
                    productColorListener.onColorSelected(mMyColorAdapter.getItem(position), position);
                ///////发送选中的颜色至实体类
                item.setSelectedColor(  mMyColorAdapter.getItem(position));
                // 设置选择效果
                mMyColorAdapter.setSelected(position);
            }
        });

        // 设置默认选中项，要在给 Adapter 设置完数据后再执行
        mMyColorAdapter.setSelected(item.getSelected());
    }


    /**
     * Receives the chosen KusdomColor and its index in the adapter's data.
     */
    public interface ProductColorListener {
        void onColorSelected(KusdomColor kusdomColor, int position);
    }
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerView rv;

        ViewHolder(View itemView) {
            super(itemView);
            rv = (RecyclerView) itemView.findViewById(R.id.rv);
        }
    }

    /**
     * Adapter for the swatch grid. fillData styles each cell by comparing its position with
     * selected, and setSelected changes that index and redraws every cell.
     */
    public class MyColorAdapter extends BGARecyclerViewAdapter<KusdomColor> {
        /**
         * Notified from setSelected, including the default selection made at bind time, whereas
         * the binder's listener only hears clicks.
         */
        private ProductColorListener productColorListener;
        public ProductColorListener getProductColorListener() {
            return productColorListener;
        }

        public void setProductColorListener(ProductColorListener productColorListener) {
            this.productColorListener = productColorListener;
        }
        public String getSelectedColor() {
            return selectedColor;
        }

        public void setSelectedColor(String selectedColor) {
            this.selectedColor = selectedColor;
        }

        // 当前选中的位置
        private int selected = -1, corner_cicle = 60, corner_square = 60;
        /**
         * Border color for the selected swatch. It is parsed by Color.parseColor in fillData, so
         * any replacement must be a string that method accepts, such as a #AARRGGBB value.
         */
        private String selectedColor = "#FFF59625";

        /**
         * Leaves selected at its default of -1, so no cell is highlighted until setSelected is
         * called.
         */
        public MyColorAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        /**
         * The third argument becomes the initial selected index; the default of -1 highlights no
         * cell.
         */
        public MyColorAdapter(RecyclerView recyclerView, int defaultItemLayoutId, int selected) {
            super(recyclerView, defaultItemLayoutId);
            this.selected = selected;
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, final int position, KusdomColor model) {
            TextView nameTv = helper.getView(R.id.tv_color_title);
            nameTv.setText(model.getTitle());
            SuperTextView colorStv = helper.getView(R.id.stv_color);
            RoundedImageView roundround = helper.getView(R.id.iv_round);
            // The literal "#transparent" is not a color Color.parseColor accepts, so it is caught
            // here and drawn as a zero-alpha solid over a background drawable. Any other hex goes
            // straight to parseColor, which throws IllegalArgumentException on a malformed string.
            if (model.getHex().equals("#transparent")) {
                colorStv.setSolid(Color.parseColor("#00000000"));
                roundround.setImageDrawable(helper.getConvertView().getContext().getResources().getDrawable(R.drawable.transparentbg));
            } else {
                colorStv.setSolid(Color.parseColor(model.getHex()));
                roundround.setImageDrawable(new ColorDrawable(Color.parseColor(model.getHex())));


            }


            // 如果当前的position等于选中的position
            if (position == selected) {
                // Recomputes the swatch color so the check mark color can be picked for contrast;
                // "#transparent" maps to 0.
                int color = model.getHex().equals("#transparent")?Color.parseColor("#00000000"): Color.parseColor(model.getHex());
                // Unpacks the red, green and blue bytes from the ARGB int; alpha is ignored.
                int r = (color >> 16) & 0xFF,
                        g = (color >> 8) & 0xFF,
                        b = color & 0xFF;
                // Weighted brightness on a 0 to 255 scale. For example, white (255,255,255) gives
                // 255 and pure red (255,0,0) gives 76.
                int luminance = (int) (0.299 * r + 0.587 * g + 0.114 * b);
                // Transparent swatches skip the luminance test and get a black mark, since their
                // value of 0 would otherwise pick white. For other colors, below 192 gets white
                // (red at 76) and 192 or more gets black (white at 255).
                if (model.getHex().equals("#transparent")) {
                    colorStv.setTextColor(Color.BLACK);

                } else
                    colorStv.setTextColor(luminance < 192 ? Color.WHITE : Color.BLACK);
                colorStv.setText("√");
                // Both corner fields are 60, so selected and unselected cells get the same radius;
                // the check mark and the border tell them apart.
                colorStv.setCorner(corner_cicle);
                roundround.setCornerRadius(corner_cicle);
                roundround.setBorderWidth(R.dimen.prodcut_color_border_selected);


                roundround.setBorderColor(Color.parseColor(selectedColor));


            } else {
                // Both branches reset the text, corners and border. Cells are recycled, so without
                // this a cell would keep an earlier check mark or highlight.
                colorStv.setText("");
                colorStv.setCorner(corner_square);
                roundround.setCornerRadius(corner_square);
                roundround.setBorderWidth(R.dimen.prodcut_color_border_normal);

                roundround.setBorderColor(Color.parseColor("#FFDDDDDD"));
            }

        }

        public int getSelected() {
            return selected;
        }

        /**
         * Stores the index and notifies the adapter's own listener with the color at that index,
         * read from the binder's current adapter. It then redraws all cells, so the old highlight
         * clears and the new one appears. When a listener is set, an index outside the data, such
         * as -1, throws IndexOutOfBoundsException.
         */
        public void setSelected(int selected) {
            this.selected = selected;
            if (productColorListener != null)
                productColorListener.onColorSelected(mMyColorAdapter.getData().get(selected), selected);
            notifyDataSetChanged();
        }
    }
}
