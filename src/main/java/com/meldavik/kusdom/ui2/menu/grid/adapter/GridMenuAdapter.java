/*
 * Fills a recycler row from a GridMenu: it loads the icon with Glide and sets the title, top title
 * and subtitle texts and their colors. The item layout is passed in at construction. fillData
 * compares it with three template layout ids held in static fields to decide whether the subtitle
 * is written.
 */
package com.meldavik.kusdom.ui2.menu.grid.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui2.menu.grid.bean.GridMenu;

public class GridMenuAdapter extends BGARecyclerViewAdapter<GridMenu> {

    /**
     * Layout ids of the three templates; fillData compares mDefaultItemLayoutId with them.
     */
    public static int templateMenuGrid1;
    public static int templateMenuGrid2;
    public static int templateMenuGrid3;
    static{
        templateMenuGrid1 = R.layout.v2_template_menu_grid_1;
        templateMenuGrid2 = R.layout.v2_template_menu_grid_2;
        templateMenuGrid3 = R.layout.v2_template_menu_grid_3;
    }

    public GridMenuAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public GridMenuAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView,layoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, GridMenu model) {
        //将model中的数据放入到viewholderHelper中
        Glide.with(mContext)
                .load(model.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(200, 200)
                .crossFade()
                .thumbnail(0.3f)
                .into(holder.getImageView(R.id.iv_icon));
        holder.setText(R.id.tv_title,model.getTitle());
        // A color of 0 means unset, which is the default when a GridMenu constructor doesn't take
        // colors, so the layout's own color stays.
        if(model.getTopTitleColor() != 0){
            holder.getTextView(R.id.tv_top_title).setTextColor(model.getTopTitleColor());
        }
        if(model.getTitleColor() != 0){
            holder.getTextView(R.id.tv_title).setTextColor(model.getTitleColor());
        }
        if(model.getSubTitleColor() != 0) {
            holder.getTextView(R.id.tv_sub_title).setTextColor(model.getSubTitleColor());
        }
        // The subtitle text is only written for templates 2 and 3.
        if(mDefaultItemLayoutId == templateMenuGrid2 || mDefaultItemLayoutId == templateMenuGrid3) {
            // A null or empty subtitle is skipped, and the view's text is not changed.
            if (!TextUtils.isEmpty(model.getSubTitle())) {
                holder.setText(R.id.tv_sub_title, model.getSubTitle());
            }
        }
        // The top title is written in any template, but only when it is not empty.
        if(!TextUtils.isEmpty(model.getTopTitle())) {
            holder.setText(R.id.tv_top_title, model.getTopTitle());
        }
    }
}
