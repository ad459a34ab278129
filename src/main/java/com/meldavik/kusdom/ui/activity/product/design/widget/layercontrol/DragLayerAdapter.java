/*
 * Binds a list of design layers to rows of a reorderable layer list. Each row shows a selected or
 * plain background, a thumbnail for image layers or the text content for text layers, and a lock
 * icon when the layer is locked. onCreateViewHolder builds a DragTouchViewHolder in place of the
 * default holder, so touching a row starts a drag. It gives that holder the same click,
 * long-click, child and touch listener fields that the base adapter keeps. fillData then binds
 * each position.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget.layercontrol;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.igp.easydesign.bean.easydesign.BaseEasyDesign;
import com.igp.easydesign.bean.easydesign.image.ImageEasyDesign;
import com.igp.easydesign.bean.easydesign.text.TextEasyDesign;

public class DragLayerAdapter extends BGARecyclerViewAdapter<BaseEasyDesign>
{

    public DragLayerAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public DragLayerAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }


    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is inflated as a layout resource, so it must be a layout id.
        DragTouchViewHolder bgaRecyclerViewHolder = new DragTouchViewHolder(this,mRecyclerView, LayoutInflater.from(mContext).inflate(viewType, parent, false),mOnRVItemClickListener,mOnRVItemLongClickListener);
        bgaRecyclerViewHolder.getViewHolderHelper().setOnItemChildClickListener(mOnItemChildClickListener);
        bgaRecyclerViewHolder.getViewHolderHelper().setOnItemChildLongClickListener(mOnItemChildLongClickListener);
        bgaRecyclerViewHolder.getViewHolderHelper().setOnItemChildCheckedChangeListener(mOnItemChildCheckedChangeListener);
        bgaRecyclerViewHolder.getViewHolderHelper().setOnRVItemChildTouchListener(mOnRVItemChildTouchListener);
        setItemChildListener(bgaRecyclerViewHolder.getViewHolderHelper(), viewType);
        return bgaRecyclerViewHolder;
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BaseEasyDesign model) {

        // The background drawable follows isSelected.
        helper.getImageView(R.id.iv_bg).setImageResource(model.isSelected?R.drawable.add_image_item_bg_select:R.drawable.add_image_item_bg);
        ImageView iv = helper.getImageView(R.id.iv);
        // Visibility is set on every bind because holders are recycled. A row reused from an image
        // layer for a text layer must hide the old image view and show the title.
        iv.setVisibility(model instanceof ImageEasyDesign?View.VISIBLE:View.GONE);
        TextView tv_title = helper.getTextView(R.id.tv_title);
        tv_title.setVisibility(model instanceof TextEasyDesign?View.VISIBLE:View.GONE);
        ImageView iv_lock = helper.getImageView(R.id.iv_lock);
        iv_lock.setVisibility(model.isLocked?View.VISIBLE:View.GONE);

        if(model instanceof ImageEasyDesign) {
            ImageEasyDesign imageEasyDesign= (ImageEasyDesign) model;
            // The remote link is preferred. TextUtils.isEmpty treats both null and "" as empty, so
            // either falls back to the local path.
            String url = TextUtils.isEmpty(imageEasyDesign.getRemotePhotoLink())?imageEasyDesign.getLocalPhontoPath():imageEasyDesign.getRemotePhotoLink();
            // Glide uses the application context, so the load is not tied to an activity. It
            // decodes at 200x200, shows a 30% thumbnail first and caches on disk.
            Glide.with(AppApplication.getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(200, 200)
                    .crossFade()
                    .thumbnail(0.3f)
                    .into(helper.getImageView(R.id.iv));
        }else if(model instanceof TextEasyDesign){
            // Text layers show their content. A layer that is neither type keeps only the
            // background and the lock icon.
            TextEasyDesign textEasyDesign = (TextEasyDesign) model;
            helper.setText(R.id.tv_title,textEasyDesign.getContent());
        }

    }
}
