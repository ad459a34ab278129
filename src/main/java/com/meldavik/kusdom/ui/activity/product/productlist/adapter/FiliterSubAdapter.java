/*
 * Draws generic filter options as tiles in a grid. An option with a non-null colour shows only its
 * colour as an image, with an empty title. Any other option shows its English title when the app
 * language is "1" and its Chinese title otherwise. Selection gives a blue title, a light blue
 * tint, and for colour options a blue border. A click toggles the item through selected(position),
 * which clears every other item and redraws the list.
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
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.FiliterSub;
import com.itheima.roundedimageview.RoundedImageView;

public class FiliterSubAdapter extends BGARecyclerViewAdapter<FiliterSub> {

    /**
     * Corner radius applied to every tile, selected or not.
     */
    private float corner_square = 2.0f;
    public FiliterSubAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public FiliterSubAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, FiliterSub model) {
        TextView tv_title = helper.getTextView(R.id.tv_title);
        RoundedImageView iv_round = helper.getView(R.id.iv_round);
        // Colour options show no text because their swatch conveys the value.
        String title = model.getColor() != null ? "" :
                AppHelper.getAppLanguage().equals("1") ? model.getTitle_en() : model.getTitle_cn();
        tv_title.setText(title);

        if (model.isSelected()) {
            iv_round.setCornerRadius(corner_square);
            iv_round.setBorderWidth(R.dimen.prodcut_color_border_normal);
            // Only colour options get a blue border; a text option's selection shows through its
            // title colour and tint.
            if (model.getColor() != null){
                iv_round.setBorderColor(helper.getConvertView().getResources().getColor(R.color.app_blue));
            }
            tv_title.setTextColor(helper.getConvertView().getResources().getColor(R.color.app_blue));
            try {
                // A blue tint at alpha 20 of 255, so the tile stays mostly see-through. If
                // creating a background fails here or at the grey fill below, the error is printed
                // and the tile keeps its previous drawable.
                iv_round.setImageDrawable(new ColorDrawable(Color.argb(20, 0, 162, 232)));
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            iv_round.setCornerRadius(corner_square);
            iv_round.setBorderWidth(R.dimen.prodcut_color_border_normal);
            iv_round.setBorderColor(Color.parseColor("#FFF2F2F2"));
            tv_title.setTextColor(helper.getConvertView().getResources().getColor(R.color.md_black));
            try {
                iv_round.setImageDrawable(new ColorDrawable(Color.parseColor("#F6F6F6")));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // For colour options this replaces the tint or grey fill set above. "multi" is detected on
        // getValue rather than getColor. If getColor cannot be parsed, the exception is caught and
        // the tile keeps the fill from the selection branch.
        if (model.getColor() != null){
            try {
                if (model.getValue().equals("multi")){
                    iv_round.setImageDrawable(helper.getConvertView().getResources()
                            .getDrawable(R.drawable.ic_multi_color));
                }else {
                    iv_round.setImageDrawable(new ColorDrawable(Color.parseColor(model.getColor())));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected(position);
            }
        });
    }

    /**
     * Same toggle rule as ColorAdapter: only the item at position flips and every other item is
     * cleared, giving at most one selection. indexOf compares with equals, so equal items share
     * the first one's index. The whole list is then redrawn.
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
}
