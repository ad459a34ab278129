/*
 * Fills one follow row from a FollowModel: the customer name goes into a text view, and the avatar
 * is loaded by Glide as a bitmap into a target that the holder keeps. Keeping that target lets the
 * next bind on the same recycled holder clear the earlier request first.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.follow.viewholder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.FollowModel;
import com.meldavik.kusdom.widget.cardview.SquareCardView;
import com.itheima.roundedimageview.RoundedImageView;

public class FollowModelViewHolder extends BaseViewHolder<FollowModel> {
    @BindView(R.id.riv_account_avatar)
    RoundedImageView mRivAccountAvatar;

    @BindView(R.id.tv_follow_name)
    TextView mTvFollowName;

    @BindView(R.id.card_view)
    SquareCardView mCardView;

    /**
     * Target of the latest avatar request; null until the first bind.
     */
    private SimpleTarget<Bitmap> mAvatarTarget;

    public FollowModelViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(final FollowModel model) {

        if (null != mTvFollowName) {
            mTvFollowName.setText(model.getCustomer_name());
        }

        if (null != mRivAccountAvatar) {
            // The load goes to a plain target rather than the view, so the bitmap is applied by
            // hand when ready. The previous image is cleared first, so a null result leaves it empty.
            if (mAvatarTarget != null) {
                // Clearing cancels a load still running for the previous model, so its bitmap
                // cannot arrive later and replace the avatar of the current one.
                Glide.clear(mAvatarTarget);
            }
            mRivAccountAvatar.setImageDrawable(null);
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                    if (resource == null) return;
                    mRivAccountAvatar.setImageBitmap(resource);
                }
            };
            mAvatarTarget = target;

            // The application context makes the request follow the application's lifecycle rather
            // than a screen's.
            Glide.with(AppApplication.getAppContext())
                    .load(model.getAvatar())
                    .asBitmap()
                    .into(target);
        }
    }
}
