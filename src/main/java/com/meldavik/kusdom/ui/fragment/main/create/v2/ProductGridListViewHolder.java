/*
 * Binds one ProductsBean into a product card, used by both the list and grid layouts. The card
 * shows a thumbnail with an optional sale label, the name, the USD and exchange prices, promo text
 * and a like icon. Taps go to the adapter as action codes: 1014 for the card and 1027, with the
 * bean, for the like icon. CreateChildFragment handles both codes in onItemClick.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.model.bean.kusdomProduct.ProductsBean;
import com.lid.lib.LabelImageView;

public class ProductGridListViewHolder extends BaseViewHolder<ProductsBean> {
    @BindView(R.id.iv_kusdom_product_thumb)
    LabelImageView mIvKusdomProductThumb;
    @BindView(R.id.tv_kusdom_product_name)
    TextView mTvKusdomProductName;
    @BindView(R.id.tv_kusdom_product_price)
    TextView mTvKusdomProductPrice;
    @BindView(R.id.tv_kusdom_product_price_exchange)
    TextView mTvKusdomProductPriceExchange;
    @BindView(R.id.tv_promo)
    TextView mTvPromo;
    @BindView(R.id.iv_like)
    ImageView mIvLike;

    public ProductGridListViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(final ProductsBean productsBean) {

        // Loads the thumbnail at 500x500, caches it on disk, and shows a 20%-size version first
        // while the full image loads.
        Glide.with(AppApplication.getContext())
                .load(productsBean.getThumb())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(500, 500)
                .thumbnail(0.2f)
                .into(mIvKusdomProductThumb);

        // The label is set in both branches because a recycled holder still carries the previous
        // item's label state.
        if (!TextUtils.isEmpty(productsBean.getPromo())){
            mIvKusdomProductThumb.setLabelVisual(true);
            mIvKusdomProductThumb.setLabelText(getString(R.string.label_sale));

        } else {
            mIvKusdomProductThumb.setLabelVisual(false);
        }
        mTvKusdomProductName.setText(productsBean.getName());
        mTvKusdomProductPrice.setText(productsBean.getUsdPrice());
        mTvKusdomProductPriceExchange.setText(productsBean.getExchangePrice());
        // An empty or null exchange price hides its view instead of leaving a blank line.
        mTvKusdomProductPriceExchange.setVisibility(TextUtils.isEmpty(productsBean.getExchangePrice()) ? View.GONE : View.VISIBLE);
        // A null promo becomes empty text.
        mTvPromo.setText(productsBean.getPromo() == null ? "" : productsBean.getPromo());
        // Only is_like equal to 1 shows the selected heart; any other value shows the normal one.
        mIvLike.setImageResource(productsBean.getIs_like() == 1 ? R.drawable.ic_wish_selected : R.drawable.ic_wish_normal);

        // Listeners are set again on every bind so the like handler captures the current bean, not
        // a bean from an earlier binding of this recycled holder.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item click
                notifyItemAction(1014);
            }
        });

        mIvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // like click
                notifyItemAction(1027, productsBean);
            }
        });


    }
}
