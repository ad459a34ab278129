/*
 * Shows one hot product on the store home page: its price prefixed with USD, its name and a
 * picture loaded with Picasso. A tap on the item passes code 1014 to notifyItemAction.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.myshop.MyShopProductData;
import com.squareup.picasso.Picasso;

/**
 * ViewHolder for a hot product on the store home page.
 */

public class StoreHomeHotViewHolder extends BaseViewHolder<MyShopProductData.DataBean.ProductsBean> {

    @BindView(R.id.tv_hot_price)
    TextView mTvHotPrice;
    @BindView(R.id.tv_hot_name)
    TextView mTvHotName;
    @BindView(R.id.iv_hot_image)
    ImageView mIvHotImage;

    public StoreHomeHotViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(MyShopProductData.DataBean.ProductsBean hotProduct) {

        // For a null product the views keep whatever they showed before, but the click listener is
        // still set.
        if (hotProduct != null) {
            // The price goes out exactly as getPrice returns it, with no formatting.
            mTvHotPrice.setText("USD " + hotProduct.getPrice());
            mTvHotName.setText(hotProduct.getName());

            // ic_loading_logo is shown until the picture, resized to 300 by 300 pixels, is ready.
            Picasso.with(AppApplication.getContext())
                    .load(hotProduct.getImage_cover())
                    .placeholder(R.drawable.ic_loading_logo)
                    .resize(300, 300)
                    .into(mIvHotImage);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreHomeHotViewHolder.this.notifyItemAction(1014);
            }
        });
    }
}
