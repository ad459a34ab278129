/*
 * Starts the app under Robolectric through AppDriver and checks which screen each launch settles
 * on. A first visit shows the guide and then the main screen, and a returning visit goes straight
 * to the main screen. Deep-link URIs route to a product or store screen with the matching intent
 * extras. The sign-in tests start ShopServer on AppDriver.PORT and set up server data through
 * AppDriver.call. They then write the user into AppHelper, so the app finds a saved session when
 * it starts. Each scenario calls quit() before the next start in the same test.
 */
package com.meldavik.kusdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.gson.Gson;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.guide.FullscreenActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.product.detail.v2.ProductDetail2Activity;
import com.meldavik.kusdom.ui.activity.store.KusdomStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The app starts from its launcher: splash, then the first-run guide or the main screen; deep links. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstVisitShowsTheGuideThenTheMainScreen() {
        AppDriver app = AppDriver.start(true, null);
        FullscreenActivity guide = app.waitFor(FullscreenActivity.class, 10000);
        guide.findViewById(R.id.btn_guide_start).performClick();
        app.waitFor(MainActivity.class, 10000);
        // Tapping the guide's start button must clear the first-visit flag, so a later start skips
        // the guide.
        assertFalse("the guide is shown once", AppHelper.getAppIsFirstTimeVisit());
    }

    @Test
    public void returningVisitGoesStraightToTheMainScreen() {
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        // The screen() dump is the assertion message, so a failure prints what was on screen;
        // "#viewpager" marks the main content.
        assertTrue(app.screen(), app.screen().contains("#viewpager"));
    }

    @Test
    public void deepLinksOpenTheProductOrTheStoreTheyName() {
        // For a path of the form shop/product/<sku>, the last segment goes into the "_product_sku"
        // extra and the type extra is set to the product type.
        AppDriver app = AppDriver.start(false, Uri.parse("https://shop.example/shop/product/501"));
        ProductDetail2Activity product = app.waitFor(ProductDetail2Activity.class, 10000);
        assertEquals("501", product.getIntent().getStringExtra("_product_sku"));
        assertEquals("sku_type_product", product.getIntent().getStringExtra("_product_sku_type"));

        app.quit();
        // A path that is only a number, here 12, opens that store with the number as the "_id"
        // extra.
        app = AppDriver.start(false, Uri.parse("https://shop.example/12"));
        KusdomStoreActivity store = app.waitFor(KusdomStoreActivity.class, 10000);
        assertEquals("12", store.getIntent().getStringExtra("_id"));

        app.quit();
        app = AppDriver.start(false, Uri.parse("https://shop.example/about"));
        app.waitFor(MainActivity.class, 10000);
        // run(1000) gives any redirect time to happen; the launch must still be on MainActivity
        // afterwards.
        assertTrue("a fixed site page opens no store", app.run(1000).current() instanceof MainActivity);
    }

    @Test
    public void aDeepLinkWithAQueryOpensTheProductItNames() {
        // The query string must not end up in the SKU: "501?utm_source=mail" still yields "501".
        AppDriver app = AppDriver.start(false, Uri.parse("https://shop.example/shop/product/501?utm_source=mail"));
        ProductDetail2Activity product = app.waitFor(ProductDetail2Activity.class, 10000);
        assertEquals("501", product.getIntent().getStringExtra("_product_sku"));
    }

    /**
     * Starts the server and logs in through its login route, parsing the response into KusdomUser;
     * the token from that response authorises the later server calls.
     */
    private static KusdomUser signIn() throws Exception {
        ShopServer.start(AppDriver.PORT);
        return new Gson().fromJson(AppDriver.call("account/login", "language_id", "1", "email", "demo@shop.example",
                "password", "secret123"), KusdomUser.class);
    }

    @Test
    public void aSignedInStartShowsTheCartCountAndAnUnknownSessionEnds() throws Exception {
        KusdomUser user = signIn();
        // Puts 2 of SKU 50102 in the server-side cart before the app starts, which is why the
        // badge must read "2".
        AppDriver.call("checkout/cart/addcart", "language_id", "1", "token", user.getToken(), "sku", "50102", "quantity", "2");
        AppHelper.savelogIn(user);
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        // The lambda needs an effectively final copy because app is reassigned further down.
        AppDriver shown = app;
        assertTrue(app.screen(), app.until(() -> shown.screen().contains("RoundMessageView \"2\""), 10000));
        assertTrue(AppHelper.isLoggin());
        app.quit();

        // The server never issued this token, so the start-up check must sign the user out.
        user.setToken("a-token-the-shop-never-issued");
        AppHelper.savelogIn(user);
        app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        assertTrue("the shop no longer knows this session", app.until(() -> !AppHelper.isLoggin(), 10000));
    }

    @Test
    public void aStartFifteenDaysAfterTheLastSignsInAgainWithTheSavedPassword() throws Exception {
        KusdomUser user = signIn();
        // saved password, days since the last run, still signed in afterwards
        String[][] cases = {{"secret123", "16", "true"}, {"not-the-password", "16", "false"}, {"", "16", "false"},
                {"not-the-password", "14", "true"}};
        // Each case resets the saved login, saved password and last-run time, then starts the app
        // again from scratch.
        for (String[] c : cases) {
            AppHelper.savelogIn(user);
            AppHelper.saveAccountPwd(c[0]);
            // Moves the last run back by whole days: 16 days is 16 × 24 × 3,600,000 =
            // 1,382,400,000 ms before now.
            AppHelper.setCacheMainAppRunTime(System.currentTimeMillis() - Long.parseLong(c[1]) * 24 * 3600000L);
            AppDriver app = AppDriver.start(false, null);
            app.waitFor(MainActivity.class, 10000);
            // The result is ignored because the wait simply times out when the session survives;
            // the assertion below reads the real state. At 16 days only the right password keeps
            // the session, and at 14 days no fresh sign-in is attempted, so even a wrong password
            // keeps it.
            app.until(() -> !AppHelper.isLoggin(), 3000);
            assertEquals("password '" + c[0] + "' after " + c[1] + " days", Boolean.parseBoolean(c[2]), AppHelper.isLoggin());
            app.quit();
        }
    }
}
