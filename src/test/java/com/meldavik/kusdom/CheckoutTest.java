package com.meldavik.kusdom;

import static com.meldavik.kusdom.BrowseTest.back;
import static com.meldavik.kusdom.BrowseTest.click;
import static com.meldavik.kusdom.BrowseTest.tap;
import static com.meldavik.kusdom.BrowseTest.texts;
import static com.meldavik.kusdom.BrowseTest.visible;
import static com.meldavik.kusdom.CartTest.button;
import static com.meldavik.kusdom.CartTest.cart;
import static com.meldavik.kusdom.CartTest.open;
import static com.meldavik.kusdom.CartTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;

import com.meldavik.kusdom.ui.activity.address.AddressesActivity;
import com.meldavik.kusdom.ui.activity.checkout.v1.KusdomCheckOutActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.order.orderdetail.v1.OrderDetailActivity;

import ezy.ui.view.NumberStepper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J40: checking out the cart to a placed order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CheckoutTest {

    @Test
    public void aSignedInUserFillsTheCartAndChecksOutWithAnAddressShippingAndACoupon() throws Exception {
        String token = CartTest.signIn();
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
        tap(app, "Ben");
        app.waitFor(KusdomCheckOutActivity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_title).size() == 3, 10000)); // Hong Kong has local delivery too
        assertTrue(app.screen().contains("\"Hong Kong\""));
        tap(app, texts(app, R.id.tv_title).get(2));
        assertTrue(app.until(() -> texts(app, R.id.tv_price_total2).equals(List.of("USD 43.20 ")), 10000)); // local 3.00 + 0.50
        type(checkout, R.id.et_coupon, "NOPE");
        click(app, R.id.btn_add_creadit);
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "This coupon code is not valid.") != null, 10000));
        button(app, "Confirm");
        type(checkout, R.id.et_coupon, "save10");
        click(app, R.id.btn_add_creadit);
        assertTrue(app.until(() -> texts(app, R.id.tv_price_total2).equals(List.of("USD 39.23 ")), 10000)); // less 3.97
        type(checkout, R.id.et_remark, "Please ring twice");
        click(app, R.id.btn_continue); // PayPal answers "cancelled": the order stays unpaid
        button(app, "Do not pay");
        OrderDetailActivity detail = app.waitFor(OrderDetailActivity.class, 10000);
        JsonObject order = AppDriver.call("account/order", "token", token).getAsJsonObject().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(order.get("order_id").getAsString(), detail.getIntent().getStringExtra("_id"));
        assertEquals("39.23", order.get("total").getAsString());
        assertEquals("0", order.get("order_status").getAsString()); // unpaid
        assertTrue(AppDriver.call("account/order/info", "token", token, "order_id", order.get("order_id").getAsString()).toString()
                .contains("Please ring twice"));
        assertTrue(cart(token).contains("\"arrCartProduct\":[]"));
    }

    private static void type(KusdomCheckOutActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
