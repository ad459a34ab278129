/*
 * Fills the thumbnail ImageView field of a FrameFragment.BlackgroundViewHolder from its item view
 * when the holder is built, and clears it in unbind.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.frame;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class FrameFragment$BlackgroundViewHolder_ViewBinding implements Unbinder {
    private FrameFragment.BlackgroundViewHolder target;

    public FrameFragment$BlackgroundViewHolder_ViewBinding(FrameFragment.BlackgroundViewHolder target, View source) {
        this.target = target;

        // Looks the view up by id in the item view and casts it to ImageView; ButterKnife throws
        // if the id is missing from the layout.
        target.mIvArtsBeanThumb = Utils.findRequiredViewAsType(source, R.id.iv_artsBean_thumb, "field 'mIvArtsBeanThumb'", ImageView.class);
    }

    @Override
    public void unbind() {
        FrameFragment.BlackgroundViewHolder target = this.target;
        // A second unbind fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvArtsBeanThumb = null;
    }
}
