/*
 * Draws each colour filter option as a swatch: a rounded image filled with the option's colour, or
 * a drawable for the special values "#transparent" and "multi", with a text view above it that
 * shows a check mark when the option is selected. Each item's selected flag is kept on its
 * FiliterSub. Clicking a row calls selected(position), which updates those flags across the list
 * and redraws every row, so fillData always reads the latest state.
 */
package com.meldavik.kusdom.ui.activity.product.productlist.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.FiliterSub;
import com.coorchice.library.SuperTextView;
import com.itheima.roundedimageview.RoundedImageView;

/**
 * colorAdapter
 */
public class ColorAdapter extends BGARecyclerViewAdapter<FiliterSub> {

    private ColorListener productColorListener;

    private int selected = -1;

    /**
     * Corner radius for selected (corner_cicle) and unselected (corner_square) swatches, passed to
     * both the text view and the image.
     */
    private int corner_cicle = 60;
    private int corner_square = 60;

    /**
     * Border colour of a selected swatch, in #AARRGGBB form.
     */
    private String selectedColor = "#FFF59625";

    public ColorAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }


    public ColorListener getColorListener() {
        return productColorListener;
    }

    public void setProductColorListener(ColorListener colorListener) {
        this.productColorListener = colorListener;
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, FiliterSub model) {
        helper.<TextView>getView(R.id.tv_color_title).setText(model.getTitle());
        SuperTextView stvColor = helper.getView(R.id.stv_color);
        RoundedImageView recContainer = helper.getView(R.id.iv_round);

        // Color.parseColor throws IllegalArgumentException on "#transparent" and "multi", so these
        // get a fully transparent fill and a drawable instead; any other value must be a form
        // parseColor accepts.
        if (model.getColor().equals("#transparent")) {
            stvColor.setSolid(Color.parseColor("#00000000"));
            recContainer.setImageDrawable(helper.getConvertView().getContext().getResources().getDrawable(R.drawable.transparentbg));
        } else {
            if (model.getColor().equals("multi")) {
                stvColor.setSolid(Color.parseColor("#00000000"));
                recContainer.setImageDrawable(helper.getConvertView().getContext().getResources().getDrawable(R.drawable.ic_multi_color));
            } else {
                stvColor.setSolid(Color.parseColor(model.getColor()));
                recContainer.setImageDrawable(new ColorDrawable(Color.parseColor(model.getColor())));
            }
        }
        if (model.isSelected()) {
            // Estimates brightness from the RGB bytes with weights 0.299/0.587/0.114. For
            // #FFF59625: red 245, green 150, blue 37, grey = 73.3 + 88.1 + 4.2 = 165, which is
            // below 192, so the check mark is white.
            int colorInt = (model.getColor().equals("#transparent") || model.getColor().equals("multi")) ? Color.parseColor("#00000000") : Color.parseColor(model.getColor());
            int red = (colorInt & 0x00FF0000) >> 16;
            int green = (colorInt & 0x0000FF00) >> 8;
            int blue = colorInt & 0x000000FF;
            int grey = (int) (0.299 * red + 0.587 * green + 0.114 * blue);

            if (model.getColor().equals("#transparent") || model.getColor().equals("multi")) {
                stvColor.setTextColor(Color.BLACK);
            } else {
                // Light colours (grey >= 192) get black text, darker ones white text
                int greyThreshold = 192;
                int textColor = greyThreshold > grey ? Color.WHITE : Color.BLACK;
                stvColor.setTextColor(textColor);
            }

            // The unselected branch clears the text and resets corners and border, so a recycled
            // row never keeps a previous item's check mark.
            stvColor.setText("√");
            stvColor.setCorner(corner_cicle);

            recContainer.setCornerRadius(corner_cicle);
            recContainer.setBorderWidth(R.dimen.prodcut_color_border_selected);
            recContainer.setBorderColor(Color.parseColor(selectedColor));
        } else {
            stvColor.setText("");
            stvColor.setCorner(corner_square);

            recContainer.setCornerRadius(corner_square);
            recContainer.setBorderWidth(R.dimen.prodcut_color_border_normal);
            recContainer.setBorderColor(Color.parseColor("#FFDDDDDD"));
        }
        // The click listener is replaced on every bind and captures the position this row was
        // bound at.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected(position);
            }
        });
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Toggles the item at position and clears all others, so at most one item stays selected and
     * tapping the selected item leaves none selected. indexOf returns the first item equal to the
     * current one, so if two items are equal, the later one matches the earlier one's index.
     * notifyDataSetChanged then rebinds every row.
     */
    public void selected(int position) {
        for (FiliterSub filiterSub : getData()) {
            if (getData().indexOf(filiterSub) == position) {
                filiterSub.setSelected(!filiterSub.isSelected());
            } else {
                filiterSub.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Callback for colour selection
     */
    private interface ColorListener {
        public void onColorSelected(FiliterSub productColor, int selected);

    }
}
