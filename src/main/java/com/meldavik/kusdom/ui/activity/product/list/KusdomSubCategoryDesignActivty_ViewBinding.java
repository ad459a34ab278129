/*
 * Binds the activity's view fields and its cart click handler to views found under a given root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root. Each lookup is required and typed, so a missing or wrongly typed view fails during
 * construction. The cart view is also kept in flActionCartView so unbind can remove the click
 * listener it installed.
 */
package com.meldavik.kusdom.ui.activity.product.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

public class KusdomSubCategoryDesignActivty_ViewBinding extends BaseActivity_ViewBinding {
    private KusdomSubCategoryDesignActivty target;

    /**
     * Held only so unbind can detach the listener set on it.
     */
    private View flActionCartView;

    @UiThread
    public KusdomSubCategoryDesignActivty_ViewBinding(KusdomSubCategoryDesignActivty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KusdomSubCategoryDesignActivty_ViewBinding(final KusdomSubCategoryDesignActivty target, View source) {
        super(target, source);

        this.target = target;

        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tabLayout_10 = Utils.findRequiredViewAsType(source, R.id.tl_10, "field 'tabLayout_10'", SlidingTabLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fl_action_cart, "field 'mFlActionCart' and method 'onViewClicked'");
        target.mFlActionCart = view;
        flActionCartView = view;
        // The debouncing listener forwards taps to onViewClicked with the tapped view, which
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBadgeView = Utils.findRequiredViewAsType(source, R.id.badge_view, "field 'mBadgeView'", BGABadgeTextView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PageBottomTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KusdomSubCategoryDesignActivty target = this.target;
        // Clearing target first makes a second unbind throw here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp = null;
        target.tabLayout_10 = null;
        target.mFlActionCart = null;
        target.mBadgeView = null;
        target.tab = null;

        flActionCartView.setOnClickListener(null);
        flActionCartView = null;

        // Base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
