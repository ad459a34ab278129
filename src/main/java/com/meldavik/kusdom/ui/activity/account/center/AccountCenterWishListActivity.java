/*
 * Shows the user's wish list as a paged product list with removal and product opening. Action 1001
 * asks for confirmation, removes the product through the controller and reloads the list on
 * success. Action 1014 opens the product page. A product of type 1 is opened by its model with
 * "sku_type_create", and any other type by its long id with "sku_type_product". A failed removal
 * is shown in a modal dialog.
 */
package com.meldavik.kusdom.ui.activity.account.center;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomProduct;
import com.meldavik.kusdom.ui.adapter.KusdomProductListAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

@ContentView(R.layout.activity_user_wish_list)
public class AccountCenterWishListActivity
        extends BaseList2Activity<KusdomProduct, UserController.UserUiCallbacks>
        implements UserController.UserWishListUi {

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        mTitlebar.setTitleText(getString(R.string.activity_title_for_wish_list));

        // 3: empty state
        mMultiStateView.setViewForState(R.layout.multistateview_empty_wish_list,
                                        3);

        // Uses the same spacing values as the images screen.
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(1, 10);
        decoration.setPadding(mRecyclerView, 10, 0, 0, 0);
        mRecyclerView.addItemDecoration(decoration);
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext()
                .getMainController()
                .getUserController();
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
    protected void onItemClick(int actionId, KusdomProduct kusdomProduct, int position) {
        // The base class handles the click first; other action ids fall through unhandled.
        super.onItemClick(actionId, kusdomProduct, position);

        switch (actionId) {
            case 1001:
                deleteKusdomProduct(kusdomProduct);
                break;
            case 1014:
                // For example, product_type 1 passes getModel() with "sku_type_create", while
                // product_type 2 or 0 passes getLong_id() with "sku_type_product".
                if (kusdomProduct.getProduct_type() == 1) {
                    getCallbacks().showKusdomCatepageProductActivty(kusdomProduct.getModel(),
                                                                    "sku_type_create");
                } else {
                    getCallbacks().showKusdomCatepageProductActivty(kusdomProduct.getLong_id(),
                                                                    "sku_type_product");
                }
                break;
        }
    }

    /**
     * The dialog has a title but no message, and its cancel button only closes it. Confirming
     * shows the loading indicator, which onDeleteKusdomProductFinish or
     * onDeleteKusdomProductFailed hides.
     */
    private void deleteKusdomProduct(final KusdomProduct kusdomProduct) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_title_for_wish_list_with_cancel);
        builder.setNegativeButton(R.string.dialog_btn_for_wish_list_with_cancel, null);
        builder.setPositiveButton(R.string.dialog_btn_for_wish_list_with_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading(R.string.label_being_something);

                getCallbacks().deleteKusdomProduct(kusdomProduct);
            }
        });
        builder.create()
               .show();
    }

    @Override
    public void onDeleteKusdomProductFinish() {
        cancelLoading();

        // The controller does not return the removed product, so the whole list is reloaded from
        // the first page instead of one item being removed locally.
        getCallbacks().refresh();

        mSVProgressHUD.showSuccessWithStatus(getString(R.string.toast_for_wish_list_with_cancel_success_kusdom_product));
    }

    @Override
    public void onDeleteKusdomProductFailed(String msg) {
        cancelLoading();

        // The failure message stays up until the user closes it, unlike the HUD used for success.
        showAlertDialog(msg);
    }

    @Override
    public void showAlertDialog(String msg) {
        // Uses the platform AlertDialog, and its single button only dismisses it with no further
        // action.
        new android.app.AlertDialog.Builder(this).setMessage(msg)
                                                 .setPositiveButton(R.string.dialog_btn_for_wish_list_with_confirm,
                                                                    new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                DialogInterface dialog,
                                                                                int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    })
                                                 .show();
    }
}
