/*
 * Shows a shop's revenue screen, with payout details, two summary cards, a transaction list and
 * buttons to recharge or withdraw. At startup the activity asks the controller callbacks to load
 * revenue. The controller replies through onTransctionDataModelLoaded, which stores the model and
 * calls refreshUI to fill every view. The recharge and withdraw popups set mTransactionType and
 * then request postTransactionApplyProcess; the result comes back through onApplyProcess. The
 * PayPal edit popup stores mPaypalAccount and then requests postTransactionEdit, answered by
 * onTransactionEdit. Paging and the pending values reach the controller through getPage,
 * getPageSize, getTransactionType and getPayPalAccount.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.controller.KShopMangerController;
import com.meldavik.kusdom.model.bean.ResponseError;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.adapter.TransctionRecordAdapter;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.model.TransctionDataModel;
import com.meldavik.kusdom.ui.activity.kshopmanger.dialog.PayPalBlurPopupWindow;
import com.meldavik.kusdom.ui.activity.kshopmanger.dialog.ProfitBlurPopupWindow;
import com.meldavik.kusdom.ui.activity.kshopmanger.dialog.RechargeBlurPopupWindow;
import com.meldavik.kusdom.ui2.menu.grid.adapter.GridMenuAdapter;
import com.meldavik.kusdom.ui2.menu.grid.bean.GridMenu;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ExchangeUtil;
import com.meldavik.kusdom.util.ToastUtil;
import com.meldavik.kusdom.widget.MultiStateView;
import com.jakewharton.rxbinding2.view.RxView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@ContentView(R.layout.activity_kshop_transaction_index)
public class KShopTransactionIndexActivity extends BaseActivity<KShopMangerController.KShopMangerUiCallbacks>
    implements KShopMangerController.KShopTransactionIndexActivityUi {

  @BindView(R.id.multi_state_view) MultiStateView mMultiStateView;
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.rv_menu_glid) RecyclerView mRvMenuGlid;
  @BindView(R.id.btn_recharge_wallet) Button btnRechargeWallet;
  @BindView(R.id.btn_withdraw_profit) Button btnWithdrawProfit;
  @BindView(R.id.tv_payment) TextView tvPayment;
  @BindView(R.id.tv_paypal) TextView tvPaypal;
  @BindView(R.id.iv_edit_paypal) ImageView ivEditPaypal;

  private TransctionDataModel mTransctionDataModel;
  public TransctionRecordAdapter mTransctionRecordAdapter;
  /**
   * page starts at defPage, which is 1. Each loaded model sets it to the server's page plus one,
   * and setPage ignores -1.
   */
  private int defPage = 1;
  private int page = defPage;
  private int pageSize = 10;
  private TextView mTvTitle;
  /**
   * These are the two values that mTransactionType can take. It stays "" until a popup's continue
   * button sets it.
   */
  public final String TRANSACTION_TYPE_WALLET = "1";
  public final String TRANSACTION_TYPE_PAYPAL = "2";
  public String mTransactionType = "";
  /**
   * Set only by the PayPal popup callback and read back through getPayPalAccount while the edit
   * request is handled.
   */
  public String mPaypalAccount;
  /**
   * Kept as a field so that onTransactionEdit can dismiss the popup after a successful change.
   */
  private PayPalBlurPopupWindow mPayPalBlurPopupWindow;
  public GridMenuAdapter gridMenuAdapter;
  public List<GridMenu> gridMenuList = new ArrayList<>();

  @Override protected BaseController getController() {
    return getMainController().getKShopMangerController();
  }

  @Override protected void initializeViews(Bundle savedInstanceState) {
    super.initializeViews(savedInstanceState);
    mTitlebar.setTitleText(getString(R.string.toolbar_titleText_kshoptransactionindexactivity));
    getCallbacks().loadKShopMangerYourRevenue();
    // view states: 0 content, 1 loading, 2 error, 3 empty
    mMultiStateView.setState(1);

    // throttleFirst passes the first tap and drops any others within 3 seconds, so a quick double
    // tap opens one popup, not two.
    RxView.clicks(ivEditPaypal)
        .throttleFirst(3L, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override public void accept(Object o) throws Exception {
            showEditPaypalPayment();
          }
        });

    // The error layout has to be installed before getView(2) runs, so that tv_title comes from the
    // server-error view; onResponseError writes the message into it.
    mMultiStateView.setViewForState(R.layout.multistateview_empty_transaction, 3);
    mMultiStateView.setViewForState(R.layout.multistateview_error_server, 2);
    mTvTitle = mMultiStateView.getView(2)
        .findViewById(R.id.tv_title);

    mTransctionRecordAdapter =
        new TransctionRecordAdapter(mRecyclerView, R.layout.adapter_item_kshopmanage_transctionrecord);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(mTransctionRecordAdapter);

    RecyclerView.ItemDecoration mRvItemDecoration = new LayoutMarginDecoration(1, 10);
    ((LayoutMarginDecoration) mRvItemDecoration).setPadding(mRecyclerView, 10, 10, 0, 0);
    mRecyclerView.addItemDecoration(mRvItemDecoration);

    //GridView
    gridMenuAdapter = new GridMenuAdapter(mRvMenuGlid, GridMenuAdapter.templateMenuGrid3);
    mRvMenuGlid.setAdapter(gridMenuAdapter);
    // The list is still empty at this point. refreshUI later clears and refills this same list
    // object and resets the adapter data.
    gridMenuAdapter.setData(gridMenuList);
    mRvMenuGlid.setLayoutManager(new GridLayoutManager(this, 2));
    RecyclerView.ItemDecoration rvItemDecoration = new LayoutMarginDecoration(2, 2);
    ((LayoutMarginDecoration) rvItemDecoration).setPadding(mRvMenuGlid, 20, 2, 0, 0);
    mRvMenuGlid.addItemDecoration(rvItemDecoration);
    gridMenuAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
      @Override public void onRVItemClick(ViewGroup parent, View itemView, int position) {
      }
    });
  }

  /**
   * Both the first-page branch and the later-page branch choose the same state: 0 (content) when
   * the response has records, 3 (empty) otherwise.
   */
  @Override public void onTransctionDataModelLoaded(TransctionDataModel transctionDataModel) {
    mTransctionDataModel = transctionDataModel;
    if (page == 1) {
      if (transctionDataModel.getDatalists().size() > 0) {
        mMultiStateView.setState(0);
      } else {
        mMultiStateView.setState(3);
      }
    } else {
      if (transctionDataModel.getDatalists().size() > 0) {
        mMultiStateView.setState(0);
      } else {
        mMultiStateView.setState(3);
      }
    }

    // The next request page follows the server's reply; for example, a response for page 1 leaves
    // page at 2.
    page = transctionDataModel.getPage() + 1;
    refreshUI();
  }

  @Override public String getPayPalAccount() {
    return mPaypalAccount;
  }

  @Override public String getTransactionType() {
    return mTransactionType;
  }

  @Override public void onTransactionEdit(boolean isSuccess, String msg) {
    // On success, the toast and dismiss happen only if a popup was created. The new account is
    // copied into the model so that refreshUI shows it without a reload. On failure, the server
    // message is shown as an alert.
    if (isSuccess) {
      if (mPayPalBlurPopupWindow != null) {
        ToastUtil.showToast(
            getString(R.string.dialog_kshopmg_profitsayment_account_changed));
        mPayPalBlurPopupWindow.dismiss();
      }
      mTransctionDataModel.setPaypal(mPaypalAccount);
      refreshUI();
    } else {
      showAlertDialog(msg);
    }
  }

  @Override public void onApplyProcess(boolean isSuccess, String msg) {
    // Closes the loading indicator that a popup's continue button opened before the request was
    // sent.
    cancelLoading();
    if (isSuccess) {
      ToastUtil.showToast(
          getString(R.string.dialog_kshopmg_profitsayment_successfully_submitted));
    } else {
      showAlertDialog(msg);
    }
  }

  private void refreshUI() {
    if (mTransctionDataModel != null) {
      // A null or empty payment value shows as blank text, and the PayPal line below follows the
      // same rule.
      tvPayment.setText(
          mTransctionDataModel.getPayment() != null && !mTransctionDataModel.getPayment().equals("")
              ? mTransctionDataModel.getPayment() : "");
      tvPaypal.setText(
          mTransctionDataModel.getPaypal() != null && !mTransctionDataModel.getPaypal()
              .equals("") ? mTransctionDataModel.getPaypal() : "");

      // Clearing the list before adding means every refresh leaves exactly two cards, revenue
      // first and then withdrawal amount.
      gridMenuList.clear();
      // An empty total_amount is treated as 0, so the card shows "USD " plus the formatted 0 and,
      // below it, the default currency title with the exchanged 0. A non-empty value such as
      // "12.5" is parsed and goes through the same formatting.
      gridMenuList.add(new GridMenu(R.drawable.ic_store_profit_revenue,
          getString(R.string.label_kshopmg_profits_your_revenue), String.format("USD %s", ExchangeUtil.getDecimalFormat(
          TextUtils.isEmpty(mTransctionDataModel.getTotal_amount()) ? Double.parseDouble("0")
              : Double.parseDouble(mTransctionDataModel.getTotal_amount()))),
          TextUtils.isEmpty(mTransctionDataModel.getTotal_amount()) ? String.format("( %s %s )",
              ExchangeUtil.getDefCurrencyTitle(), String.valueOf(ExchangeUtil.getDecimalFormat(
              ExchangeUtil.getExchangeValue(Double.valueOf(0.0)))))
              : String.format("( %s %s )",
                  ExchangeUtil.getDefCurrencyTitle(), String.valueOf(ExchangeUtil.getDecimalFormat(
                  ExchangeUtil.getExchangeValue(
                      Double.valueOf(mTransctionDataModel.getTotal_amount()))))),
          "tag", getColor(R.color.md_black), getColor(R.color.md_black),
          getColor(R.color.app_grey_d)));
      gridMenuList.add(new GridMenu(R.drawable.ic_store_profit_amount,
          getString(R.string.label_kshopmg_profits_withdrawal_amount), String.format("USD %s", ExchangeUtil.getDecimalFormat(
          TextUtils.isEmpty(mTransctionDataModel.getWithdrawal_amount()) ? Double.parseDouble("0")
              : Double.parseDouble(mTransctionDataModel.getWithdrawal_amount()))),
          TextUtils.isEmpty(mTransctionDataModel.getWithdrawal_amount()) ? String.format("( %s %s )",
              ExchangeUtil.getDefCurrencyTitle(), String.valueOf(ExchangeUtil.getDecimalFormat(
              ExchangeUtil.getExchangeValue(Double.valueOf(0.0)))))
              : String.format("( %s %s )",
                  ExchangeUtil.getDefCurrencyTitle(), String.valueOf(ExchangeUtil.getDecimalFormat(
                  ExchangeUtil.getExchangeValue(
                      Double.valueOf(mTransctionDataModel.getWithdrawal_amount()))))),
          "tag", getColor(R.color.app_blue), getColor(R.color.app_blue),
          getColor(R.color.app_grey_d)));
      gridMenuAdapter.setData(gridMenuList);
      gridMenuAdapter.notifyDataSetChanged();

      if (mTransctionDataModel != null && mTransctionDataModel.getDatalists() != null) {
        // Sets the state again from the list size, so records show content and an empty list shows
        // the empty view, and then gives the records to the adapter.
        mMultiStateView.setState(
            mTransctionDataModel.getDatalists().size() > 0 ? 0 : 3);
        mTransctionRecordAdapter.setData(mTransctionDataModel.getDatalists());
      }

      // The recharge value from the model is inserted into the button's string resource as its
      // format argument.
      btnRechargeWallet.setText(
          String.format(getString(R.string.btn_kshopmg_profits_recharge_wallet),
              mTransctionDataModel.getRecharge_value()));
    }
  }

  public String getFormatPrice(String orgPrice) {
    // Double.parseDouble throws NullPointerException for null and NumberFormatException for text
    // that is not numeric.
    Double minPrice = Double.parseDouble(orgPrice);
    // "%3s" pads the converted-currency part to at least three characters. That part is ""
    // whenever getExchange returns empty.
    String defPriceTitle = String.format("%s %s %3s", "USD", ExchangeUtil.getDecimalFormat(minPrice),
        TextUtils.isEmpty(ExchangeUtil.getExchange(minPrice)) ? ""
            : String.format("( %s %s )",
                ExchangeUtil.getDefCurrencyTitle(), String.valueOf(ExchangeUtil.getDecimalFormat(
                    ExchangeUtil.getExchangeValue(minPrice)))));
    return defPriceTitle;
  }

  @Override public void onResponseError(ResponseError error) {
    cancelLoading();
    // Switches to the error layout whose tv_title was captured in initializeViews, then shows the
    // server's message there before the base class handles the error.
    mMultiStateView.setState(2);
    if (mMultiStateView != null && mTvTitle != null) {
      mTvTitle.setText(error.getMessage());
    }
    super.onResponseError(error);
  }

  @Override public int getPage() {
    return page;
  }

  @Override public int getPageSize() {
    return pageSize;
  }

  @Override public void setPage(int page) {
    // A value of -1 leaves the current page unchanged.
    if (page == -1) return;
    this.page = page;
  }

  @OnClick({ R.id.btn_recharge_wallet, R.id.btn_withdraw_profit }) public void onViewClicked(
      View view) {
    switch (view.getId()) {
      case R.id.btn_recharge_wallet:
        postRechargeWallet();
        break;
      case R.id.btn_withdraw_profit:
        postWithDrawProfit();
        break;
    }
  }

  /**
   * 提现
   */
  public void postWithDrawProfit() {
    // If the amount is below the minimum but the model is loaded, an alert shows the minimum. If
    // no model has loaded yet, nothing happens.
    if (isAllowWithdrawal()) {
      String paymentUserTitle = mTransctionDataModel.getPayment();
      String paymentAccount = mTransctionDataModel.getPaypal();
      String withdrawalAmount =
          String.format("$%s", mTransctionDataModel.getWithdrawal_amount());
      String canTransferAmount = mTransctionDataModel.getApply_transfer_fee();
      String in_transfer_amount = String.format("$%s", mTransctionDataModel.getTransfer_amount());
      String expectedPayday = getString(R.string.label_kshopmg_profits_20day);

      ProfitBlurPopupWindow profitBlurPopupWindow =
          new ProfitBlurPopupWindow(this, paymentUserTitle, paymentAccount, withdrawalAmount,
              canTransferAmount, in_transfer_amount, expectedPayday);
      profitBlurPopupWindow.setProfitBlurPopupClickListener(new ProfitBlurPopupWindow.ProfitBlurPopupClickListener() {
        @Override public void onProfitBlurPopupClick(View v) {
          // Only the continue button acts. The type is set to "2" before the request, so the
          // controller reads it through getTransactionType when it builds the call.
          if (v.getId() == R.id.btn_continue) {
            showLoading(R.string.label_being_loading);
            mTransactionType = TRANSACTION_TYPE_PAYPAL;
            getCallbacks().postTransactionApplyProcess();
          }
        }
      });
      profitBlurPopupWindow.show();
    } else if (mTransctionDataModel != null) {
      showAlertDialog(String.format(
          getString(R.string.dialog_kshopmg_profits_minmium_amount),
          mTransctionDataModel.getApply_amount_min()));
    }
  }

  /**
   * 充值
   */
  public void postRechargeWallet() {
    // Gating uses the withdrawal amount against the recharge minimum; for example, a withdrawal of
    // "30" with a minimum of "20" opens the popup.
    if (isAllowRechargeWallet()) {
      String canTransferAmount =
          String.format("$%s", mTransctionDataModel.getWithdrawal_amount());
      String rechargegift = mTransctionDataModel.getRecharge_gift();
      String in_transfer_amount = String.format("$%s", mTransctionDataModel.getRecharge_amount());
      String expectedPayday = getString(R.string.label_kshopmg_profits_instant);

      RechargeBlurPopupWindow rechargeBlurPopupWindow =
          new RechargeBlurPopupWindow(this, canTransferAmount, rechargegift, in_transfer_amount,
              expectedPayday);
      rechargeBlurPopupWindow.setRechargeBlurPopupClickListener(new RechargeBlurPopupWindow.RechargeBlurPopupClickListener() {
        @Override public void onRechargeBlurPopupClick(View v) {
          // Sets the type to "1" before the shared apply request, so the controller can tell a
          // recharge from a withdrawal.
          if (v.getId() == R.id.btn_continue) {
            showLoading(R.string.label_being_loading);
            mTransactionType = TRANSACTION_TYPE_WALLET;
            getCallbacks().postTransactionApplyProcess();
          }
        }
      });
      rechargeBlurPopupWindow.show();
    } else if (mTransctionDataModel != null) {
      showAlertDialog(String.format(
          getString(R.string.dialog_kshopmg_profits_minmium_amount),
          mTransctionDataModel.getApply_recharge_min()));
    }
  }

  /**
   * 调出paypal账户对话框
   */
  public void showEditPaypalPayment() {
    // Needs a loaded model; a tap before the first response does nothing.
    if (mTransctionDataModel == null) return;
    mPayPalBlurPopupWindow = new PayPalBlurPopupWindow(this,
        mTransctionDataModel.getPayment(), mTransctionDataModel.getPaypal());
    mPayPalBlurPopupWindow.setPaypalBlurPopupClickListener(new PayPalBlurPopupWindow.PaypalBlurPopupClickListener() {
      @Override public void onPaypalBlurPopupClick(String paypal) {
        // The account is stored before the request, because the controller reads it through
        // getPayPalAccount, and onTransactionEdit writes it into the model on success.
        mPaypalAccount = paypal;
        getCallbacks().postTransactionEdit();
      }
    });
    mPayPalBlurPopupWindow.show();
  }

  /**
   * Returns true only when a model is loaded and its PayPal value is non-empty. A null PayPal
   * value throws NullPointerException.
   */
  public boolean isHasPayPalAccount() {
    if (mTransctionDataModel != null && !mTransctionDataModel.getPaypal().isEmpty()) {
      return true;
    }
    return false;
  }

  public boolean isAllowWithdrawal() {
    if (mTransctionDataModel != null) {
      // The comparison is strict: with withdrawal "50" and minimum "50" the result is false. An
      // empty withdrawal amount counts as 0, as in refreshUI; other null amounts throw
      // NullPointerException, and empty or non-numeric ones throw NumberFormatException.
      return (TextUtils.isEmpty(mTransctionDataModel.getWithdrawal_amount()) ? 0f
          : Float.parseFloat(mTransctionDataModel.getWithdrawal_amount())) > Float.parseFloat(
          mTransctionDataModel.getApply_amount_min());
    }
    return  false;
  }

  public boolean isAllowRechargeWallet() {
    if (mTransctionDataModel != null) {
      // Uses the same strict comparison as isAllowWithdrawal, with apply_recharge_min as the
      // threshold.
      return (TextUtils.isEmpty(mTransctionDataModel.getWithdrawal_amount()) ? 0f
          : Float.parseFloat(mTransctionDataModel.getWithdrawal_amount())) > Float.parseFloat(
          mTransctionDataModel.getApply_recharge_min());
    }
    return  false;
  }
}
