/*
 * Checks the path from the cart to a placed order, both through the checkout screen and by calling
 * the server's checkout routes directly. The screen tests build a cart, open the checkout, choose
 * an address or country, a shipping method, a pick-up point or a coupon, then place the order
 * while declining payment and read it back from the server. The last test checks the server's
 * totals for quantity, shipping, coupons and currency without any screen. The private helpers open
 * the checkout, save a pick-up point, read the newest order, add addresses and list shipping
 * quotes.
 */
package com.meldavik.kusdom;

import static com.meldavik.kusdom.AppDriver.type;
import static com.meldavik.kusdom.AddressTest.find;
import static com.meldavik.kusdom.AppDriver.withText;
import static com.meldavik.kusdom.BrowseTest.back;
import static com.meldavik.kusdom.BrowseTest.click;
import static com.meldavik.kusdom.BrowseTest.tap;
import static com.meldavik.kusdom.BrowseTest.texts;
import static com.meldavik.kusdom.BrowseTest.visible;
import static com.meldavik.kusdom.CartTest.button;
import static com.meldavik.kusdom.CartTest.cart;
import static com.meldavik.kusdom.CartTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.meldavik.kusdom.ui.activity.address.AddressesActivity;
import com.meldavik.kusdom.ui.activity.checkout.v1.KusdomCheckOutActivity;
import com.meldavik.kusdom.ui.activity.common.CountryPickerActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v1.OrderDetailActivity;

