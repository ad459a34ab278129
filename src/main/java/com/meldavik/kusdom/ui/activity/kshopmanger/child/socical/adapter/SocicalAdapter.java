/*
 * Renders each SocicalModel as a row with an icon, the key and the value, using the layout id
 * passed to the constructor.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.socical.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.socical.model.SocicalModel;

public class SocicalAdapter extends BGARecyclerViewAdapter<SocicalModel> {
    public SocicalAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }
    public SocicalAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SocicalModel model) {
        if(model != null){
            helper.getImageView(R.id.iv_icon).setImageResource(model.getImageId());
            helper.setText(R.id.tv_value, (model.value == null || "".equals(model.value) ? "-" : model.value));
            helper.setText(R.id.tv_key, (model.key == null || "".equals(model.key) ? "-" : model.key));
        }

    }
}
