/*
 * Fills one product row or tile with the sale label on the cover, the cover image, the name, the
 * USD price, the exchanged price and the promo text. A tap on the whole item is reported to the
 * hosting list as action code 1014. The price text needs the price to be empty or numeric.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.productgiftfilter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.lid.lib.LabelImageView;

public class ProductAdapterViewHolder extends BaseViewHolder<Product> {

    @BindView(R.id.iv_cover)
    LabelImageView mIvCover;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;
    @BindView(R.id.tv_product_price_exchange)
    TextView mTvProductPricexchange;
    @BindView(R.id.tv_product_promo)
    TextView mTvProductPromo;

    public ProductAdapterViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(final Product product)  {
        // The sale label is shown only when the promo is non-empty, and hidden otherwise.
        if (!TextUtils.isEmpty(product.getPromo())) {
            mIvCover.setLabelVisual(true);
            mIvCover.setLabelText(getString(R.string.label_sale));
        } else {
            mIvCover.setLabelVisual(false);
        }
        // The image loads through the application context, so the request is not tied to an
        // activity's lifecycle. A thumbnail at 20% of full size shows first and then cross-fades
        // into the full image. Both the source and resized images go into the disk cache.
        Glide.with(AppApplication.getContext())
                .load(product.getImage_cover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .thumbnail(0.2f)
                .into(mIvCover);
        mTvProductTitle.setText(product.getName());
        // An empty or null price shows "-" in both price fields. Otherwise the string must parse
        // as a number, or parseFloat and parseDouble throw NumberFormatException. The USD field
        // formats the float with the pattern "#0.00".
        String price = product.getPrice();
        String pricestr = TextUtils.isEmpty(price) ? "-" : "USD "+ ExchangeUtil.getDecimalFormat(Float.parseFloat(price),"#0.00");
        String pricexchange = !TextUtils.isEmpty(price) ? ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(price))): "-" ;
        mTvProductPrice.setText(pricestr);
        mTvProductPricexchange.setText(pricexchange);
        mTvProductPromo.setText(product.getPromo());
        // Each bind replaces the previous listener, so a recycled view keeps only one.
        // ProductGiftFilterActivity.onItemClick maps 1014 to opening product details.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(1014);
            }
        });
    }
}
