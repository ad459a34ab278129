/*
 * Tests that walk the app from its main screen through product pages, sharing, likes, the wish
 * list and the browsing history. Each test starts the app with AppDriver, waits up to ten seconds
 * for each screen and polls with until while the screen loads its data. Taps, clicks and text
 * reads go through the shared BrowseTest helpers. The tests that sign in check the server as well
 * as the screen, reading the cart through AppDriver.call and the wish list through wishes with the
 * token the sign-in returns.
 */
package com.meldavik.kusdom;

import static com.meldavik.kusdom.CartTest.signIn;
import static com.meldavik.kusdom.CartTest.wishes;
import static com.meldavik.kusdom.BrowseTest.back;
import static com.meldavik.kusdom.BrowseTest.click;
import static com.meldavik.kusdom.BrowseTest.drawer;
import static com.meldavik.kusdom.BrowseTest.tap;
import static com.meldavik.kusdom.BrowseTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meldavik.kusdom.ui.activity.account.center.AccountCenterWishListActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.product.detail.v2.ProductDetail2Activity;
import com.meldavik.kusdom.ui.activity.product.list.KusdomSubCategoryDesignActivty;
import com.meldavik.kusdom.ui.activity.product.productlist.KusdomSubCategoryCatepageActivty;
import com.meldavik.kusdom.ui.activity.store.KusdomStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Product detail, sharing, likes and the wish list, and the browsing history, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ProductTest {

    @Test
    public void aProductFromTheHomeFeedAndABlankOneFromAListTakeTheQuantityColourAndSizePicked() throws Exception {
        // The token is kept so the checkout/cart call further down reads this account's cart from
        // the server.
        String token = signIn("HKD");
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        tap(app, "設計師精選");
        tap(app, "日落T恤");
        app.waitFor(ProductDetail2Activity.class, 10000);
        // The detail screen fills in after its data loads, so the test waits for the store name
        // before the price assertions, which read the same loaded data.
        assertTrue(app.until(() -> texts(app, R.id.tv_store_name).equals(List.of("Sunny Prints")), 10000));
        assertEquals(List.of("USD 20.90"), texts(app, R.id.tv_product_price));
        assertEquals(List.of("(Hong Kong Dollar 163.0)"), texts(app, R.id.tv_product_price_exchange));
        click(app, R.id.tv_num);
        // The quantity picker is read by its layout: the dialog content's first child holds the
        // tier ListView at index 1, and the view clicked next is the third child of the group at
        // index 0. A change to that layout breaks these casts.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ListView tiers = (ListView) picker.getChildAt(1);
        tiers.performItemClick(tiers, 2, 2); // quantity 3 saves 8%
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        app.run(1000);
        // Three items at the 8% tier give 20.90 × 0.92 = 19.228, shown as 19.23.
        assertEquals(List.of("USD 19.23"), texts(app, R.id.tv_product_price));
        tap(app, "Black");
        tap(app, "L");
        click(app, R.id.btn_cart_add);
        // The cart comes back as JSON text, so the checks are substring matches. Quantity and unit
        // price are quoted strings, while type is a bare number, and the unit price must equal the
        // discounted price just shown.
        String cart = AppDriver.call("checkout/cart", "token", token).toString();
        assertTrue(cart, cart.contains("\"quantity\":\"3\",\"type\":2,\"unit_price\":\"19.23\"") && cart.contains("\"long_id\":\"50101\"")
                && cart.contains("\"option_value\":\"L\"") && cart.contains("\"option_color\":\"#000000\""));
        // Two backs leave the detail screen and then the list, so the next taps land on the home
        // feed.
        back(app);
        back(app);
        tap(app, "自己設計");
        tap(app, "男裝經典T恤");
        ProductDetail2Activity blank = app.waitFor(ProductDetail2Activity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_product_id).equals(List.of("KT-TEE-M")), 10000));
        // Before a colour is picked, the banner pages through three previews.
        assertEquals(3, pages(blank));
        tap(app, "Black"); // a blank product shows the picked colour's previews
        assertEquals(1, pages(blank));
        tap(app, "More");
        // Only the _path extra the design list is started with is checked, as an exact string.
        assertEquals("58_61", app.waitFor(KusdomSubCategoryDesignActivty.class, 10000).getIntent().getStringExtra("_path"));
    }

    @Test
    public void sharingAProductReportsThatTheNetworkCannotBeReached() {
        // No sign-in call comes first here.
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        tap(app, "設計師精選");
        tap(app, "牡丹T恤");
        app.waitFor(ProductDetail2Activity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_store_name).size() == 1, 10000));
        tap(app, "Share");
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RecyclerView) sheet.findViewById(R.id.rv)).getChildAt(0).performClick();
        assertTrue(app.until(() -> "Network unavailable: Facebook could not be reached".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void productsLikedInAListOnTheirPageAndInTheirStoreFillTheWishListAndLeaveItWhenRemoved() throws Exception {
        String token = signIn("USD");
        AppDriver app = AppDriver.start(false, null);
        // The main activity is kept so its bottom tabs can be clicked after the backs below.
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        drawer(app, "Marketplace");
        tap(app, "餐廚用品");
        app.waitFor(KusdomSubCategoryCatepageActivty.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_kusdom_product_name).contains("棕櫚馬克杯"), 10000));
        click(app, R.id.iv_like); // the list's like on its first product, 棕櫚馬克杯
        // The like is checked on the server by polling the wish list until it holds the product
        // id.
        assertTrue(app.until(() -> wishes(token).contains("50102"), 10000));
        tap(app, "爪印水樽");
        app.waitFor(ProductDetail2Activity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_store_name).size() == 1, 10000));
        click(app, R.id.iv_like);
        assertTrue(app.until(() -> wishes(token).contains("50303"), 10000));
        tap(app, "Pixel Paws");
        KusdomStoreActivity store = app.waitFor(KusdomStoreActivity.class, 10000);
        TabLayout tabs = store.findViewById(R.id.tabLayout);
        // Tab 1 is selected only once all four tabs exist; before that, getTabAt(1) could return
        // null.
        assertTrue(app.until(() -> tabs.getTabCount() == 4, 10000));
        tabs.getTabAt(1).select(); // the store's products, its first 柯基帽
        click(app, R.id.tv_is_like);
        assertTrue(app.until(() -> wishes(token).contains("50301"), 10000));
        // Three backs leave the store, the detail screen and the list, returning to the main
        // screen.
        back(app);
        back(app);
        back(app);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0).performClick();
        app.run(1000);
        click(app, R.id.fl_action_wishlist);
        app.waitFor(AccountCenterWishListActivity.class, 10000);
        // The wish list shows the last product liked first, the reverse of the order in which the
        // three were liked.
        assertTrue(app.until(() -> texts(app, R.id.name).equals(List.of("柯基帽", "爪印水樽", "棕櫚馬克杯")), 10000));
        // Removing the first row drops 柯基帽, the most recent like.
        remove(app);
        assertTrue(app.until(() -> texts(app, R.id.name).equals(List.of("爪印水樽", "棕櫚馬克杯")), 10000));
        back(app);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick(); // the Me tab's wish-list tab
        assertTrue(app.until(() -> texts(app, R.id.name).equals(List.of("爪印水樽", "棕櫚馬克杯")), 10000));
        remove(app);
        assertTrue(app.until(() -> texts(app, R.id.name).equals(List.of("棕櫚馬克杯")), 10000));
        // After two removals, the server's count agrees with the one row left on screen.
        assertTrue(wishes(token).contains("\"total\":\"1\""));
    }

    @Test
    public void theHistoryTabListsTheProductsOpened() throws Exception {
        // The token is not needed here; signing in only has to happen before the app starts.
        signIn("USD");
        AppDriver app = AppDriver.start(false, null);
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        tap(app, "設計師精選");
        tap(app, "小狗衛衣");
        app.waitFor(ProductDetail2Activity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_store_name).size() == 1, 10000));
        // Two backs leave the detail screen and the list, so the main activity's tabs are on
        // screen again.
        back(app);
        back(app);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        app.run(1000);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        assertTrue(app.until(() -> texts(app, R.id.tv_kusdom_product_name).equals(List.of("小狗衛衣")), 10000));
    }

    private static int pages(ProductDetail2Activity detail) {
        // The banner's first child is a ViewPager, and its adapter count is the number of preview
        // pages.
        return ((ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount();
    }

    /** Removes the first product shown from the wish list, confirming. */
    private static void remove(AppDriver app) {
        // The first delete icon found is clicked, so the first row is removed.
        click(app, R.id.iv_del);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The run lets the removal reach the server and the list refresh before the caller checks
        // the names.
        app.run(1000);
    }
}
