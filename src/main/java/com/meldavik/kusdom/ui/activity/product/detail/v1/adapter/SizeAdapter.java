/*
 * Shows a list of Size items and tracks one selected item by identity. fillData paints the
 * selected entry with a filled orange background and white text, and every other entry white with
 * black text. A tap on any row stores that row's item as the selection and redraws the whole list.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v1.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.itheima.roundedimageview.RoundedImageView;

public class SizeAdapter extends BGARecyclerViewAdapter<Size> {


    /**
     * Compared by reference in fillData, so only the very instance held in the data list shows as
     * selected; null highlights nothing.
     */
    private Size mSelected;


    public SizeAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public SizeAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, final int position, Size model) {
        if (model == mSelected) {
            ((RoundedImageView) viewHolderHelper.getView(R.id.iv_round)).setImageDrawable(new ColorDrawable(Color.parseColor("#FFF59625")));
            ((TextView) viewHolderHelper.getView(R.id.tv_name)).setTextColor(Color.WHITE);
        } else {
            ((RoundedImageView) viewHolderHelper.getView(R.id.iv_round)).setImageDrawable(new ColorDrawable(Color.WHITE));
            ((TextView) viewHolderHelper.getView(R.id.tv_name)).setTextColor(Color.BLACK);
        }
        viewHolderHelper.setText(R.id.tv_name, model.getName());
        viewHolderHelper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again at click time from the position captured when the
                // row was bound.
                setSelected(getItem(position));
            }
        });
    }

    public Size getSelected() {
        return mSelected;
    }

    public void setSelected(Size selected) {
        this.mSelected = selected;
        // Every row is redrawn because the row that was highlighted before must be repainted too.
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        // Positions past the end are ignored: position 3 on a list of 3 items leaves the selection
        // unchanged.
        if (getData().size() > position) {
            mSelected = getItem(position);
            notifyDataSetChanged();
        }
    }

}
