/*
 * Connects the activity's two view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. unbind
 * works once; a second call throws because target is already null.
 */
package com.meldavik.kusdom.ui.fragment.main.home.home_v2.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.liuguangqiang.swipeback.SwipeBackLayout;

public class NewIndexProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewIndexProductActivity target;

  public NewIndexProductActivity_ViewBinding(NewIndexProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewIndexProductActivity_ViewBinding(NewIndexProductActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and names
    // the field in its message.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRv'", RecyclerView.class);
    target.mSwipeBackLayout = Utils.findRequiredViewAsType(source, R.id.swipeBackLayout, "field 'mSwipeBackLayout'", SwipeBackLayout.class);
  }

  @Override
  public void unbind() {
    NewIndexProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipeBackLayout = null;

    super.unbind();
  }
}
