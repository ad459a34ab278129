/*
 * Connects a DesignFontMenuView to its inflated layout. The constructor looks up nine views by id.
 * Five of the eight fields also get a click listener that forwards to onViewClicked, while the
 * text field, the edit section and the wheel are only stored. The edit button gets a listener but
 * no field. Each clickable view is also kept here so that unbind can detach its listener; unbind
 * clears the panel's fields and those listeners, and throws if it is called twice.
 */
package com.meldavik.kusdom.widget.designbar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.recyclerview.WheelRecyclerView;

public class DesignFontMenuView_ViewBinding implements Unbinder {
  private DesignFontMenuView target;

  private View tvFontBackView;
  private View tvFontAddView;
  private View tvFontTypefaceView;
  private View tvFontColorView;
  private View lyDesignTickView;
  private View tvFontEditView;

  public DesignFontMenuView_ViewBinding(DesignFontMenuView target) {
    this(target, target);
  }

  public DesignFontMenuView_ViewBinding(final DesignFontMenuView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_font_back, "field 'tvFontBack' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws with the field name if it is
    // not, so changing the widget type in the layout fails here.
    target.tvFontBack = Utils.castView(view, R.id.tv_font_back, "field 'tvFontBack'", TextView.class);
    tvFontBackView = view;
    // Debouncing drops further clicks on any debounced view until the main thread re-enables
    // clicks after this one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_font_add, "field 'tvFontAdd' and method 'onViewClicked'");
    target.tvFontAdd = Utils.castView(view, R.id.tv_font_add, "field 'tvFontAdd'", TextView.class);
    tvFontAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_font_typeface, "field 'tvFontTypeface' and method 'onViewClicked'");
    target.tvFontTypeface = Utils.castView(view, R.id.tv_font_typeface, "field 'tvFontTypeface'", TextView.class);
    tvFontTypefaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_font_color, "field 'tvFontColor' and method 'onViewClicked'");
    target.tvFontColor = Utils.castView(view, R.id.tv_font_color, "field 'tvFontColor'", TextView.class);
    tvFontColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that need
    // no click listener.
    target.mEtTextSticker = Utils.findRequiredViewAsType(source, R.id.et_text_sticker, "field 'mEtTextSticker'", EditText.class);
    target.mLyFontEdit = Utils.findRequiredView(source, R.id.ly_font_edit, "field 'mLyFontEdit'");
    view = Utils.findRequiredView(source, R.id.ly_design_tick, "field 'mLyDesignTick' and method 'onViewClicked'");
    target.mLyDesignTick = view;
    lyDesignTickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wheelRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_typeface, "field 'wheelRecyclerView'", WheelRecyclerView.class);
    // The panel has no field for the edit button, so only its listener is bound and the message
    // names only the method.
    view = Utils.findRequiredView(source, R.id.tv_font_edit, "method 'onViewClicked'");
    tvFontEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes any later unbind throw IllegalStateException.
    DesignFontMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFontBack = null;
    target.tvFontAdd = null;
    target.tvFontTypeface = null;
    target.tvFontColor = null;
    target.mEtTextSticker = null;
    target.mLyFontEdit = null;
    target.mLyDesignTick = null;
    target.wheelRecyclerView = null;

    // Each stored view loses its listener, which holds the panel; the edit button is reachable
    // only through tvFontEditView, because the panel keeps no field for it.
    tvFontBackView.setOnClickListener(null);
    tvFontBackView = null;
    tvFontAddView.setOnClickListener(null);
    tvFontAddView = null;
    tvFontTypefaceView.setOnClickListener(null);
    tvFontTypefaceView = null;
    tvFontColorView.setOnClickListener(null);
    tvFontColorView = null;
    lyDesignTickView.setOnClickListener(null);
    lyDesignTickView = null;
    tvFontEditView.setOnClickListener(null);
    tvFontEditView = null;
  }
}
