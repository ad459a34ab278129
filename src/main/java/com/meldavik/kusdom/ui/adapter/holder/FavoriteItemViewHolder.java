/*
 * Sets only the favourite's name; the photo, month-sales and content views are not changed by
 * bind.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.model.bean.Favorite;
import com.meldavik.kusdom.widget.PicassoImageView;

/**
 * Row of the favourites list: the favourite business by name.
 */
public class FavoriteItemViewHolder extends BaseViewHolder<Favorite> {

    @BindView(R.id.img_photo)
    PicassoImageView mPhotoImg;
    @BindView(R.id.txt_name)
    TextView mNameTxt;
    @BindView(R.id.txt_month_sales)
    TextView mMonthSalesTxt;
    @BindView(R.id.txt_content)
    TextView mMultiContentTxt;

    public FavoriteItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Favorite favorite) {
        // Name is the only field taken from the Favorite.
        mNameTxt.setText(favorite.getName());
    }
}
