/*
 * Binds AccountCenterAlbumUpdateActivity's picture, loading indicator and detail rows from its
 * layout, and routes clicks on the status row to the activity's onClick. Six fields are only found
 * and cast. The status row also gets a debouncing click listener and is kept here so unbind can
 * detach it. unbind nulls the activity's fields, removes that listener and then runs the base
 * cleanup; calling it a second time throws.
 */
package com.meldavik.kusdom.ui.activity.account.center;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

public class AccountCenterAlbumUpdateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountCenterAlbumUpdateActivity target;

  private View view7f09056d;

  public AccountCenterAlbumUpdateActivity_ViewBinding(AccountCenterAlbumUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountCenterAlbumUpdateActivity_ViewBinding(final AccountCenterAlbumUpdateActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks the view, failing with the field
    // description when the id is absent or the view has another type.
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.mStvPictureNumber = Utils.findRequiredViewAsType(source, R.id.stv_picture_number, "field 'mStvPictureNumber'", SuperTextView.class);
    target.mStvPictureName = Utils.findRequiredViewAsType(source, R.id.stv_picture_name, "field 'mStvPictureName'", SuperTextView.class);
    target.mStvFormat = Utils.findRequiredViewAsType(source, R.id.stv_format, "field 'mStvFormat'", SuperTextView.class);
    target.mStvSize = Utils.findRequiredViewAsType(source, R.id.stv_size, "field 'mStvSize'", SuperTextView.class);
    target.mStvFile = Utils.findRequiredViewAsType(source, R.id.stv_file, "field 'mStvFile'", SuperTextView.class);
    // The status row is found and cast in two steps because the same view also needs a click
    // listener.
    view = Utils.findRequiredView(source, R.id.stv_status, "field 'mStvStatus' and method 'onClick'");
    target.mStvStatus = Utils.castView(view, R.id.stv_status, "field 'mStvStatus'", SuperTextView.class);
    view7f09056d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCenterAlbumUpdateActivity target = this.target;
    // A null target means unbind already ran, so it throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.avLoadingIndicatorView = null;
    target.mStvPictureNumber = null;
    target.mStvPictureName = null;
    target.mStvFormat = null;
    target.mStvSize = null;
    target.mStvFile = null;
    target.mStvStatus = null;

    // Removing the listener drops its hold on the activity through target.
    view7f09056d.setOnClickListener(null);
    view7f09056d = null;

    super.unbind();
  }
}
