/*
 * Connects a DesignBarView to its inflated layout. The constructor finds each of the five bottom
 * menu buttons by id, stores it in the view's matching field and in a private field here, and
 * gives it a click listener that forwards to the view's OnClick handler. unbind reverses this: it
 * clears the view's fields, detaches every listener and drops its own references, and it can
 * succeed only once.
 */
package com.meldavik.kusdom.widget.designbar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class DesignBarView_ViewBinding implements Unbinder {
  private DesignBarView target;

  private View bottomMenuImageView;
  private View bottomMenuPuzzleView;
  private View bottomMenuGalleryView;
  private View bottomMenuTxtView;
  private View bottomMenuSaveView;

  /**
   * Uses the view itself as the source, so the ids are looked up among its own children.
   */
  public DesignBarView_ViewBinding(DesignBarView target) {
    this(target, target);
  }

  public DesignBarView_ViewBinding(final DesignBarView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and puts the field and method names in the
    // message, so a layout missing a button fails at binding time rather than on first use.
    view = Utils.findRequiredView(source, R.id.bottom_menu_image, "field 'mBottomMenuImage' and method 'OnClick'");
    target.mBottomMenuImage = view;
    bottomMenuImageView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // re-enables clicks after this one, so a quick double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_menu_puzzle, "field 'mBottomMenuPuzzle' and method 'OnClick'");
    target.mBottomMenuPuzzle = view;
    bottomMenuPuzzleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_menu_gallery, "field 'mBottomMenuGallery' and method 'OnClick'");
    target.mBottomMenuGallery = view;
    bottomMenuGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_menu_txt, "field 'mBottomMenuTxt' and method 'OnClick'");
    target.mBottomMenuTxt = view;
    bottomMenuTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_menu_save, "field 'mBottomMenuSave' and method 'OnClick'");
    target.mBottomMenuSave = view;
    bottomMenuSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clearing target before anything else makes a second call throw IllegalStateException instead
   * of running on the nulled views.
   */
  @Override
  public void unbind() {
    DesignBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomMenuImage = null;
    target.mBottomMenuPuzzle = null;
    target.mBottomMenuGallery = null;
    target.mBottomMenuTxt = null;
    target.mBottomMenuSave = null;

    // Detaching each listener removes the anonymous classes, which hold the target, from the
    // buttons; the stored view references are then dropped.
    bottomMenuImageView.setOnClickListener(null);
    bottomMenuImageView = null;
    bottomMenuPuzzleView.setOnClickListener(null);
    bottomMenuPuzzleView = null;
    bottomMenuGalleryView.setOnClickListener(null);
    bottomMenuGalleryView = null;
    bottomMenuTxtView.setOnClickListener(null);
    bottomMenuTxtView = null;
    bottomMenuSaveView.setOnClickListener(null);
    bottomMenuSaveView = null;
  }
}
