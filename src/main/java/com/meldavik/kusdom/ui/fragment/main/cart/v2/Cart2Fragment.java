/*
 * Shows the cart as a refreshable list, tracks which rows are selected, and totals the selected
 * rows into a bottom bar with checkout, delete and favorite actions. The adapter reads and changes
 * the selection through ViewActions callbacks that all work on mCartProductSelectedList, and each
 * selection change ends in updateCartBarPrice. Requests for refresh, paging, quantity and option
 * changes, removal and likes go to the checkout controller's callbacks. Results return through the
 * KusdomCartFragmentUi methods, which reload the list, remap the selection onto the new objects
 * and call updateUI. Edit mode is toggled from the title bar's right button and reveals the delete
 * and favorite controls.
 */
package com.meldavik.kusdom.ui.fragment.main.cart.v2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseFragment;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.CheckoutController;
import com.meldavik.kusdom.model.bean.KusdomCartProduct;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.meldavik.kusdom.util.MainTab;
import com.meldavik.kusdom.widget.MultiStateView;
import com.meldavik.kusdom.widget.springview.KusdomSpringViewHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@ContentView(R.layout.fragment_kusdom_cart2)
public class Cart2Fragment extends BaseFragment<CheckoutController.CheckoutUiCallbacks> implements CheckoutController.KusdomCartFragmentUi {

    @BindView(R.id.refresh_layout)
    SpringView mRefreshLayout2;
    @BindView(R.id.v_statusbar)
    View mVStateBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRv;
    @BindView(R.id.layout_cart_bar)
    View mLayoutCartBar;
    @BindView(R.id.id_cb_select_all)
    CheckBox mIdCbSelectAll;
    @BindView(R.id.tv_kusdomcart_price_pay)
    TextView mTvKusdomcartPricePay;
    @BindView(R.id.tv_kusdomcart_price_sub_pay)
    TextView mTvKusdomcartPriceSubPay;
    @BindView(R.id.id_checkout)
    TextView mIdCheckout;
    @BindView(R.id.multi_state_view)
    MultiStateView mMultiStateView;
    @BindView(R.id.id_delete)
    TextView mIdDelete;
    @BindView(R.id.id_start)
    TextView mIdStart;
    @BindView(R.id.id_ll_editing_all_state)
    View mIdLlEditingAllState;

    /**
     * Current cart rows. onCartListLoaded replaces this list with the controller's list and hands
     * the same list to the adapter.
     */
    private List<KusdomCartProduct> mCartProductList = new ArrayList<>();
    /**
     * Selected rows, kept free of duplicates. isSelected and isSelectedAll use contains and size,
     * so the entries must be the same objects as the adapter data.
     */
    private List<KusdomCartProduct> mCartProductSelectedList = new ArrayList<>();

    private CartProductAdapter mCartProductAdapter;
    /**
     * True while the title bar shows cancel and the editing-controls row is visible.
     */
    private boolean isEditModel = false;

