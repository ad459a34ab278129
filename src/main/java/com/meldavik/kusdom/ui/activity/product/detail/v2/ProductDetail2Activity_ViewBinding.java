/*
 * Connects ProductDetail2Activity to its layout. The constructor looks up the list, two buttons,
 * like icon, cart action and badge in the given root and stores them in the activity's fields.
 * Clicks on four of them go to the activity's onClick through debounced listeners. unbind detaches
 * those listeners and nulls every field. A missing view makes the required lookups throw, and a
 * second unbind throws IllegalStateException.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

public class ProductDetail2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private ProductDetail2Activity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view7f0900ea;

  private View view7f0900db;

  private View view7f090316;

  private View view7f090060;

  public ProductDetail2Activity_ViewBinding(ProductDetail2Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetail2Activity_ViewBinding(final ProductDetail2Activity target, View source) {
    super(target, source);

    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_design_now, "field 'btnDesignNow' and method 'onClick'");
    target.btnDesignNow = Utils.castView(view, R.id.btn_design_now, "field 'btnDesignNow'", Button.class);
    view7f0900ea = view;
    // Debouncing ignores a click that arrives before the previous one has been handled, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cart_add, "field 'btnCartAdd' and method 'onClick'");
    target.btnCartAdd = Utils.castView(view, R.id.btn_cart_add, "field 'btnCartAdd'", Button.class);
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onClick'");
    target.mIvLike = Utils.castView(view, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    view7f090316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_cart, "field 'mActionCart' and method 'onClick'");
    // Kept as a plain View, so no cast is needed.
    target.mActionCart = view;
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click listener, so unbind has no listener to remove for it.
    target.mBadgeView = Utils.findRequiredViewAsType(source, R.id.badge_view, "field 'mBadgeView'", BGABadgeTextView.class);
  }

  @Override
  public void unbind() {
    ProductDetail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the guard above.
    this.target = null;

    target.mRv = null;
    target.btnDesignNow = null;
    target.btnCartAdd = null;
    target.mIvLike = null;
    target.mActionCart = null;
    target.mBadgeView = null;

    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
