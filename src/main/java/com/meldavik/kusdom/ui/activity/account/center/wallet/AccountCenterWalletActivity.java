/*
 * Shows the user's wallet balance above a paged list of transactions, and lets the user redeem a
 * voucher code or open the gift voucher screen. initUi formats the balance from mKusdomWallet,
 * which starts null and is replaced each time the controller calls onWalletRequest, after which
 * the header is redrawn. Button clicks, list refresh and next-page requests are forwarded to the
 * user controller's callbacks. Redemption results come back through onAddVoucherCodeFinish or
 * onAddVoucherCodeFailed, which clear the loading indicator before showing the outcome.
 */
package com.meldavik.kusdom.ui.activity.account.center.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseAdapter;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.base.BaseList2Activity;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.UserController;
import com.meldavik.kusdom.model.bean.KusdomTransaction;
import com.meldavik.kusdom.model.bean.KusdomWallet;
import com.meldavik.kusdom.ui.adapter.KusdomTransactionAdapter;
import com.meldavik.kusdom.util.ContentView;
import com.meldavik.kusdom.util.ExchangeUtil;

import java.text.DecimalFormat;

@ContentView(R.layout.activity_user_wallet)
public class AccountCenterWalletActivity extends BaseList2Activity<KusdomTransaction, UserController.UserUiCallbacks> implements UserController.UserWalletListUi {


    @BindView(R.id.tv_wallet_total_amount)
    TextView mTvWalletTotalAmount;
    @BindView(R.id.tv_wallet_total_amount_sub)
    TextView mTvWalletTotalAmountSub;
    @BindView(R.id.et_voucher_code)
    EditText mEtVoucherCode;
    @BindView(R.id.btn_add_creadit)
    Button mBtnAddCreadit;
    @BindView(R.id.btn_gift_voucher)
    Button mBtnGiftVoucher;

    /**
     * Latest wallet from the controller. It is null until onWalletRequest runs, and while null the
     * header shows a zero balance.
     */
    private KusdomWallet mKusdomWallet;

    /**
     * Both buttons share this handler and the view id picks the action. Any other id does nothing.
     */
    @OnClick({R.id.btn_add_creadit, R.id.btn_gift_voucher})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_creadit:
                addCreadit();
                break;
            case R.id.btn_gift_voucher:
                giftVoucher();
                break;
        }
    }

    private void giftVoucher() {
        // This only navigates; the voucher list screen requests its own data when it starts.
        getCallbacks().showAccountVoucher();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // The first run happens with a null wallet, so the header reads USD 0.00 until wallet data
        // arrives.
        initUi();
    }

    private void initUi() {

        mTitlebar.setTitleText(getString(R.string.activity_title_for_account_my_wallet));

        // empty-state layout for the wallet list
        mMultiStateView.setViewForState(R.layout.multistateview_empty_wallet, 3);

        float kusdom_total_amount = mKusdomWallet != null ? mKusdomWallet.getTotal_amount() : 0;

        // The pattern gives two fixed decimals and at least one integer digit, so 12.5 becomes
        // "USD 12.50" and 0.5 becomes "USD 0.50". Rounding uses DecimalFormat's default half-even
        // mode.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String amount_dollar = "USD" + " " + decimalFormat.format(kusdom_total_amount);
        String amount_exchange = ExchangeUtil.getExchange(Double.valueOf(kusdom_total_amount));

        mTvWalletTotalAmount.setText(amount_dollar);
        mTvWalletTotalAmountSub.setText(amount_exchange);
        // The converted line is hidden when the default currency title is USD, because it would
        // only repeat the main line.
        mTvWalletTotalAmountSub.setVisibility("USD".equals(ExchangeUtil.getDefCurrencyTitle()) ? View.GONE : View.VISIBLE);
    }

    private void addCreadit() {
        String voucher_code = mEtVoucherCode.getText().toString().trim();
        // Trimming first means a code of only spaces counts as empty. In that case the info HUD is
        // shown and no request is sent.
        if (voucher_code.isEmpty()) {
            mSVProgressHUD.showInfoWithStatus(getString(R.string.toast_for_account_my_wallet_with_empty_voucher_code));
            return;
        }
        getCallbacks().addCreadit(voucher_code);
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext()
                .getMainController().getUserController();
    }

    @Override
    protected BaseAdapter<KusdomTransaction> getAdapter() {
        return new KusdomTransactionAdapter();
    }

    @Override
    public void onWalletRequest(KusdomWallet kusdomWallet) {
        // The wallet is stored before redrawing so that initUi reads the new total.
        mKusdomWallet = kusdomWallet;
        initUi();
    }

    @Override
    public void onAddVoucherCodeFinish() {
        cancelLoading();
        mSVProgressHUD.showSuccessWithStatus(getString(R.string.toast_for_account_my_wallet_with_success_voucher_code));
    }

    @Override
    public void onAddVoucherCodeFailed(String message) {
        // On failure the server's message goes into an alert dialog rather than a HUD.
        cancelLoading();
        showAlertDialog(message);
    }

    @Override
    protected void refreshPage() {
        // Both paging hooks only delegate to the controller callbacks; this activity keeps no
        // paging state of its own.
        getCallbacks().refresh();
    }

    @Override
    protected void nextPage() {
        getCallbacks().nextPage();
    }

}
