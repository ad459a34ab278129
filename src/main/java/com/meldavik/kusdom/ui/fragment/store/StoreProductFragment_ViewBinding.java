/*
 * Links the store product fragment to its layout. super first binds the inherited list views. The
 * bottom bar and filter view are then looked up by id, and bottom bar taps are sent to the
 * fragment's OnClick. unbind clears these references and the listener, and then defers to the base
 * binding.
 */
package com.meldavik.kusdom.ui.fragment.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseListFragment2_ViewBinding;
import com.meldavik.kusdom.widget.filter.FilterView;

public class StoreProductFragment_ViewBinding extends BaseListFragment2_ViewBinding {
    private StoreProductFragment target;

    private View lyBottomView;

    public StoreProductFragment_ViewBinding(final StoreProductFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the description text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.ly_bottom, "field 'mLyBottom' and method 'OnClick'");
        target.mLyBottom = view;
        lyBottomView = view;
        // The debouncing listener ignores taps that come too quickly after one another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.realFilterView = Utils.findRequiredViewAsType(source, R.id.real_filterView, "field 'realFilterView'", FilterView.class);
    }

    @Override
    public void unbind() {
        StoreProductFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLyBottom = null;
        target.realFilterView = null;

        lyBottomView.setOnClickListener(null);
        lyBottomView = null;

        super.unbind();
    }
}
