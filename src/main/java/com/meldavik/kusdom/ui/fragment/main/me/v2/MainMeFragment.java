/*
 * Hosts the "me" tab. When a user is logged in it fills its container with an online child
 * fragment, and otherwise with an offline one. A toolbar button toggles the online child between
 * its account and store views. On first visibility and on every account change, uapdateUI swaps
 * the root child and sets the button's visibility, and a 500 ms post then resets the toggle to the
 * account view. The int field state records the current view and decides which switch the next
 * click calls, while mHandler holds the pending reset until onDestroy clears it.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.fragment.main.me.v2.offline.v2.MeOfflineFragment;
import com.meldavik.kusdom.ui.fragment.main.me.v2.online.MeOnlineFragment;
import com.meldavik.kusdom.util.ContentView;

/**
 * 个人主页
 */
@ContentView(R.layout.fragment_main_me)
public class MainMeFragment extends BaseFragment<UserController.UserUiCallbacks> implements UserController.MainMeFragmentUI {
    /**
     * State values read by the toolbar click handler; state starts at stateAccountManger.
     */
    public final int stateAccountManger = 1;//账户管理
    public final int stateStoreManger = 2;//商店管理

    @BindView(R.id.v_statusbar) View mVStateBar;
    @BindView(R.id.iv_toolbar_right) ImageView mIvToolbarRight;
    public int state=stateAccountManger;
    /**
     * Main-thread handler that holds the delayed reset posted by onAccountChange.
     */
    private final Handler mHandler = new Handler();


    @Override
    public void onDestroy() {
        // Drops the pending reset so switchToAccountCenter cannot run on a destroyed fragment and
        // touch its released views.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The instanceof check lets the fragment sit in another activity without a
        // ClassCastException; only a MainActivity host gets its tab bar shown.
        if(getActivity() instanceof MainActivity)
            ((MainActivity)getActivity()).displayTab(true);
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        //状态栏占位高度
        mVStateBar.getLayoutParams().height=BarUtils.getStatusBarHeight();
        mIvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between the two values: from 1 a click moves to the store view (state 2),
                // and from 2 it moves back to the account view (state 1); any other value does
                // nothing.
                switch (state){
                    case stateAccountManger:
                        switchToStoreCenter();
                        break;
                    case stateStoreManger:
                        switchToAccountCenter();
                        break;
                }
            }
        });
    }

    /**
     * 切换到账户管理中心
     */
    private void switchToAccountCenter(){
        this.state=stateAccountManger;
        // The icon shows where the next click leads, so the account view displays the shop icon.
        mIvToolbarRight.setImageResource(R.drawable.ic_me_toolbar_shop);
        // Only the online child has account and shop views; with the offline child loaded, only
        // the state and the icon change.
        if(getTopChildFragment() instanceof MeOnlineFragment)
            ((MeOnlineFragment)getTopChildFragment()).switchToAccount();
    }

    /**
     * 切换到商店管理中心
     */
    private void switchToStoreCenter(){
        this.state=stateStoreManger;
        mIvToolbarRight.setImageResource(R.drawable.ic_me_toolbar_account);
        if(getTopChildFragment() instanceof MeOnlineFragment)
            ((MeOnlineFragment)getTopChildFragment()).switchToShop();
    }

    @Override
    public void onAccountChange() {
        uapdateUI();
        // Runs after uapdateUI has loaded the new root child and resets to the account view
        // whatever the old state was; onDestroy removes it if the fragment dies first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switchToAccountCenter();
            }
        },500);
    }

    private void uapdateUI() {
        mTitlebar.setTitleText(R.string.title_me);
        // The toggle button appears only when logged in, matching the child that is loaded below.
        mIvToolbarRight.setVisibility(AppHelper.isLoggin() ?View.VISIBLE:View.GONE);
        if (AppHelper.isLoggin()) {
                loadRootFragment(R.id.fl_container, MeOnlineFragment.newInstance());
        } else {
                loadRootFragment(R.id.fl_container, MeOfflineFragment.newInstance());
        }
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Builds the content the first time the user sees the fragment.
        onAccountChange();
    }
}
