/*
 * Drives adding to the cart from a product page and every action of the Cart tab, checking the
 * screen, the tab badge, and the server's cart and wishlist. It reuses BrowseTest's tap and list
 * helpers. Its own helpers are reused by CheckoutTest: open goes through the designer picks to a
 * product page, button clicks a labelled button on the latest dialog, badge reads the cart tab's
 * count, and signIn registers a customer with a currency. cart and wishes wrap server calls so
 * that until conditions can poll them.
 */
package com.meldavik.kusdom;

import static com.meldavik.kusdom.AppDriver.withText;
import static com.meldavik.kusdom.BrowseTest.back;
import static com.meldavik.kusdom.BrowseTest.click;
import static com.meldavik.kusdom.BrowseTest.tap;
import static com.meldavik.kusdom.BrowseTest.texts;
import static com.meldavik.kusdom.BrowseTest.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.account.login.LoginActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.product.detail.v2.ProductDetail2Activity;

import ezy.ui.view.NumberStepper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Adding to the cart from a product's page, and the Cart tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CartTest {

    /**
     * Covers a signed-out add that sends the user to login, the two dialog choices after an add,
     * and the badge count that follows.
     */
    @Test
    public void addingAsksASignedOutUserToSignInThenOffersTheCartAndTheBadgeFollows() throws Exception {
        // Any saved session is cleared first, so the first add has to go to the login screen.
        AppHelper.logOut();
        AppDriver app = AppDriver.start(false, null);
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        open(app, "日落T恤");
        click(app, R.id.btn_cart_add);
        app.waitFor(LoginActivity.class, 10000);
        // Returns to the product page, then signs in while it is still open, so the next add goes
        // through.
        back(app);
        String token = signIn("USD");
        // Colour and size are picked by their labels before adding; the server check at the end
        // expects exactly these options.
        tap(app, "Black");
        tap(app, "L");
        click(app, R.id.btn_cart_add);
        button(app, "Continue shopping");
        // Two backs leave the product page and the designer picks, so the badge is read on the
        // main screen.
        back(app);
        back(app);
        assertTrue(app.until(() -> "1".equals(badge(main)), 10000));
        open(app, "牡丹T恤");
        click(app, R.id.btn_cart_add);
        button(app, "View cart");
        MainActivity cartTab = app.waitFor(MainActivity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.iv_title).equals(List.of("日落T恤", "牡丹T恤")), 10000));
        // Page index 2 of the main view pager is the Cart tab.
        assertEquals(2, ((ViewPager) cartTab.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(app.until(() -> "2".equals(badge(cartTab)), 10000));
        // Checks that the chosen size and colour option reached the server's cart line.
        assertTrue(cart(token).contains("\"option_value\":\"L\",\"option_value_id\":\"13\",\"option_id\":\"1\",\"option_color\":\"#000000\""));
    }

    /**
     * Covers the Cart tab's quantity stepper, size spinner, select-all, swipe delete, edit-mode
     * move to the wishlist, and delete all, down to the empty cart.
     */
    @Test
    public void theCartTabChangesQuantityAndOptionSelectsLikesAndRemovesDownToItsEmptyState() throws Exception {
        String token = signIn("USD");
        // Three lines are added on the server before start, so the tab shows them on its first
        // load.
        AppDriver.call("checkout/cart/addcart", "token", token, "sku", "50101", "color", "#000000", "size", "M");
        AppDriver.call("checkout/cart/addcart", "token", token, "sku", "50203", "size", "S");
        AppDriver.call("checkout/cart/addcart", "token", token, "sku", "50102");
        AppDriver app = AppDriver.start(false, null);
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        // One more second lets the main screen finish loading before tab 2, the Cart tab, is
        // clicked.
        app.run(1000);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(2).performClick();
        assertTrue(app.until(() -> texts(app, R.id.iv_title).equals(List.of("日落T恤", "牡丹T恤", "棕櫚馬克杯")), 10000));
        assertEquals(List.of(" USD 57.20 "), texts(app, R.id.tv_kusdomcart_price_pay));
        ((NumberStepper) visible(app, v -> v.getId() == R.id.ns).get(1)).getChildAt(2).performClick(); // "+"
        assertTrue(app.until(() -> cart(token).contains("\"quantity\":\"2\""), 10000));
        // The total goes from 57.20 to 77.36, a rise of 20.16, which is one more unit of the
        // second line.
        assertTrue(app.until(() -> texts(app, R.id.tv_kusdomcart_price_pay).equals(List.of(" USD 77.36 ")), 10000));
        visible(app, v -> v.getId() == R.id.nice_spinner).get(0).performClick();
        // Robolectric records the latest list popup, which is how the spinner's dropdown rows are
        // reached.
        ListView sizes = Shadows.shadowOf(main.getApplication()).getLatestListPopupWindow().getListView();
        sizes.performItemClick(sizes.getChildAt(3), 3, 3); // XL
        assertTrue(app.until(() -> cart(token).contains("\"option_value\":\"XL\""), 10000));
        // Unticking select-all drops the payable total to 0.00 and disables checkout; it is ticked
        // again before the delete.
        click(app, R.id.id_cb_select_all);
        assertEquals(List.of(" USD 0.00 "), texts(app, R.id.tv_kusdomcart_price_pay));
        assertTrue(!main.findViewById(R.id.id_checkout).isEnabled());
        click(app, R.id.id_cb_select_all);
        // The first delete control belongs to the first line, so only the first product must
        // disappear.
        visible(app, v -> v.getId() == R.id.v_del).get(0).performClick();
        assertTrue(app.until(() -> texts(app, R.id.iv_title).equals(List.of("牡丹T恤", "棕櫚馬克杯")), 10000));
        // A short pause before entering edit mode.
        app.run(300);
        tap(app, "Edit");
        // In edit mode this moves the selected lines to the wishlist; both remaining SKUs must
        // then be on the server's wishlist.
        click(app, R.id.id_start);
        assertTrue(app.until(() -> wishes(token).contains("50203") && wishes(token).contains("50102"), 10000));
        tap(app, "Edit");
        click(app, R.id.id_delete);
        button(app, "Confirm");
        // An empty product array on the server confirms the confirmed delete removed every line.
        assertTrue(app.until(() -> cart(token).contains("\"arrCartProduct\":[]"), 10000));
        click(app, R.id.btn_shop); // the empty cart's
        // The empty cart's button switches the main pager to page 1, the shop page.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    static String cart(String token) {
        return call("checkout/cart", token);
    }

    static String wishes(String token) {
        return call("account/wishlist", token);
    }

    /**
     * Server calls throw checked exceptions, so they are rethrown unchecked to let until
     * conditions call cart and wishes.
     */
    private static String call(String route, String token) {
        try {
            return AppDriver.call(route, "token", token).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts from the main screen's designer picks card and waits for the shop name to show, a
     * sign that the product page has loaded.
     */
    static void open(AppDriver app, String product) {
        tap(app, "設計師精選");
        tap(app, product);
        app.waitFor(ProductDetail2Activity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_store_name).size() == 1, 10000));
    }

    /** Taps the button with this text on the dialog that shows. */
    static void button(AppDriver app, String text) {
        // Waits until the latest dialog is showing and holds a view with this text; Robolectric
        // only keeps the latest dialog, so the button is looked up on that one.
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null, 10000));
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        app.run(1000);
    }

    static String badge(MainActivity main) {
        ViewGroup cartTab = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(2);
        // The count is taken to be the last child of the Cart tab's view.
        TextView badge = (TextView) cartTab.getChildAt(cartTab.getChildCount() - 1);
        // A hidden badge reads as an empty string, so "" means no count is shown.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** A fresh customer in the given currency, signed in as the app keeps it; returns the session token. */
    static String signIn(String currency) throws Exception {
        // The currency is set on the server and on the local user before saving, so the app and
        // server agree on it from the first request.
        KusdomUser user = AppDriver.newCustomer("1");
        AppDriver.call("account/edit", "token", user.getToken(), "default_currency", currency);
        user.setDefaultcurrency(currency);
        AppHelper.savelogIn(user);
        return user.getToken();
    }
}
