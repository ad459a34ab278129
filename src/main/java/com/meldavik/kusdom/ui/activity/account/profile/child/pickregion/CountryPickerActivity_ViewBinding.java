/*
 * Connects the two views that CountryPickerActivity marks with @BindView to their layout ids and
 * releases them again on unbind, with the base class binding its own views first through super.
 */
package com.meldavik.kusdom.ui.activity.account.profile.child.pickregion;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

import me.yokeyword.indexablerv.IndexableLayout;

public class CountryPickerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CountryPickerActivity target;

  public CountryPickerActivity_ViewBinding(CountryPickerActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CountryPickerActivity_ViewBinding(CountryPickerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'mSearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    CountryPickerActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexableLayout = null;
    target.mSearchView = null;

    super.unbind();
  }
}
