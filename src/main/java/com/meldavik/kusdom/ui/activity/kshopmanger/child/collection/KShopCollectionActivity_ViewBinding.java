/*
 * Wires the collection activity's search box, list and state view fields to their views by id on
 * top of the base list bindings, and clears them again on unbind. unbind may run only once per
 * binding; the target reference is dropped afterwards.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.collection;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseList2Activity_ViewBinding;
import com.meldavik.kusdom.widget.MultiStateView;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class KShopCollectionActivity_ViewBinding extends BaseList2Activity_ViewBinding {

    private KShopCollectionActivity target;

    @UiThread
    public KShopCollectionActivity_ViewBinding(KShopCollectionActivity target) {
        // Without an explicit source view, ids are looked up in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KShopCollectionActivity_ViewBinding(KShopCollectionActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup fails with an exception if the id is absent or the view has a different
        // type, so the layout must provide all three.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'mSearchView'", SearchView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRv'", SwipeMenuRecyclerView.class);
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        KShopCollectionActivity target = this.target;
        // A second unbind throws, because the target reference was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchView = null;
        target.mRv = null;
        target.mMultiStateView = null;

        // The activity's own fields are cleared first, then the base class clears the fields it
        // bound.
        super.unbind();
    }
}
