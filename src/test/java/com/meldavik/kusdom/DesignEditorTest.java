/*
 * Drives the native design editor under Robolectric, starting from the app's main screen and
 * checking both the screens and the local shop server. Each test saves a fresh customer's login
 * before AppDriver starts the app, then reaches DesignNowActivity through openEditor, which picks
 * size L and long-presses the design button. The helpers text, clipart and tab press the editor's
 * bottom strip by position and then let the app run for a while, so every step depends on the
 * strip keeping its order. The layers helper reads the canvas stack as simple class names, bottom
 * layer first. The upload helper posts a multipart form straight to the server before the app
 * starts, so the picture is already in the user's album when the photo sheet loads it.
 */
package com.meldavik.kusdom;

import static com.meldavik.kusdom.BrowseTest.click;
import static com.meldavik.kusdom.BrowseTest.tap;
import static com.meldavik.kusdom.BrowseTest.texts;
import static com.meldavik.kusdom.CartTest.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.igp.easydesign.bean.easydesign.BaseEasyDesign;
import com.igp.easydesign.bean.easydesign.image.ImageEasyDesign;
import com.igp.easydesign.bean.easydesign.text.TextEasyDesign;
import com.igp.easydesign.view.EasyDesignView;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.product.design.DesignNowActivity;
import com.meldavik.kusdom.ui.activity.product.design.preview.DesignNowPreviewActivity;
import com.meldavik.kusdom.ui.activity.product.design.utils.KDesignHelper;
import com.meldavik.kusdom.ui.activity.product.detail.v2.ProductDetail2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The native design editor, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DesignEditorTest {

    /**
     * Covers one full path: a text layer with a colour and a font, a clipart, an album photo moved
     * one step down, then the preview, the cart and the My designs list.
     */
    @Test
    public void aProductDesignedInTheEditorIsSavedFoundUnderMyDesignsAndGoesToTheCart() throws Exception {
        KusdomUser user = AppDriver.newCustomer("1");
        // The picture must be stored under this user's token before the app lists the album, so
        // the upload comes before the login is saved and the app is started.
        upload(user);
        AppHelper.savelogIn(user);
        AppDriver app = AppDriver.start(false, null);
        DesignNowActivity editor = openEditor(app);
        text(app, editor, "Hello");
        ViewGroup pages = editor.findViewById(R.id.viewpager); // fill, font style, fine tuning
        ((ViewGroup) pages.getChildAt(0).findViewById(R.id.rv)).getChildAt(0).performClick(); // the first colour
        tap(app, "Font style");
        ((ViewGroup) pages.getChildAt(1).findViewById(R.id.rv)).getChildAt(1).performClick(); // Open Sans
        // Half a second lets the font choice reach the layer before it is read back.
        app.run(500);
        // The text layer is still the canvas's selected design here because no other layer has
        // been added yet.
        TextEasyDesign text = (TextEasyDesign) ((EasyDesignView) editor.findViewById(R.id.edv)).getSelectedEasyDesign();
        assertEquals(List.of("Hello", "Open Sans"), List.of(text.getContent(), text.getFontFamily()));
        // Only the form of the colour is checked: whatever the first swatch holds, it is kept as a
        // string that begins with '#'.
        assertTrue(text.getRbg(), text.getRbg().startsWith("#"));
        clipart(app, editor);
        tab(app, editor, 0); // photo: my images, then the uploaded picture
        ((ViewGroup) dialog(R.id.rv)).getChildAt(2).performClick();
        // The wait lets the album answer from the server, so the list read next holds the uploaded
        // picture and not the sheet's options.
        app.run(1000);
        ((ViewGroup) dialog(R.id.rv)).getChildAt(0).performClick();
        // A new layer lands on top of the stack, so the picture comes third, after the text and
        // the clipart.
        assertTrue(app.until(() -> layers(editor).equals(List.of("TextEasyDesign", "StickImageDesign", "RemoteImageEasyDesign")), 10000));
        // The down button swaps the selected layer, here the picture just added, with the one
        // directly below it, and it moves only that one step.
        click(app, R.id.bt_down); // the picture goes under the clipart
        assertEquals(List.of("TextEasyDesign", "RemoteImageEasyDesign", "StickImageDesign"), layers(editor));
        tab(app, editor, 4); // done: the preview
        app.waitFor(DesignNowPreviewActivity.class, 10000);
        // The quantity opens a picker dialog, and its confirm view is found by position inside the
        // dialog's content view.
        click(app, R.id.stv_amount); // the quantity: the first tier, 1
        ((ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        app.run(1000);
        click(app, R.id.tv_add_shopping_cart); // saves the design, then adds it, in the size picked on the product page
        // The cart's confirmation offers a "View cart" button, which brings the main screen
        // forward on its cart page.
        button(app, "View cart");
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        // The cart row's title is the product's name followed by " - my design", the name the
        // saved design carries.
        assertTrue(app.until(() -> texts(app, R.id.iv_title).equals(List.of("Men's Classic Tee - my design")), 10000));
        String cart = AppDriver.call("checkout/cart", "token", user.getToken()).toString();
        // The server's cart must keep size L, chosen in openEditor, and a design long_id beginning
        // with "D".
        assertTrue(cart, cart.contains("\"option_value\":\"L\"") && cart.contains("\"long_id\":\"D"));
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        // Bottom tab 3 is the account page, and its inner tabs exist only after that page has been
        // inflated, hence the wait before tab 1 is selected.
        app.run(1000);
        assertTrue(app.until(() -> main.findViewById(R.id.tabs) != null, 10000));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        assertTrue(app.until(() -> texts(app, R.id.name).equals(List.of("Men's Classic Tee - my design")), 10000));
        // Any list answer that reached a closed screen would have been logged, so this check runs
        // after every screen change in the test.
        DesignTest.noLateAnswer();
    }

    /**
     * Checks the layer order buttons at both ends of the stack, a drag, the SVG written for one
     * image layer and one text layer, a background and a device photo.
     */
    @Test
    public void layersDragMoveOneStepStackBackgroundsBelowAndWriteTheirSvgAndAPhotoFromTheDeviceIsOne() throws Exception {
        AppHelper.savelogIn(AppDriver.newCustomer("1"));
        AppDriver app = AppDriver.start(false, null);
        DesignNowActivity editor = openEditor(app);
        text(app, editor, "Hi");
        clipart(app, editor);
        assertEquals(List.of("TextEasyDesign", "StickImageDesign"), layers(editor));
        EasyDesignView canvas = editor.findViewById(R.id.edv);
        BaseEasyDesign cat = canvas.getBaseEasyDesigns().get(1);
        // A point from the layer's drawn points is read before the drag so that it can be compared
        // after it.
        float x = cat.getDstPs()[16], y = cat.getDstPs()[17];
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) { // a drag 30 px right
            // The press is at x and the move and the release are at x + 30 with y unchanged, so
            // only the x of the point should shift, by 30 px within 0.5 px.
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? x : x + 30, y, 0));
        }
        assertEquals(x + 30, cat.getDstPs()[16], 0.5f);
        click(app, R.id.bt_up); // already on top: stays
        assertEquals(List.of("TextEasyDesign", "StickImageDesign"), layers(editor));
        click(app, R.id.bt_down);
        click(app, R.id.bt_down); // already at the bottom: stays
        // One step down puts the clipart at index 0, and the second press changes nothing because
        // nothing lies below it.
        assertEquals(List.of("StickImageDesign", "TextEasyDesign"), layers(editor));
        // After the swap, index 0 is the clipart, an image layer whose remote link points to the
        // cat art file on the server.
        String art = ((ImageEasyDesign) canvas.getBaseEasyDesigns().get(0)).getRemotePhotoLink();
        assertTrue(art, art.endsWith("/img/art-cat-6D597A.png"));
        // getSvgByKDesign writes a single layer as its own SVG: the image layer becomes an image
        // element placed at the origin that links to that remote address.
        String image = KDesignHelper.getSvgByKDesign(canvas.getBaseEasyDesigns().get(0), editor);
        assertTrue(image, image.startsWith("<svg") && image.contains("<image x=\"0\" y=\"0\"") && image.contains("xlink:href=\"" + art + "\""));
        // The text layer's SVG carries its typed content in a tspan and a viewBox that starts at
        // the origin.
        String text = KDesignHelper.getSvgByKDesign(canvas.getBaseEasyDesigns().get(1), editor);
        assertTrue(text, text.contains("<text") && text.contains(">Hi</tspan>") && text.contains("viewBox=\"0 0 "));
        tab(app, editor, 1); // a background goes under every layer
        ((ViewGroup) ((ViewGroup) dialog(R.id.vp)).getChildAt(1).findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        assertTrue(app.until(() -> layers(editor).equals(List.of("RemoteBackgroundEasyDesign", "StickImageDesign", "TextEasyDesign")), 10000));
        // With camera and storage allowed and storage mounted, the photo album option starts the
        // picker without asking for permission first.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tab(app, editor, 0); // photo: the photo album, a picture of the device
        ((ViewGroup) dialog(R.id.rv)).getChildAt(1).performClick();
        // A real 120 by 80 PNG in the cache gives the returned Uri data the editor can read.
        File photo = new File(editor.getCacheDir(), "sky.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A photo chosen on the device becomes a LocalImageEasyDesign layer, unlike the album
        // picture, which becomes a remote image layer.
        assertTrue(app.until(() -> layers(editor).contains("LocalImageEasyDesign"), 10000));
    }

    /** From the launcher to a blank tee's detail, size L, and a long press on "Design now". */
    private static DesignNowActivity openEditor(AppDriver app) {
        // The two labels are tapped in order: a category of the main screen, then the tee inside
        // it.
        app.waitFor(MainActivity.class, 10000);
        tap(app, "自己設計");
        tap(app, "男裝經典T恤");
        ProductDetail2Activity detail = app.waitFor(ProductDetail2Activity.class, 10000);
        // Waiting for the product id means the detail has loaded, so the size L option exists
        // before it is tapped.
        assertTrue(app.until(() -> texts(app, R.id.tv_product_id).equals(List.of("KT-TEE-M")), 10000));
        tap(app, "L");
        // A long press opens the native editor, while DesignTest shows that a plain click on the
        // same button opens the web designer.
        detail.findViewById(R.id.btn_design_now).performLongClick();
        DesignNowActivity editor = app.waitFor(DesignNowActivity.class, 10000);
        // Two seconds let the editor finish loading before any tab is pressed.
        app.run(2000);
        return editor;
    }

    /** The text tab adds a text layer; the typing goes into it. */
    private static void text(AppDriver app, DesignNowActivity editor, String typed) {
        // Strip position 2 is the text tab, and pressing it adds an empty text layer that is
        // selected.
        tab(app, editor, 2);
        ((EditText) editor.findViewById(R.id.et_edit)).setText(typed);
        app.run(500);
    }

    /** The gallery tab's sheet, the first clipart of the first category (Animals: Cat). */
    private static void clipart(AppDriver app, DesignNowActivity editor) {
        tab(app, editor, 1);
        // The clipart list is filled from the server, so the tap waits until the sheet shows at
        // least one item.
        app.until(() -> ((ViewGroup) dialog(R.id.recycler_view)).getChildCount() > 0, 10000);
        ((ViewGroup) dialog(R.id.recycler_view)).getChildAt(0).performClick();
        // The clipart comes in as a StickImageDesign layer, and the wait ends once one is on the
        // canvas.
        app.until(() -> layers(editor).contains("StickImageDesign"), 10000);
    }

    /**
     * The strip positions these tests use are 0 photo, 1 gallery, 2 text and 4 done; every press
     * is followed by two seconds of the app running.
     */
    private static void tab(AppDriver app, DesignNowActivity editor, int position) {
        ((RecyclerView) editor.findViewById(R.id.rv_design_tab)).getChildAt(position).performClick();
        app.run(2000);
    }

    /**
     * The list follows the canvas's own order, index 0 at the bottom, with only simple class names
     * so that assertions stay short.
     */
    private static List<String> layers(DesignNowActivity editor) {
        List<String> out = new ArrayList<>();
        for (BaseEasyDesign d : ((EasyDesignView) editor.findViewById(R.id.edv)).getBaseEasyDesigns()) {
            out.add(d.getClass().getSimpleName());
        }
        return out;
    }

    /** The first view with this id in the dialog on top. */
    private static android.view.View dialog(int id) {
        // Only the dialog opened last is searched, so any newer dialog hides earlier ones from
        // this lookup.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
    }

    /** Puts a picture in the user's images: one of the shop's clipart files, uploaded as a form would. */
    private static void upload(KusdomUser user) throws Exception {
        // All server paths are resolved against this local base, including the relative thumb path
        // of the art.
        URL base = new URL("http://127.0.0.1:" + AppDriver.PORT + "/");
        // The first art's thumbnail from the design data stands in as the user's picture, so its
        // bytes are a real PNG the server accepts.
        String art = AppDriver.call("design/data/arts").getAsJsonObject().getAsJsonArray("arts").get(0).getAsJsonObject().get("thumb").getAsString();
        byte[] png;
        try (InputStream in = new URL(base, art).openStream()) {
            png = in.readAllBytes();
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base, "api.php?route=account/album/upload").openConnection();
        c.setDoOutput(true);
        // The boundary "b" has to match the separators written into the body: each part starts
        // with "--b", a blank line ends its headers and "--b--" closes the body.
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        try (OutputStream out = c.getOutputStream()) {
            // The token part names the album's owner, and input_image_cover is the field that
            // carries the file, with its filename and image/png type.
            out.write(("--b\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + user.getToken() + "\r\n--b\r\n"
                    + "Content-Disposition: form-data; name=\"input_image_cover\"; filename=\"sky.png\"\r\nContent-Type: image/png\r\n\r\n").getBytes());
            out.write(png);
            out.write("\r\n--b--\r\n".getBytes());
        }
        // Opening the response stream sends the request and waits for the server's answer, so the
        // picture is stored before the test goes on.
        c.getInputStream().close();
    }
}
