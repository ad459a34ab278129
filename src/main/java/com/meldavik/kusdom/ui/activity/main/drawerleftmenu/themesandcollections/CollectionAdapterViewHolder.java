/*
 * Binds one collection tile with the store name, a "By" title line and a 200 by 200 image. A tap
 * on the item is reported to the hosting list as action 1014.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.themesandcollections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;

public class CollectionAdapterViewHolder extends BaseViewHolder<Collection> {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public CollectionAdapterViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(final Collection collection)  {
        mTvStoreName.setText(collection.getStore_name());
        // Both getters must return non-null values, because isEmpty is called on them. A title of
        // "Home" becomes "By Home", and an empty title leaves the line blank.
        mTvStoreName.setText(collection.getStore_name().isEmpty() ? "": collection.getStore_name());
        mTvTitle.setText(!collection.getTitle().isEmpty() ? "By "+ collection.getTitle(): "");
        // override(200,200) decodes the image at that size whatever the view's size, and a
        // thumbnail at 30% of that shows first.
        Glide.with(AppApplication.getContext())
                .load(collection.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(200,200)
                .crossFade()
                .thumbnail(0.3f)
                .into(ivImage);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1014);
            }
        });
    }
}
