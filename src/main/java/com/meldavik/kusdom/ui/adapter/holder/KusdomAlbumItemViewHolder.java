/*
 * Shows one album image entry in a list. bind loads the thumbnail into the picture view, and
 * callbacks on the Glide target drive a loading spinner. It also fills five rows with the entry's
 * number, topic, pixel size, file size and extension. Taps reach the base holder as action codes
 * through notifyItemAction: both delete controls share one code, and a tap elsewhere on the row
 * sends another.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.KusdomAlbum;
import com.meldavik.kusdom.widget.PicassoImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 图库Item项Holder
 */
public class KusdomAlbumItemViewHolder extends BaseViewHolder<KusdomAlbum> {

    @BindView(R.id.stv_album_no)
    SuperTextView mStvAlbumNo;
    @BindView(R.id.stv_topic)
    SuperTextView mStvTopic;
    @BindView(R.id.stv_size_pixel)
    SuperTextView mStvSizePixel;
    @BindView(R.id.stv_file_size)
    SuperTextView mStvFileSize;
    @BindView(R.id.stv_file_ext)
    SuperTextView mStvFileExt;
    @BindView(R.id.img_my_image_photo)
    PicassoImageView mImgMyImagePhoto;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    /**
     * Spinner shared with the Glide target callbacks in bind. Its visibility follows the image
     * request.
     */
    @BindView(R.id.loading)
    AVLoadingIndicatorView avLoadingIndicatorView;
    @BindView(R.id.iv_del)
    ImageView mIvDel;

    public KusdomAlbumItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Runs every time a row is reused. Each setOnClickListener replaces the earlier listener
     * instead of adding one, so a tap fires only the handler for the current entry.
     */
    public void bind(KusdomAlbum data) {
        // The picture is decoded at 200 by 200 pixels whatever the view size. thumbnail(0.3f)
        // first shows a copy at 30 percent of that, about 60 by 60. DiskCacheStrategy.ALL keeps
        // both the source and the resized result on disk.
        Glide.with(AppApplication.getContext())
                .load(data.getThumb())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(200, 200)
                .crossFade()
                .thumbnail(0.3f)
                .into(new GlideDrawableImageViewTarget(mImgMyImagePhoto){
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The spinner shows when the request starts and is hidden once the
                        // full drawable arrives or the load fails.
                        avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }
                });

        // Each value goes into the right hand text slot of its SuperTextView row.
        mStvAlbumNo.setRightString(data.getAlbum_no());
        mStvTopic.setRightString(data.getTopic());
        mStvSizePixel.setRightString(data.getSize_pixel());
        mStvFileSize.setRightString(data.getFile_size());
        mStvFileExt.setRightString(data.getFile_ext());
        // The delete icon and the delete button send the same code, 1001, so one handler serves
        // both.
        mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemAction(1001);
            }
        });
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemAction(1001);
            }
        });
        // A tap anywhere else on the row sends 1002, which is kept apart from the delete code.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemAction(1002);
            }
        });
    }
}
