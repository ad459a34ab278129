/*
 * Binds a row of color swatches. Each swatch is filled with its hex color and given a stroke that
 * marks whether it is selected. setSelected keeps exactly one swatch marked by clearing every flag
 * before setting one.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget.textctrl;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomColor;
import com.coorchice.library.SuperTextView;

public class ColorAdapter extends BGARecyclerViewAdapter<KusdomColor> {


    public ColorAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, final int position, KusdomColor model) {


        SuperTextView stv_color = viewHolderHelper.getView(R.id.stv_color);
        // Color.parseColor throws IllegalArgumentException for a hex string it cannot parse, such
        // as one without the leading '#'.
        stv_color.setSolid(Color.parseColor(model.getHex()));

        if(model.isSelected())
            stv_color.setStrokeColor(Color.parseColor("#E6FFFFFF"));
        else
            stv_color.setStrokeColor(Color.parseColor("#1A000000"));


    }
    public void setSelected(KusdomColor model)
    {

        // If model is not in the list, every swatch in the list ends up unselected. The whole list
        // is rebound afterward.
        for(KusdomColor color : getData())
            color.setSelected(false);
        model.setSelected(true);
        notifyDataSetChanged();

    }
}
