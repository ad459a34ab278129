/*
 * Container for the store tab that picks which child to show. When the user is logged in, an
 * account whose shop id is exactly "0" gets NoStoreFragment and any other id gets MyStoreFragment,
 * loaded as the root child into the container view. Nothing is loaded when the user is logged out.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.store;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KShopMangerController;
import com.meldavik.kusdom.util.ContentView;

import me.yokeyword.fragmentation.SupportFragment;

@ContentView(R.layout.fragment_main_me_v2_child_storecenter)
public class StoreCenterFragment extends BaseFragment<KShopMangerController.KShopMangerUiCallbacks> implements KShopMangerController.StoreCenterUI {

    public static final int NoSOTRE = 0;
    public static final int MYSTORE = 1;

    private SupportFragment[] mFragments = new SupportFragment[2];

    /**
     * setState and the two switch methods record this value, but updateUI chooses the child from
     * the account's shop id, not from this field.
     */
    public State state = State.NOSTORE;

    public enum State {
        HASSTORE,  //有店铺
        NOSTORE;  //无店铺
    }


    public void setState(State state) {
        this.state = state;
        updateUI();
    }

    public void switchHasStore() {
        state = State.HASSTORE;
        updateUI();
    }

    public void switchNoStore() {
        state = State.NOSTORE;
        updateUI();
    }

    public static StoreCenterFragment newInstance() {
        Bundle args = new Bundle();
        StoreCenterFragment fragment = new StoreCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getKShopMangerController();
    }


    /**
     * A child is loaded only when neither store fragment is already attached, so a restored
     * fragment does not stack a second root child.
     */
    @Override
    protected void initializeViews(@Nullable Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        NoStoreFragment firstFragment = findChildFragment(NoStoreFragment.class);

        if (firstFragment == null && findChildFragment(MyStoreFragment.class) == null) {
            updateUI();
        }
    }

    /**
     * Calls getKshop_id().equals on the logged-in account, so the shop id must be non-null. Each
     * call loads a new root child instance.
     */
    private void updateUI() {
        if (AppHelper.isLoggin()) {
            if (AppHelper.getAccount().getKshop_id().equals("0")) {
                loadRootFragment(R.id.fl_container, NoStoreFragment.newInstance());
            } else {
                loadRootFragment(R.id.fl_container, MyStoreFragment.newInstance());
            }
        }
    }
}
