/*
 * Shows a product category's name and a badge with the cart quantity for that category, read from
 * the shared ShoppingCart instance on every bind.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.model.ShoppingCart;
import com.meldavik.kusdom.model.bean.ProductCategory;

public class ProductCategoryItemViewHolder extends BaseViewHolder<ProductCategory> {

    @BindView(R.id.txt_name)
    TextView mNameTxt;

    @BindView(R.id.badge_view)
    BGABadgeFrameLayout mBadgeView;

    public ProductCategoryItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ProductCategory data) {
        // data is used without a null check, so a null category throws here.
        mNameTxt.setText(data.getName());
        int quantity = ShoppingCart.getInstance().getQuantityForCategory(data);
        // A count of 3 shows "3", while 0 or less hides the badge, which a recycled row needs
        // since it may still show an old count.
        if(quantity>0){
            mBadgeView.showTextBadge(String.valueOf(quantity));
        } else {
            mBadgeView.hiddenBadge();
        }
    }
}
