/*
 * Connects the seven view fields of a KusdomCartProductItemViewHolder to views looked up by id in
 * its item layout, and releases them on unbind. The held target is the only state. Unbind may
 * succeed once, after which the holder no longer refers to any of these views.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.mcxtzhang.lib.AnimShopButton;

public class KusdomCartProductItemViewHolder_ViewBinding implements Unbinder {
  private KusdomCartProductItemViewHolder target;

  public KusdomCartProductItemViewHolder_ViewBinding(KusdomCartProductItemViewHolder target,
      View source) {
    this.target = target;

    target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mTvCartProductName = Utils.findRequiredViewAsType(source, R.id.tv_cartproduct_name, "field 'mTvCartProductName'", TextView.class);
    target.mTvCartProductUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_cartproduct_unit_price, "field 'mTvCartProductUnitPrice'", TextView.class);
    target.mTvCartProductUnitPriceSub = Utils.findRequiredViewAsType(source, R.id.tv_cartproduct_unit_price_sub, "field 'mTvCartProductUnitPriceSub'", TextView.class);
    // The stepper must be an AnimShopButton in the layout. A missing view or one of another class
    // fails the lookup with the quoted field name.
    target.mAnimShopButton = Utils.findRequiredViewAsType(source, R.id.animShopButton, "field 'mAnimShopButton'", AnimShopButton.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
  }

  @Override
  public void unbind() {
    KusdomCartProductItemViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPhoto = null;
    target.mIvDel = null;
    target.mTvCartProductName = null;
    target.mTvCartProductUnitPrice = null;
    target.mTvCartProductUnitPriceSub = null;
    target.mAnimShopButton = null;
    target.mBtnDelete = null;
  }
}
