/*
 * Binds a ShoppingCartPanel's clear text view and recycler view from a source view. Clicks on the
 * clear view are routed to the panel's onClick through a debouncing listener, and unbind undoes
 * both. The clicked view is kept in its own field so unbind can detach the listener.
 */
package com.meldavik.kusdom.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;

public class ShoppingCartPanel_ViewBinding implements Unbinder {
  private ShoppingCartPanel target;

  private View view7f0906cd;

  public ShoppingCartPanel_ViewBinding(ShoppingCartPanel target) {
    this(target, target);
  }

  public ShoppingCartPanel_ViewBinding(final ShoppingCartPanel target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, and castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_clear, "field 'mClearTxt' and method 'onClick'");
    target.mClearTxt = Utils.castView(view, R.id.txt_clear, "field 'mClearTxt'", TextView.class);
    view7f0906cd = view;
    // The debouncing listener drops rapid repeat clicks before delegating to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClearTxt = null;
    target.mRecyclerView = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the panel
    // reachable.
    view7f0906cd.setOnClickListener(null);
    view7f0906cd = null;
  }
}
