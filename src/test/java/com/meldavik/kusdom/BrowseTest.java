/*
 * Drives the app through its browsing screens under Robolectric and checks both what the screen
 * shows and what the server replacement records. Each test starts the app with AppDriver,
 * sometimes after signing in a customer first, and reaches screens by tapping shown text, view ids
 * or drawer rows. The static helpers at the end (tap, click, texts, visible, drawer, back) are
 * also used by the cart and checkout tests. They all read the current activity's decor view, and
 * each action runs the app for a fixed time so that asynchronous loads can finish. Because visible
 * drops views outside the window, texts only sees whole lists on a screen tall enough to hold
 * them.
 */
package com.meldavik.kusdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.account.login.LoginActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.main.SearchActivity;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.brandseries.BrandSeriesActivity;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.byrecipients.ByRecipientsActivity;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.hotrecommendations.HotRecommendationsActivity;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.newin.NewInActivity;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.productgiftfilter.ProductGiftFilterActivity;
import com.meldavik.kusdom.ui.activity.main.drawerleftmenu.themesandcollections.ThemesAndCollectionsActivity;
import com.meldavik.kusdom.ui.activity.product.list.KusdomSubCategoryDesignActivty;
import com.meldavik.kusdom.ui.activity.product.productlist.KusdomSubCategoryCatepageActivty;
import com.meldavik.kusdom.ui.activity.product.thematic.ProductThematicActivity;
import com.meldavik.kusdom.ui.activity.store.KusdomStoreActivity;
import com.meldavik.kusdom.ui.activity.shopstreet.KshopShopsStreetAcivity;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.product.NewIndexProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;


