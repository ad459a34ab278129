/*
 * Shows the user's orders as a paged list backed by the user controller. Refresh and next-page
 * requests go to the controller callbacks, and the empty state uses its own layout. Item action
 * 1004 opens that order's detail through showKusdomOrderDetail.
 */
package com.meldavik.kusdom.ui.activity.account.center;

import android.os.Bundle;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomOrder;
import com.meldavik.kusdom.ui.adapter.KusdomOrderListAdapter;
import com.meldavik.kusdom.util.ContentView;

/**
 * Implements UserOrdersListUi so the user controller can deliver order pages to this screen.
 */
@ContentView(R.layout.activity_user_orders)
public class AccountCenterOrdersActivity
        extends BaseList2Activity<KusdomOrder, UserController.UserUiCallbacks>
        implements UserController.UserOrdersListUi {

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        mTitlebar.setTitleText(getString(R.string.activity_title_for_orders));

        // 3: empty state
        mMultiStateView.setViewForState(R.layout.multistateview_empty_orders,
                                        3);
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext()
                .getMainController()
                .getUserController();
    }

    @Override
    protected BaseAdapter<KusdomOrder> getAdapter() {
        return new KusdomOrderListAdapter();
    }

    @Override
    protected void refreshPage() {
        // Both paging calls simply forward to the controller, which supplies the data for each
        // page.
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    @Override
    protected void onItemClick(int actionId, KusdomOrder kusdomOrder, int position) {
        // The base class handles the click first; only action 1004 is acted on here, and any other
        // action id is ignored.
        super.onItemClick(actionId, kusdomOrder, position);

        switch (actionId) {
            case 1004:
                getCallbacks().showKusdomOrderDetail(kusdomOrder);
                break;
        }
    }
}
