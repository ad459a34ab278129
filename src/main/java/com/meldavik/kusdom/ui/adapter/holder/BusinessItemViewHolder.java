/*
 * Binds a Business to the row by setting its name and intro text; onClick passes the fixed code
 * 1001 to notifyItemAction.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.model.bean.Business;
import com.meldavik.kusdom.widget.PicassoImageView;

/**
 * Row of the business list: name and intro. A tap on the row reports action 1001.
 */
public class BusinessItemViewHolder extends BaseViewHolder<Business> {

    @BindView(R.id.list_item)
    View mListItem;
    @BindView(R.id.badge_view)
    BGABadgeFrameLayout mBadgeView;
    @BindView(R.id.img_photo)
    PicassoImageView mPhotoImg;
    @BindView(R.id.txt_name)
    TextView mNameTxt;
    @BindView(R.id.txt_month_sales)
    TextView mMonthSalesTxt;
    /**
     * The business intro text is shown in this view.
     */
    @BindView(R.id.txt_content)
    TextView mMultiContentTxt;

    public BusinessItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Business business) {
        mNameTxt.setText(business.getName());
        mMultiContentTxt.setText(business.getIntro());
    }

    /**
     * The View parameter is ignored, so every caller reports the same code.
     */
    public void onClick(View v) {
        notifyItemAction(1001);
    }
}
