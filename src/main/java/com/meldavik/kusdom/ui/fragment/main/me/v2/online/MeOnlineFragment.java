/*
 * Hosts the signed-in user's "me" screen as a container that puts an account page and a store page
 * into R.id.fl_container and swaps between them. initializeViews creates both child fragments and
 * keeps them in a static two-slot array indexed by ACCOUNT_CENTER and STORE_CENTER, then loads
 * both with the account page shown. switchToAccount and switchToShop replace the root with a newly
 * built fragment. The controller is the application's user controller.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.online;

import android.os.Bundle;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.ui.fragment.main.me.v2.adapter.PagerFragmentAdapter;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.MyAccountFragment;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.store.StoreCenterFragment;
import com.meldavik.kusdom.util.ContentView;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * a child fragment 登录
 */
@ContentView(R.layout.fragment_main_me_online)
public class MeOnlineFragment extends BaseFragment<UserController.UserUiCallbacks> implements UserController.MainMeFragmentUI {


    /**
     * The array is static, so it is shared by every instance of this class. A later instance sees
     * the fragments an earlier one stored, and the null check then skips the load.
     */
    private static SupportFragment[] mFragments = new SupportFragment[2];
    public static final int ACCOUNT_CENTER = 0;
    public static final int STORE_CENTER = 1;
    private PagerFragmentAdapter mPagerFragmentAdapter;

    public MeOnlineFragment() {
        // Required empty public constructor
    }

    public static MeOnlineFragment newInstance() {

        Bundle args = new Bundle();
        MeOnlineFragment fragment = new MeOnlineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAccountChange() {

    }


    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        // The child fragments are kept in a static array and only loaded once
        if (mFragments[ACCOUNT_CENTER] == null && mFragments[STORE_CENTER] == null) {
            mFragments[ACCOUNT_CENTER] = MyAccountFragment.newInstance();
            mFragments[STORE_CENTER] = StoreCenterFragment.newInstance();

            // The index argument picks which of the two loaded fragments is shown first;
            // ACCOUNT_CENTER (0) makes the account page visible.
            loadMultipleRootFragment(R.id.fl_container, ACCOUNT_CENTER,
                    mFragments[ACCOUNT_CENTER],
                    mFragments[STORE_CENTER]);
        }
    }

    public void switchToAccount() {
        // Each call builds a fresh MyAccountFragment instead of reusing the one held in
        // mFragments.
        loadRootFragment(R.id.fl_container, MyAccountFragment.newInstance());
    }

    /**
     * 切换到商店视图
     */
    public void switchToShop() {
        loadRootFragment(R.id.fl_container, StoreCenterFragment.newInstance());
    }


    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }
}