import ezy.ui.view.NumberStepper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Checking out the cart to a placed order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CheckoutTest {

    /**
     * Covers a full checkout: two carts lines reduced to one of quantity 2, a changed address and
     * shipping method, a rejected and an accepted coupon, a remark, and an unpaid order.
     */
    @Test
    public void aSignedInUserFillsTheCartAndChecksOutWithAnAddressShippingAndACoupon() throws Exception {
        // TWD is the customer's currency, so the exchange line later shows New Taiwan Dollars.
        String token = CartTest.signIn("TWD");
        // Two addresses are saved on the server before start; the checkout first uses one, then
        // the address list switches to the other.
        AppDriver.call("account/address/add", "token", token, "firstname", "Amy", "phone", "07700 900123", "address_1", "20 Kings Road",
                "city", "London", "postcode", "SW3 4LY", "country_id", "222", "zone_id", "30");
        AppDriver.call("account/address/add", "token", token, "firstname", "Ben", "phone", "9123 4567", "address_1", "8 Queen's Road",
                "city", "Central", "country_id", "96", "zone_id", "1");
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        open(app, "日落T恤");
        tap(app, "Black");
        tap(app, "L");
        click(app, R.id.btn_cart_add);
        button(app, "Continue shopping");
        back(app);
        back(app);
        open(app, "牡丹T恤");
        click(app, R.id.btn_cart_add);
        button(app, "View cart");
        assertTrue(app.until(() -> texts(app, R.id.iv_title).equals(List.of("日落T恤", "牡丹T恤")), 10000));
        ((NumberStepper) visible(app, v -> v.getId() == R.id.ns).get(0)).getChildAt(2).performClick(); // "+"
        assertTrue(app.until(() -> cart(token).contains("\"quantity\":\"2\""), 10000));
        visible(app, v -> v.getId() == R.id.v_del).get(1).performClick();
        assertTrue(app.until(() -> texts(app, R.id.iv_title).equals(List.of("日落T恤")), 10000));
        click(app, R.id.id_checkout);
        KusdomCheckOutActivity checkout = app.waitFor(KusdomCheckOutActivity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_price_total2).equals(List.of("USD 45.70 ")), 10000)); // 2 x 19.85 + standard 6.00
        click(app, R.id.v_kusdom_address);
        app.waitFor(AddressesActivity.class, 10000);
        // Addresses are listed by first name, so tapping the name picks the second saved address.
        tap(app, "Ben");
        app.waitFor(KusdomCheckOutActivity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_title).size() == 3, 10000)); // Hong Kong has local delivery too
        assertTrue(app.screen().contains("\"Hong Kong\""));
        // Taps the third shipping option by whatever title it shows, instead of a fixed label.
        tap(app, texts(app, R.id.tv_title).get(2));
        assertTrue(app.until(() -> texts(app, R.id.tv_price_total2).equals(List.of("USD 43.20 ")), 10000)); // local 3.00 + 0.50
        type(checkout, R.id.et_coupon, "NOPE");
        // An unknown code opens an error dialog, which has to be dismissed before the next code is
        // entered.
        click(app, R.id.btn_add_creadit);
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "This coupon code is not valid.") != null, 10000));
        button(app, "Confirm");
        // The code is typed in lower case.
        type(checkout, R.id.et_coupon, "save10");
        click(app, R.id.btn_add_creadit);
        // 10% of the 39.70 subtotal is 3.97, and 43.20 less 3.97 gives 39.23.
        assertTrue(app.until(() -> texts(app, R.id.tv_price_total2).equals(List.of("USD 39.23 ")), 10000)); // less 3.97
        // 39.23 times 31.5 is 1235.745, shown as 1236.
        assertEquals(List.of("(New Taiwan Dollar 1236)"), texts(app, R.id.tv_price_total_exchange2)); // at 31.5
        type(checkout, R.id.et_remark, "Please ring twice");
        click(app, R.id.btn_continue); // PayPal answers "cancelled": the order stays unpaid
        button(app, "Do not pay");
        OrderDetailActivity detail = app.waitFor(OrderDetailActivity.class, 10000);
        // Index 0 of the server's order list is taken as the order just placed.
        JsonObject order = AppDriver.call("account/order", "token", token).getAsJsonObject().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(order.get("order_id").getAsString(), detail.getIntent().getStringExtra("_id"));
        assertEquals("39.23", order.get("total").getAsString());
        assertEquals("0", order.get("order_status").getAsString()); // unpaid
        assertTrue(AppDriver.call("account/order/info", "token", token, "order_id", order.get("order_id").getAsString()).toString()
                .contains("Please ring twice"));
        // The cart is emptied once the order is placed, even though it stays unpaid.
        assertTrue(cart(token).contains("\"arrCartProduct\":[]"));
    }

    /**
     * Covers choosing a country and a pick-up point before placing an order, and checks that the
     * order keeps the pick-up address and total.
     */
    @Test
    public void anotherCountrysAddressAndAnSfPickUpPointAreChosenBeforeTheOrderIsPlaced() throws Exception {
        String token = CartTest.signIn("USD");
        // The customer has two addresses; the checkout starts with two shipping options, and
        // choosing another country brings a third.
        address(token, "223", "21");
        address(token, "96", "1");
        AppDriver.call("checkout/cart/addcart", "token", token, "sku", "50102");
        AppDriver app = AppDriver.start(false, null);
        KusdomCheckOutActivity checkout = openCheckout(app);
        assertTrue(app.until(() -> texts(app, R.id.tv_title).size() == 2, 10000)); // to the United States
        click(app, R.id.v_kusdom_country);
        app.waitFor(CountryPickerActivity.class, 10000);
        tap(app, "Hong Kong");
        app.waitFor(KusdomCheckOutActivity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_title).size() == 3, 10000));
        savePickUpPoint(app, checkout);
        click(app, R.id.btn_continue);
        button(app, "Do not pay");
        app.waitFor(OrderDetailActivity.class, 10000);
        String order = lastOrder(token);
        // The saved pick-up store and the 16.90 total must both reach the server's order record.
        assertTrue(order, order.contains("SF Store, 88 Queen's Road Central") && order.contains("16.90"));
    }

    /**
     * Covers a pick-up phone changed after the pick-up point was saved: the order must carry the
     * new number.
     */
    @Test
    public void aPickUpContactChangedAfterItWasSavedGoesWithTheOrder() throws Exception {
        String token = CartTest.signIn("USD");
        address(token, "96", "1");
        AppDriver.call("checkout/cart/addcart", "token", token, "sku", "50102");
        AppDriver app = AppDriver.start(false, null);
        KusdomCheckOutActivity checkout = openCheckout(app);
        assertTrue(app.until(() -> texts(app, R.id.tv_title).size() == 3, 10000));
        savePickUpPoint(app, checkout);
        type(checkout, R.id.et_hk_phonenum, "9876 5432");
        click(app, R.id.btn_continue); // saves it again with the new phone
        app.run(1000);
        // The second continue places the order, now with the re-saved contact.
        click(app, R.id.btn_continue);
        button(app, "Do not pay");
        app.waitFor(OrderDetailActivity.class, 10000);
        String order = lastOrder(token);
        assertTrue(order, order.contains("9876 5432"));
    }

    /**
     * Covers a customer with no address: the checkout opens with no error, and placing the order
     * asks for an address and creates none.
     */
    @Test
    public void aUserWithoutAnAddressReachesTheCheckoutAndIsAskedForOne() throws Exception {
        String token = CartTest.signIn("USD");
        AppDriver.call("checkout/cart/addcart", "token", token, "sku", "50102");
        AppDriver app = AppDriver.start(false, null);
        openCheckout(app);
        // The first load is given two seconds, then no dialog may be showing.
        app.run(2000);
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing(), 5000)); // no error
        click(app, R.id.btn_continue);
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please add a delivery address") != null, 10000));
        // No order exists on the server after the refused continue.
        assertEquals(0, AppDriver.call("account/order", "token", token).getAsJsonObject().getAsJsonArray("orders").size());
    }

    /**
     * Checks the server's pricing routes directly: line totals, quantity discount, shipping by
     * address, coupons and exchange, and a refused zero quantity.
     */
    @Test
    public void theServerTotalsFollowQuantityShippingCouponAndCurrency() throws Exception {
        String token = CartTest.signIn("HKD");
        String hk = address(token, "96", "1");
        String us = address(token, "223", "21");
        JsonObject line = AppDriver.call("checkout/cart/addcart", "token", token, "sku", "50101", "size", "M").getAsJsonObject();
        // One unit of the line costs 20.90.
        assertEquals("20.90", line.get("total_price").getAsString());
        String id = line.get("kshop_product_id").getAsString();
        JsonObject q = AppDriver.call("checkout/cart/changeQuantity", "token", token, "kshop_product_id", id, "quantity", "3").getAsJsonObject();
        assertEquals("57.69", q.get("price_pay").getAsString()); // 3 x 19.23: 8% off from three
        assertEquals("[\"flat.standard 0.00\",\"express.courier 19.00\",\"local.hk 4.00\"]", shipping(token, hk, id)); // standard free over 50
        AppDriver.call("checkout/cart/changeQuantity", "token", token, "kshop_product_id", id, "quantity", "2");
        assertEquals("[\"flat.standard 6.00\",\"express.courier 17.00\"]", shipping(token, us, id));
        // Each coupon replaces the one before: 45.70 less 5 is 40.70, and FREESHIP removes the
        // 6.00 shipping to give 39.70.
        assertEquals("45.70", total(AppDriver.call("checkout/confirm", "token", token, "code", "flat.standard"))); // 39.70 + 6.00
        assertEquals("40.70", total(AppDriver.call("checkout/coupon", "token", token, "coupon", "KUS5")));
        assertEquals("39.70", total(AppDriver.call("checkout/coupon", "token", token, "coupon", "FREESHIP")));
        JsonObject c = AppDriver.call("checkout/coupon", "token", token, "coupon", "SAVE10").getAsJsonObject();
        // 10% of 39.70 is 3.97, and 45.70 less 3.97 gives 41.73.
        assertEquals("41.73", total(c)); // less 3.97
        // 41.73 times 7.8 is 325.494, shown as HK$325.49.
        assertEquals("HK$325.49", c.get("price_total_exchange").getAsString()); // at 7.8
        AppDriver.call("checkout/cart/changeQuantity", "token", token, "kshop_product_id", id, "quantity", "1");
        AppDriver.call("checkout/coupon", "token", token, "coupon", "KUS5"); // refused under USD 30: SAVE10 stays
        // At one unit shipping is 5.00, and SAVE10 takes 10% of 20.90, which is 2.09.
        assertEquals("23.81", total(AppDriver.call("checkout/confirm", "token", token, "code", "flat.standard"))); // 20.90 + 5.00 - 2.09
        AppDriver.call("checkout/cart/changeQuantity", "token", token, "kshop_product_id", id, "quantity", "0"); // refused
        // The cart still holds quantity 1, so the zero quantity request changed nothing.
        assertTrue(cart(token).contains("\"quantity\":\"1\""));
    }

    /** From the main screen, opens the cart tab, which holds one line, and checks it out. */
    private static KusdomCheckOutActivity openCheckout(AppDriver app) {
        // Expects the cart to hold exactly one line before checkout is clicked; page index 2 of
        // the tab bar is the Cart tab.
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        app.run(1000);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(2).performClick();
        assertTrue(app.until(() -> texts(app, R.id.iv_title).size() == 1, 10000));
        click(app, R.id.id_checkout);
        return app.waitFor(KusdomCheckOutActivity.class, 10000);
    }

    /** Chooses SF pick-up, Hong Kong Island's first SF store, with Ben's contact, and saves it. */
    private static void savePickUpPoint(AppDriver app, KusdomCheckOutActivity checkout) {
        // Chooses pick-up delivery, then opens the point picker dialog.
        click(app, R.id.rd_hk);
        click(app, R.id.item_select_hk);
        app.run(1000);
        // One list serves both levels: the first click chooses the region and the list then shows
        // its stores, so the second click at position 0 picks the first store.
        ListView points = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        points.performItemClick(null, 0, 0); // Hong Kong Island
        app.run(300);
        points.performItemClick(null, 0, 0); // its first SF store
        app.run(300);
        type(checkout, R.id.et_hk_contact, "Ben");
        type(checkout, R.id.et_hk_phonenum, "9123 4567");
        click(app, R.id.btn_continue); // saves the pick-up point
        // 13.90 for the line plus 3.00 for this pick-up gives 16.90.
        assertTrue(app.until(() -> texts(app, R.id.tv_price_total2).equals(List.of("USD 16.90 ")), 10000)); // 13.90 + SF 3.00
    }

    /** The server's record of the newest order. */
    private static String lastOrder(String token) throws Exception {
        // Index 0 of the order list is taken as the newest; the full record is then fetched as
        // text so callers can search it.
        String id = AppDriver.call("account/order", "token", token).getAsJsonObject().getAsJsonArray("orders").get(0).getAsJsonObject()
                .get("order_id").getAsString();
        return AppDriver.call("account/order/info", "token", token, "order_id", id).toString();
    }

    private static String address(String token, String country, String zone) throws Exception {
        // Adds an address with fixed fields and returns the server's new address id, which
        // shipping quotes then use.
        return AppDriver.call("account/address/add", "token", token, "firstname", "Amy", "phone", "9123 4567", "address_1", "1 Main Street",
                "city", "Town", "postcode", "10001", "country_id", country, "zone_id", zone).getAsJsonObject().get("address_id").getAsString();
    }

    /** The shipping methods offered for the line to the address, as "code cost". */
    private static String shipping(String token, String addressId, String line) throws Exception {
        List<String> out = new ArrayList<>();
        // The line is sent in the indexed form select_products[0] that the route reads.
        for (JsonElement m : AppDriver.call("checkout/shipping", "token", token, "address_id", addressId, "select_products[0]", line).getAsJsonArray()) {
            out.add(m.getAsJsonObject().get("code").getAsString() + " " + m.getAsJsonObject().get("cost").getAsString());
        }
        // Gson gives a JSON array string, so callers can compare the whole quote list in one
        // assertion.
        return new Gson().toJson(out);
    }

    private static String total(JsonElement quote) {
        // Reads the price_total field, which confirm and coupon responses both carry.
        return quote.getAsJsonObject().get("price_total").getAsString();
    }
}
