/*
 * Shows a two-column grid of KusdomDesign items and lets one be deleted after the user confirms.
 * Paging requests from the base list screen go to the user controller's callbacks through
 * refreshPage and nextPage. Row actions arrive in onItemClick. A confirmed delete calls
 * accountDesignDelete, and the controller answers through onAccountDesignDeleteFinish, which
 * reloads the list, or through onAccountDesignDeleteFailed.
 */
package com.meldavik.kusdom.ui.activity.account.center;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomDesign;
import com.meldavik.kusdom.ui.adapter.KusdomDesignListAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ToastUtil;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

/**
 * 个人中心-设计列表
 *
 */
@ContentView(R.layout.activity_user_designs)
public class AccountCenterDesignsActivity extends BaseList2Activity<KusdomDesign, UserController.UserUiCallbacks> implements UserController.UserDeignsListUi {

    /**
     * The list is served by the user controller, reached through the application's main
     * controller; every getCallbacks() call in this screen depends on this choice.
     */
    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }


    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        // The base setup runs first, before the title bar, the state view and the recycler view
        // are configured below.
        super.initializeViews(savedInstanceState);

        mTitlebar.setTitleText(getString(R.string.activity_title_for_my_designs));
        // 3: empty state
        mMultiStateView.setViewForState(R.layout.multistateview_empty_my_design,3);

        // The decoration's first argument, 2, matches spanCount below, so the column count must be
        // changed in both places together.
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(2,10);
        decoration.setPadding(mRecyclerView,10,0,0,0);
        mRecyclerView.addItemDecoration(decoration);

        int spanCount = 2;
        GridLayoutManager manager = new GridLayoutManager(this, spanCount);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected BaseAdapter<KusdomDesign> getAdapter() {
        return new KusdomDesignListAdapter();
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
    protected void onItemClick(int actionId, KusdomDesign kusdomDesign, int position) {
        super.onItemClick(actionId, kusdomDesign, position);
        // Action id 1001 asks before deleting, and 1015 opens the design's page by its long id
        // with type "sku_type_product"; any other id only gets the base handling.
        switch (actionId){
            case 1001:
                askDel(kusdomDesign.getLong_id());
                break;
            case 1015:
                getCallbacks().showKusdomCatepageProductActivty(kusdomDesign.getLong_id(), "sku_type_product");
                break;
            default:
                break;
        }
    }



    /**
     * Nothing is deleted until the positive button is pressed; the negative button has no
     * listener, so it only closes the dialog.
     */
    private void  askDel(final String long_id){
        AlertDialog.Builder  builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_delete_title);
        builder.setMessage(R.string.dialog_delete_message);
        builder.setNegativeButton(R.string.dialog_cancel,null);
        builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getCallbacks().accountDesignDelete(long_id);
            }
        });
       builder.create().show();
    }

    /**
     * The list reloads from the first page, so the deleted design drops out of the grid.
     */
    @Override
    public void onAccountDesignDeleteFinish() {
        getCallbacks().refresh();
    }

    @Override
    public void onAccountDesignDeleteFailed(String msg) {
        // A null or empty message shows nothing, so such a failure leaves the screen unchanged.
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
    }
}
