/*
 * Fills one sales row. bind copies each SalesRecordsModel field into the right-hand text of its
 * SuperTextView and loads the cover image with Glide. The view fields are assigned by the
 * companion ViewBinding class, so that binding must have run before bind is called, or the fields
 * are still null.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.model.SalesRecordsModel;

public class SalesRecordsViewHolder extends BaseViewHolder<SalesRecordsModel> {
    @BindView(R.id.iv_image_cover)
    ImageView mIvImageCover;

    @BindView(R.id.stv_order_id)
    SuperTextView mStvOrderId;

    @BindView(R.id.stv_product_name)
    SuperTextView mStvProductName;

    @BindView(R.id.stv_quantity)
    SuperTextView mStvQuantity;

    @BindView(R.id.stv_amount)
    SuperTextView mStvAmount;

    @BindView(R.id.stv_commission)
    SuperTextView mStvCommission;

    @BindView(R.id.stv_status)
    SuperTextView mStvStatus;

    @BindView(R.id.stv_date_added)
    SuperTextView mStvDateAdded;

    public SalesRecordsViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Shows one sale as the server sent it; amounts are USD.
     */
    @Override
    public void bind(SalesRecordsModel model) {
        mStvOrderId.setRightString(model.getOrder_id());
        mStvProductName.setRightString(model.getName());
        // Quantity is an int, so it is turned into text first; 0 shows as "0".
        mStvQuantity.setRightString(String.valueOf(model.getQuantity()));
        // String.format puts the amount text after a currency prefix, so "12.50" becomes "USD
        // 12.50", and a null amount prints as "USD null".
        mStvAmount.setRightString(String.format("USD %s", model.getAmount()));
        mStvCommission.setRightString(String.format("USD %s", model.getCommission()));
        mStvStatus.setRightString(model.getStatus());
        mStvDateAdded.setRightString(model.getDate_added());

        // Uses the application context rather than the view's, caches both the source and the
        // resized image on disk, decodes at 300x300, and shows a 20 percent size thumbnail while
        // the full image loads.
        Glide.with(AppApplication.getContext())
                .load(model.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(300, 300)
                .thumbnail(0.2f)
                .into(mIvImageCover);
    }
}