/** Browsing and searching the shop from the app's start, on a tall screen that shows whole lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BrowseTest {

    /**
     * Covers the home screen's cards: the designer picks and their link to the clothing catalogue,
     * then the shop street with a follow that the server must record.
     */
    @Test
    public void homeCardsShowProductsTheirLinkAndShopsToFollow() throws Exception {
        // The session is saved before AppDriver.start, so the app comes up signed in, and the
        // token is kept to check the follow on the server at the end.
        String token = signIn();
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        // The current screen dump is the failure message, so a timeout shows what was on screen
        // instead.
        assertTrue(app.screen(), app.until(() -> app.screen().contains("歡迎來到 Kusdom"), 10000));
        tap(app, "設計師精選");
        app.waitFor(NewIndexProductActivity.class, 10000);
        // An exact list, so both which products the card holds and their order are checked.
        assertEquals(List.of("日落T恤", "牡丹T恤", "小狗衛衣", "Demo 標誌T恤"), texts(app, R.id.tv_product_name));
        tap(app, "選購服飾");
        app.waitFor(KusdomSubCategoryCatepageActivty.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_toolbar_title).contains("所有服飾"), 10000));
        // Two backs leave the catalogue page and then the product list, returning to the main
        // screen where the shop street card is.
        back(app);
        back(app);
        tap(app, "商店街");
        app.waitFor(NewIndexProductActivity.class, 10000);
        assertEquals(List.of("Sunny Prints", "Ink & Bloom", "Pixel Paws"), texts(app, R.id.tv_store_name));
        // Index 1 is the second follow button in layout order, which belongs to the second shop in
        // the list checked above.
        visible(app, v -> v.getId() == R.id.btn_follow).get(1).performClick();
        // Only the tapped button may change, so the other two must still read Follow.
        assertTrue(app.until(() -> texts(app, R.id.btn_follow).equals(List.of("Follow", "Following", "Follow")), 10000));
        // The follow list is read from the server, so this checks the follow reached the backend
        // and not just the button label.
        assertTrue(AppDriver.call("account/follow", "token", token).toString().contains("\"kshop_id\":\"12\""));
        tap(app, "所有商店");
        app.waitFor(KshopShopsStreetAcivity.class, 10000);
    }

    /**
     * Opens a category from the shop page, then checks each sort and filter against the product
     * order, and checks that liking while signed out leads to the login screen.
     */
    @Test
    public void theCatalogueSortsFiltersAndSearchesAndLikingAsksToSignIn() {
        AppDriver app = AppDriver.start(false, null);
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        drawer(app, "Marketplace");
        // Page index 1 of the main view pager is the shop page, as the assertion message says.
        assertEquals("the shop page", 1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        tap(app, "餐廚用品");
        app.waitFor(KusdomSubCategoryCatepageActivty.class, 10000);
        assertEquals(List.of("所有餐廚用品", "馬克杯", "水樽及保溫瓶"), texts(app, R.id.tv_tab_title));
        assertTrue(app.until(() -> products(app).equals(List.of("棕櫚馬克杯", "爪印水樽", "Demo 馬克杯")), 10000));
        // Opens the sort choices, which are labelled by the current sort, before picking the price
        // order.
        tap(app, "Featured");
        tap(app, "Lowest price");
        assertTrue(app.until(() -> products(app).equals(List.of("Demo 馬克杯", "棕櫚馬克杯", "爪印水樽")), 10000));
        // The filter panel's search field is filled in directly and then applied with Done.
        click(app, R.id.iv_sort_filter);
        ((TextView) app.current().findViewById(R.id.et_search)).setText("paw");
        click(app, R.id.btn_done);
        assertTrue(app.until(() -> products(app).equals(List.of("爪印水樽")), 10000));
        click(app, R.id.iv_sort_filter);
        // Reset runs before the price cap is set; the single expected result after that shows the
        // earlier keyword no longer applies.
        click(app, R.id.btn_reset);
        ((TextView) app.current().findViewById(R.id.et_maximum)).setText("13");
        click(app, R.id.btn_done);
        assertTrue(app.until(() -> products(app).equals(List.of("Demo 馬克杯")), 10000));
        click(app, R.id.iv_sort_filter);
        click(app, R.id.btn_reset);
        tap(app, "訂製");
        click(app, R.id.btn_done);
        assertTrue(app.until(() -> products(app).equals(List.of("爪印水樽")), 10000));
        // This test signs no one in, so the like button leads to the login screen.
        click(app, R.id.iv_like);
        app.waitFor(LoginActivity.class, 10000);
    }

    /**
     * Checks that a fully loaded category list ends with its last product and adds no loading row.
     */
    @Test
    public void aCategoryListEndsAtItsLastProductOnceAllAreLoaded() {
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        drawer(app, "Marketplace");
        tap(app, "餐廚用品");
        app.waitFor(KusdomSubCategoryCatepageActivty.class, 10000);
        assertTrue(app.until(() -> products(app).equals(List.of("棕櫚馬克杯", "爪印水樽", "Demo 馬克杯")), 10000));
        // One more second gives any further page request time to finish before the adapter is
        // counted.
        app.run(1000);
        RecyclerView list = BrowseTest.<RecyclerView>visible(app, v -> v.getId() == R.id.recycler_view).get(0);
        // Three products and a count of exactly 3 means no extra footer row was added.
        assertEquals("no loading row after the last page", 3, list.getAdapter().getItemCount());
    }

    /**
     * Checks that a drawer category row opens the category pages and that the page's cart badge
     * reflects a cart filled before start.
     */
    @Test
    public void aDrawerCategoryRowOpensItsPagesWithTheCartCount() throws Exception {
        String token = signIn();
        // The line is added on the server before the app starts, so the badge can only come from
        // the app's own first load.
        AppDriver.call("checkout/cart/addcart", "language_id", "5", "token", token, "sku", "50102", "quantity", "3");
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        drawer(app, "服飾");
        KusdomSubCategoryCatepageActivty page = app.waitFor(KusdomSubCategoryCatepageActivty.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_toolbar_title).equals(List.of("所有服飾")), 10000));
        cn.bingoogolapple.badgeview.BGABadgeTextView badge = page.findViewById(R.id.badge_view);
        // One cart line of quantity 3 is expected to show as 3 on the badge.
        assertTrue(app.until(() -> badge.isShowBadge() && "3".equals(badge.getBadgeViewHelper().getBadgeText()), 10000));
    }

    /**
     * Checks that a sub-category of blank products sorts by highest price and can switch to a
     * single column.
     */
    @Test
    public void blankProductsOfASubCategorySortAndSwitchColumns() {
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        tap(app, "廚房好物");
        app.waitFor(NewIndexProductActivity.class, 10000);
        tap(app, "設計杯子");
        app.waitFor(KusdomSubCategoryDesignActivty.class, 10000);
        assertTrue(app.until(() -> products(app).equals(List.of("11安士陶瓷杯", "不銹鋼水樽")), 10000));
        tap(app, "Featured");
        tap(app, "Highest price");
        assertTrue(app.until(() -> products(app).equals(List.of("不銹鋼水樽", "11安士陶瓷杯")), 10000));
        // After this toggle the grid's layout manager must have a span count of 1.
        click(app, R.id.iv_grid1);
        RecyclerView list = BrowseTest.<RecyclerView>visible(app, v -> v.getId() == R.id.recycler_view).get(0);
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }

    /**
     * Checks that the search screen lists products with no keyword, filters by a typed keyword,
     * and saves a like to the signed-in customer's wishlist.
     */
    @Test
    public void searchFindsByKeywordAndLikesForTheSignedInUser() throws Exception {
        String token = signIn();
        AppDriver app = AppDriver.start(false, null);
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        main.findViewById(R.id.fl_action_search).performClick();
        SearchActivity search = app.waitFor(SearchActivity.class, 10000);
        // no keyword yet: every public product, on one page of 30
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Twelve rows are expected when no keyword is given.
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 12, 10000));
        android.widget.EditText query = search.findViewById(R.id.search_bar_text);
        query.setText("mug");
        // The search is submitted by sending the Enter key-up event to the field, not by pressing
        // a button.
        query.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        assertTrue(app.until(() -> products(app).equals(List.of("棕櫚馬克杯", "Demo 馬克杯", "11安士陶瓷杯")), 10000));
        // Likes the first result, which is the first product in the list just checked.
        click(app, R.id.iv_like);
        assertTrue(app.until(() -> {
            try {
                // The wishlist is polled on the server until the liked SKU appears or the timeout
                // ends.
                return AppDriver.call("account/wishlist", "token", token).toString().contains("50102");
            } catch (Exception e) {
                // The until condition cannot throw checked exceptions, so a failed call is
                // rethrown unchecked and fails the test.
                throw new IllegalStateException(e);
            }
        }, 10000));
    }

    /**
     * Checks that New In lists the newest blank products first.
     */
    @Test
    public void newInListsTheNewestBlankProductsFirst() {
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        drawer(app, "New products");
        app.waitFor(NewInActivity.class, 10000);
        // Waits until there are more than three titles, so the subList(0, 3) below cannot go out
        // of range.
        assertTrue(app.until(() -> texts(app, R.id.tv_product_title).size() > 3, 10000));
        assertEquals(List.of("11安士陶瓷杯", "iPhone 15 輕薄手機殼", "兒童連帽衛衣"), texts(app, R.id.tv_product_title).subList(0, 3));
    }

    /**
     * Checks that a brand series row opens the catalogue with that series' category path and
     * products.
     */
    @Test
    public void aBrandSeriesLeadsToItsProductInTheCatalogue() {
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        drawer(app, "Brand series");
        app.waitFor(BrandSeriesActivity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_title).contains("日常T恤"), 10000));
        visible(app, v -> v.getId() == R.id.btn_shop).get(0).performClick();
        KusdomSubCategoryCatepageActivty page = app.waitFor(KusdomSubCategoryCatepageActivty.class, 10000);
        // The catalogue page gets its category through the "_path" extra; this series sends
        // "58_61".
        assertEquals("58_61", page.getIntent().getStringExtra("_path"));
        assertTrue(app.until(() -> texts(app, R.id.tv_toolbar_title).equals(List.of("男裝"))
                && products(app).equals(List.of("日落T恤", "Demo 標誌T恤")), 10000));
    }

    /**
     * Checks that the first recipient's More button opens the gift filter for that recipient and
     * shows its products.
     */
    @Test
    public void giftsByRecipientOpenThatRecipientsProducts() {
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        drawer(app, "By recipients");
        app.waitFor(ByRecipientsActivity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_title).contains("送給她"), 10000));
        visible(app, v -> v.getId() == R.id.btn_more).get(0).performClick();
        ProductGiftFilterActivity gifts = app.waitFor(ProductGiftFilterActivity.class, 10000);
        // The first recipient opens the filter with id "1".
        assertEquals("1", gifts.getFilterId());
        assertTrue(app.until(() -> texts(app, R.id.tv_product_title).equals(List.of("棕櫚馬克杯", "海灘抱枕", "盛放油畫布", "牡丹T恤", "貓咪匙扣")), 10000));
    }

    /**
     * Checks the hot recommendations, the themes and collections list, and a thematic sale page
     * reached from a home card.
     */
    @Test
    public void collectionsAndTheThematicPageShowTheirProducts() throws Exception {
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        drawer(app, "Hot recommendations");
        app.waitFor(HotRecommendationsActivity.class, 10000);
        // Waits until all five collection thumbnails have laid out.
        assertTrue(app.until(() -> visible(app, v -> v.getId() == R.id.iv_thumb).size() == 5, 10000));
        ((View) visible(app, v -> v.getId() == R.id.iv_thumb).get(0).getParent()).performClick();
        KusdomStoreActivity store = app.waitFor(KusdomStoreActivity.class, 10000);
        // The expected shop id comes from the server's first top collection, so no id is written
        // into the test.
        String mostFollowed = AppDriver.call("myshop/topcollections").getAsJsonArray().get(0).getAsJsonObject().get("kshop_id").getAsString();
        assertEquals(mostFollowed, store.getIntent().getStringExtra("_id"));
        // Two backs leave the shop and the recommendations screen, so the drawer can be opened
        // again from the main screen.
        back(app);
        back(app);
        drawer(app, "Themes and collections");
        app.waitFor(ThemesAndCollectionsActivity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_title).contains("By Summer by the sea"), 10000));
        back(app);
        tap(app, "夏日特賣");
        app.waitFor(NewIndexProductActivity.class, 10000);
        tap(app, "查看特賣");
        app.waitFor(ProductThematicActivity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_product_thematic_price).size() == 4, 10000));
        // The price text keeps its leading space as the view shows it.
        assertEquals(" USD 17.76", texts(app, R.id.tv_product_thematic_price).get(0));
    }

    /** A fresh customer, signed in as the app keeps it; returns the session token. */
    private static String signIn() throws Exception {
        // Registers a new customer on the server replacement and stores it with the app's own
        // login helper, so the app reads it as the current session.
        KusdomUser user = AppDriver.newCustomer("5");
        AppHelper.savelogIn(user);
        return user.getToken();
    }

    /**
     * Opens the left menu and scrolls it one row at a time until the item's label shows, because
     * rows outside the window are missed by visible.
     */
    static void drawer(AppDriver app, String item) {
        app.current().findViewById(R.id.iv_left_menu).performClick();
        app.run(1000);
        RecyclerView menu = app.current().findViewById(R.id.rv_left_menu);
        // The screen dump quotes each text, so matching the quoted label needs the whole label,
        // not part of one. The loop also stops after the last adapter position; if the label never
        // appears, tap's assertion then fails with the screen dump.
        for (int i = 0; !app.screen().contains("\"" + item + "\"") && i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            app.run(100);
        }
        tap(app, item);
    }

    static void back(AppDriver app) {
        // Presses back on the current activity directly and then lets the app run, so the screen
        // underneath can resume.
        app.current().onBackPressed();
        app.run(1000);
    }

    /** Taps the shown text as a finger would: the nearest view that takes the click. */
    static void tap(AppDriver app, String text) {
        // The wait's result is ignored: if the text never appears, the assertion below fails and
        // shows the screen.
        app.until(() -> !visible(app, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).isEmpty(), 10000);
        List<View> found = visible(app, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertTrue("no " + text + " in " + app.screen(), !found.isEmpty());
        View v = found.get(0);
        // Climbs from the matched text to the nearest ancestor with a click listener, since labels
        // are often inside a clickable row. If no ancestor has a listener, it stops at the root.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        app.run(1000);
    }

    /**
     * Waits for a view with this id to show, then clicks the first one in layout order; if none
     * appears, get(0) throws.
     */
    static void click(AppDriver app, int id) {
        app.until(() -> !visible(app, v -> v.getId() == id).isEmpty(), 10000);
        visible(app, v -> v.getId() == id).get(0).performClick();
        app.run(1000);
    }

    private static List<String> products(AppDriver app) {
        // Product names in the catalogue, search and design list screens all use this one id.
        return texts(app, R.id.tv_kusdom_product_name);
    }

    /**
     * Each matching view must be a TextView or the cast throws; the texts come back in layout
     * order.
     */
    static List<String> texts(AppDriver app, int id) {
        List<String> out = new ArrayList<>();
        for (View v : visible(app, v -> v.getId() == id)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The views on screen (shown and inside the window) that match, in layout order. */
    @SuppressWarnings("unchecked")
    static <T extends View> List<T> visible(AppDriver app, Predicate<View> match) {
        List<T> out = new ArrayList<>();
        // The unchecked cast lets one untyped collector fill the caller's typed list; the caller
        // must expect a type that the matched views really have.
        collect(app.current().getWindow().getDecorView(), match, (List<View>) out);
        return out;
    }

    private static void collect(View v, Predicate<View> match, List<View> out) {
        // Prunes the whole subtree of a view that is not VISIBLE, or that has been laid out but
        // lies fully outside the window. Views with width 0 have not been measured, so they are
        // kept and their children are still walked.
        if (v.getVisibility() != View.VISIBLE || (v.getWidth() > 0 && !v.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        // A parent is added before its children, which gives layout order.
        if (match.test(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), match, out);
            }
        }
    }
}
