package com.meldavik.kusdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.account.center.wallet.AccountCenterWalletActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J45: the wallet and adding credit with a voucher code. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private AppDriver app;
    private KusdomUser user;

    @Test
    public void aVoucherCodeAddsCreditOnceAndIsRefusedTheSecondTime() throws Exception {
        AccountCenterWalletActivity wallet = openWallet();
        TextView balance = wallet.findViewById(R.id.tv_wallet_total_amount);
        assertEquals("USD 0.00", balance.getText().toString());
        redeem(wallet, "KUSDOM10");
        assertTrue(app.until(() -> balance.getText().toString().equals("USD 10.00"), 10000));
        RecyclerView rows = wallet.findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> rows.getChildCount() == 1, 10000));
        assertEquals("Voucher KUSDOM10", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_description)).getText().toString());
        redeem(wallet, "KUSDOM10");
        assertTrue(app.until(() -> "You have already used this voucher code.".equals(message()), 10000));
        assertEquals("USD 10.00", balance.getText().toString());
    }

    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null ? null : d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    private void redeem(AccountCenterWalletActivity wallet, String code) {
        ((EditText) wallet.findViewById(R.id.et_voucher_code)).setText(code);
        app.run(300);
        wallet.findViewById(R.id.btn_add_creadit).performClick();
    }

    private AccountCenterWalletActivity openWallet() throws Exception {
        user = AppDriver.newCustomer("1");
        AppHelper.savelogIn(user);
        app = AppDriver.start(false, null);
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        assertTrue(app.until(() -> main.findViewById(R.id.rv_menu_list) != null && item((RecyclerView) main.findViewById(R.id.rv_menu_list), 1) != null, 10000));
        RecyclerView grid = item((RecyclerView) main.findViewById(R.id.rv_menu_list), 1).findViewById(R.id.rv);
        item(grid, 1).performClick();
        AccountCenterWalletActivity w = app.waitFor(AccountCenterWalletActivity.class, 10000);
        app.run(500);
        return w;
    }

    private static View item(RecyclerView rv, int i) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }
}
