/*
 * Shows a paged list of shops that can be filtered by store type and sorted, and lets the user
 * open a shop or toggle following it. Startup runs in two steps: onCreate asks the controller for
 * store types, and only after onStoreTypeLoaded has filled the left menu does it request the shop
 * list. A menu pick stores only the chosen index and calls refresh, and getFilterStoreType and
 * getFilterStoreSort turn those indices into the selected items' values. A follow toggle shows a
 * loading indicator and records the shop id; onFollowSetFinish later writes the new status and
 * count into that row and redraws it.
 */
package com.meldavik.kusdom.ui.activity.shopstreet;

import android.os.Bundle;

import butterknife.BindView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.KshopController;
import com.meldavik.kusdom.model.bean.Storetype;
import com.meldavik.kusdom.model.bean.kshop.KshopStoreData;
import com.meldavik.kusdom.ui.activity.shopstreet.adapter.KusdomShopStreetAdapter;
import com.meldavik.kusdom.ui.fragment.main.create.v2.mydropdownview.MenuItem;
import com.meldavik.kusdom.ui.fragment.main.create.v2.mydropdownview.MyDropDownView;
import com.meldavik.kusdom.ui.fragment.product.shopsproduct.bean.SortBean;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_kshopstore)
public class KshopShopsStreetAcivity extends BaseList2Activity<KshopStoreData.DataBean.StoresBean, KshopController.KshopUiCallbacks> implements KshopController.KshopStoreAcivityUi {

    @BindView(R.id.mydropdownview)
    MyDropDownView myDropDownView;

    private String mFilterStoreType;
    private String mFilterStoreSort;

    /**
     * Store-type menu entries; empty until onStoreTypeLoaded appends one item per type, with the
     * type id as the value.
     */
    private List<MenuItem> leftMenuItemList = new ArrayList<>();
    /**
     * Sort menu entries, filled once in initializeViews from getRightMenuList.
     */
    private List<MenuItem> rightMenuItemList = new ArrayList<>();

    /**
     * Index into leftMenuItemList; 0 makes the first loaded type the initial filter.
     */
    private int leftMenuSelectedPosition = 0;
    /**
     * Index into rightMenuItemList; 0 selects the first sort option, "quantity", by default.
     */
    private int rightMenuSelectedPosition = 0;

    /**
     * Store id of the most recent follow toggle, set in onItemClick and returned by
     * getRequestParameter.
     */
    private String mKshop_id;

    /**
     * Builds the three sort options anew on each call; each SortBean pairs a localized label with
     * the value that getFilterStoreSort hands out.
     */
    public List<SortBean> getRightMenuList() {
        List<SortBean> sortList = new ArrayList<>();
        sortList.add(new SortBean(getString(R.string.label_order_by_product_listed), "quantity"));
        sortList.add(new SortBean(getString(R.string.label_order_by_followers), "follow"));
        sortList.add(new SortBean(getString(R.string.label_order_by_add_date), "adddate"));
        return sortList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSVProgressHUD = new SVProgressHUD(this);

        // Store types must arrive before the shop list is loaded, because onStoreTypeLoaded is
        // what starts the list request.
        getCallbacks().loadStoretype();

    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        mTitlebar.setTitleText(R.string.lb_shops_street);

        for(SortBean bean : getRightMenuList()) {
            rightMenuItemList.add(new MenuItem(bean.getTitle(), bean.getValue(), false));
        }

        myDropDownView.setDisplayLeftIcon(false);
        myDropDownView.setDisplayRightIcon(false);

        // The left list is handed over while still empty; onStoreTypeLoaded sets it again once
        // filled.
        myDropDownView.setLeftMenuItemList(leftMenuItemList);
        myDropDownView.setRightMenuItemList(rightMenuItemList);
        myDropDownView.setMyDropDownListener(new MyDropDownView.MyDropDownListener() {
            @Override
            public void onLeftIConClick() {

            }

            @Override
            public void onRightIconClick() {

            }

            @Override
            public void onLeftMenuItemClick(MenuItem menuItem, int position) {
                // Only the index is stored; getFilterStoreType resolves it to a value when asked.
                leftMenuSelectedPosition = position;

                getCallbacks().refresh();
            }

            @Override
            public void onRightMenuItemClick(MenuItem menuItem, int position) {
                rightMenuSelectedPosition = position;

                getCallbacks().refresh();
            }
        });
    }
    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getKshopController();
    }


    @Override
    protected BaseAdapter<KshopStoreData.DataBean.StoresBean> getAdapter() {
        return new KusdomShopStreetAdapter(this);
    }


    @Override
    public String getFilterStoreType() {
        // Expects store types to be loaded: get throws IndexOutOfBoundsException if
        // leftMenuItemList has no entry at the selected index. With types [A, B] and index 0 this
        // returns A's id.
        return null == leftMenuItemList ? "" : leftMenuItemList.get(leftMenuSelectedPosition).getValue();
    }

    @Override
    public String getFilterStoreSort() {
        // With the default index 0 this returns "quantity"; picking position 2 gives "adddate".
        return null == rightMenuItemList ? "" : rightMenuItemList.get(rightMenuSelectedPosition).getValue();
    }

    @Override
    public void onStoreTypeLoaded(List<Storetype> storetypeList) {
        for(Storetype st : storetypeList) {
            leftMenuItemList.add(new MenuItem(st.getTitle(), st.getId(), false));
        }

        myDropDownView.setLeftMenuItemList(leftMenuItemList);

        // Only now is the shop list requested, so the type filter has an entry to resolve.
        getCallbacks().loadKshopstorelist();
    }

    @Override
    public void onStoreTypeFailed(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void onFollowSetFinish(String storeId, String followNum, int status, final int position) {

        // Hides the indicator that onItemClick showed for the follow toggle.
        cancelLoading();

        mAdapter.getItem(position).setFollow_status(status);
        // followNum must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException otherwise.
        mAdapter.getItem(position).setFollow_total(Integer.parseInt(followNum));

        // Redraws just this row rather than the whole list.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onCancelLoading() {
        cancelLoading();
    }

    @Override
    public String getRequestParameter() {
        return mKshop_id;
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
    protected void onItemClick(int position, KshopStoreData.DataBean.StoresBean item, int dataPosition) {
        super.onItemClick(position, item, dataPosition);

        switch (position) {
            // open the store
            case 1020:
                getCallbacks().showKusdomStore(item.getKshop_id());
                break;
            // toggle follow state
            case 1013:
                // The indicator stays up until onFollowSetFinish or onCancelLoading calls
                // cancelLoading.
                showLoading(getString(R.string.label_being_loading));

                mKshop_id = item.getKshop_id();

                // Requests the opposite state: 0 becomes 1, and any other value, such as 1,
                // becomes 0.
                int follow_status = item.getFollow_status() == 0 ? 1: 0;
                // dataPosition is passed along so the result can be written back to the matching
                // adapter item.
                getCallbacks().followSet(follow_status, dataPosition);
                break;

        }
    }
}
