/*
 * Shows a paged list of sales records. The list base class drives loading and calls refreshPage
 * and nextPage, which hand off to the controller's callbacks. Results come back as
 * SalesRecordsModel items and are rendered by SalesRecordsAdapter. On a server error the message
 * is written into a text view of the multi-state view before the base class handles the error.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.controller.KShopMangerController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.adapter.SalesRecordsAdapter;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.model.SalesRecordsModel;
import com.meldavik.kusdom.util.ContentView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

/**
 * SaleHistory页面
 */
@ContentView(R.layout.activity_kshop_transaction_saleshistory)
public class KShopTransactionSalesHistoryActivity extends BaseList2Activity<SalesRecordsModel, KShopMangerController.KShopMangerUiCallbacks> implements
        KShopMangerController.KShopTransactionSalesHistoryActivityListUi {
    /**
     * Title text view inside the view for state 2. onResponseError writes server messages into it.
     */
    private TextView mTvTitle;

    @Override
    protected BaseController getController() {
        // The list screen is driven by the shared controller reached through the main controller.
        return getMainController().getKShopMangerController();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        // super runs first because the title bar, recycler view and multi-state view used below
        // are inherited fields.
        super.initializeViews(savedInstanceState);

        mTitlebar.setTitleText(getString(R.string.toolbar_titleText_kshoptransactionsaleshistoryactivity));

        //decoration
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(1, 5);
        // The same spacing value is used for the item margins and the recycler view's padding, so
        // the outer edge matches the gap between items.
        decoration.setPadding(mRecyclerView, 5);
        mRecyclerView.addItemDecoration(decoration);

        // States 3 and 2 both show the server error layout, so either state displays the same
        // screen.
        mMultiStateView.setViewForState(R.layout.multistateview_error_server, 3);
        mMultiStateView.setViewForState(R.layout.multistateview_error_server, 2);

        // The state 2 view is looked up right after its layout is set, and its tv_title is cached
        // for later error messages.
        View viewEmpty = mMultiStateView.getView(2);
        mTvTitle = viewEmpty.findViewById(R.id.tv_title);
    }

    @Override
    protected BaseAdapter<SalesRecordsModel> getAdapter() {
        return new SalesRecordsAdapter();
    }

    @Override
    protected void refreshPage() {
        // Both paging actions go through the callbacks, which load the data and pass it back to
        // this screen.
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    @Override
    public void onResponseError(ResponseError responseError) {
        // Guards against an error arriving before initializeViews has set these views; the base
        // handler still runs either way.
        if (mMultiStateView != null && mTvTitle != null) {
            mTvTitle.setText(responseError.getMessage());
        }
        super.onResponseError(responseError);
    }
}
