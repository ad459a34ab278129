/*
 * Wires the five view fields of a CollectionModelViewHolder to the views in its row layout and
 * later clears them. The constructor looks each view up by id and type, and unbind drops the
 * holder reference and nulls each field.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.collection.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;

public class CollectionModelViewHolder_ViewBinding implements Unbinder {
    private CollectionModelViewHolder target;

    public CollectionModelViewHolder_ViewBinding(CollectionModelViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the row or the
        // view has another type, so a layout change shows up as soon as the holder is built.
        target.mStvSeriesNumber = Utils.findRequiredViewAsType(source, R.id.stv_series_number, "field 'mStvSeriesNumber'", SuperTextView.class);
        target.mStvSeriesName = Utils.findRequiredViewAsType(source, R.id.stv_series_name, "field 'mStvSeriesName'", SuperTextView.class);
        target.mStvKeywords = Utils.findRequiredViewAsType(source, R.id.stv_keywords, "field 'mStvKeywords'", SuperTextView.class);
        target.mStvSeriesIntroduction = Utils.findRequiredViewAsType(source, R.id.stv_series_introduction, "field 'mStvSeriesIntroduction'", SuperTextView.class);
        target.mIvImageCover = Utils.findRequiredViewAsType(source, R.id.iv_image_cover, "field 'mIvImageCover'", ImageView.class);
    }

    @Override
    public void unbind() {
        CollectionModelViewHolder target = this.target;
        // Unbind can run only once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStvSeriesNumber = null;
        target.mStvSeriesName = null;
        target.mStvKeywords = null;
        target.mStvSeriesIntroduction = null;
        target.mIvImageCover = null;
    }
}
