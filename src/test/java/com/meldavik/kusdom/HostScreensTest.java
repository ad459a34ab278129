/*
 * Opens screens directly by intent through AppDriver.host, instead of navigating to them from the
 * main screen. The puzzle tests register MediaStoreOfTheHost under MediaStore.AUTHORITY, filled
 * with PNG files made by photo, so SelectPhotoActivity's media query returns exactly those rows;
 * puzzle sets the rows before the provider is registered and grants the storage permissions only
 * when asked to. The saved puzzle is checked by its result intent and, under native graphics, by
 * its pixels through shows. The last test seeds a followed shop on the server, then opens
 * FavoritesActivity and BusinessActivity one after the other and waits for server data on each.
 */
package com.meldavik.kusdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.account.center.FavoritesActivity;
import com.meldavik.kusdom.ui.activity.business.BusinessActivity;

import com.meldavik.kusdom.ui.activity.puzzle.activity.JigsawModelActivity;
import com.meldavik.kusdom.ui.activity.puzzle.activity.SelectPhotoActivity;
import com.meldavik.kusdom.ui.activity.puzzle.widget.JigsawModelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import cn.bingoogolapple.titlebar.BGATitleBar;

/** Screens that nothing in the app opens and the host starts from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class HostScreensTest {

    /** The device's media store, holding the photos a test puts there. */
    public static class MediaStoreOfTheHost extends ContentProvider {
        /**
         * Rows as [file path, album name], set by puzzle before the provider is created and read
         * again on every query.
         */
        static Object[][] photos;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, and it needs nothing set up.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection and sort order are ignored, so every query gets every photo,
            // in the order given, under the data and bucket name columns.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (Object[] photo : photos) {
                cursor.addRow(photo);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts, deletes and updates change nothing: each reports no Uri or zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a 40 by 30 PNG filled with one colour into the app's files directory and returns its
     * absolute path for the data column.
     */
    private static String photo(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Opens the puzzle's photo screen over two photos, red and blue, with the storage permissions granted or not. */
    private static AppDriver puzzle(boolean storage) throws Exception {
        MediaStoreOfTheHost.photos = new Object[][] {{photo("red.png", Color.RED), "Camera"}, {photo("blue.png", Color.BLUE), "Screenshots"}};
        // Creating the provider with the media store's authority makes queries aimed at the media
        // store reach it.
        Robolectric.buildContentProvider(MediaStoreOfTheHost.class).create(MediaStore.AUTHORITY);
        if (storage) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The screen is started straight from an intent, as the host would start it from the
        // manifest.
        return AppDriver.host(new Intent(RuntimeEnvironment.getApplication(), SelectPhotoActivity.class));
    }

    @Test
    public void thePuzzleLaysTwoChosenPhotosIntoATemplateAndSavesIt() throws Exception {
        AppDriver app = puzzle(true);
        SelectPhotoActivity select = app.waitFor(SelectPhotoActivity.class, 10000);
        RecyclerView photos = select.findViewById(R.id.photo_area);

        // Each row of the provider becomes one cell, so two cells mean both photos are listed.
        assertTrue(app.until(() -> photos.getChildCount() == 2, 10000));

        photos.getChildAt(0).performClick();
        select.findViewById(R.id.btn_jigsaw_puzzle).performClick();
        // With a single photo chosen, the puzzle button only shows the toast asking for two
        // photos.
        assertEquals(select.getString(R.string.puzzle_need_two_photo), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        app.run(300);
        photos.getChildAt(1).performClick();
        select.findViewById(R.id.btn_jigsaw_puzzle).performClick();

        JigsawModelActivity jigsaw = app.waitFor(JigsawModelActivity.class, 10000);
        // The template layout is the first child of fl_jigsaw and holds one child per chosen
        // photo, two here.
        JigsawModelLayout layout = (JigsawModelLayout) ((ViewGroup) jigsaw.findViewById(R.id.fl_jigsaw)).getChildAt(0);
        assertEquals(2, layout.getChildCount());
        ((BGATitleBar) jigsaw.findViewById(R.id.titlebar)).getRightCtv().performClick();
        app.run(500);
        // Saving in the jigsaw screen finishes the photo screen with RESULT_OK and, under "_path",
        // the path of a non-empty saved file.
        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(new File(result.getStringExtra("_path")).length() > 0);
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) { // LEGACY graphics draw no pixels
            Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("_path"));
            assertTrue(shows(saved, Color.RED) && shows(saved, Color.BLUE));
        }
    }

    @Test
    public void aTemplateTappedInTheStripReturnsThePuzzleToo() throws Exception {
        AppDriver app = puzzle(true);
        SelectPhotoActivity select = app.waitFor(SelectPhotoActivity.class, 10000);
        RecyclerView photos = select.findViewById(R.id.photo_area);
        assertTrue(app.until(() -> photos.getChildCount() == 2, 10000));
        photos.getChildAt(0).performClick();
        app.run(300);
        photos.getChildAt(1).performClick();
        RecyclerView models = select.findViewById(R.id.model_area);
        // The template strip fills after two photos are chosen, and its second entry is tapped
        // instead of the puzzle button.
        assertTrue(app.until(() -> models.getChildCount() > 1, 10000));
        models.getChildAt(1).performClick();

        JigsawModelActivity jigsaw = app.waitFor(JigsawModelActivity.class, 10000);
        ((BGATitleBar) jigsaw.findViewById(R.id.titlebar)).getRightCtv().performClick();
        app.run(500);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(new File(shadowOf(select).getResultIntent().getStringExtra("_path")).length() > 0);
    }

    @Test
    public void withoutTheStoragePermissionThePuzzleAsksForItAndNeedsTwoPhotos() throws Exception {
        AppDriver app = puzzle(false);
        SelectPhotoActivity select = app.waitFor(SelectPhotoActivity.class, 10000);
        ShadowActivity.PermissionsRequest asked = shadowOf(select).getLastRequestedPermission();
        // The request holds at least two permissions, with read external storage at index 1.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[1]);
        // Both permissions are denied, so no photo can be listed or chosen and the puzzle button
        // keeps asking for two photos.
        select.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        select.findViewById(R.id.btn_jigsaw_puzzle).performClick();
        app.run(300);
        assertEquals(select.getString(R.string.puzzle_need_two_photo), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Whether a pixel of the picture is near the colour (a JPEG keeps colours only nearly). */
    private static boolean shows(Bitmap picture, int color) {
        // Each pixel is compared against the colour by the summed channel differences, ignoring
        // alpha; for pure red, (240, 10, 10) differs by 15 + 10 + 10 = 35 and counts, while (230,
        // 20, 20) differs by 65 and does not.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        for (int p : pixels) {
            if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color)) + Math.abs(Color.blue(p) - Color.blue(color)) < 60) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theOlderTemplateScreensOpenWithTheirDataFromTheServer() throws Exception {
        KusdomUser user = AppDriver.newCustomer("1");
        // Following shop 12 for this user gives the favourites list a row to show.
        AppDriver.call("myshop/home/followSet", "language_id", "1", "token", user.getToken(), "kshop_id", "12", "status", "1");
        AppHelper.savelogIn(user);

        AppDriver list = AppDriver.host(new Intent(RuntimeEnvironment.getApplication(), FavoritesActivity.class));
        list.waitFor(FavoritesActivity.class, 10000);
        // The screen dump is also the failure message, so a failed wait shows what the list held.
        assertTrue(list.screen(), list.until(() -> list.screen().contains("#txt_name \"Ink & Bloom\""), 10000));
        // The first hosted screen is closed before the second one is started.
        list.quit();

        // The "_json" extra supplies the shop's id, name and intro; its products are then loaded
        // from the server for that id.
        AppDriver app = AppDriver.host(new Intent(RuntimeEnvironment.getApplication(), BusinessActivity.class)
                .putExtra("_json", "{\"id\":\"12\",\"name\":\"Ink & Bloom\",\"intro\":\"Flowers and ink.\"}"));
        BusinessActivity business = app.waitFor(BusinessActivity.class, 10000);
        TextView products = business.findViewById(R.id.tv_business_products);
        assertTrue(app.until(() -> products.getText().toString().contains("Ink Wave Case"), 10000));
    }
}
