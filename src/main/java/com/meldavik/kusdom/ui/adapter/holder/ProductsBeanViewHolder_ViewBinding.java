/*
 * Connects ProductsBeanViewHolder's twelve view fields to the row layout and disconnects them
 * again. The constructor looks up each id in the source view and stores the result in the matching
 * holder field. unbind nulls those same fields and may run only once per binding.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.lid.lib.LabelImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class ProductsBeanViewHolder_ViewBinding implements Unbinder {
  private ProductsBeanViewHolder target;

  /**
   * Each lookup takes an id, a field description used in the library's error message when the view
   * is missing, and, for typed lookups, the class the view is cast to. The lookups must succeed
   * before bind can use the fields.
   */
  public ProductsBeanViewHolder_ViewBinding(ProductsBeanViewHolder target, View source) {
    this.target = target;

    target.mIvKusdomProductThumb = Utils.findRequiredViewAsType(source, R.id.iv_kusdom_product_thumb, "field 'mIvKusdomProductThumb'", LabelImageView.class);
    target.mTvKusdomProductName = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_name, "field 'mTvKusdomProductName'", TextView.class);
    target.mTvKusdomProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_price, "field 'mTvKusdomProductPrice'", TextView.class);
    target.mTvKusdomProductPriceExchange = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_price_exchange, "field 'mTvKusdomProductPriceExchange'", TextView.class);
    target.mIvKusdomshopLogoUrl = Utils.findRequiredViewAsType(source, R.id.iv_kusdom_kshop_logo_url, "field 'mIvKusdomshopLogoUrl'", ImageView.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.avLoadingIndicatorView2 = Utils.findRequiredViewAsType(source, R.id.loading2, "field 'avLoadingIndicatorView2'", AVLoadingIndicatorView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    // The store block is looked up without a type, because the holder field is a plain View.
    target.mRvStore = Utils.findRequiredView(source, R.id.rv_store, "field 'mRvStore'");
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mIvStatusSale = Utils.findRequiredViewAsType(source, R.id.iv_status_sale, "field 'mIvStatusSale'", ImageView.class);
    target.mTvKusdomProductOriPrice = Utils.findRequiredViewAsType(source, R.id.tv_kusdom_product_ori_price, "field 'mTvKusdomProductOriPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductsBeanViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the holder.
    this.target = null;

    target.mIvKusdomProductThumb = null;
    target.mTvKusdomProductName = null;
    target.mTvKusdomProductPrice = null;
    target.mTvKusdomProductPriceExchange = null;
    target.mIvKusdomshopLogoUrl = null;
    target.avLoadingIndicatorView = null;
    target.avLoadingIndicatorView2 = null;
    target.mTvShopName = null;
    target.mRvStore = null;
    target.mIvLike = null;
    target.mIvStatusSale = null;
    target.mTvKusdomProductOriPrice = null;
  }
}
