/*
 * Connects the social activity's recycler view and multi-state view fields to views in its layout,
 * by default searching under the window's decor view. A missing view, or one of the wrong type,
 * fails with an error naming the field. unbind nulls those fields once and then hands off to the
 * base binding.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.socical;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.meldavik.kusdom.widget.MultiStateView;

public class KShopSocialActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KShopSocialActivity target;

  public KShopSocialActivity_ViewBinding(KShopSocialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KShopSocialActivity_ViewBinding(KShopSocialActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv'", RecyclerView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    KShopSocialActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mMultiStateView = null;

    super.unbind();
  }
}
