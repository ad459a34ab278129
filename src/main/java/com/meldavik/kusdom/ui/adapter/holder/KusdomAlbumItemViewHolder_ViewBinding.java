/*
 * Binds the nine view fields of a KusdomAlbumItemViewHolder to views found by id in its item
 * layout, and clears them again on unbind. The holder reference is the binder's only state. It is
 * dropped on the first unbind, so a second call throws IllegalStateException instead of running
 * twice.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.PicassoImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class KusdomAlbumItemViewHolder_ViewBinding implements Unbinder {
  private KusdomAlbumItemViewHolder target;

  public KusdomAlbumItemViewHolder_ViewBinding(KusdomAlbumItemViewHolder target, View source) {
    this.target = target;

    target.mStvAlbumNo = Utils.findRequiredViewAsType(source, R.id.stv_album_no, "field 'mStvAlbumNo'", SuperTextView.class);
    target.mStvTopic = Utils.findRequiredViewAsType(source, R.id.stv_topic, "field 'mStvTopic'", SuperTextView.class);
    target.mStvSizePixel = Utils.findRequiredViewAsType(source, R.id.stv_size_pixel, "field 'mStvSizePixel'", SuperTextView.class);
    target.mStvFileSize = Utils.findRequiredViewAsType(source, R.id.stv_file_size, "field 'mStvFileSize'", SuperTextView.class);
    target.mStvFileExt = Utils.findRequiredViewAsType(source, R.id.stv_file_ext, "field 'mStvFileExt'", SuperTextView.class);
    // The photo view must be a PicassoImageView in the layout, even though the holder loads it
    // with Glide. A view of another class fails the lookup with the quoted field name.
    target.mImgMyImagePhoto = Utils.findRequiredViewAsType(source, R.id.img_my_image_photo, "field 'mImgMyImagePhoto'", PicassoImageView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    KusdomAlbumItemViewHolder target = this.target;
    // This check works because this.target is cleared right after it, before the fields are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvAlbumNo = null;
    target.mStvTopic = null;
    target.mStvSizePixel = null;
    target.mStvFileSize = null;
    target.mStvFileExt = null;
    target.mImgMyImagePhoto = null;
    target.mBtnDelete = null;
    target.avLoadingIndicatorView = null;
    target.mIvDel = null;
  }
}
