/*
 * Builds the signed-in user's profile header and a paged account/store area from the stored
 * account. initializeViews does all the work, and only when AppHelper reports a login and a
 * non-null account. It loads the avatar, shows the last name, wires the settings button, and then
 * chooses one or two pages by the account's shop id. The pages come from a PagerFragmentAdapter on
 * the child fragment manager, with the TabLayout tied to the pager. When no one is signed in, the
 * views keep their layout defaults.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.online;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.ui.activity.shopdetail.widget.NoScrollViewPager;
import com.meldavik.kusdom.ui.fragment.main.me.v2.adapter.PagerFragmentAdapter;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.MyAccountHelper;
import com.meldavik.kusdom.util.ContentView;
import com.google.android.material.tabs.TabLayout;

/**
 * a child fragment 登录
 */
@ContentView(R.layout.fragment_main_me_online2)
public class MeOnlineFragment2 extends BaseFragment<UserController.UserUiCallbacks> implements UserController.MainMeFragmentUI {

    private PagerFragmentAdapter mPagerFragmentAdapter;
    @BindView(R.id.ucvp)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTab;
    @BindView(R.id.iv_account_thumb)
    ImageView mIvAccountThumb;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.iv_account_name)
    TextView mTvAccountName;

    public MeOnlineFragment2() {
        // Required empty public constructor
    }

    public static MeOnlineFragment2 newInstance() {

        Bundle args = new Bundle();
        MeOnlineFragment2 fragment = new MeOnlineFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAccountChange() {

    }


    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        if (AppHelper.isLoggin() && AppHelper.getAccount() != null) {

            // The avatar is decoded at 200 by 200 pixels and cached on disk in both source and
            // resized form. A thumbnail at 30% scale appears first, then cross-fades to the full
            // image.
            Glide.with(getActivity()).load(AppHelper.getAccount().getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(200,200)
                    .crossFade()
                    .thumbnail(0.3f)
                    .into(mIvAccountThumb);
            // The label shows the account's last name.
            String name = AppHelper.getAccount().getLastname();
            mTvAccountName.setText(name);

            mIvSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyAccountHelper.routeToMainMeSettingActivity();
                }
            });

            // A shop id that is present and not the string "0" is treated as having a store. For
            // example, null or "0" gives only the account page, while "57" gives both the account
            // and store pages.
            if (AppHelper.getAccount().getKshop_id() != null && !AppHelper.getAccount().getKshop_id().equals("0")) {

                // Existing tabs are cleared first, so running this again does not add tabs on top
                // of earlier ones.
                mTab.removeAllTabs();
                mTab.addTab(mTab.newTab());
                mTab.addTab(mTab.newTab());

                mViewPager.setAdapter(new PagerFragmentAdapter(getChildFragmentManager(), getString(R.string.lb_my_account), getString(R.string.lb_my_store)));
                // setupWithViewPager fills the tabs from the adapter's page titles and keeps tab
                // selection and page selection in step.
                mTab.setupWithViewPager(mViewPager);
                mTab.setVisibility(View.VISIBLE);
            } else {

                mTab.removeAllTabs();
                mTab.addTab(mTab.newTab());
                mViewPager.setAdapter(new PagerFragmentAdapter(getChildFragmentManager(), getString(R.string.lb_my_account)));
                mTab.setupWithViewPager(mViewPager);
                // With a single page the tab strip is hidden and takes up no space in the layout.
                mTab.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }
}
