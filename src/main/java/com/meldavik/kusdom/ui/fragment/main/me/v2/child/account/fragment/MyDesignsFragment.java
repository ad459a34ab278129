/*
 * Lists the user's designs in a two-column grid, opens a design's product page when it is tapped,
 * and deletes a design after the user confirms. Paging goes through the user controller's refresh
 * and nextPage callbacks, and rows come from KusdomDesignListAdapter. After a delete request, the
 * controller reports back through onAccountDesignDeleteFinish, which reloads the list, or
 * onAccountDesignDeleteFailed, which shows the error.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseListFragment2;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomDesign;
import com.meldavik.kusdom.ui.adapter.KusdomDesignListAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ToastUtil;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

@ContentView(R.layout.fragment_my_designs)
public class MyDesignsFragment extends BaseListFragment2<KusdomDesign, UserController.UserUiCallbacks> implements UserController.UserDeignsListUi {

    public static MyDesignsFragment newInstance() {
        Bundle args = new Bundle();
        MyDesignsFragment fragment = new MyDesignsFragment();
        return fragment;
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getUserController();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // 3 is the empty state of the multi-state view
        mMultiStateView.setViewForState(R.layout.multistateview_empty_my_design, 3
        );
        // Two columns with spacing 10; the span count given to the decoration matches the two-span
        // GridLayoutManager set below.
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(2, 10);
        decoration.setPadding(mRecyclerView, 10, 0, 0, 0);
        mRecyclerView.addItemDecoration(decoration);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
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
    protected void onItemClick(int actionMode, KusdomDesign data) {
        super.onItemClick(actionMode, data);
        switch (actionMode) {
            case 1001:
                askDel(data.getLong_id());
                break;
            case 1015:
                getCallbacks().showKusdomCatepageProductActivty(data.getLong_id(), "sku_type_product");
                break;
        }
    }

    /**
     * Cancel has no listener and only closes the dialog. Confirm sends the delete for this long
     * id, and the list stays unchanged until the controller calls one of the two delete callbacks.
     */
    private void askDel(final String long_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_delete_title);
        builder.setMessage(R.string.dialog_delete_message);
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getCallbacks().accountDesignDelete(long_id);
            }
        });
        builder.create().show();
    }

    @Override
    public void onAccountDesignDeleteFinish() {
        getCallbacks().refresh();
    }

    @Override
    public void onAccountDesignDeleteFailed(String error) {
        // A null or empty error message shows no toast.
        if (!TextUtils.isEmpty(error)) ToastUtil.showToast(error);
    }
}
