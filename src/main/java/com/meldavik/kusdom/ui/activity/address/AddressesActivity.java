/*
 * Shows the user's delivery addresses in a pull-to-refresh list and serves two modes chosen by the
 * boolean "_obj" intent extra: managing addresses, or picking one to hand back to the caller. User
 * actions such as refresh, add, edit, delete and set default go to the address controller's
 * callbacks. The controller reports back through the KusdomAddressListUi methods, among them
 * onFinishRequest, deleteFinish and setDefaultFinish. A MultiStateView switches between content
 * (0), loading (1), error (2) and empty (3) states as those results arrive.
 */
package com.meldavik.kusdom.ui.activity.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.titlebar.BGATitleBar;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.AddressController;
import com.meldavik.kusdom.model.bean.KusdomAddress;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ViewEventListener;
import com.meldavik.kusdom.widget.MultiStateView;
import com.meldavik.kusdom.widget.springview.KusdomSpringViewHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_addresses)
public class AddressesActivity extends BaseActivity<AddressController.KusdomAddressUiCallbacks>
        implements AddressController.KusdomAddressListUi, ViewEventListener<KusdomAddress> {
    @BindView(R.id.multi_state_view)
    MultiStateView mMultiStateView;
    @BindView(R.id.refresh_layout)
    SpringView mRefreshLayout2;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.btn_add_new_address)
    Button mBtnAddNewAddress;
    private DeliveryAddressAdapter mDeliveryAddressAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Last list received in onFinishRequest; setDefaultFinish rewrites the default flag on its
     * items.
     */
    private List<KusdomAddress> mKusdomAddressList = new ArrayList<>();
    /**
     * True in pick mode: clicks return an address as the activity result, and delete buttons are
     * hidden.
     */
    private boolean mIsChooseAddress;

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getAddressController();
    }

    @Override
    protected void handleIntent(Intent intent, Display display) {
        // A missing extra means management mode.
        mIsChooseAddress = intent.getBooleanExtra("_obj", false);
    }

    @Override
    protected void initializeViews(Bundle savedState) {
        // The mode flag comes from handleIntent; with its default of false the management title is
        // shown.
        if (mIsChooseAddress){
            mTitlebar.setTitleText(getString(R.string.activity_title_for_delivery_address_with_pick));
        }else{
            mTitlebar.setTitleText(getString(R.string.activity_title_for_delivery_address_with_manger));
        }
        mTitlebar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                finish();
            }

            @Override
            public void onClickRightCtv() {
                // The right title-bar action opens the address form, the same as the add button.
                getCallbacks().showAddressCreateOrUpdateActivity();
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }

            @Override
            public void onClickTitleCtv() {

            }
        });
        // state 3: empty
        mMultiStateView.setViewForState(R.layout.multistateview_empty_address, 3);
        //SpringView下拉刷新模式
        mRefreshLayout2.setType(SpringView.Type.FOLLOW);
        //SpringView监听器 可以监听下拉/上拉事件
        mRefreshLayout2.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down only asks the controller to reload; the header is stopped again in
                // onFinishRequest or onResponseError.
                getCallbacks().refresh();
            }

            @Override
            public void onLoadmore() {

            }
        });
        //SpringView视图添加自定义的头部、尾部
        mRefreshLayout2.setHeader(new KusdomSpringViewHeader(this));

        //配置对象
        mDeliveryAddressAdapter = new DeliveryAddressAdapter(mRecyclerView, R.layout.adapter_delivery_address);
        //RecyclerView点击事件
        mDeliveryAddressAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // In pick mode the item is marked default locally before the request and returned
                // as the result; the screen itself is closed from setDefaultFinish once the server
                // confirms.
                if (mIsChooseAddress){
                    mDeliveryAddressAdapter.getItem(position).setIs_default("1");
                    getCallbacks().setDefaultAddress(mDeliveryAddressAdapter.getItem(position));
                    Intent intent = new Intent();
                    intent.putExtra("_obj",mDeliveryAddressAdapter.getItem(position));
                    setResult(RESULT_OK,intent);
                }else{
                    // In management mode a tap opens the address for editing.
                    getCallbacks().showChangeAddress(mDeliveryAddressAdapter.getItem(position));
                }
            }
        });
        //RecyclerView之间的间距
        LayoutMarginDecoration lm = new LayoutMarginDecoration(1, 15);
        lm.setPadding(mRecyclerView, 15, 15, 0, 0);
        mRecyclerView.addItemDecoration(lm);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // state 1: loading
        mMultiStateView.setState(1);
        //HeaderAndFooterWrapper
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mDeliveryAddressAdapter);
        // The wrapper, not mDeliveryAddressAdapter, is the RecyclerView's adapter, so later data
        // changes are signalled on the wrapper.
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back from the address form: the list is loaded again
        getCallbacks().refresh();
    }

    @Override
    public void onStartRequest(int requestCode) {
        // state 0: content, state 1: loading
        if (mMultiStateView.getState() != 0){
            // Only a screen not yet showing content switches to loading; while a list is shown, a
            // refresh keeps it visible under the pull-down header.
            mMultiStateView.setState(1);
        }
    }

    @Override
    public void onFinishRequest(List<KusdomAddress> objectList, int responseCode, boolean hasMoreData) {
        // The pull header is stopped on every result, including an empty one.
        mRefreshLayout2.onFinishFreshAndLoad();
        // A null or empty result shows the empty state and leaves the adapter's previous items in
        // place.
        if (objectList == null || objectList.isEmpty()) {
            mMultiStateView.setState(3);
        } else {
            // The field and the adapter both receive this same list object.
            mKusdomAddressList = objectList;
            mDeliveryAddressAdapter.setData(objectList);
            mHeaderAndFooterWrapper.notifyDataSetChanged();
            mMultiStateView.setState(0);
        }
    }

    @Override
    public void onResponseError(ResponseError error) {
        // cancelLoading pairs with the showLoading call made before a delete.
        cancelLoading();
        mRefreshLayout2.onFinishFreshAndLoad();
        // state 2: error
        if (mMultiStateView.getState() != 0){
            mMultiStateView.setState(2).setTitle(error.getMessage()).setButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新加载页面并刷新
                    mMultiStateView.setState(1);
                    getCallbacks().refresh();
                }
            });
        }else{
            mSVProgressHUD.showErrorWithStatus(error.getMessage());
        }
    }

    @Override
    public void deleteFinish(KusdomAddress response) {
        cancelLoading();
        //刷新列表
        mDeliveryAddressAdapter.removeItem(response);
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        mSVProgressHUD.showSuccessWithStatus(getString(R.string.toast_success_address_delete));
    }

    @Override
    public void deleteFailed(String msg) {
        cancelLoading();
        showAlertDialog(msg);
    }

    @Override
    public void setDefaultFinish(KusdomAddress kusdomAddress) {
        cancelLoading();
        // In pick mode the screen closes through the display once the server accepts the default;
        // the result was already set by the click.
        if (mIsChooseAddress){
            Display display = getDisplay_2();
            if (display != null) {
                display.finishActivity();
            }
        }else{
            // Items whose id matches become "1" and all others "0"; for example, with ids 4, 7 and
            // 9 and address 7 chosen, the flags become 0, 1, 0.
            for (KusdomAddress item : mKusdomAddressList) {
                item.setIs_default(item.getAddress_id() == kusdomAddress.getAddress_id() ? "1" : "0");
            }
            // getAdapter returns the header/footer wrapper set in initializeViews, so this redraws
            // the checkboxes through it.
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    public void updateFailed(String msg) {
        showAlertDialog(msg);
    }

    public class DeliveryAddressAdapter extends BGARecyclerViewAdapter<KusdomAddress> {
        public DeliveryAddressAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        public DeliveryAddressAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, final KusdomAddress model) {
            // Each null or empty field is shown as "-".
            String first_name = TextUtils.isEmpty(model.getFirstname())?"-":model.getFirstname();
            String phone = TextUtils.isEmpty(model.getPhone())?"-":model.getPhone();
            String address1 = TextUtils.isEmpty(model.getAddress_1())?"-":model.getAddress_1();
            // Postcode, zone, city and country are joined by commas; for example, postcode 12345,
            // an empty zone, city A and country B give "12345,-,A,B".
            String address2 = String.format("%s,%s,%s,%s",
                    TextUtils.isEmpty(model.getPostcode())?"-":model.getPostcode(),
                    TextUtils.isEmpty(model.getZone())?"-":model.getZone(),
                    TextUtils.isEmpty(model.getCity())?"-":model.getCity(),
                    TextUtils.isEmpty(model.getCountry())?"-":model.getCountry());
            helper.setText(R.id.tv_account_name, first_name)
                    .setText(R.id.tv_account_phone_number, phone)
                    .setText(R.id.tv_address_delivery, address1)
                    .setText(R.id.tv_address_country_reg_city, address2);
            CheckBox item_checkbox = helper.getView(R.id.item_checkbox);
            // Only the exact string "1" counts as default; any other value, null included, leaves
            // the box unchecked and the label grey.
            item_checkbox.setChecked("1".equals(model.getIs_default()));
            TextView tv_is_def = helper.getView(R.id.tv_is_def);
            tv_is_def.setTextColor("1".equals(model.getIs_default())
                    ? getResources().getColor(R.color.custom_orange)
                    : Color.parseColor("#9C9C9C"));
            // The default-address area acts like a row tap in either mode, except that in pick
            // mode it does not mark the item default locally first.
            helper.getView(R.id.v_def_delivery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsChooseAddress){
                        getCallbacks().setDefaultAddress(model);
                        Intent intent = new Intent();
                        intent.putExtra("_obj",model);
                        setResult(RESULT_OK,intent);
                    }else{
                        getCallbacks().showChangeAddress(model);
                    }
                }
            });
            ImageView btn_del = helper.getView(R.id.btn_del);
            btn_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteAddress(model);
                }
            });
            // Deletion is offered only in management mode.
            btn_del.setVisibility(mIsChooseAddress ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_add_new_address)
    public void onClick(View v) {
        // Only the add button is bound to this handler, so other ids are ignored.
        final int id = v.getId();
        if (id == R.id.btn_add_new_address) {
            getCallbacks().showAddressCreateOrUpdateActivity();
        }
    }



    /**
     * Asks for confirmation first; only the positive button shows the loading dialog and sends the
     * delete, whose outcome arrives in deleteFinish or deleteFailed.
     */
    private void deleteAddress(final KusdomAddress model) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_delete_title);
        builder.setMessage(R.string.dialog_delete_message);
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading(R.string.label_being_something);
                getCallbacks().delete(model);
            }
        });
        builder.create().show();
    }

    @Override
    public void showAlertDialog(String errorMessage){
        // Uses the platform AlertDialog rather than the AppCompat one used in deleteAddress; its
        // single button only dismisses the dialog.
        new android.app.AlertDialog.Builder(this).setMessage(errorMessage)
                .setPositiveButton(R.string.dialog_btn_for_retrieve_password_with_confirm
                        , new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    @Override
    public void onViewEvent(int actionType,final KusdomAddress item,int position, final View view) {
        // Unknown action codes fall through and do nothing.
        switch (actionType) {
            case 1001://删除
                deleteAddress(item);
                break;
            case 1002://设为默认
                // Unlike a row tap, pick mode here finishes at once, without setting a result or
                // waiting for setDefaultFinish.
                if (mIsChooseAddress){
                    getCallbacks().setDefaultAddress(item);
                    finish();
                }else{
                    getCallbacks().showChangeAddress(item);
                }
                break;
            default:
                break;
        }
    }
}
