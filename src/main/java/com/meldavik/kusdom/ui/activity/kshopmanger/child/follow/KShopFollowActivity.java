/*
 * Shows a paged grid of followed entries in three columns, built on BaseList2Activity. That base
 * class gets its controller, adapter and layout manager from the overrides here, while refreshPage
 * and nextPage hand the loading to the controller's UI callbacks. On a response error the server's
 * message is written into the error view before the base handler runs.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.follow;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.controller.KShopMangerController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.follow.adapter.FollowModelAdapter;
import com.meldavik.kusdom.ui.activity.kshopmanger.model.FollowModel;
import com.meldavik.kusdom.util.ContentView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

@ContentView(R.layout.activity_kshop_follow)
public class KShopFollowActivity extends BaseList2Activity<FollowModel, KShopMangerController.KShopMangerUiCallbacks>
        implements KShopMangerController.KShopFollowActivityListUi {
    private TextView mTvTitle;

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.toolbar_titleText_kshopfollowactivity));

        // The 3 matches the grid's span count in getLayoutManager and 10 is the spacing between
        // items; the list is also padded by 10 on each side.
        LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(3, 10);
        layoutMarginDecoration.setPadding(mRecyclerView, 10, 10, 10, 10);
        mRecyclerView.addItemDecoration(layoutMarginDecoration);

        // The same server-error layout is registered for states 3 and 2; mTvTitle is taken from
        // the state 2 view, so the message set in onResponseError appears there.
        mMultiStateView.setViewForState(R.layout.multistateview_error_server, 3);
        mMultiStateView.setViewForState(R.layout.multistateview_error_server, 2);
        mTvTitle = mMultiStateView.getView(2).findViewById(R.id.tv_title);
    }

    @Override
    protected BaseController getController() {
        return getMainController().getKShopMangerController();
    }

    @Override
    protected BaseAdapter<FollowModel> getAdapter() {
        return new FollowModelAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(this, 3);
    }

    @Override
    protected void refreshPage() {
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    @Override
    public void onResponseError(ResponseError error) {
        // The text is set before super.onResponseError, so the error view already holds the
        // message when the base handler deals with the error.
        if (null != mMultiStateView && null != mTvTitle) {
            mTvTitle.setText(error.getMessage());
        }

        super.onResponseError(error);
    }
}
