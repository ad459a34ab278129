/*
 * Connects SelectPhotoActivity's annotated fields to their views by id, and routes clicks on the
 * puzzle button to its OnClick method through a debouncing listener. unbind clears those fields
 * and the listener; calling it a second time throws.
 */
package com.meldavik.kusdom.ui.activity.puzzle.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.meldavik.kusdom.R;

public class SelectPhotoActivity_ViewBinding implements Unbinder {
  private SelectPhotoActivity target;

  private View view2131296502;

  /**
   * Searches the window's decor view, so the views must already exist in the content view set by
   * setContentView.
   */
  public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvhasSelected = Utils.findRequiredViewAsType(source, R.id.tv_has_selected, "field 'mTvhasSelected'", TextView.class);
    // The title bar is optional, so the field may be left null.
    target.mTitlebar = Utils.findOptionalViewAsType(source, R.id.titlebar, "field 'mTitlebar'", BGATitleBar.class);
    // One lookup serves both the button field and its click handler.
    view = Utils.findRequiredView(source, R.id.btn_jigsaw_puzzle, "field 'button' and method 'OnClick'");
    target.button = Utils.castView(view, R.id.btn_jigsaw_puzzle, "field 'button'", Button.class);
    // Kept so unbind can detach the listener later.
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRvMyselecedPhoto = Utils.findRequiredViewAsType(source, R.id.rv_myseleced_photo, "field 'mRvMyselecedPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPhotoActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvhasSelected = null;
    target.mTitlebar = null;
    target.button = null;
    target.mRvMyselecedPhoto = null;

    view2131296502.setOnClickListener(null);
    view2131296502 = null;
  }
}
