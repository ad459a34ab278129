/*
 * Checks the customer's order screens against server state. Orders are placed straight through the
 * checkout routes, then the app lists them by status page, opens their details, cancels, pays with
 * several methods, uploads a transfer receipt and asks for a return. Each action is confirmed by
 * the order_status number the server reports through info, such as 7 after cancelling. The app
 * field holds the current test's driver, so the instance helpers work only after a test has
 * started the app. order and info are static and use AppDriver.call alone.
 */
package com.meldavik.kusdom;

import static com.meldavik.kusdom.AppDriver.find;
import static com.meldavik.kusdom.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.titlebar.BGATitleBar;
import com.google.gson.JsonObject;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.account.center.AccountCenterOrdersActivity2;
import com.meldavik.kusdom.ui.activity.app.WebActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.order.OrderHistoryActivity;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v1.OrderDetailActivity;
import com.meldavik.kusdom.ui.fragment.order.OrderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Orders by status, an order's details, paying again, cancelling, bank transfer and returns. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Set by each test before any helper runs; detail, pay, openOrders, item and pull all read it.
     */
    private AppDriver app;

    /**
     * Checks which orders the status pages of the orders screen list.
     */
    @Test
    public void ordersAreListedByStatus() throws Exception {
        KusdomUser user = AppDriver.newCustomer("1");
        // The bank-transfer order is placed second, so lists that run newest first show it first.
        String unpaid = order(user, "pp_standard"), bank = order(user, "bank_transfer");
        AppHelper.savelogIn(user);
        app = AppDriver.start(false, null);
        AccountCenterOrdersActivity2 orders = openOrders();
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // The orders screen has six status pages, and the first, with status "", lists every
        // order.
        assertTrue(app.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6, 10000));
        assertTrue(app.until(() -> ids(orders, "").equals(bank + "," + unpaid), 10000));
        // Page 1, with status "0,6", lists both new orders, while page 2, with "21,2", lists
        // neither.
        pager.setCurrentItem(1);
        assertTrue(app.until(() -> ids(orders, "0,6").equals(bank + "," + unpaid), 10000));
        pager.setCurrentItem(2);
        assertTrue(app.until(() -> ids(orders, "21,2").equals(""), 10000));
    }

    /**
     * Cancels one unpaid order, then uploads a receipt for the bank-transfer order.
     */
    @Test
    public void anUnpaidOrderIsCancelledAndABankTransferReceiptIsUploaded() throws Exception {
        KusdomUser user = AppDriver.newCustomer("1");
        String unpaid = order(user, "paydollar"), bank = order(user, "bank_transfer");
        AppHelper.savelogIn(user);
        app = AppDriver.start(false, null);
        AccountCenterOrdersActivity2 orders = openOrders();
        OrderDetailActivity detail = detail(orders, unpaid);
        // The page is swiped until the cancel button is in view before its contents are checked.
        ProfileTest.swipeTo(app, v -> v.getId() == R.id.btn_cancel_order);
        // a card order without a coupon: no bank transfer, no discount
        assertFalse(detail.findViewById(R.id.btn_bank_transfer).isShown()
                || withText(detail.getWindow().getDecorView(), detail.getString(R.string.lb_discounted_amount)).isShown());
        // Cancelling closes the detail screen, and the server then reports status 7.
        BrowseTest.click(app, R.id.btn_cancel_order);
        assertTrue(app.until(detail::isFinishing, 10000));
        assertEquals("7", info(user, unpaid).get("order_status").getAsString());

        // The same orders screen is reused to open the bank-transfer order.
        detail = detail(orders, bank);
        pay(detail, 2); // bank transfer: the bank of the delivery country
        // The transfer panel is read as the decor view's last child.
        View transfer = ((ViewGroup) detail.getWindow().getDecorView()).getChildAt(((ViewGroup) detail.getWindow().getDecorView()).getChildCount() - 1);
        assertEquals("Bank of China Macau", right(transfer.findViewById(R.id.stv_transfer_bank)));
        transfer.findViewById(R.id.dialog_like_bt).performClick();
        app.run(2000); // set_transfer, then the upload menu
        // Camera and storage permissions are granted and external storage is reported mounted
        // before the album choice is tapped.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        withText(detail.getWindow().getDecorView(), detail.getString(R.string.app_photo_album)).performClick();
        // A 60×40 PNG is written to the cache and handed back as the picker result. It comes with
        // an ACTION_PICK intent of image type, like the one the app starts.
        File photo = new File(detail.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(detail).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // After the upload the server moves the order to status 21 and keeps one transfer record.
        assertTrue(app.until(() -> info(user, bank).get("order_status").getAsString().equals("21"), 10000));
        assertEquals(1, info(user, bank).getAsJsonArray("bank_transfer").size());
    }

    /**
     * Opens the pay methods of a bank-transfer order that is delivered outside the default
     * country.
     */
    @Test
    public void aBankTransferOrderToACountryWithoutABankShowsItsPayMethods() throws Exception {
        KusdomUser user = AppDriver.newCustomer("1");
        // The order is delivered to country 223 with a zone and postcode, in place of the default
        // 129.
        String id = order(user, "bank_transfer", "country_id", "223", "zone_id", "20", "postcode", "10001");
        AppHelper.savelogIn(user);
        app = AppDriver.start(false, null);
        OrderDetailActivity detail = detail(openOrders(), id);
        ((BGATitleBar) detail.findViewById(R.id.titlebar)).getRightCtv().performClick();
        app.run(500);
        // The methods list is the RecyclerView inside the latest dialog.
        RecyclerView methods = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        assertEquals(4, methods.getChildCount()); // card, PayPal, bank transfer, credits
    }

    /**
     * Tries card, wallet and the other method on one unpaid order, and only the wallet payment
     * completes it.
     */
    @Test
    public void anUnpaidOrderIsPaidFromTheBalanceWhileCardAndPayPalLeaveItUnpaid() throws Exception {
        KusdomUser user = AppDriver.newCustomer("1");
        String id = order(user, "pp_standard");
        AppHelper.savelogIn(user);
        app = AppDriver.start(false, null);
        AccountCenterOrdersActivity2 orders = openOrders();
        OrderDetailActivity detail = detail(orders, id);
        pay(detail, 1); // PayPal: its stand-in answers cancelled, the app offers to try again
        // The failure dialog's message is checked, and its negative button declines the retry.
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.dialog_title_for_productdetail_with_pay_failure), ((TextView) retry.findViewById(android.R.id.message)).getText().toString());
        retry.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.run(300);

        pay(detail, 0); // card: the paydollar form is posted in the web screen, which fails
        WebActivity web = app.waitFor(WebActivity.class, 10000);
        // The web screen gets the form address in _url and the posted fields in _postdata, which
        // must carry the amount 22.50 and this order id.
        assertEquals("https://www.paydollar.com/b2c2/eng/payment/payForm.jsp", web.getIntent().getStringExtra("_url"));
        assertTrue(web.getIntent().getStringExtra("_postdata").contains("&amount=22.50&orderRef=" + id + "&"));
        WebView page = find(web.getWindow().getDecorView(), WebView.class);
        // Passing "fail" to the page's WebViewClient closes the web screen without payment, so the
        // order stays at status 0.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "fail");
        assertTrue(app.until(web::isFinishing, 10000));
        assertEquals("0", info(user, id).get("order_status").getAsString());

        AccountCenterOrdersActivity2 list = openOrders(); // the failed card payment led to the cart
        detail = detail(list, id);
        // Paying from an empty balance shows a message on screen and leaves the order at 0.
        pay(detail, 2); // the credit balance, still empty
        // shown keeps this activity in an effectively final variable for the lambda, because
        // detail is reassigned further down.
        OrderDetailActivity shown = detail;
        assertTrue(app.until(() -> app.screen().contains("Your wallet balance is not enough for this order."), 10000));
        assertEquals("0", info(user, id).get("order_status").getAsString());
        // Two voucher codes are redeemed into the wallet. The second balance payment then closes
        // the screen, sets status 2 and leaves 7.5 in the wallet after the 22.50 order.
        AppDriver.call("account/vouchers_credit", "token", user.getToken(), "code", "WELCOME20");
        AppDriver.call("account/vouchers_credit", "token", user.getToken(), "code", "KUSDOM10");
        pay(detail, 2);
        assertTrue(app.until(shown::isFinishing, 10000));
        assertEquals("2", info(user, id).get("order_status").getAsString());
        assertEquals(7.5, AppDriver.call("account/transactions", "token", user.getToken()).getAsJsonObject()
                .getAsJsonObject("wallet").get("total_amount").getAsDouble(), 0.001);
        // The list row is refreshed by a pull, after which it must show the server's status text
        // in the app's language.
        pull(row(list, id));
        String paid = AppDriver.call("account/order/info", "token", user.getToken(), "order_id", id, "language_id", AppHelper.getAppLanguage())
                .getAsJsonObject().get("status").getAsString(); // "Processing", in the app's language
        assertTrue(app.until(() -> ((TextView) row(list, id).findViewById(R.id.tv_order_status)).getText().toString().equals(paid), 10000));
        // Reopened, the detail shows the wallet as the payment method and hides the pay button.
        detail = detail(list, id);
        assertEquals("Wallet balance", right(detail.findViewById(R.id.stv_order_details_payment_method)));
        assertEquals(View.GONE, ((BGATitleBar) detail.findViewById(R.id.titlebar)).getRightCtv().getVisibility());
    }

    /**
     * Asks to return an item of an order, which is refused until a reason is chosen.
     */
    @Test
    public void anItemOfAPaidOrderIsAskedBackAndNotWithoutAReason() throws Exception {
        KusdomUser user = AppDriver.newCustomer("1");
        // Both vouchers are redeemed before checkout, so the order can be placed with the "coin"
        // payment code.
        AppDriver.call("account/vouchers_credit", "token", user.getToken(), "code", "WELCOME20");
        AppDriver.call("account/vouchers_credit", "token", user.getToken(), "code", "KUSDOM10");
        String id = order(user, "coin");
        AppHelper.savelogIn(user);
        app = AppDriver.start(false, null);
        OrderDetailActivity detail = detail(openOrders(), id);
        RecyclerView products = detail.findViewById(R.id.sv_products);
        assertTrue(app.until(() -> products.findViewHolderForAdapterPosition(0) != null, 10000));
        // The first product's return link opens the return form, prefilled with the user's email.
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itv_return_goods).performClick();
        OrderHistoryActivity form = app.waitFor(OrderHistoryActivity.class, 10000);
        assertEquals(user.getEmail(), ((EditText) form.findViewById(R.id.et_kusdom_email)).getText().toString());
        ((EditText) form.findViewById(R.id.et_kusdom_telephone)).setText("66123456");
        ((EditText) form.findViewById(R.id.et_kusdom_comment)).setText("The case does not fit.");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        form.findViewById(R.id.btn_upload).performClick();
        app.run(300);
        // The upload choice is a list dialog, and position 1 is clicked through performItemClick.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1); // the photo album
        File photo = new File(form.getCacheDir(), "case.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered against the exact intent the form started, which
        // getNextStartedActivityForResult returns.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        BGATitleBar bar = form.findViewById(R.id.titlebar);
        bar.getRightCtv().performClick(); // no reason chosen
        assertEquals(form.getString(R.string.toast_error_empty_order_history_return_reason_id), ShadowToast.getTextOfLatestToast());
        // rb1 is the reason the server then stores as "Wrong size".
        form.findViewById(R.id.rb1).performClick();
        bar.getRightCtv().performClick();
        assertTrue(app.until(form::isFinishing, 10000));
        // The server must mark the order 11 and keep the return with its reason, its remark and an
        // uploaded image address.
        JsonObject order = info(user, id);
        assertEquals("11", order.get("order_status").getAsString());
        JsonObject asked = order.getAsJsonArray("returns").get(0).getAsJsonObject();
        assertEquals("Wrong size", asked.get("reason").getAsString());
        assertEquals("The case does not fit.", asked.get("remark").getAsString());
        assertTrue(asked.get("image").getAsString().startsWith("http"));
    }

    /** Places an order for the user as the server allows it (one phone case, standard shipping to Macau), returns its id. */
    static String order(KusdomUser user, String payment) throws Exception {
        // Only the country is passed, so no zone or postcode is sent.
        return order(user, payment, "country_id", "129");
    }

    /** An order delivered to the place given as address fields (country_id, zone_id, postcode). */
    static String order(KusdomUser user, String payment, String... place) throws Exception {
        // The calls run in order, and each uses the ids the one before it returned. An address is
        // added, one case of sku 50201 goes into the cart, that cart line and address are chosen
        // for shipping, the flat standard method is confirmed, and checkout runs with the payment
        // code.
        String t = user.getToken();
        List<String> fields = new ArrayList<>(List.of("token", t, "firstname", "Sam", "phone", "66123456", "address_1", "1 Rua Central", "city", "Macau"));
        // place is appended after the fixed fields as key and value pairs.
        fields.addAll(List.of(place));
        String address = AppDriver.call("account/address/add", fields.toArray(new String[0])).getAsJsonObject().get("address_id").getAsString();
        String line = AppDriver.call("checkout/cart/addcart", "token", t, "sku", "50201", "size", "iPhone 15").getAsJsonObject().get("kshop_product_id").getAsString();
        AppDriver.call("checkout/shipping", "token", t, "select_products[0]", line, "address_id", address);
        AppDriver.call("checkout/confirm", "token", t, "code", "flat.standard");
        return AppDriver.call("checkout/checkout", "token", t, "payment_method", payment).getAsJsonObject().get("order_id").getAsString();
    }

    /** Taps the order's row in the first page; its detail screen once loaded. */
    private OrderDetailActivity detail(AccountCenterOrdersActivity2 orders, String id) {
        // Waits for the row on the all-orders page and taps it. It then waits until the detail
        // screen shows this order id, so the returned screen has loaded this order.
        assertTrue(app.until(() -> row(orders, id) != null, 10000));
        row(orders, id).performClick();
        OrderDetailActivity detail = app.waitFor(OrderDetailActivity.class, 10000);
        assertTrue(app.until(() -> right(detail.findViewById(R.id.stv_order_details_order_id)).equals(id), 10000));
        return detail;
    }

    /** The title bar's pay button, then the pay method at the position in the list it opens. */
    private void pay(OrderDetailActivity detail, int position) {
        ((BGATitleBar) detail.findViewById(R.id.titlebar)).getRightCtv().performClick();
        // The first 500 ms run lets the methods dialog appear, and the second lets the chosen
        // method start. position indexes the dialog's list adapter.
        app.run(500);
        RecyclerView methods = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        methods.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.run(500);
    }

    static JsonObject info(KusdomUser user, String id) {
        try {
            // Any failure is rethrown unchecked, so callers, including until conditions, need no
            // try.
            return AppDriver.call("account/order/info", "token", user.getToken(), "order_id", id).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the Me tab and taps the first entry of the grid inside menu row 1.
     */
    private AccountCenterOrdersActivity2 openOrders() {
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        // The wait needs both the menu list and its row 1, since item returns null until that row
        // is laid out.
        assertTrue(app.until(() -> main.findViewById(R.id.rv_menu_list) != null && item((RecyclerView) main.findViewById(R.id.rv_menu_list), 1) != null, 10000));
        RecyclerView grid = item((RecyclerView) main.findViewById(R.id.rv_menu_list), 1).findViewById(R.id.rv);
        item(grid, 0).performClick();
        return app.waitFor(AccountCenterOrdersActivity2.class, 10000);
    }

    /**
     * Searches only the laid-out rows of the all-orders page, with status "", and returns null
     * when the order is not on screen.
     */
    private View row(AccountCenterOrdersActivity2 orders, String id) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && "".equals(((OrderListFragment) f).getOrderStatus()) && f.getView() != null) {
                RecyclerView rows = f.getView().findViewById(R.id.recycler_view);
                for (int i = 0; i < rows.getChildCount(); i++) {
                    // The leading space keeps id 12 from matching a label that ends in 112.
                    if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_order_id)).getText().toString().endsWith(" " + id)) {
                        return rows.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }

    /** The order ids the page of the status lists, newest first. */
    private String ids(AccountCenterOrdersActivity2 orders, String status) {
        StringBuilder out = new StringBuilder();
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && status.equals(((OrderListFragment) f).getOrderStatus()) && f.getView() != null) {
                RecyclerView rows = f.getView().findViewById(R.id.recycler_view);
                for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                    String id = ((TextView) rows.getChildAt(i).findViewById(R.id.tv_order_id)).getText().toString();
                    out.append(out.length() == 0 ? "" : ",").append(id.substring(id.lastIndexOf(' ') + 1));
                }
            }
        }
        return out.toString();
    }

    /**
     * Same as the store tests' item, using the app field: it scrolls, runs 200 ms and returns null
     * if the position still has no holder.
     */
    private View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        app.run(200);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** Pulls the list the row is in down, to refresh it, as a finger does. */
    private void pull(View row) {
        // The row's grandparent is taken as the list. The gesture is a down at y 100, moves to
        // 200, 400 and 700, then an up at 700, each 50 ms apart, a 600 px drag.
        View list = (View) row.getParent().getParent();
        float[] ys = {100, 200, 400, 700, 700};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(0, i * 50L, action, 100, ys[i], 0);
            list.dispatchTouchEvent(e);
            e.recycle();
            app.run(50);
        }
        // The last 1000 ms run lets the refresh finish.
        app.run(1000);
    }

    /** A SuperTextView's right text. */
    private static String right(View row) {
        // Child 3 of the row is read as its right-hand text.
        return ((TextView) ((ViewGroup) row).getChildAt(3)).getText().toString();
    }
}
