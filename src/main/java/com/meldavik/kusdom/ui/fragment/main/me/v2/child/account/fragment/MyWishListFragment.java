/*
 * Lists the products on the user's wish list in a two-column grid, opens a product when it is
 * tapped, and removes one after confirmation. The user controller's callbacks supply the pages and
 * carry out the removal. A loading indicator is shown from the confirm tap until the controller's
 * finish or failed callback. Both callbacks cancel it first, then either refresh the list and
 * report success or show the error in a dialog.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseListFragment2;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomProduct;
import com.meldavik.kusdom.ui.adapter.KusdomProductListAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

@ContentView(R.layout.fragment_user_wish_list)
public class MyWishListFragment extends BaseListFragment2<KusdomProduct, UserController.UserUiCallbacks> implements UserController.UserWishListUi {
    public static MyWishListFragment newInstance() {
        Bundle args = new Bundle();
        MyWishListFragment fragment = new MyWishListFragment();
        return fragment;
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // 3 is the empty state of the multi-state view
        mMultiStateView.setViewForState(R.layout.multistateview_empty_wish_list, 3
        );
        // Spacing 10 for two columns, the same span count as the GridLayoutManager set below.
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(2, 10);
        decoration.setPadding(mRecyclerView, 10, 0, 0, 0);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    protected BaseAdapter<KusdomProduct> getAdapter() {
        return new KusdomProductListAdapter();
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
    protected void onItemClick(int actionMode, KusdomProduct data) {
        super.onItemClick(actionMode, data);
        switch (actionMode) {
            case 1001:
                deleteKusdomProduct(data);
                break;

            case 1014:

                if (data.getProduct_type() == 1) {
                    getCallbacks().showKusdomCatepageProductActivty(data.getModel(), "sku_type_create");
                } else {
                    getCallbacks().showKusdomCatepageProductActivty(data.getLong_id(), "sku_type_product");
                }
                break;
        }
    }

    /**
     * Cancel only closes the dialog. Confirm shows the loading indicator before asking the
     * controller to delete, so the indicator stays up until onDeleteKusdomProductFinish or
     * onDeleteKusdomProductFailed cancels it.
     */
    private void deleteKusdomProduct(final KusdomProduct kusdomProduct) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_title_for_wish_list_with_cancel);
        builder.setNegativeButton(R.string.dialog_btn_for_wish_list_with_cancel, null);
        builder.setPositiveButton(R.string.dialog_btn_for_wish_list_with_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading(R.string.label_being_something);
                getCallbacks().deleteKusdomProduct(kusdomProduct);
            }
        });
        builder.create().show();
    }

    @Override
    public void onDeleteKusdomProductFinish() {
        cancelLoading();
        getCallbacks().refresh();
        mSVProgressHUD.showSuccessWithStatus(getString(R.string.toast_for_wish_list_with_cancel_success_kusdom_product));
    }

    @Override
    public void onDeleteKusdomProductFailed(String errMsg) {
        cancelLoading();
        showAlertDialog(errMsg);
    }

    @Override
    public void showAlertDialog(String errMsg) {
        new android.app.AlertDialog.Builder(getContext())
                .setMessage(errMsg)
                .setPositiveButton(R.string.dialog_btn_for_wish_list_with_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
