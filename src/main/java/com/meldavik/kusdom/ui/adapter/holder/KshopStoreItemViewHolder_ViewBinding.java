/*
 * Connects a KshopStoreItemViewHolder to the views in its item layout and later releases them. The
 * constructor finds each required view by its resource id inside the given source view, casts it
 * to the expected type and stores it in the matching holder field. unbind clears the same fields
 * again. The holder reference is the binder's only state, and unbind can succeed only once.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.coorchice.library.SuperTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class KshopStoreItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private KshopStoreItemViewHolder target;

  public KshopStoreItemViewHolder_ViewBinding(KshopStoreItemViewHolder target, View source) {
    this.target = target;

    // A lookup fails with an error naming the quoted field if it finds no view, or a view of
    // another class. Any fields after the failing lookup stay unset.
    target.mIvLogoUrl = Utils.findRequiredViewAsType(source, R.id.iv_logo_url, "field 'mIvLogoUrl'", ImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvProductTotal = Utils.findRequiredViewAsType(source, R.id.tv_product_total, "field 'mTvProductTotal'", TextView.class);
    target.mTvFollowTotal = Utils.findRequiredViewAsType(source, R.id.tv_follow_total, "field 'mTvFollowTotal'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    // This SuperTextView is the com.coorchice class, so the layout must use that widget under
    // stv_follow.
    target.mStvFollow = Utils.findRequiredViewAsType(source, R.id.stv_follow, "field 'mStvFollow'", SuperTextView.class);
    target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'mBtnFollow'", Button.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    KshopStoreItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogoUrl = null;
    target.mTvStoreName = null;
    target.mTvProductTotal = null;
    target.mTvFollowTotal = null;
    target.mTvIntro = null;
    target.mTvEmpty = null;
    target.rvProducts = null;
    target.mIvLoading = null;
    target.mStvFollow = null;
    target.mBtnFollow = null;
    target.avLoadingIndicatorView = null;
  }
}
