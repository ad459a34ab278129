/*
 * Connects a SalesRecordsViewHolder to its views: the constructor looks up each of the eight view
 * ids in source and stores the typed view in the matching field, and unbind clears them.
 * Utils.findRequiredViewAsType fails with an error naming the field when a view is missing or has
 * the wrong type, so the layout and the field list must stay in step.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;

public class SalesRecordsViewHolder_ViewBinding implements Unbinder {
    private SalesRecordsViewHolder target;

    public SalesRecordsViewHolder_ViewBinding(SalesRecordsViewHolder target, View source) {
        this.target = target;

        target.mIvImageCover = Utils.findRequiredViewAsType(source, R.id.iv_image_cover, "field 'mIvImageCover'", ImageView.class);
        target.mStvOrderId = Utils.findRequiredViewAsType(source, R.id.stv_order_id, "field 'mStvOrderId'", SuperTextView.class);
        target.mStvProductName = Utils.findRequiredViewAsType(source, R.id.stv_product_name, "field 'mStvProductName'", SuperTextView.class);
        target.mStvQuantity = Utils.findRequiredViewAsType(source, R.id.stv_quantity, "field 'mStvQuantity'", SuperTextView.class);
        target.mStvAmount = Utils.findRequiredViewAsType(source, R.id.stv_amount, "field 'mStvAmount'", SuperTextView.class);
        target.mStvCommission = Utils.findRequiredViewAsType(source, R.id.stv_commission, "field 'mStvCommission'", SuperTextView.class);
        target.mStvStatus = Utils.findRequiredViewAsType(source, R.id.stv_status, "field 'mStvStatus'", SuperTextView.class);
        target.mStvDateAdded = Utils.findRequiredViewAsType(source, R.id.stv_date_added, "field 'mStvDateAdded'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        SalesRecordsViewHolder target = this.target;
        // A second unbind throws, because target is nulled on the first call; the local copy of
        // target still lets the fields be cleared after that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the references to the views, so the holder no longer keeps them
        // alive.
        target.mIvImageCover = null;
        target.mStvOrderId = null;
        target.mStvProductName = null;
        target.mStvQuantity = null;
        target.mStvAmount = null;
        target.mStvCommission = null;
        target.mStvStatus = null;
        target.mStvDateAdded = null;
    }
}
