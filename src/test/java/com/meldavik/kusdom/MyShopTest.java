/*
 * Exercises the store owner's side of the app against a local ShopServer. A user without a store
 * is sent to the partner page. An owner sees dashboard figures, edits store details, toggles a
 * product's status, browses collections, followers, social links and sales, and withdraws profit.
 * Each test first builds state by calling server routes through AppDriver.call or the get helper,
 * saves the user with AppHelper and only then starts the app. openStoreCentre reaches the store
 * page of the Me tab. item, texts and visit read lists by scrolling to a position and joining the
 * text views under it, while status reads server state.
 */
package com.meldavik.kusdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.app.WebActivity;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.collection.KShopCollectionActivity;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.follow.KShopFollowActivity;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.product.KShopProductActivity;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.socical.KShopSocialActivity;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.store.KShopStoreActivity;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.KShopTransactionIndexActivity;
import com.meldavik.kusdom.ui.activity.kshopmanger.child.transaction.KShopTransactionSalesHistoryActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.shopdetail.KShopDetailActivity;
import com.meldavik.kusdom.ui.fragment.main.me.v2.MainMeFragment;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.MyAccountFragment;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.store.MyStoreFragment;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.store.NoStoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import shopserver.ShopServer;

/** Opening a store, and running one's own store. */
@RunWith(RobolectricTestRunner.class)
public class MyShopTest {

