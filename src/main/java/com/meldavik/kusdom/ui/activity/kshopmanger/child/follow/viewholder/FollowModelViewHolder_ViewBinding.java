/*
 * Connects the avatar, name and card fields of a FollowModelViewHolder to views in its row layout
 * and clears them in unbind, which may run once; a second call throws because target is already
 * null.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.follow.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.cardview.SquareCardView;
import com.itheima.roundedimageview.RoundedImageView;

public class FollowModelViewHolder_ViewBinding implements Unbinder {
    private FollowModelViewHolder target;

    public FollowModelViewHolder_ViewBinding(FollowModelViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the row or belongs to
        // another view type.
        target.mRivAccountAvatar = Utils.findRequiredViewAsType(source, R.id.riv_account_avatar, "field 'mRivAccountAvatar'", RoundedImageView.class);
        target.mTvFollowName = Utils.findRequiredViewAsType(source, R.id.tv_follow_name, "field 'mTvFollowName'", TextView.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", SquareCardView.class);
    }

    @Override
    public void unbind() {
        FollowModelViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRivAccountAvatar = null;
        target.mTvFollowName = null;
        target.mCardView = null;
    }
}
