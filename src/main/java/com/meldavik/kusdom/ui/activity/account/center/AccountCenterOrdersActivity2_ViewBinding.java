/*
 * Binds the tab bar and pager fields of AccountCenterOrdersActivity2 from a view tree and clears
 * them on unbind. The one-argument constructor uses the activity window's decor view as that tree.
 * The base binding class is given the same target and source for the fields it handles.
 */
package com.meldavik.kusdom.ui.activity.account.center;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class AccountCenterOrdersActivity2_ViewBinding
        extends BaseActivity_ViewBinding {

    private AccountCenterOrdersActivity2 target;

    public AccountCenterOrdersActivity2_ViewBinding(AccountCenterOrdersActivity2 target) {
        this(target, target.getWindow()
                           .getDecorView());
    }

    public AccountCenterOrdersActivity2_ViewBinding(AccountCenterOrdersActivity2 target,
                                                    View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the view is missing or has another type, and the
        // quoted field name appears in that error.
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'",
                                                   TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager,
                                                         "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AccountCenterOrdersActivity2 target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTab = null;
        target.mViewPager = null;

        // This class's own fields are cleared before the base binding clears its own.
        super.unbind();
    }
}
