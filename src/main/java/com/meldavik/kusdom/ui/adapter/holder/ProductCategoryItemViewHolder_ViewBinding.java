/*
 * Sets the name text and badge fields of ProductCategoryItemViewHolder from its row by id, and
 * nulls them again in unbind.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.meldavik.kusdom.R;

public class ProductCategoryItemViewHolder_ViewBinding implements Unbinder {
    private ProductCategoryItemViewHolder target;

    /**
     * Lookups throw if either id is missing from source or has the wrong view type; the badge must
     * be a BGABadgeFrameLayout.
     */
    public ProductCategoryItemViewHolder_ViewBinding(ProductCategoryItemViewHolder target, View source) {
        this.target = target;
        target.mNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mNameTxt'", TextView.class);
        target.mBadgeView = Utils.findRequiredViewAsType(source, R.id.badge_view, "field 'mBadgeView'", BGABadgeFrameLayout.class);
    }

    @Override
    public void unbind() {
        ProductCategoryItemViewHolder target = this.target;
        // Because target is nulled before the fields, calling unbind twice throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mNameTxt = null;
        target.mBadgeView = null;
    }
}
