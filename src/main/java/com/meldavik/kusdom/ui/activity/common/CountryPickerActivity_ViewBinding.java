/*
 * Assigns the activity's indexable list and search view from a root view, failing if either id is
 * missing or has the wrong type, and clears both on unbind.
 */
package com.meldavik.kusdom.ui.activity.common;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;

import me.yokeyword.indexablerv.IndexableLayout;

public class CountryPickerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CountryPickerActivity target;

    @UiThread
    public CountryPickerActivity_ViewBinding(CountryPickerActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountryPickerActivity_ViewBinding(CountryPickerActivity target, View source) {
        super(target, source);

        this.target = target;

        target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'mSearchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        CountryPickerActivity target = this.target;
        // A second unbind throws here, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a repeat call reaches the check above.
        // The base binding is unbound last.
        this.target = null;

        target.indexableLayout = null;
        target.mSearchView = null;

        super.unbind();
    }
}
