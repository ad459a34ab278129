/*
 * Checks the wallet on a freshly registered customer. Every test calls openWallet first, which
 * creates the customer, saves the login, starts the app and taps through the Me tab's menu grid to
 * the wallet. It stores the run and the user in fields for the helpers and for server checks. The
 * tests cover redeeming a voucher code once and being refused on reuse, stopping the history list
 * after a short result, and a gift voucher whose card payment is declined. Failure messages are
 * read from the latest dialog's message text.
 */
package com.meldavik.kusdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.account.center.wallet.AccountCenterWalletActivity;
import com.meldavik.kusdom.ui.activity.account.center.wallet.VoucherActivity;
import com.meldavik.kusdom.ui.activity.account.center.wallet.VoucherToPayActivity;
import com.meldavik.kusdom.ui.activity.account.center.wallet.bottomsheet.payment.PaymentMethodBottomSheetDialog;
import com.meldavik.kusdom.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet, adding credit with a voucher code, and buying a gift voucher. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Set by openWallet; JUnit creates a new test instance for each method, so each test has its
     * own run and user.
     */
    private AppDriver app;
    private KusdomUser user;

    @Test
    public void aVoucherCodeAddsCreditOnceAndIsRefusedTheSecondTime() throws Exception {
        AccountCenterWalletActivity wallet = openWallet();
        TextView balance = wallet.findViewById(R.id.tv_wallet_total_amount);
        // A new customer starts with a zero balance.
        assertEquals("USD 0.00", balance.getText().toString());
        redeem(wallet, "KUSDOM10");
        assertTrue(app.until(() -> balance.getText().toString().equals("USD 10.00"), 10000));
        RecyclerView rows = wallet.findViewById(R.id.recycler_view);
        // The redeemed code adds one row to the history list.
        assertTrue(app.until(() -> rows.getChildCount() == 1, 10000));
        assertEquals("Voucher KUSDOM10", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_description)).getText().toString());
        redeem(wallet, "KUSDOM10");
        // A second redemption is refused in a dialog, and the balance stays at 10.00.
        assertTrue(app.until(() -> "You have already used this voucher code.".equals(message()), 10000));
        assertEquals("USD 10.00", balance.getText().toString());
    }

    @Test
    public void aShortHistoryEndsWithoutALoadingRow() throws Exception {
        AccountCenterWalletActivity wallet = openWallet();
        redeem(wallet, "KUSDOM10");
        RecyclerView rows = wallet.findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> rows.getAdapter().getItemCount() >= 1, 10000));
        // The extra second gives a load-more row time to appear; the item count must stay at 1.
        app.run(1000);
        assertEquals(1, rows.getAdapter().getItemCount()); // the one entry, and no row asking for more
    }

    @Test
    public void aGiftVoucherNeedsTheRecipientsEmailAndIsNotIssuedUnpaid() throws Exception {
        AccountCenterWalletActivity wallet = openWallet();
        wallet.findViewById(R.id.btn_gift_voucher).performClick();
        VoucherActivity list = app.waitFor(VoucherActivity.class, 10000);
        RecyclerView vouchers = list.findViewById(R.id.rv_gift_vochers);
        // The gift list shows three vouchers; the second one is opened.
        assertTrue(app.until(() -> vouchers.getChildCount() == 3, 10000));
        vouchers.getChildAt(1).performClick();
        VoucherToPayActivity pay = app.waitFor(VoucherToPayActivity.class, 10000);
        ((EditText) pay.findViewById(R.id.et_recipients_name)).setText("Kim Lee");
        ((EditText) pay.findViewById(R.id.et_your_name)).setText("Sam Lee");
        ((EditText) pay.findViewById(R.id.et_your_email)).setText("sam@shop.example");
        ((EditText) pay.findViewById(R.id.et_message_to_friend)).setText("Happy birthday!");
        // Every field except the recipient's e-mail is filled, so the form must report it as
        // incomplete.
        pay.findViewById(R.id.btn_submit).performClick(); // no recipient e-mail
        app.run(500);
        assertEquals(pay.getString(R.string.lable_not_completed), message());
        ((EditText) pay.findViewById(R.id.et_recipients_email)).setText("kim@shop.example");
        app.run(300);
        pay.findViewById(R.id.btn_submit).performClick();
        // A complete form opens the payment-method bottom sheet.
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() instanceof PaymentMethodBottomSheetDialog, 10000));
        RecyclerView methods = ShadowDialog.getLatestDialog().findViewById(R.id.rvpaymethod);
        methods.findViewHolderForAdapterPosition(0).itemView.performClick(); // card
        app.run(500);
        // After a method is picked, the card entry form is the most recent dialog.
        Dialog stripe = ShadowDialog.getLatestDialog();
        // The card widget's first three children are filled by index as card number, expiry and
        // security code.
        ViewGroup card = stripe.findViewById(R.id.card_widget);
        ((EditText) card.getChildAt(0)).setText("4242424242424242");
        ((EditText) card.getChildAt(1)).setText("12/30");
        ((EditText) card.getChildAt(2)).setText("123");
        stripe.findViewById(R.id.btn_submit).performClick(); // the Stripe stand-in declines
        // The decline shows as a toast, and the card dialog stays open.
        assertTrue(app.until(() -> ShadowToast.shownToastCount() > 0, 10000));
        assertEquals("Your card was declined.", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertTrue(stripe.isShowing());
        // The server must show a zero balance and no records, so the failed payment issued
        // nothing.
        JsonObject left = AppDriver.call("account/transactions", "token", user.getToken()).getAsJsonObject(); // no voucher issued
        assertEquals(0.0, left.getAsJsonObject("wallet").get("total_amount").getAsDouble(), 0.001);
        assertEquals(0, left.getAsJsonObject("record").getAsJsonArray("data").size());
    }

    /**
     * Returns null when no dialog has been shown or the latest dialog has no message view.
     */
    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null ? null : d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    private void redeem(AccountCenterWalletActivity wallet, String code) {
        ((EditText) wallet.findViewById(R.id.et_voucher_code)).setText(code);
        // Gives the typed code a moment before the add-credit button is pressed.
        app.run(300);
        wallet.findViewById(R.id.btn_add_creadit).performClick();
    }

    private AccountCenterWalletActivity openWallet() throws Exception {
        user = AppDriver.newCustomer("1");
        AppHelper.savelogIn(user);
        app = AppDriver.start(false, null);
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        // The Me page's menu must exist and have row 1 bound before the wallet grid inside that
        // row can be reached.
        assertTrue(app.until(() -> main.findViewById(R.id.rv_menu_list) != null && item((RecyclerView) main.findViewById(R.id.rv_menu_list), 1) != null, 10000));
        RecyclerView grid = item((RecyclerView) main.findViewById(R.id.rv_menu_list), 1).findViewById(R.id.rv);
        // Entry 1 of the account grid opens the wallet.
        item(grid, 1).performClick();
        AccountCenterWalletActivity w = app.waitFor(AccountCenterWalletActivity.class, 10000);
        // Lets the wallet's first load finish before tests read the balance.
        app.run(500);
        return w;
    }

    /**
     * Unlike StoreTest's item, this neither scrolls nor waits, and returns null for a row that is
     * not bound, so it can be called inside a polling condition.
     */
    private static View item(RecyclerView rv, int i) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }
}
