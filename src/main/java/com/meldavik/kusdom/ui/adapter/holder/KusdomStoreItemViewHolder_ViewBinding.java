/*
 * Connects a KusdomStoreItemViewHolder to its card view. The constructor finds ten child views by
 * id, each cast to its field's type, and stores them in the holder. unbind drops the holder
 * reference and nulls every one of those fields.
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

public class KusdomStoreItemViewHolder_ViewBinding implements Unbinder {
  private KusdomStoreItemViewHolder target;

  /**
   * Every lookup is required: a layout missing one of these ids, or holding a different view type
   * under one, makes findRequiredViewAsType fail, and the quoted field name shows which one.
   */
  public KusdomStoreItemViewHolder_ViewBinding(KusdomStoreItemViewHolder target, View source) {
    this.target = target;

    target.mIvLogoUrl = Utils.findRequiredViewAsType(source, R.id.iv_logo_url, "field 'mIvLogoUrl'", ImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvProductTotal = Utils.findRequiredViewAsType(source, R.id.tv_product_total, "field 'mTvProductTotal'", TextView.class);
    target.mTvFollowTotal = Utils.findRequiredViewAsType(source, R.id.tv_follow_total, "field 'mTvFollowTotal'", TextView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    // The carousel field is nulled on unbind like the rest, so bind must not run after unbind.
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mStvFollow = Utils.findRequiredViewAsType(source, R.id.stv_follow, "field 'mStvFollow'", SuperTextView.class);
    target.mBtnShopNow = Utils.findRequiredViewAsType(source, R.id.btn_shop_now, "field 'mBtnShopNow'", Button.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
  }

  /**
   * This may run only once. Target is copied to a local and the field is cleared before the views
   * are released, so a second call finds null and throws.
   */
  @Override
  public void unbind() {
    KusdomStoreItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogoUrl = null;
    target.mTvStoreName = null;
    target.mTvProductTotal = null;
    target.mTvFollowTotal = null;
    target.mTvEmpty = null;
    target.rvProducts = null;
    target.mIvLoading = null;
    target.mStvFollow = null;
    target.mBtnShopNow = null;
    target.avLoadingIndicatorView = null;
  }
}
