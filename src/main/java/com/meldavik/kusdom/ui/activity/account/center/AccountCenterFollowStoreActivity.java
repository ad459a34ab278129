/*
 * Lists the followed KusdomStore entries in a single column and handles unfollowing and opening a
 * store. Paging goes through refreshPage and nextPage to the user controller's callbacks. Action
 * 1001 opens a confirm dialog whose positive button shows a loading indicator and sends the whole
 * store object to deleteKusdomStore. Both result callbacks hide that indicator: success reloads
 * the list and shows a success status, and failure shows the message in an alert dialog. Other
 * response errors also show their message as an error status.
 */
package com.meldavik.kusdom.ui.activity.account.center;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomStore;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.adapter.KusdomStroeListAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

@ContentView(R.layout.activity_user_follow_store)
public class AccountCenterFollowStoreActivity extends BaseList2Activity<KusdomStore,UserController.UserUiCallbacks> implements UserController.UserFollowStoreListUi{

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        mTitlebar.setTitleText(getString(R.string.lb_my_following));

        // A grid with one span acts as a plain vertical list; the decoration's count of 1 matches
        // it.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(1,10);
        decoration.setPadding(mRecyclerView,10,0,0,0);
        mRecyclerView.addItemDecoration(decoration);

        // 3: empty state
        mMultiStateView.setViewForState(R.layout.multistateview_empty_follow_shops,3);
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    protected BaseAdapter<KusdomStore> getAdapter() {
        return new KusdomStroeListAdapter(this);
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
    protected void onItemClick(int actionId, KusdomStore kusdomStore, int position) {
        super.onItemClick(actionId, kusdomStore, position);
        // Action id 1001 unfollows after confirmation, and 1020 opens the store by its kshop id;
        // other ids only get the base handling.
        switch (actionId){
            case 1001:
                // 取消收藏
                deleteKusdomStore(kusdomStore);
                break;
            case 1020:
                getCallbacks().showKusdomStore(kusdomStore.getKshop_id());
                break;
            default:
                break;
        }
    }

    /**
     * The dialog has a title and two buttons but no message; only the positive button starts the
     * request.
     */
    private void  deleteKusdomStore(final KusdomStore kusdomStore){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_title_for_follow_shops_with_cancel);
        builder.setNegativeButton(R.string.dialog_btn_for_follow_shops_with_cancel,null);
        builder.setPositiveButton(R.string.dialog_btn_for_follow_shops_with_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The loading indicator shown here is paired with cancelLoading in both
                // onDeleteKusdomStoreFinish and onDeleteKusdomStoreFailed.
                showLoading(R.string.label_being_something);
                getCallbacks().deleteKusdomStore(kusdomStore);
            }
        });
        builder.create().show();
    }

    /**
     * The loading indicator is hidden first, then the list reloads so the unfollowed store
     * disappears, then a success status is shown.
     */
    @Override
    public void onDeleteKusdomStoreFinish() {
        cancelLoading();
        getCallbacks().refresh();
        mSVProgressHUD.showSuccessWithStatus(getString(R.string.toast_for_follow_shops_with_cancel_success_kusdom_product));
    }

    @Override
    public void onDeleteKusdomStoreFailed(String msg) {
        cancelLoading();
        showAlertDialog(msg);
    }


    /**
     * After the base handling, error.getMessage() is read without a null check, so error must not
     * be null.
     */
    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
        mSVProgressHUD.showErrorWithStatus(error.getMessage());
    }
}