    @Override
    public void onResume() {
        super.onResume();
        // When hosted in MainActivity, asks it to show its tab bar again on every resume.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).displayTab(true);
        }
    }

    /**
     * Only swaps the title bar's right text between cancel (editing) and edit; updateCartBarPrice
     * applies the visibility of the edit controls.
     */
    public void changeShowDeleteView(boolean isShow) {
        mTitlebar.setRightText(getString(isShow ? R.string.toolbar_btn_cancel : R.string.toolbar_btn_edit));
    }

    @Override
    protected void initializeViews(Bundle state) {
        super.initializeViews(state);
        // Sizes the placeholder view to the status bar height so the content starts below it.
        mVStateBar.getLayoutParams().height = BarUtils.getStatusBarHeight();
        mTitlebar.setTitleText(getString(R.string.title_cart));


        mTitlebar.getRightCtv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles edit mode; updateCartBarPrice is what actually shows or hides the
                // editing-controls row.
                isEditModel = !isEditModel;
                changeShowDeleteView(isEditModel);
                updateCartBarPrice();
            }
        });


        // 添加空视图的更多设置
        mMultiStateView.setViewForState(R.layout.multistateview_empty_cart, 3);
        // State 3 is the empty state used by updateUI; its two buttons switch the main screen to
        // the create or shop tab.
        View emptyView = mMultiStateView.getView(3);
        Button btnCreate = ((Button) emptyView.findViewById(R.id.btn_create));
        btnCreate.setOnClickListener(view -> {
            getDisplay().showMain(MainTab.CREATE);
        });
        Button btnShop = ((Button) emptyView.findViewById(R.id.btn_shop));
        btnShop.setOnClickListener(view -> {
            getDisplay().showMain(MainTab.SHOP);
        });


        mRefreshLayout2.setType(SpringView.Type.FOLLOW);
        // Pull-down reloads the cart and pull-up asks for the next page; onCartListLoaded and
        // onResponseError both call onFinishFreshAndLoad to stop the animation.
        mRefreshLayout2.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getCallbacks().refresh();
            }

            @Override
            public void onLoadmore() {
                getCallbacks().nextPage();
            }
        });
        mRefreshLayout2.setHeader(new KusdomSpringViewHeader(getActivity()));



        // Starts on the empty initial list; onCartListLoaded swaps in the loaded one.
        mCartProductAdapter = new CartProductAdapter(mRv, R.layout.adapter_cart_product_item);
        LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(1, 5);
        layoutMarginDecoration.setPadding(mRv, 0, 0, 0, 0);
        mRv.addItemDecoration(layoutMarginDecoration);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mCartProductAdapter);
        mCartProductAdapter.setData(mCartProductList);

        // Every selection callback reads or writes mCartProductSelectedList, so the selection
        // lives in the fragment rather than in the rows.
        mCartProductAdapter.setViewActions(new CartProductAdapter.ViewActions() {
            @Override
            public List<KusdomCartProduct> getSelected() {
                return mCartProductSelectedList;
            }

            @Override
            public void addSelected(KusdomCartProduct kusdomCartProduct) {
                // The contains checks keep the list free of duplicates, which the size comparison
                // in isSelectedAll relies on.
                if (!getSelected().contains(kusdomCartProduct)) {
                    getSelected().add(kusdomCartProduct);
                }
            }

            @Override
            public void removeSelected(KusdomCartProduct kusdomCartProduct) {
                if (getSelected().contains(kusdomCartProduct)) {
                    getSelected().remove(kusdomCartProduct);
                }
            }

            @Override
            public void onChangeSelected() {
                updateCartBarPrice();
            }

            @Override
            public void onShowProductDetail(KusdomCartProduct kusdomCartProduct) {
                getCallbacks().showKusdomCatepageProductActivty(kusdomCartProduct.getLong_id(), "sku_type_product");
            }

            @Override
            public boolean isSelected(KusdomCartProduct kusdomCartProduct) {
                return getSelected().contains(kusdomCartProduct);
            }

            @Override
            public boolean isSelectedAll() {
                // Compares counts only: 3 rows with 3 selected gives true. An empty cart with an
                // empty selection also gives true, because 0 == 0.
                return mCartProductAdapter.getData().size() == getSelected().size();
            }

            @Override
            public boolean isEditModel() {
                return isEditModel;
            }

            @Override
            public void onChangeOption(String product_id, String option_id, String product_option_value_id) {
                // Goes straight to the controller; local data changes only when the cart is
                // reloaded.
                getCallbacks().changeOption(product_id, option_id, product_option_value_id);
            }
        });
        mCartProductAdapter.setOnQuantityChange(new CartProductAdapter.OnQuantityChange() {
            @Override
            public void onQuantityChange(KusdomCartProduct kusdomCartProduct, String quantity) {
                // Quantity changes are keyed by the cart row id kshop_product_id, not by the
                // long_id used to open the detail page.
                getCallbacks().changeQuantity(kusdomCartProduct.getKshop_product_id(), quantity);
            }

            @Override
            public void onRemoveKusdomCartProduct(KusdomCartProduct data) {
                // Asks for confirmation before removing one row. The result arrives in
                // onRemoveKusdomCartFinish or onRemoveKusdomCartFailed, and both cancel the
                // loading indicator shown on confirm.
                new AlertDialog.Builder(getContext())
                        .setMessage(getString(R.string.dialog_msg_for_cart_with_remove_productdialog_msg_for_cart_with_remove_product))
                        .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoading(getString(R.string.label_being_loading));
                                List<KusdomCartProduct> list = new ArrayList<>();
                                list.add(data);
                                getCallbacks().removeKusdomCart(list);
                            }
                        })
                        .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            }

            @Override
            public void onWishProduct(KusdomCartProduct kusdomCartProduct) {
                getCallbacks().productLike(kusdomCartProduct);
            }

            @Override
            public void onDelProduct(KusdomCartProduct kusdomCartProduct) {
                // Removes at once, without the confirmation dialog or loading indicator used by
                // onRemoveKusdomCartProduct.
                List<KusdomCartProduct> list = new ArrayList<>();
                list.add(kusdomCartProduct);
                getCallbacks().removeKusdomCart(list);
            }
        });
        // Applies the empty state and bar visibility before any data arrives.
        updateUI();
    }

    /**
     * When the adapter has no rows, leaves edit mode and clears the selection. It then shows the
     * cart bar and content state only for a non-empty list, and otherwise shows empty state 3.
     */
    private void updateUI() {
        if (mCartProductAdapter != null) {
            if (mCartProductAdapter.getData().size() < 1) {
                isEditModel = false;
                mCartProductSelectedList.clear();
            }
        }

        changeShowDeleteView(isEditModel);

        mCartProductAdapter.getViewActions().onChangeSelected();
        mLayoutCartBar.setVisibility(mCartProductList.size() > 0 ? View.VISIBLE : View.GONE);

        // 3: empty state, 0: content state
        if(mCartProductList.size() < 1) {
            mMultiStateView.setState(3);
        }else{
            mMultiStateView.setState(0);
        }
        updateCartBarPrice();
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getCheckoutController();
    }

    @Override
    public void onCartListLoaded(List<KusdomCartProduct> list) {
        cancelLoading();
        // Stops any pull-to-refresh or load-more animation.
        mRefreshLayout2.onFinishFreshAndLoad();
        mCartProductList = list;
        if (mCartProductAdapter != null) {
            mCartProductAdapter.setData(list);
            mCartProductAdapter.notifyDataSetChanged();
        }
        //更新当前选中的商品
        List<KusdomCartProduct> l = new ArrayList<>();
        // Keep only selected items whose kshop_product_id (cart row id) is still in the new list,
        // using the new objects so contains() matches adapter data. Example: selected ids {1, 2},
        // reload returns only id 1, so the selection becomes the new id-1 object.
        for (KusdomCartProduct k : mCartProductAdapter.getViewActions().getSelected()) {
            for (KusdomCartProduct item : list) {
                if (Objects.equals(k.getKshop_product_id(), item.getKshop_product_id())) {
                    if (!l.contains(item)) {
                        l.add(item);
                    }
                }
            }
        }
        // The list is cleared and refilled rather than reassigned, because getSelected returns
        // this same list object.
        mCartProductSelectedList.clear();
        mCartProductSelectedList.addAll(l);
        updateUI();
    }

    @Override
    public void onCartListLoadedFailed(String s, List<KusdomCartProduct> list, String s1) {

    }

    @Override
    public void onChangeQuantity(boolean success, String total_price, String total_price_prex, String quantity) {
        // Recomputes the bar from the selected rows instead of using the totals passed in.
        cancelLoading();
        updateCartBarPrice();
    }

    @Override
    public void onRemoveKusdomCartFinish(List<KusdomCartProduct> list) {
        // Reloads the cart after removal; onCartListLoaded then drops removed rows from the
        // selection.
        cancelLoading();
        getCallbacks().refresh();
    }

    @Override
    public void onRemoveKusdomCartFailed(String message) {
        cancelLoading();
        showAlertDialog(message);
    }

    @Override
    public void onShoppingCartChange() {
        cancelLoading();
        // Any cart change reported by the controller triggers a full reload.
        getCallbacks().refresh();

    }

    @Override
    public void onOffline() {
        // Empties the rows and selection locally so the empty state shows; updateUI then turns
        // edit mode off if the adapter has no rows.
        mCartProductList.clear();
        mCartProductSelectedList.clear();
        mMultiStateView.setState(3);
        updateUI();
    }

    @Override
    public void onCancelLoading() {
        cancelLoading();
    }

    @Override
    public void onLikeFinish(String msg, int type) {
        //刷新数据
        Toasty.success(getActivity(), msg).show();
        // Only redraws the rows to reflect the new like state; the list is not reloaded.
        mCartProductAdapter.notifyDataSetChanged();
    }

    @Override
    public String getRequestParameter() {
        // No extra request parameter is given to the controller.
        return null;
    }


    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The cart loads lazily, the first time the fragment becomes visible to the user.
        getCallbacks().lazyKusdomCartList();
    }

    /**
     * Adds every adapter row to the selection, or removes every one, using the duplicate-safe
     * callbacks. It then redraws the rows so their checkboxes match and refreshes the bar.
     */
    public void selectKusdomCartProduct(boolean isSelectAll) {
        if (mCartProductAdapter != null) {
            for (KusdomCartProduct data : mCartProductAdapter.getData()) {
                if (mCartProductAdapter.getViewActions() != null) {
                    if (isSelectAll) {
                        mCartProductAdapter.getViewActions().addSelected(data);
                    } else {
                        mCartProductAdapter.getViewActions().removeSelected(data);
                    }
                }
            }
            mCartProductAdapter.notifyDataSetChanged();
            updateCartBarPrice();
        }
    }

    @OnClick({R.id.id_cb_select_all, R.id.id_checkout, R.id.id_delete, R.id.id_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_cb_select_all:
                // isChecked already holds the new state when the click arrives, so checked means
                // select all.
                selectKusdomCartProduct(mIdCbSelectAll.isChecked());
                break;
            case R.id.id_checkout:
                checkOutSelectKusdomCartProduct();
                break;
            case R.id.id_start:
                startSelectKusdomCartProduct();
                break;
            case R.id.id_delete:
                deleteSelectKusdomCartProduct();
                break;
            default:
                break;
        }
    }

    private void checkOutSelectKusdomCartProduct() {
        // An empty selection only shows a prompt. Otherwise edit mode ends and the selected list
        // is handed to the checkout screen.
        if (mCartProductAdapter != null && mCartProductAdapter.getViewActions().getSelected().size() < 1) {
            showAlertDialog(getString(R.string.label_selected_product_pls));
        } else {
            isEditModel = false;
            changeShowDeleteView(isEditModel);
            updateCartBarPrice();
            getCallbacks().showKusdomCheckOutActivity(mCartProductSelectedList);
        }
    }

    private void startSelectKusdomCartProduct() {
        if (mCartProductAdapter != null && mCartProductAdapter.getViewActions().getSelected().size() < 1) {
            showAlertDialog(getString(R.string.label_selected_product_pls));
        } else {
            // Likes each selected row whose is_like is "0" and skips rows already liked. The
            // success toast is shown without waiting for the like results.
            isEditModel = false;
            //收藏
            for (KusdomCartProduct item : mCartProductAdapter.getViewActions().getSelected()) {
                if (item.getIs_like().equals("0")) {
                    getCallbacks().productLike(item);
                }
            }
            changeShowDeleteView(isEditModel);
            updateCartBarPrice();
            Toasty.success(getActivity(), getString(R.string.toast_success_favorite_business)).show();
        }
    }

    private void deleteSelectKusdomCartProduct() {
        // After confirmation, sends the whole selection for removal; the refresh in
        // onRemoveKusdomCartFinish then prunes the selection to rows that still exist.
        if (mCartProductAdapter != null && mCartProductAdapter.getViewActions().getSelected().size() < 1) {
            showAlertDialog(getString(R.string.label_selected_product_pls));
        } else {
            new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.dialog_msg_for_cart_with_remove_productdialog_msg_for_cart_with_remove_product))
                    .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Edit mode is flagged off here, but the title text and bar change
                            // only when the reload calls updateUI.
                            isEditModel = false;
                            showLoading(getString(R.string.label_being_loading));
                            List<KusdomCartProduct> list = new ArrayList<>();
                            getCallbacks().removeKusdomCart(mCartProductSelectedList);
                        }
                    })
                    .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Recomputes the bottom bar: bar visibility, the edit row, the select-all checkbox and the sum
     * of total_price over the selected rows, formatted to two decimals with a USD label. Example:
     * rows with total_price "12.5" and "3" give 15.5, shown as " USD 15.50 ".
     */
    private void updateCartBarPrice() {
        if (mCartProductAdapter == null) {
            return;
        }
        mLayoutCartBar.setVisibility(mCartProductList.size() > 0 ? View.VISIBLE : View.GONE);
        mIdLlEditingAllState.setVisibility(isEditModel ? View.VISIBLE : View.GONE);
        mIdCbSelectAll.setChecked(mCartProductAdapter.getViewActions().isSelectedAll());
        float totalPrice = 0;
        for (KusdomCartProduct product : mCartProductAdapter.getViewActions().getSelected()) {
            // Each selected row's total_price and quantity must parse as numbers, or
            // NumberFormatException escapes this method.
            totalPrice += Float.parseFloat(product.getTotal_price());
            Integer.parseInt(product.getQuantity());
        }
        String totalPricePay = String.valueOf(totalPrice);

        String exchange_code = "USD";

        mTvKusdomcartPricePay.setText(totalPricePay == null ? "-" : String.format(" %s %s ", exchange_code, new DecimalFormat("#0.00").format(Float.parseFloat(totalPricePay))));
        // The secondary line shows the same total converted by ExchangeUtil. It is visible only
        // when the default currency title is not USD.
        mTvKusdomcartPriceSubPay.setText(totalPricePay != null ? ExchangeUtil.getExchange(Double.valueOf(Double.parseDouble(totalPricePay))) : "-");
        mTvKusdomcartPriceSubPay.setVisibility(!"USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.VISIBLE : View.GONE);
        mIdCheckout.setText(getResources().getString(R.string.cart_btn_checkout));
        // Checkout is enabled only when at least one row is selected.
        mIdCheckout.setEnabled(mCartProductAdapter.getViewActions().getSelected().size() > 0 ? true : false);
    }

    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
        mRefreshLayout2.onFinishFreshAndLoad();
        if (!TextUtils.isEmpty(error.getMessage())) {
            showAlertDialog(error.getMessage());
        }
    }
}
