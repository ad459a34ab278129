/*
 * Adapter for the gallery content list: every row is inflated from one layout, wrapped in a
 * KGalleryViewHolder, and filled by handing its KGallery item to that holder's bind method.
 */
package com.meldavik.kusdom.ui.activity.product.pick.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.ui.activity.product.pick.bean.KGallery;
import com.meldavik.kusdom.ui.activity.product.pick.viewholder.KGalleryViewHolder;

public class KGalleryAdapter extends BaseAdapter<KGallery> {


  @Override
  public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
    return new KGalleryViewHolder(view);
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, KGallery object, int position) {
    // The type check leaves a holder of any other class unbound instead of failing on the cast.
    if (holder instanceof KGalleryViewHolder) {
      ((KGalleryViewHolder) holder).bind(object);
    }
  }

  @Override
  public int getViewLayoutId(int position) {
    return R.layout.rv_kgallerycontent_item;
  }
}
