/*
 * Binds recommended shops into RecyclerView rows through the BGA adapter base. Each row is sized
 * to about a third of the screen and shows the store name and a follow or unfollow button. It also
 * shows the shop logo twice, once circle-cropped and once uncropped. Follow clicks go to the
 * IndexCallbacks held by the adapter, after which all rows are rebound.
 */
package com.meldavik.kusdom.ui.fragment.main.home.v2.multitype.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KusdomIndexController;
import com.meldavik.kusdom.ui.fragment.main.home.v2.bean.RecommandShopBean;
import com.meldavik.kusdom.widget.glide.GlideCircleTransform;

public class RecommandStoreAdapter extends BGARecyclerViewAdapter<RecommandShopBean> {

    /**
     * Receives follow clicks from every row; it is assigned only by the three-argument
     * constructor.
     */
    KusdomIndexController.IndexCallbacks mCallbacks;

    public RecommandStoreAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public RecommandStoreAdapter(RecyclerView recyclerView, int itemLayoutId
            ,KusdomIndexController.IndexCallbacks mCallbacks) {
        super(recyclerView, itemLayoutId);
        this.mCallbacks=mCallbacks;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final RecommandShopBean recommandShopBean) {

        // layout size

        final View convertView = helper.getConvertView();
        int screenWidth = AppApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
        // Uses a larger gap than the product lists: on a 1080-pixel screen (1080 - 40) / 3 gives
        // 346 pixels.
        int GAP = 40;

        int width = Math.round((screenWidth - GAP) / 3);

        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        layoutParams.width = width;
        convertView.setLayoutParams(layoutParams);

        //text

        helper.setText(R.id.tv_store_name,recommandShopBean.getStore_name());

        //cover:

        ImageView iv_cover=helper.getView(R.id.iv_cover);
        ImageView iv_cover2=helper.getView(R.id.iv_cover2);

        Button btnFollow=helper.getView(R.id.btn_follow);
        // An is_follow of 0 shows the follow label; any other value, not only 1, shows the
        // unfollow label.
        btnFollow.setText(recommandShopBean.getIs_follow()==0
                ?mContext.getString(R.string.btn_activity_kusdom_store_follow)
                :mContext.getString(R.string.btn_activity_kusdom_store_un_follow));

        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback handles the follow change, then notifyDataSetChanged rebinds every
                // row so each button label is recomputed from is_follow.
                mCallbacks.followSet(recommandShopBean);
                notifyDataSetChanged();
            }
        });

        // The circle-cropped logo goes into iv_cover2 and the uncropped logo into iv_cover; both
        // request 300x300 with a 30% thumbnail first.
        Glide.with(AppApplication.getContext())
                .load(recommandShopBean.getLogo_url())
                .transform(new GlideCircleTransform(AppApplication.getContext()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(300, 300)
                .crossFade()
                .thumbnail(0.3f)
                .into(new GlideDrawableImageViewTarget (iv_cover2));

        Glide.with(AppApplication.getContext())
                .load(recommandShopBean.getLogo_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(300, 300)
                .crossFade()
                .thumbnail(0.3f)
                .into(iv_cover);



    }
}
