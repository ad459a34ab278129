/*
 * Looks up the create screen's pager and page indicator in the fragment's root view and stores
 * them in the fragment's fields. unbind clears them again, and the base binding handles whatever
 * the parent class binds.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v1;

import android.view.View;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import io.github.kshitij_jain.indicatorview.IndicatorView;

public class CreateFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CreateFragment target;

  public CreateFragment_ViewBinding(CreateFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws at bind time if the layout lacks this id or the view is not a
    // RecyclerViewPager, so a broken layout fails at once rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mRecyclerView'", RecyclerViewPager.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'mIndicatorView'", IndicatorView.class);
  }

  @Override
  public void unbind() {
    CreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are, so a second unbind fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mIndicatorView = null;

    super.unbind();
  }
}
