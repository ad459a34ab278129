/*
 * Binds the views of MeOnlineFragment2 to its annotated fields with ButterKnife and clears them
 * again. The constructor first lets the base binding handle inherited fields, then looks up each
 * id in the source view. unbind nulls the fields before delegating to the base.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.online;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseFragment_ViewBinding;
import com.meldavik.kusdom.ui.activity.shopdetail.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class MeOnlineFragment2_ViewBinding extends BaseFragment_ViewBinding {
    private MeOnlineFragment2 target;

    public MeOnlineFragment2_ViewBinding(MeOnlineFragment2 target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when an id is absent or
        // its view has another type. The layout must therefore contain all five ids.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ucvp, "field 'mViewPager'", NoScrollViewPager.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTab'", TabLayout.class);
        target.mIvAccountThumb = Utils.findRequiredViewAsType(source, R.id.iv_account_thumb, "field 'mIvAccountThumb'", ImageView.class);
        target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
        target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.iv_account_name, "field 'mTvAccountName'", TextView.class);
    }

    @Override
    public void unbind() {
        MeOnlineFragment2 target = this.target;
        // A second unbind call fails here because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTab = null;
        target.mIvAccountThumb = null;
        target.mIvSetting = null;
        target.mTvAccountName = null;

        super.unbind();
    }
}
