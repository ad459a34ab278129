/*
 * Shows one gallery item as a thumbnail loaded by Glide with a slanted price badge, and reports
 * clicks on the whole row as an item action.
 */
package com.meldavik.kusdom.ui.activity.product.pick.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseViewHolder;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.activity.product.pick.bean.KGallery;
import com.haozhang.lib.SlantedTextView;

public class KGalleryViewHolder extends BaseViewHolder<KGallery> {

  @BindView(R.id.iv_artsBean_thumb)
  ImageView mIvArtsBeanThumb;
  @BindView(R.id.tv_artsBean_price)
  SlantedTextView mTvArtsBeanPrice;


  public KGalleryViewHolder(View view) {
    super(view);
  }

  /**
   * Each bind sets a new click listener, replacing the one left by the item this recycled view
   * showed before.
   */
  public void bind(KGallery artsBean) {

    displayArtsBeanPrice(artsBean);

    // The image is cached on disk in every form and decoded at 300 by 300. A preview at a tenth of
    // that size appears first, and the placeholder shows until loading finishes.
    Glide.with(AppApplication.getContext())
        .load(artsBean.getThumb())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .override(300, 300)
        .placeholder(R.drawable.ic_def_placeholder)
        .crossFade()
        .thumbnail(0.1f)
        .into(mIvArtsBeanThumb);
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // report the item selection to the adapter's listener
        notifyItemAction(1000);
      }
    });
  }

  private void displayArtsBeanPrice(KGallery artsBean) {
    final String kgallery_free = getString(R.string.label_free);
    // Only the exact string "0.00" counts as free, and it hides the badge; any other price, such
    // as "12.50", shows a visible badge reading "$12.50" on the second colour.
    mTvArtsBeanPrice.setVisibility(artsBean.getPrice().equals("0.00") ? View.GONE : View.VISIBLE);
    mTvArtsBeanPrice.setText(!artsBean.getPrice().equals("0.00") ? "$" + artsBean.getPrice() : kgallery_free);
    mTvArtsBeanPrice.setSlantedBackgroundColor(
        Color.parseColor(artsBean.getPrice().equals("0.00") ? "#638c0b" : "#000000"));
  }

}
