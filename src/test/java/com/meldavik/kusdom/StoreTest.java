/*
 * Walks through store browsing on a running app backed by the local shop server. The path runs
 * from the home slider's shops page to shops street and its type and sort menus, then to a store
 * row's follow button, a product from that row, the store's own page with four tabs, and the
 * followed-stores list under the Me tab. Server state is shared between tests, so follower counts
 * are read from the server with followers() before and after each follow. Most view reads go
 * through item(), which scrolls a row into place and runs the looper first, because RecyclerView
 * keeps no holder for rows that are off screen.
 */
package com.meldavik.kusdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.account.center.AccountCenterFollowStoreActivity;
import com.meldavik.kusdom.ui.activity.account.login.LoginActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.product.detail.v2.ProductDetail2Activity;
import com.meldavik.kusdom.ui.activity.shopstreet.KshopShopsStreetAcivity;
import com.meldavik.kusdom.ui.activity.store.KusdomReviewFormActivity;
import com.meldavik.kusdom.ui.activity.store.KusdomStoreActivity;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.product.NewIndexProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;


/** Shops street, a store's page with its tabs, follow and the followed stores list. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Adapter position of that slide in the home feed; openShopsSlide waits until the feed has
     * more items than this index.
     */
    private static final int SHOPS_SLIDE = 2; // the home slider "Shops street" (link_type kshop) with stores 11, 12, 13

    @Test
    public void shopsStreetFiltersByStoreTypeOrdersFollowsAndOpensProductsAndStores() throws Exception {
        // a second Illustration store: newer than Sunny Prints, with no products yet
        KusdomUser owner = AppDriver.newCustomer("1");
        // The nanoTime suffix gives a new store code on each run, so repeated runs do not reuse
        // the same code.
        String code = "t" + System.nanoTime();
        // Creates the owner's store straight through the server form route; it has no products, so
        // it sorts last by product count.
        post("index.php?route=partner/home/create", "token=" + owner.getToken() + "&store_name=Fresh+Ink&store_name_code=" + code);
        AppHelper.savelogIn(owner);
        AppDriver app = AppDriver.start(false, null);
        Activity street = openShopsStreet(app);
        RecyclerView stores = street.findViewById(R.id.recycler_view);
        // first store type (Illustration), most products first
        assertTrue(app.until(() -> names(app, stores).equals("Sunny Prints,Fresh Ink"), 10000));
        // Position 2 of the right-hand sort menu sorts by newest, which moves the just-created
        // store to the front.
        pick(app, street, R.id.menu_right, R.id.rv_right_menu, 2); // newest
        assertTrue(names(app, stores), app.until(() -> names(app, stores).equals("Fresh Ink,Sunny Prints"), 10000));
        // Position 2 of the left-hand type menu switches the store type, leaving store 13 as the
        // only row.
        pick(app, street, R.id.menu_left, R.id.rv_left_menu, 2); // Pets & cute
        assertTrue(names(app, stores), app.until(() -> names(app, stores).equals("Pixel Paws"), 10000));
        assertEquals("Products 4", text(item(app, stores, 0), R.id.tv_product_total));
        // The count is read from the server first, because other tests may already have followed
        // store 13.
        int before = followers("13");
        item(app, stores, 0).findViewById(R.id.btn_follow).performClick();
        assertTrue(app.until(() -> "Following".equals(text(item(app, stores, 0), R.id.btn_follow)), 10000));
        // The row's follower label must go up by exactly one from the server's earlier count.
        assertEquals("Followers " + (before + 1), text(item(app, stores, 0), R.id.tv_follow_total));

        // The nested thumbnail list inside the store row; its first entry is product 50301.
        RecyclerView thumbs = item(app, stores, 0).findViewById(R.id.rv_products);
        tap(app, thumbs, 0);
        ProductDetail2Activity detail = app.waitFor(ProductDetail2Activity.class, 10000);
        assertEquals("50301", detail.getIntent().getStringExtra("_product_sku"));
        RecyclerView rows = detail.findViewById(R.id.rv);
        assertTrue(app.until(() -> {
            // Each check scrolls 100 px further until the row with the store's follow button is
            // laid out; because the store was followed on the list, it reads "Unfollow" here.
            rows.scrollBy(0, 100);
            return detail.findViewById(R.id.btn_follow) != null && "Unfollow".equals(text(detail, R.id.btn_follow));
        }, 10000));
        detail.findViewById(R.id.btn_follow).performClick();
        assertTrue(app.until(() -> "Follow".equals(text(detail, R.id.btn_follow)), 10000));
        // Unfollowing from the product page must bring the server back to the count from before
        // the follow.
        assertEquals(before, followers("13"));
        // Finishing the detail screen returns to shops street, whose list is then tapped to open
        // store 13 itself.
        detail.finish();
        app.waitFor(KshopShopsStreetAcivity.class, 10000);
        tap(app, stores, 0);
        KusdomStoreActivity store = app.waitFor(KusdomStoreActivity.class, 10000);
        assertTrue(app.until(() -> "Pixel Paws".equals(text(store, R.id.tv_store_name)), 10000));
    }

    @Test
    public void aStoresPageMovesThroughItsFourTabsAndACollectionListsItsProducts() {
        // No user is saved, so the store page is browsed signed out.
        AppDriver app = AppDriver.start(false, null);
        NewIndexProductActivity slide = openShopsSlide(app);
        RecyclerView shops = slide.findViewById(R.id.rv);
        tap(app, shops, 2); // Pixel Paws
        KusdomStoreActivity store = app.waitFor(KusdomStoreActivity.class, 10000);
        TabLayout tabs = store.findViewById(R.id.tabLayout);
        // The tabs appear only once the store has loaded, so the count is polled.
        assertTrue(app.until(() -> tabs.getTabCount() == 4, 10000));
        // home: the store's products, most liked and viewed first
        assertTrue(app.screen(), app.until(() -> app.screen().contains("#tv_kusdom_product_name"), 10000));

        tabs.getTabAt(1).select();
        // page() picks fragments by index from the fragment manager, which matches the tab order
        // only if the pages were added in that order.
        RecyclerView products = page(store, 1).findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> count(products) == 4, 10000));
        // The category filter shows two ListViews; run(300) lets each one lay out, because
        // performItemClick needs child 0 to exist.
        page(store, 1).findViewById(R.id.ll_category).performClick();
        ListView left = page(store, 1).findViewById(R.id.lv_left);
        app.run(300);
        left.performItemClick(left.getChildAt(0), 0, 0); // clothing
        ListView right = page(store, 1).findViewById(R.id.lv_right);
        app.run(300);
        right.performItemClick(right.getChildAt(0), 0, 0); // all clothing
        // Filtering by all clothing leaves one of the store's four products.
        assertTrue(app.until(() -> count(products) == 1, 10000));
        assertEquals("Puppy Hoodie", text(item(app, products, 0), R.id.tv_kusdom_product_name));

        tabs.getTabAt(3).select();
        assertTrue(app.until(() -> text(page(store, 3), R.id.tv_about).startsWith("Cara draws her dogs"), 10000));

        tabs.getTabAt(2).select();
        RecyclerView collections = page(store, 2).findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> count(collections) == 1, 10000));
        assertEquals("Best friends", text(item(app, collections, 0), R.id.tv_topic));
        // A collection opens KusdomReviewFormActivity, which lists the collection's four products
        // under its title.
        tap(app, collections, 0);
        KusdomReviewFormActivity form = app.waitFor(KusdomReviewFormActivity.class, 10000);
        RecyclerView formProducts = form.findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> count(formProducts) == 4, 10000));
        assertTrue(app.screen(), app.screen().contains("\"Best friends\""));
    }

    @Test
    public void followingAStoreListsItAndUnfollowingRemovesIt() throws Exception {
        AppDriver out = AppDriver.start(false, null);
        tap(out, openShopsSlide(out).findViewById(R.id.rv), 0);
        KusdomStoreActivity store = out.waitFor(KusdomStoreActivity.class, 10000);
        assertTrue(out.until(() -> "Sunny Prints".equals(text(store, R.id.tv_store_name)), 10000));
        store.findViewById(R.id.btn_follow).performClick();
        // Follow asks for a login first when no one is signed in.
        out.waitFor(LoginActivity.class, 10000); // signed out: follow asks for the login first
        out.quit();

        // A new customer has no followed stores, so the followed list at the end holds only the
        // two stores followed here.
        AppHelper.savelogIn(AppDriver.newCustomer("1"));
        AppDriver app = AppDriver.start(false, null);
        RecyclerView shops = openShopsSlide(app).findViewById(R.id.rv);
        int before = followers("13");
        item(app, shops, 2).findViewById(R.id.btn_follow).performClick(); // Pixel Paws on the home slider page
        assertTrue(app.until(() -> "Following".equals(text(item(app, shops, 2), R.id.btn_follow)), 10000));
        assertEquals("Followers " + (before + 1), text(item(app, shops, 2), R.id.tv_follow_total));

        // On a store's own page the labels are "Follow"/"Unfollow", while list rows show
        // "Following".
        tap(app, shops, 0); // Sunny Prints, followed from its own page
        KusdomStoreActivity sunny = app.waitFor(KusdomStoreActivity.class, 10000);
        assertTrue(app.until(() -> "Follow".equals(text(sunny, R.id.btn_follow)), 10000));
        int sunnyBefore = followers("11");
        sunny.findViewById(R.id.btn_follow).performClick();
        assertTrue(app.until(() -> "Unfollow".equals(text(sunny, R.id.btn_follow)), 10000));
        assertEquals("Followers " + (sunnyBefore + 1), text(sunny, R.id.tv_follow_total));
        sunny.finish();
        // Finishing both the store page and the slide page leads back to the main screen.
        app.waitFor(NewIndexProductActivity.class, 10000).finish();

        // Child 3 of the bottom tab bar is the Me page.
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        // the Me page loads its account page anew shortly after it shows: tap "following" on the one shown
        assertTrue(app.until(() -> {
            // Because the page is rebuilt shortly after it shows, the menu is looked up again on
            // every poll and used only while its fragment is still attached. Position 1 holds the
            // grid, and grid entry 3 is "following". The tap happens inside the poll so it lands
            // on the live view.
            RecyclerView menu = main.findViewById(R.id.rv_menu_list);
            if (menu == null || count(menu) != 3 || FragmentManager.findFragment(menu).getActivity() == null) {
                return false;
            }
            menu.scrollToPosition(1);
            RecyclerView.ViewHolder grid = menu.findViewHolderForAdapterPosition(1);
            RecyclerView.ViewHolder following = grid == null ? null : ((RecyclerView) grid.itemView.findViewById(R.id.rv)).findViewHolderForAdapterPosition(3);
            if (following != null) {
                following.itemView.performClick();
            }
            return following != null;
        }, 10000));
        AccountCenterFollowStoreActivity list = app.waitFor(AccountCenterFollowStoreActivity.class, 10000);
        RecyclerView followed = list.findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> names(app, followed).equals("Sunny Prints,Pixel Paws"), 10000));

        item(app, followed, 1).findViewById(R.id.stv_follow).performClick();
        // Unfollowing asks for confirmation; the run lets the dialog appear before its positive
        // button is pressed.
        app.run(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(names(app, followed), app.until(() -> names(app, followed).equals("Sunny Prints"), 10000));
        // Removing the store from the followed list must also take the server count back down.
        assertEquals(before, followers("13"));
    }

    /**
     * Reads follow_total for a store from the server's store-header route.
     */
    private static int followers(String kshopId) throws Exception {
        return AppDriver.call("myshop/home/top", "language_id", "1", "kshop_id", kshopId).getAsJsonObject().get("follow_total").getAsInt();
    }

    private static void post(String path, String form) throws Exception {
        // setDoOutput makes HttpURLConnection send the form as a POST body; only the status is
        // checked, and the response body is not read.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppDriver.PORT + "/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    /** From the home feed, the "Shops street" slide opens its page. */
    private static NewIndexProductActivity openShopsSlide(AppDriver app) {
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        RecyclerView feed = main.findViewById(R.id.rv);
        // Waits until the feed holds more than SHOPS_SLIDE items, so position 2 exists before it
        // is tapped.
        assertTrue(app.until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > SHOPS_SLIDE, 10000));
        tap(app, feed, SHOPS_SLIDE);
        return app.waitFor(NewIndexProductActivity.class, 10000);
    }

    /** The slide page's "All stores" button opens shops street. */
    private static Activity openShopsStreet(AppDriver app) {
        openShopsSlide(app).findViewById(R.id.btn_link_title).performClick();
        return app.waitFor(KshopShopsStreetAcivity.class, 10000);
    }

    /**
     * Opens a drop-down menu, waits 300 ms for its list to lay out, then taps the given row.
     */
    private static void pick(AppDriver app, Activity screen, int menu, int list, int position) {
        screen.findViewById(menu).performClick();
        app.run(300);
        tap(app, screen.findViewById(list), position);
    }

    private static View page(KusdomStoreActivity store, int position) {
        return store.getSupportFragmentManager().getFragments().get(position).getView();
    }

    /**
     * Scrolls the row into view and runs 200 ms so its holder is bound; the holder lookup throws
     * if the row is still not bound after that.
     */
    private static View item(AppDriver app, RecyclerView list, int position) {
        list.scrollToPosition(position);
        app.run(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(AppDriver app, RecyclerView list, int position) {
        item(app, list, position).performClick();
    }

    /**
     * An adapter that is not set yet counts as 0, so polling before data arrives does not throw.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The store names the list shows, in order. */
    private static String names(AppDriver app, RecyclerView list) {
        // Rows without a store-name view are skipped; the names are joined with commas in list
        // order, with no comma before the first.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count(list); i++) {
            View name = item(app, list, i).findViewById(R.id.tv_store_name);
            if (name != null) {
                out.append(out.length() == 0 ? "" : ",").append(((TextView) name).getText());
            }
        }
        return out.toString();
    }

    /**
     * Takes an Activity or a View as the root; the cast fails if the id is missing or is not a
     * TextView.
     */
    private static String text(Object parent, int id) {
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
