/*
 * Shows a searchable, sortable, paged list of ProductModel items and hands the user's keyword and
 * sort order to the controller when it asks for them. initializeViews builds the four sort
 * options, sets up list spacing and the multi-state layouts, and wires the keyboard search action.
 * A search, a sort choice or refreshPage each ask the callbacks to refresh, and the results come
 * back through onFinishRequest or onResponseError, which choose the view state. The keyword and
 * current sort live in fields read by getKeyWord and getParamOrder, so they must be set before
 * refresh is called.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.product;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.controller.KShopMangerController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.product.adapter.BaseViewHolder;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.product.adapter.ProductModelAdapter;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.product.model.ProductModel;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v2.bean.OrderSort;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.widget.edittext.ClearEditText;
import com.jiang.android.indicatordialog.IndicatorBuilder;
import com.jiang.android.indicatordialog.IndicatorDialog;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_kshop_product)
public class KShopProductActivity extends BaseList2Activity<ProductModel, KShopMangerController.KShopMangerUiCallbacks>
        implements KShopMangerController.KShopProductActivityListUi {
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.v_sort)
    View mVSort;
    @BindView(R.id.tv_sort_title)
    TextView mTvSortTitle;

    /**
     * Kept so onProductEditSuccess can reach the item list; it is set only in getAdapter, so that
     * method must have run before an edit result arrives.
     */
    private ProductModelAdapter productModelAdapter;

    /**
     * Sort in effect; it starts as the first entry of mSortList and is not null after
     * initializeViews, which updateUI and getParamOrder rely on.
     */
    private OrderSort mCurSort;
    /**
     * Title view inside the error-state layout, filled with the server error message.
     */
    private TextView mTvTitle;

    /**
     * Last submitted search text; it stays empty until the user presses the keyboard search
     * action, and typing in the field alone does not change it.
     */
    private String mKeyWord = "";

    private IndicatorDialog dialog;

    /**
     * Options shown in the sort popup; a popup row position maps directly to an index in this
     * list.
     */
    private List<OrderSort> mSortList = new ArrayList<>();

    /**
     * 获取Controller
     */
    @Override
    protected BaseController getController() {
        return getMainController().getKShopMangerController();
    }


    /**
     * 初始化视图及其他
     */
    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        mTitlebar.setTitleText(getString(R.string.toolbar_titleText_kshopproductactivity));
        closeSoftKeyBoard();
        // Each option pairs a label with the order string returned by getParamOrder; for example,
        // choosing the third entry sends "name ASC".
        mSortList.add(new OrderSort(getString(R.string.lb_new_to_old), "create_at DESC"));
        mSortList.add(new OrderSort(getString(R.string.lb_old_to_new), "create_at ASC"));
        mSortList.add(new OrderSort(getString(R.string.lb_ascending), "name ASC"));
        mSortList.add(new OrderSort(getString(R.string.lb_descending), "name DESC"));
        // Newest first is the default, and it must be set before updateUI below reads it.
        mCurSort = mSortList.get(0);

        LayoutMarginDecoration decoration = new LayoutMarginDecoration(1, 5);
        decoration.setPadding(mRecyclerView, 5);
        mRecyclerView.addItemDecoration(decoration);
        // state 3: empty, state 2: error
        mMultiStateView.setViewForState(R.layout.multistateview_empty_search, 3);
        mMultiStateView.setViewForState(R.layout.multistateview_error_server, 2);
        // Must run after the error layout is registered for state 2, because the title is looked
        // up inside that view.
        mTvTitle = (TextView) mMultiStateView.getView(2).findViewById(R.id.tv_title);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action captures the text, so other editor actions never start a
                // request.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    mKeyWord = textView.getText().toString();
                    mMultiStateView.setState(1);
                    getCallbacks().refresh();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        updateUI();
    }

    public void updateUI(){
       mTvSortTitle.setText(mCurSort.getTitle());
    }

    @Override
    protected void refreshPage() {
        mMultiStateView.setState(1);
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

    /**
     * 返回自定义Adapter
     */
    @Override
    protected BaseAdapter<ProductModel> getAdapter() {
        productModelAdapter = new ProductModelAdapter();
        return productModelAdapter;
    }


    @Override
    public void onFinishRequest(List<ProductModel> items, int page, boolean haveNextPage) {
        super.onFinishRequest(items, page, haveNextPage);
        // A page with items shows the list (state 0); an empty page shows the empty-search layout
        // (state 3).
        mMultiStateView.setState(items.size()>0? 0: 3);

    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        // The error's message goes into the error layout's title before the base class handles the
        // error.
        mMultiStateView.setState(2);
        if(mMultiStateView != null && mTvTitle != null){
            mTvTitle.setText(error.getMessage());
        }
        super.onResponseError(error);
    }

    @Override
    public String getKeyWord() {
        return mKeyWord;
    }

    @Override
    public void onProductEditSuccess(ProductModel item) {
        // When the edited item now has status "3" and is still in the list, it is dropped;
        // contains and remove match by ProductModel equals. The whole list is redrawn in either
        // case.
        if(item.getStatus().equals("3")
                && productModelAdapter.getmItems().contains(item)){
            productModelAdapter.getmItems().remove(item);
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public String getParamOrder() {
        // Read by the controller for the request, so a sort change must update mCurSort before
        // refresh is called.
        return mCurSort.getValue();
    }

    private void closeSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard using the decor view's window token, and does nothing if the
            // input service is unavailable.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    @Override
    protected void onItemClick(int actionId, final ProductModel item, final int position) {
        // Action ids 1028 and 1029 go straight to productEdit, while 1030 first asks for
        // confirmation and calls it only on the positive button; any other id is ignored.
        super.onItemClick(actionId, item, position);
        switch (actionId) {
            case 1028:
                getCallbacks().productEdit(item);
                break;
            case 1029:
                getCallbacks().productEdit(item);
                break;
            case 1030:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.lb_sure_delete)
                        .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getCallbacks().productEdit(item);
                            }
                        })
                        .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.v_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_sort:
                // Opens the sort popup anchored to the sort bar with an arrow offset ratio of 0.9.
                showSortDialog(mVSort, 0.9f, 689);
                break;
        }
    }
    /**
     * 显示排序弹框
     *
     * @param anchor         指定锚的控件
     * @param arrowRatio     箭头位置的偏移比例
     */
    private void showSortDialog(View anchor, float arrowRatio, int gravity) {
        // Popup width is 40 percent of the screen width; for example, a 1080 px screen gives 432
        // px.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        dialog = new IndicatorBuilder(this)
                .width((int) (screenWidth * 0.4f))
                .height(-1)
                .ArrowDirection(IndicatorBuilder.TOP)
                .gravity(gravity)
                .bgColor(Color.parseColor("#FFFFFF"))
                .ArrowRectage(arrowRatio)
                .radius(10)
                .layoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                .adapter(new com.meldavik.kusdom.ui.activity.kshopmanger.child.product.adapter.BaseAdapter() {

                    @Override
                    public void onBindView(BaseViewHolder holder, int position) {
                        ((TextView) holder.getView(R.id.tv_title)).setText(mSortList.get(position).getTitle());
                    }

                    @Override
                    public void onItemClick(View view, int position) {
                        // dialog is assigned by create() before the popup is shown, so the check
                        // only guards a click that arrives with no dialog.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The sort and label change before refresh, so the new request reads the
                        // chosen order through getParamOrder.
                        mCurSort = mSortList.get(position);
                        updateUI();
                        getCallbacks().refresh();
                    }

                    @Override
                    public int getItemCount() {
                        return mSortList.size();
                    }

                    @Override
                    public boolean clickable() {
                        return true;
                    }


                    @Override
                    public int getLayoutID(int position) {
                        return R.layout.adapter_dialog_sort_item;
                    }
                })
                .create();
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(1,10);
        // Spaces the popup rows with a margin decoration of 10 and gives the list a grey
        // background.
        decoration.setPadding(dialog.getRecyclerView(), 10, 0, 0, 0);
        dialog.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.md_grey_200));
        dialog.getRecyclerView().addItemDecoration(decoration);
        // A touch outside the popup dismisses it without changing the sort.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show(anchor);
    }
}
