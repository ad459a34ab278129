/*
 * Binds KPDesignTextStickerInput to its views. The constructor looks up each required view under
 * source by id, stores it in the target's field, and attaches debounced click listeners on the
 * tick and font-style views that call target.OnClick. unbind clears those fields and listeners
 * again and may run only once.
 */
package com.meldavik.kusdom.widget.designbar;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class KPDesignTextStickerInput_ViewBinding implements Unbinder {
  private KPDesignTextStickerInput target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields have been nulled.
   */
  private View lyDesignTickView;

  private View lyFontStyleView;

  /**
   * Uses the widget itself as the root for the lookups, matching init, which inflates the layout
   * into the widget.
   */
  public KPDesignTextStickerInput_ViewBinding(KPDesignTextStickerInput target) {
    this(target, target);
  }

  public KPDesignTextStickerInput_ViewBinding(final KPDesignTextStickerInput target, View source) {
    this.target = target;

    View view;
    target.mEtTextSticker = Utils.findRequiredViewAsType(source, R.id.et_text_sticker, "field 'mEtTextSticker'", EditText.class);
    // findRequiredView throws if the id is absent under source. The message names the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.ly_design_tick, "field 'mLyDesignTick' and method 'OnClick'");
    target.mLyDesignTick = view;
    lyDesignTickView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one fast
    // double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_font_style, "field 'mLyFontStyle' and method 'OnClick'");
    target.mLyFontStyle = view;
    lyFontStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRvTvpeface = Utils.findRequiredViewAsType(source, R.id.rv_typeface, "field 'mRvTvpeface'", RecyclerView.class);
    target.mViewBottomFont = Utils.findRequiredView(source, R.id.view_bottom_font, "field 'mViewBottomFont'");
  }

  @Override
  public void unbind() {
    KPDesignTextStickerInput target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTextSticker = null;
    target.mLyDesignTick = null;
    target.mLyFontStyle = null;
    target.mRvTvpeface = null;
    target.mViewBottomFont = null;

    lyDesignTickView.setOnClickListener(null);
    lyDesignTickView = null;
    lyFontStyleView.setOnClickListener(null);
    lyFontStyleView = null;
  }
}
