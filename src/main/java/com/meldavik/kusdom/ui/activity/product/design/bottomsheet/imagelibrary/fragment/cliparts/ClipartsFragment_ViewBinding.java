/*
 * Binds ClipartsFragment's search field and search icon from the inflated view, and clears them
 * again on unbind, in addition to the base fragment's bindings.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.cliparts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;

public class ClipartsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ClipartsFragment target;

    public ClipartsFragment_ViewBinding(ClipartsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    }

    @Override
    public void unbind() {
        ClipartsFragment target = this.target;
        // A second unbind fails fast here, since the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared before the base unbind, so the fragment keeps no reference to
        // these views after it is torn down.
        target.mEtSearch = null;
        target.mIvSearch = null;

        super.unbind();
    }
}