    /**
     * A fresh customer has no store, so the centre shows NoStoreFragment.
     */
    @Test
    public void aUserWithoutAStoreIsSentToThePartnerPage() throws Exception {
        KusdomUser user = AppDriver.newCustomer("1");
        AppHelper.savelogIn(user);
        AppDriver app = AppDriver.start(false, null);
        // The join button opens a confirm dialog, and its positive button leads to the partner web
        // page.
        openStoreCentre(app, NoStoreFragment.class).getView().findViewById(R.id.btn_join).performClick();
        app.run(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WebActivity web = app.waitFor(WebActivity.class, 10000);
        // The page path carries the user's token, so the expected address is rebuilt from it.
        String page = "index.php?route=partner/home&token=" + user.getToken();
        assertEquals("https://store.example/" + page, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // The same path is fetched from the local server to check that the page it serves has the
        // open-store button.
        assertTrue(get(page).contains("<button type=\"submit\">Open my store</button>")); // the same page on this machine's server
    }

    @Test
    public void theOwnerSeesTheDashboardRenamesTheStoreAndSeesItOnThePublicPage() throws Exception {
        // The store is created through the partner route with a name code made distinct per run by
        // System.nanoTime.
        KusdomUser owner = AppDriver.newCustomer("1");
        get("index.php?route=partner/home/create&token=" + owner.getToken() + "&store_name=First+Light&store_name_code=m" + System.nanoTime());
        // Signing in again returns the user with the new store's id, which the follow call below
        // needs.
        owner = signIn(owner.getEmail());
        // A second new customer follows the store, which is the single follower the dashboard must
        // show.
        AppDriver.call("myshop/home/followSet", "language_id", "1", "token", AppDriver.newCustomer("1").getToken(), "kshop_id", owner.getKshop_id(), "status", "1");
        AppHelper.savelogIn(owner);
        AppDriver app = AppDriver.start(false, null);
        RecyclerView menu = openStoreCentre(app, MyStoreFragment.class).getView().findViewById(R.id.rv_menu_list);
        // Row 1 of the menu is the figures block, and its texts joined by spaces must read exactly
        // this: one follower and every other figure zero.
        assertTrue(app.until(() -> texts(item(app, menu, 1)).equals("1 Followers 0 Likes 0 Products listed 0 Products sold 0.00 Profit 0.0 Released"), 10000));

        // Row 4 opens the store details.
        item(app, menu, 4).performClick(); // store details
        KShopStoreActivity details = app.waitFor(KShopStoreActivity.class, 10000);
        assertTrue(app.until(() -> texts(details.findViewById(R.id.stv_store_name)).contains("First Light"), 10000));
        details.findViewById(R.id.stv_store_type).performClick(); // the picker lists the store types
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        // The type picker is a dialog holding a ListView. Position 3 is checked, then child 2 of
        // the first child of the list's parent is tapped to confirm the choice.
        ListView types = AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        types.setItemChecked(3, true);
        ((ViewGroup) ((ViewGroup) types.getParent()).getChildAt(0)).getChildAt(2).performClick();
        // The chosen type must show as this exact label.
        assertTrue(app.until(() -> texts(details.findViewById(R.id.stv_store_type)).equals("文字設計"), 10000));
        // Tapping the name opens an edit field in the same activity, and continue saves the text
        // typed into it.
        details.findViewById(R.id.stv_store_name).performClick();
        ((TextView) details.findViewById(R.id.et_content)).setText("Second Light");
        details.findViewById(R.id.btn_continue).performClick();
        assertTrue(app.until(() -> texts(details.findViewById(R.id.stv_store_name)).contains("Second Light"), 10000));
        // Finishing the details and waiting for MainActivity returns to the dashboard, whose menu
        // view is reused for the next tap.
        details.finish();

        app.waitFor(MainActivity.class, 10000);
        item(app, menu, 3).performClick(); // my store: its public page
        KShopDetailActivity page = app.waitFor(KShopDetailActivity.class, 10000);
        // The public page must show the new name, so the rename has reached the server.
        assertTrue(app.until(() -> "Second Light".equals(((TextView) page.findViewById(R.id.tv_shop_nama_a)).getText().toString()), 10000));
    }

    @Test
    public void theOwnerSearchesProductsAndTakesOneOnlineAndOffline() throws Exception {
        // The demo account signs in directly against the server. Its product 513 gets a commission
        // of 4.5, which the search result later shows as 4.50.
        KusdomUser demo = signIn("demo@shop.example");
        AppDriver.call("kshopmanage/product/edit", "language_id", "1", "token", demo.getToken(), "product_id", "513", "price_commission", "4.5");
        AppHelper.savelogIn(demo);
        AppDriver app = AppDriver.start(false, null);
        RecyclerView menu = openStoreCentre(app, MyStoreFragment.class).getView().findViewById(R.id.rv_menu_list);
        // Row 1 holds a nested grid, and position 2 of that grid opens the products listed.
        RecyclerView grid = item(app, menu, 1).findViewById(R.id.rv);
        item(app, grid, 2).performClick(); // products listed
        KShopProductActivity products = app.waitFor(KShopProductActivity.class, 10000);
        RecyclerView list = products.findViewById(R.id.recycler_view);
        // The demo store lists three products, with newest first as the default sort.
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 3, 10000));
        assertEquals("New to old", ((TextView) products.findViewById(R.id.tv_sort_title)).getText().toString());
        assertTrue(texts(item(app, list, 0)).startsWith("Demo Galaxy Case")); // the newest of the three
        EditText search = products.findViewById(R.id.et_search);
        // The search runs on the keyboard's search action, and the filter leaves one product.
        search.setText("galaxy");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 1, 10000));
        assertEquals("Demo Galaxy Case 50403 USD 18.00 4.50", texts(item(app, list, 0)));
        // The row's operations icon opens a dialog, and the first entry of its list toggles the
        // product's status.
        item(app, list, 0).findViewById(R.id.iv_opera).performClick();
        app.run(300);
        RecyclerView actions = AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        // The same first action is tapped twice, so the status flips to 1 and then back to 0.
        // status() reads it from the server on each poll.
        item(app, actions, 0).performClick(); // online
        assertTrue(app.until(() -> "1".equals(status(demo, "513")), 10000));
        item(app, actions, 0).performClick(); // offline again
        assertTrue(app.until(() -> "0".equals(status(demo, "513")), 10000));
    }

    @Test
    public void theOwnerSeesCollectionsFollowersSocialLinksAndSales() throws Exception {
        AppHelper.savelogIn(signIn("demo@shop.example"));
        AppDriver app = AppDriver.start(false, null);
        RecyclerView menu = openStoreCentre(app, MyStoreFragment.class).getView().findViewById(R.id.rv_menu_list);
        // Rows 5 and 6 open collections and social links. Each is read through visit, which
        // returns to the main screen afterwards.
        assertTrue(visit(app, item(app, menu, 5), KShopCollectionActivity.class).contains("Demo basics demo Plain, simple, useful."));
        assertTrue(visit(app, item(app, menu, 6), KShopSocialActivity.class).contains("https://instagram.example/demostudio instagram"));
        // Followers and sales are reached through positions 0 and 3 of the grid inside row 1.
        String followers = visit(app, item(app, item(app, menu, 1).findViewById(R.id.rv), 0), KShopFollowActivity.class);
        assertTrue(followers, followers.contains("Ana Chen") && followers.contains("Ben Lee"));
        String sales = visit(app, item(app, item(app, menu, 1).findViewById(R.id.rv), 3), KShopTransactionSalesHistoryActivity.class);
        assertTrue(sales, sales.contains("9010 Demo Logo Tee 10 USD 169.50 USD 50.00"));
    }

    @Test
    public void theOwnerSetsAPayPalAccountWithdrawsAndASecondWithdrawalIsRefused() throws Exception {
        KusdomUser demo = signIn("demo@shop.example");
        AppHelper.savelogIn(demo);
        AppDriver app = AppDriver.start(false, null);
        RecyclerView menu = openStoreCentre(app, MyStoreFragment.class).getView().findViewById(R.id.rv_menu_list);
        // Position 4 of that grid opens the profit screen.
        item(app, item(app, menu, 1).findViewById(R.id.rv), 4).performClick(); // profit
        KShopTransactionIndexActivity revenue = app.waitFor(KShopTransactionIndexActivity.class, 10000);
        RecyclerView figures = revenue.findViewById(R.id.rv_menu_glid);
        assertTrue(app.until(() -> texts(figures).contains("USD 57.00"), 10000)); // earned 77.00, paid out 20.00
        // The first record is the earlier transfer already paid out.
        assertTrue(texts(item(app, revenue.findViewById(R.id.recycler_view), 0)).contains("Transferred"));
        // The edit icon opens an input in the same activity, and continue saves the payout
        // address, which the label must then show.
        revenue.findViewById(R.id.iv_edit_paypal).performClick();
        ((TextView) revenue.findViewById(R.id.et_content)).setText("dana@pay.example");
        revenue.findViewById(R.id.btn_continue).performClick();
        assertTrue(app.until(() -> "dana@pay.example".equals(((TextView) revenue.findViewById(R.id.tv_paypal)).getText().toString()), 10000));

        // The withdraw button opens a popup, and its continue button submits the request.
        revenue.findViewById(R.id.btn_withdraw_profit).performClick();
        revenue.findViewById(R.id.btn_continue).performClick(); // the popup: $57.00 less a 1.14 fee
        assertTrue(app.until(() -> revenue.getString(R.string.dialog_kshopmg_profitsayment_successfully_submitted).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Afterwards the server must report nothing left to withdraw, and a newest record payable
        // of 55.86, which is 57.00 less the 1.14 fee.
        JsonObject payout = AppDriver.call("kshopmanage/transaction", "language_id", "1", "token", demo.getToken()).getAsJsonObject();
        assertEquals("0.00", payout.get("withdrawal_amount").getAsString());
        assertEquals("55.86", payout.getAsJsonArray("datalists").get(0).getAsJsonObject().get("accountpayable").getAsString());

        // the screen still offers the $57.00 it showed: the server refuses it
        revenue.findViewById(R.id.btn_withdraw_profit).performClick();
        // The refusal is matched on the dialog's exact message text.
        revenue.findViewById(R.id.btn_continue).performClick();
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() != null && "You can withdraw once your balance is over USD 50.00."
                .equals(texts(ShadowDialog.getLatestDialog().findViewById(android.R.id.message))), 10000));
        // Reopening the profit screen reloads the records. The new withdrawal is listed first as
        // Pending, above the earlier transfer.
        revenue.finish();
        app.waitFor(MainActivity.class, 10000);
        item(app, item(app, menu, 1).findViewById(R.id.rv), 4).performClick();
        RecyclerView records = app.waitFor(KShopTransactionIndexActivity.class, 10000).findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> records.getAdapter().getItemCount() == 2, 10000));
        assertTrue(texts(item(app, records, 0)).contains("Pending") && texts(item(app, records, 1)).contains("Transferred"));
    }

    /** Taps a dashboard row, and answers what the list on the screen it opens shows. */
    private static String visit(AppDriver app, View row, Class<? extends Activity> screen) {
        // Waits until at least one row is laid out. Every adapter position is then brought into
        // view through item, so rows below the fold are read too, one per line.
        row.performClick();
        Activity page = app.waitFor(screen, 10000);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> list.getChildCount() > 0, 10000));
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.append(texts(item(app, list, i))).append('\n');
        }
        // Finishing the page and waiting for MainActivity leaves the dashboard ready for the next
        // visit.
        page.finish();
        app.waitFor(MainActivity.class, 10000);
        return shown.toString();
    }

    /** The status the server keeps for one of the owner's products. */
    private static String status(KusdomUser owner, String productId) {
        // Returns the status of the product with the given id from the owner's product list, or
        // null when none matches. A failed call fails the test as an AssertionError.
        try {
            for (JsonElement p : AppDriver.call("kshopmanage/product", "language_id", "1", "token", owner.getToken()).getAsJsonObject().getAsJsonArray("products")) {
                if (productId.equals(p.getAsJsonObject().get("product_id").getAsString())) {
                    return p.getAsJsonObject().get("status").getAsString();
                }
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads a page from the local server on AppDriver.PORT over plain HTTP and decodes the body as
     * UTF-8. The path is appended after the slash as given.
     */
    private static String get(String path) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + AppDriver.PORT + "/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Scrolls to the position and runs the app for 200 ms so the holder can be laid out. Returns
     * null if the position still has none.
     */
    private static View item(AppDriver app, RecyclerView list, int position) {
        list.scrollToPosition(position);
        app.run(200);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** The texts under a view, in order, separated by spaces. */
    private static String texts(View v) {
        // A TextView yields its own text. A ViewGroup joins its children's texts recursively with
        // single spaces, and any other view, or null, yields an empty string.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = texts(((ViewGroup) v).getChildAt(i));
            // No space is added at the start or before an empty text. Children "USD", "" and
            // "57.00" give "USD 57.00".
            out.append(out.length() == 0 || t.isEmpty() ? "" : " ").append(t);
        }
        return out.toString();
    }

    private static KusdomUser signIn(String email) throws Exception {
        // The local ShopServer is started on AppDriver.PORT before the login call. Gson then maps
        // the response onto KusdomUser.
        ShopServer.start(AppDriver.PORT);
        return new Gson().fromJson(AppDriver.call("account/login", "language_id", "1", "email", email, "password", "secret123"), KusdomUser.class);
    }

    /** Me tab, then the toolbar's shop icon, once the page has settled in account mode. */
    private static <T extends Fragment> T openStoreCentre(AppDriver app, Class<T> page) {
        // Polls until a shown fragment of the wanted class exists. While the Me page is in account
        // mode with MyAccountFragment present, each poll taps the toolbar's right icon, so the tap
        // repeats until the switch shows.
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        // The Me fragment is looked up once, and its state is compared with stateAccountManger on
        // every poll.
        MainMeFragment me = find(main.getSupportFragmentManager(), MainMeFragment.class);
        assertTrue(app.until(() -> {
            if (find(main.getSupportFragmentManager(), page) != null) {
                return true;
            }
            if (me.state == me.stateAccountManger && find(main.getSupportFragmentManager(), MyAccountFragment.class) != null) {
                main.findViewById(R.id.iv_toolbar_right).performClick();
            }
            return false;
        }, 10000));
        return find(main.getSupportFragmentManager(), page);
    }

    /**
     * Searches depth first through the manager's fragments and the child managers of added ones,
     * and returns the first match or null.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            // A match also needs a view that is shown, so attached but hidden fragments are
            // skipped.
            if (cls.isInstance(f) && f.getView() != null && f.getView().isShown()) {
                return cls.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
