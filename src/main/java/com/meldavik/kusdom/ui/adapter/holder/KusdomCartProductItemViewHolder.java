/*
 * Shows one shopping cart line. bind fills the product picture, name, quantity stepper and USD
 * unit price, plus a converted price line that is hidden when the conversion gives no text. The
 * stepper is an AnimShopButton whose delete callback keeps the count at 1 or more. Taps reach the
 * base holder through notifyItemAction: both delete controls send 1001, and a tap elsewhere on the
 * row sends 1014.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.KusdomCartProduct;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.mcxtzhang.lib.AnimShopButton;
import com.mcxtzhang.lib.IOnAddDelListener;

/**
 * 购物车商品Item项Holder
 */

public class KusdomCartProductItemViewHolder extends BaseViewHolder<KusdomCartProduct> {

    @BindView(R.id.img_photo)
    ImageView mImgPhoto;
    @BindView(R.id.tv_cartproduct_name)
    TextView mTvCartProductName;
    @BindView(R.id.animShopButton)
    AnimShopButton mAnimShopButton;
    @BindView(R.id.tv_cartproduct_unit_price)
    TextView mTvCartProductUnitPrice;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.tv_cartproduct_unit_price_sub)
    TextView mTvCartProductUnitPriceSub;

    public KusdomCartProductItemViewHolder(View view) {
        super(view);
    }

    public void bind(KusdomCartProduct data) {

        // With no cover URL, any earlier load into the view is cleared and the picture is emptied.
        if (!TextUtils.isEmpty(data.getImage_cover())) {
            // Decoded at 300 by 300 pixels, with the loading logo shown until the image arrives.
            Glide.with(AppApplication.getContext())
                    .load(data.getImage_cover())
                    .placeholder(R.drawable.ic_loading_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(300, 300)
                    .into(mImgPhoto);
        } else {
            Glide.clear(mImgPhoto);
            mImgPhoto.setImageDrawable(null);
        }

        mTvCartProductName.setText(data.getName());
        // Quantity arrives as a string. A value that is not a plain integer makes parseInt throw
        // NumberFormatException, and bind stops here.
        mAnimShopButton.setCount(Integer.parseInt(data.getQuantity()));
        mAnimShopButton.setOnAddDelListener(new IOnAddDelListener() {
            @Override
            public void onAddSuccess(int count) {

            }

            @Override
            public void onAddFailed(int count, FailType failType) {

            }

            @Override
            public void onDelSuccess(int count) {
                // A delete that takes the count to 0 or below is raised to 1 and written back. For
                // example, deleting at 1 gives a count of 0, which becomes 1.
                if (count <= 0) {
                    count = 1;
                }
                mAnimShopButton.setCount(count);
            }

            @Override
            public void onDelFaild(int count, FailType failType) {

            }
        });
        // The price string is shown as stored after the USD prefix. The next lines also parse it
        // as a double, so a non-numeric price throws NumberFormatException.
        mTvCartProductUnitPrice.setText("USD " + data.getUnit_price());
        mTvCartProductUnitPriceSub.setText(ExchangeUtil.getExchange(Double.parseDouble(data.getUnit_price())));
        // The conversion is computed a second time here to pick visibility: an empty result hides
        // the line, and any other text shows it.
        mTvCartProductUnitPriceSub.setVisibility(TextUtils.isEmpty(ExchangeUtil.getExchange(Double.parseDouble(data.getUnit_price()))) ? View.GONE : View.VISIBLE);
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemAction(1001);
            }
        });
        mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemAction(1001);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row itself sends 1014, kept apart from the shared delete code.
                notifyItemAction(1014);
            }
        });
    }
}
