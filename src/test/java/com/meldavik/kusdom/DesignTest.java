/*
 * Drives the web designer, the My designs list and the My images screen through the app's own
 * screens against the local shop server. The designer's web page is not run: page plays its
 * replies by calling the bridge object the app registered on the WebView under "android", and the
 * server work the page would do is done with AppDriver.call. Each test checks what the screens
 * show and then what the server reports. noLateAnswer is also used by DesignEditorTest; it fails
 * on any NullPointerException logged under the RequestCallback tag.
 */
package com.meldavik.kusdom;

import static com.meldavik.kusdom.BrowseTest.back;
import static com.meldavik.kusdom.BrowseTest.click;
import static com.meldavik.kusdom.BrowseTest.tap;
import static com.meldavik.kusdom.BrowseTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.account.center.AccountCenterAlbumUpdateActivity;
import com.meldavik.kusdom.ui.activity.account.center.AccountCenterImagesActivity;
import com.meldavik.kusdom.ui.activity.account.login.LoginActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.product.detail.v2.ProductDetail2Activity;
import com.meldavik.kusdom.ui.activity.product.h5.AndroidInterfaceForJS;
import com.meldavik.kusdom.ui.activity.product.h5.WebProductDesignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/** The web designer, my designs and my images, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DesignTest {

    /**
     * Follows a guest through the web designer's sign-in request, the login screen, saving and
     * adding to the cart, then reopening the saved design.
     */
    @Test
    public void aDesignFinishedInTheWebDesignerGoesToTheCart() throws Exception {
        KusdomUser user = AppDriver.newCustomer("1");
        // Starting signed out makes the designer page answer status 6, which the app turns into a
        // dialog leading to the login screen.
        AppHelper.logOut();
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        tap(app, "自己設計");
        tap(app, "男裝經典T恤");
        app.waitFor(ProductDetail2Activity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_product_id).equals(List.of("KT-TEE-M")), 10000));
        // A plain click opens the web designer, while the long press used in DesignEditorTest
        // opens the native editor.
        click(app, R.id.btn_design_now);
        app.waitFor(WebProductDesignActivity.class, 10000);
        // The loaded URL carries the chosen colour and, under "parent", the product id that is
        // later used for the save.
        Uri url = Uri.parse(shadowOf(webView(app)).getLastLoadedUrl());
        assertEquals("0", url.getQueryParameter("color")); // the first colour; a guest token, so the page asks to sign in
        page(app, "{\"status\":\"6\",\"info\":\"Please sign in to save your design.\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity login = app.waitFor(LoginActivity.class, 10000);
        ((EditText) login.findViewById(R.id.et_login_email)).setText(user.getEmail());
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret123");
        login.findViewById(R.id.btn_login).performClick();
        // After a successful login the app returns to the designer screen.
        app.waitFor(WebProductDesignActivity.class, 10000);
        click(app, R.id.tv_toolbar_done);
        // The toolbar's done button asks the page for the design by running this JavaScript call
        // instead of reading the page itself.
        assertEquals("javascript:getDesignInfoFandroid('1')", shadowOf(webView(app)).getLastEvaluatedJavascript());
        // the page saves the design with the shop and hands it back
        String id = AppDriver.call("design/save", "token", user.getToken(), "product_id", url.getQueryParameter("parent"),
                "design[0][type]", "text", "design[0][text]", "Hi").getAsJsonObject().get("long_id").getAsString();
        // The regex is greedy at its start, so when the answer holds several image_cover values it
        // keeps the last one.
        String cover = AppDriver.call("account/mydesign", "token", user.getToken()).toString().replaceAll(".*\"image_cover\":\"([^\"]+)\".*", "$1");
        // A status 1 reply that carries the design id and its cover closes the designer and
        // returns to the product detail.
        page(app, "{\"status\":\"1\",\"info\":\"ok\",\"product_info\":{\"oc_customer_product_id\":\"" + id + "\",\"image_cover\":[\"" + cover + "\"]}}");
        app.waitFor(ProductDetail2Activity.class, 10000);
        // Once the product is tied to a saved design, the design button reads "Edit design".
        assertEquals(List.of("Edit design"), texts(app, R.id.btn_design_now));
        click(app, R.id.btn_cart_add);
        assertTrue(app.until(() -> CartTest.cart(user.getToken()).contains("\"long_id\":\"" + id + "\""), 10000));
        click(app, R.id.btn_design_now);
        app.waitFor(WebProductDesignActivity.class, 10000);
        // Reopening the designer passes the saved id to the page as oc_customer_product_id, so the
        // page can load that design.
        assertEquals(id, Uri.parse(shadowOf(webView(app)).getLastLoadedUrl()).getQueryParameter("oc_customer_product_id"));
        noLateAnswer();
    }

    /**
     * Covers the My designs list: a saved design appears, opens its product, and is deleted both
     * on screen and on the server.
     */
    @Test
    public void myDesignsListsTheSavedDesignOpensItsProductAndDeletesIt() throws Exception {
        KusdomUser user = AppDriver.newCustomer("1");
        AppHelper.savelogIn(user);
        // The design is saved on the server before the app starts, so the list has exactly one
        // entry when it first loads.
        AppDriver.call("design/save", "token", user.getToken(), "product_id", "KT-TEE-M");
        AppDriver app = AppDriver.start(false, null);
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        // Bottom tab 3 is the account page, and its inner tabs must exist before tab 1, My
        // designs, can be selected.
        app.run(1000);
        assertTrue(app.until(() -> main.findViewById(R.id.tabs) != null, 10000));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        assertTrue(app.until(() -> texts(app, R.id.name).equals(List.of("Men's Classic Tee - my design")), 10000));
        tap(app, "Men's Classic Tee - my design");
        app.waitFor(ProductDetail2Activity.class, 10000); // the design's product
        assertTrue(app.until(() -> texts(app, R.id.tv_product_id).equals(List.of("KT-TEE-M")), 10000));
        // Going back from the product detail returns to the list, where the delete button of the
        // only row is pressed.
        back(app);
        click(app, R.id.iv_del);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> texts(app, R.id.name).isEmpty(), 10000));
        // The server must report a total of "0" as well, not only an empty list on screen.
        assertTrue(AppDriver.call("account/mydesign", "token", user.getToken()).toString().contains("\"total\":\"0\""));
        noLateAnswer();
    }

    /**
     * Covers My images: two uploads from the device's album, a status change on the later one and
     * deletion of the earlier one.
     */
    @Test
    public void myImagesTakesTwoUploadsThenOneIsEditedAndTheOtherDeleted() throws Exception {
        KusdomUser user = AppDriver.newCustomer("1");
        AppHelper.savelogIn(user);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage
        AppDriver app = AppDriver.start(false, null);
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        app.run(1000);
        tap(app, "My images");
        AccountCenterImagesActivity images = app.waitFor(AccountCenterImagesActivity.class, 10000);
        upload(app, images, "sea.png", Color.BLUE);
        upload(app, images, "sun.png", Color.YELLOW);
        // Both uploads are listed once two topic views are visible.
        assertTrue(app.until(() -> BrowseTest.visible(app, v -> v.getId() == R.id.stv_topic).size() == 2, 10000));
        JsonArray album = AppDriver.call("account/album", "token", user.getToken()).getAsJsonObject().getAsJsonArray("results");
        String sun = album.get(0).getAsJsonObject().get("topic").getAsString(); // the latest comes first
        tap(app, sun);
        app.waitFor(AccountCenterAlbumUpdateActivity.class, 10000);
        // The status picker's confirm view is found by its position in the dialog's content view.
        click(app, R.id.stv_status);
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick(); // confirms the first choice: not public
        app.run(300);
        tap(app, "Update");
        app.waitFor(AccountCenterImagesActivity.class, 10000);
        BrowseTest.visible(app, v -> v.getId() == R.id.btn_delete).get(1).performClick(); // the first upload's
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> BrowseTest.visible(app, v -> v.getId() == R.id.stv_topic).size() == 1, 10000));
        album = AppDriver.call("account/album", "token", user.getToken()).getAsJsonObject().getAsJsonArray("results");
        assertEquals(1, album.size());
        JsonObject left = album.get(0).getAsJsonObject();
        // The picture left must be the later upload, with status "0" after the edit.
        assertEquals(List.of(sun, "0"), List.of(left.get("topic").getAsString(), left.get("status").getAsString()));
        try (InputStream served = new URL(left.get("image").getAsString()).openStream()) { // the file uploaded, served back
            // The served bytes must equal the PNG file that was written, so the upload keeps the
            // file unchanged.
            assertArrayEquals(Files.readAllBytes(new File(images.getFilesDir(), "sun.png").toPath()), served.readAllBytes());
        }
        noLateAnswer();
    }

    /** Uploads a photo as a user does: upload, the gallery, and the gallery hands back the photo (written here). */
    private static void upload(AppDriver app, AccountCenterImagesActivity images, String name, int color) throws Exception {
        // Each photo is a 40 by 30 PNG filled with one colour and written into the screen's files
        // directory; different colours keep the two uploads' bytes apart.
        File file = new File(images.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(app, R.id.btn_upload);
        // The upload button opens a list of choices, and index 1 of that list is the photo album.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1); // the photo album
        // The picker's request is taken from the screen and answered with the file's Uri, as the
        // gallery would answer it.
        ShadowActivity.IntentForResult pick = shadowOf(images).getNextStartedActivityForResult();
        shadowOf(images).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Two seconds let the upload finish and the list refresh before the next step.
        app.run(2000);
    }

    /** No answer reached a list whose screen was gone (its views unbound): a gone screen is detached and gets none. */
    static void noLateAnswer() {
        // Robolectric's log keeps what the app logs during the test, so this check covers every
        // request answered up to now.
        assertTrue(ShadowLog.getLogsForTag("RequestCallback").stream().noneMatch(l -> l.throwable instanceof NullPointerException));
    }

    private static WebView webView(AppDriver app) {
        // The designer screen holds one WebView, and the first visible one is used.
        return BrowseTest.<WebView>visible(app, v -> v instanceof WebView).get(0);
    }

    /** Plays the design page's part: its reply through the bridge the app gave it as "android". */
    private static void page(AppDriver app, String reply) {
        ((AndroidInterfaceForJS) shadowOf(webView(app)).getJavascriptInterface("android")).getDesignInfoFandroid(reply);
        // One second lets the app act on the reply, such as showing a dialog or leaving the
        // designer.
        app.run(1000);
    }
}
