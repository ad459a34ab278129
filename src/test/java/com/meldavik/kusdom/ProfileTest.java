/*
 * Tests that sign a new customer in, open the profile screen from the drawer header or from
 * settings, change one field, and check both the screen and the server's account/center record.
 * The fields app and user are set by signedIn, or by a test itself, and every helper reads them,
 * so a test has to call signedIn or profile before it uses center, tap or edit. Rows lower on the
 * profile are reached by swipeTo's synthetic drags. answer waits for the alert that each save
 * produces, returns its message and dismisses it through the positive button.
 */
package com.meldavik.kusdom;

import static com.meldavik.kusdom.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.allen.library.SuperTextView;

import com.google.gson.JsonObject;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.account.profile.AccountProfileActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.AccountProfileCurrencyActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.AccountProfileFirstNameActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.AccountProfileLanguageActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.AccountProfileBindPhoneActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.AccountProfileTelephoneActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.AccountProfileVerificationCodeActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.accountprofilephone.pickregioncode.PickRegionActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.AccountProfileLastNameActivity;
import com.meldavik.kusdom.ui.activity.account.profile.child.AccountProfilePasswordActivity;
import com.meldavik.kusdom.language.SelectLanguageActivity;
import com.meldavik.kusdom.ui.activity.app.KusdomFeedbackActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.main.SearchActivity;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.setting.MainMeSettingActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import cn.bingoogolapple.titlebar.BGATitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.function.Predicate;

/** The profile screen and what it changes, from the drawer header or the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The running app, replaced each time signedIn starts a new one.
     */
    private AppDriver app;
    /**
     * The customer signedIn created; center reads the server with its token.
     */
    private KusdomUser user;

    /** Signs a new customer in, starts the app and opens the profile from the drawer header. */
    private AccountProfileActivity profile() throws Exception {
        // Opening the drawer and clicking its header is what opens the profile screen.
        MainActivity main = signedIn();
        main.findViewById(R.id.iv_left_menu).performClick();
        // The pause lets the drawer open before its header is clicked.
        app.run(500);
        main.findViewById(R.id.headview).performClick();
        return app.waitFor(AccountProfileActivity.class, 10000);
    }

    private MainActivity signedIn() throws Exception {
        user = AppDriver.newCustomer("1");
        // The login is saved before the app starts, so the app comes up already signed in as this
        // customer.
        AppHelper.savelogIn(user);
        app = AppDriver.start(false, null);
        return app.waitFor(MainActivity.class, 10000);
    }

    /** The account as the server reads it now. */
    private JsonObject center() throws Exception {
        // Each call reads the account afresh from the server, so the values reflect changes made
        // since the last call.
        return AppDriver.call("account/center", "token", user.getToken()).getAsJsonObject();
    }

    /** Swipes the screen up, as a finger does, until a view that matches is on it. */
    static void swipeTo(AppDriver app, Predicate<View> match) {
        // At most ten swipes are tried; if the view has still not appeared, the method returns
        // anyway and the caller's tap fails.
        for (int i = 0; i < 10 && BrowseTest.visible(app, match).isEmpty(); i++) {
            View screen = app.current().getWindow().getDecorView();
            for (int step = 0; step <= 4; step++) {
                int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                // Each swipe is five events 50 ms apart at the screen's middle column, dragging
                // from 6/8 to 2/8 of its height; for example, on a height of 800 the finger goes
                // 600, 500, 400, 300, 200.
                MotionEvent e = MotionEvent.obtain(0, step * 50L, action, screen.getWidth() / 2f, screen.getHeight() * (6 - step) / 8f, 0);
                screen.dispatchTouchEvent(e);
                e.recycle();
            }
            // The pause lets the scroll settle before the next visibility check.
            app.run(300);
        }
    }

    /** Taps the profile's row that shows the label, once the screen is swiped to it. */
    private void tap(int label) {
        // The label is resolved on the current activity, so the match compares against the text in
        // whatever locale the screen is using.
        String text = app.current().getString(label);
        swipeTo(app, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        BrowseTest.tap(app, text);
    }

    private static String right(Activity screen, int id) {
        // Each profile row is a ViewGroup whose fourth child (index 3) is the TextView holding its
        // value; a different row layout breaks the cast.
        return ((TextView) ((ViewGroup) screen.findViewById(id)).getChildAt(3)).getText().toString();
    }

    @Test
    public void theAvatarPickedFromTheGalleryIsUploadedAndShown() throws Exception {
        AccountProfileActivity profile = profile();
        // The email row already shows the new customer's address before anything is changed.
        assertEquals(user.getEmail(), right(profile, R.id.stv_account_emial));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device has its storage
        profile.findViewById(R.id.stv_account_avatar).performClick();
        app.run(300);
        // The photo album option in the dialog the avatar row opened is clicked, which starts the
        // gallery pick.
        withText(profile.getWindow().getDecorView(), profile.getString(R.string.app_photo_album)).performClick();
        // A 300 × 200 PNG is written to the cache directory to act as the picked photo.
        File photo = new File(profile.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered for an intent equal to the one the screen started, so the
        // action, URI and type all have to match it.
        shadowOf(profile).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload is finished once the stored account has a non-empty avatar.
        assertTrue(app.until(() -> !AppHelper.getAccount().getAvatar().isEmpty(), 10000));
        assertEquals(AppHelper.getAccount().getAvatar(), center().get("avatar").getAsString());
        ImageView avatar = ((SuperTextView) profile.findViewById(R.id.stv_account_avatar)).getLeftIconIV();
        // The row's icon has to become a rounded bitmap 500 pixels wide, not the 300-pixel source,
        // and the test waits for it.
        assertTrue(app.until(() -> avatar.getDrawable() instanceof RoundedBitmapDrawable
                && ((RoundedBitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 500, 10000));
    }

    /** Types into the edit screen the row opens, taps the title bar's save and confirms the server's answer. */
    private String edit(int label, Class<? extends Activity> screen, String text) {
        tap(label);
        // The edit screen's class is waited for, so a wrong class passed in times out here.
        Activity edit = app.waitFor(screen, 10000);
        ((EditText) edit.findViewById(R.id.edit_content)).setText(text);
        ((BGATitleBar) edit.findViewById(R.id.titlebar)).getRightCtv().performClick();
        return answer();
    }

    /** The message of the alert the screen shows, after tapping its positive button. */
    private String answer() {
        // Both framework and AppCompat alerts count, but a ProgressDialog, itself an
        // android.app.AlertDialog, is excluded so a loading spinner is not mistaken for the
        // answer.
        app.until(() -> (ShadowDialog.getLatestDialog() instanceof AlertDialog || ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog)
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing(), 10000);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // button1 is the positive button; clicking it dismisses the alert, which on some screens
        // also closes the screen.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // The pause lets the screen act on the dismissal before the caller goes on.
        app.run(500);
        return message;
    }

    @Test
    public void firstAndLastNameAreSavedAndShown() throws Exception {
        AccountProfileActivity profile = profile();
        assertEquals("Your details have been saved.", edit(R.string.activity_title_for_first_name, AccountProfileFirstNameActivity.class, "Kim"));
        app.waitFor(AccountProfileActivity.class, 10000);
        // The pause lets the profile settle before the next row is swiped to.
        app.run(300);
        edit(R.string.activity_title_for_last_name, AccountProfileLastNameActivity.class, "Park");
        app.waitFor(AccountProfileActivity.class, 10000);
        assertEquals("Kim", right(profile, R.id.stv_account_firstname));
        assertEquals("Park", right(profile, R.id.stv_account_lastname));
        // Concatenating the two server fields checks both names in one assertion: "Kim" + "Park"
        // gives "KimPark".
        assertEquals("KimPark", center().get("firstname").getAsString() + center().get("lastname").getAsString());
    }

    @Test
    public void aPasswordChangeNeedsTheOldPassword() throws Exception {
        profile();
        tap(R.string.activity_title_for_modify_password);
        Activity screen = app.waitFor(AccountProfilePasswordActivity.class, 10000);
        // The wrong password goes first so the same screen stays open for the second try; the new
        // customer's password is expected to be secret123.
        for (String old : new String[] {"wrong-one", "secret123"}) {
            ((EditText) screen.findViewById(R.id.edit_old_password)).setText(old);
            ((EditText) screen.findViewById(R.id.edit_new_password)).setText("newpass1");
            ((EditText) screen.findViewById(R.id.edit_new_password_confirm)).setText("newpass1");
            ((BGATitleBar) screen.findViewById(R.id.titlebar)).getRightCtv().performClick();
            assertEquals(old.equals("secret123") ? "Your password has been changed." : "The current password is incorrect.", answer());
        }
        app.waitFor(AccountProfileActivity.class, 10000);
        // Logging in on the server with the new password and getting the same email back shows the
        // change took effect there.
        assertEquals(user.getEmail(), AppDriver.call("account/login", "email", user.getEmail(), "password", "newpass1")
                .getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void aPhoneIsBoundWithTheCodeTheSmsBrings() throws Exception {
        profile();
        tap(R.string.lb_telephone);
        // The telephone screen's next button leads to the bind screen.
        app.waitFor(AccountProfileTelephoneActivity.class, 10000).findViewById(R.id.btn_next).performClick();
        Activity bind = app.waitFor(AccountProfileBindPhoneActivity.class, 10000);
        // The region code starts as 852, before Australia is picked.
        assertEquals("852", ((TextView) bind.findViewById(R.id.tv_region_code)).getText().toString());
        app.run(300);
        bind.findViewById(R.id.stv_region).performClick();
        Activity regions = app.waitFor(PickRegionActivity.class, 10000);
        app.until(() -> withText(regions.getWindow().getDecorView(), "Australia") != null, 10000);
        ((View) withText(regions.getWindow().getDecorView(), "Australia").getParent()).performClick();
        app.waitFor(AccountProfileBindPhoneActivity.class, 10000);
        ((EditText) bind.findViewById(R.id.et_phone_number)).setText("412345678");
        // The pause lets the typed number register before next is clicked.
        app.run(300);
        bind.findViewById(R.id.btn_next).performClick();
        // The confirmation alert has to repeat the number before a code is sent.
        assertTrue(answer().contains("412345678"));
        Activity first = app.waitFor(AccountProfileVerificationCodeActivity.class, 10000);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(first); // the user leaves to read the SMS and comes back
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(first);
        first.findViewById(R.id.btn_send_valid).performClick(); // a resent code replaces the screen rather than stacking another
        // The first code screen has to finish once the code is resent.
        assertTrue(app.until(first::isFinishing, 10000));
        Activity verify = app.waitFor(AccountProfileVerificationCodeActivity.class, 10000);
        // The SMS arrives as a toast that starts with the picked region's +61 prefix and ends with
        // the code.
        String sms = ShadowToast.getTextOfLatestToast();
        assertTrue(sms, sms.startsWith("SMS to +61 412345678"));
        // The code is taken as the toast's last four characters.
        String code = sms.substring(sms.length() - 4);
        ((EditText) verify.findViewById(R.id.et_sms_code)).setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        verify.findViewById(R.id.btn_next).performClick();
        assertEquals("The verification code is incorrect.", answer());
        // A wrong code leaves the number off the server account.
        assertFalse(center().toString().contains("412345678"));
        ((EditText) verify.findViewById(R.id.et_sms_code)).setText(code);
        verify.findViewById(R.id.btn_next).performClick();
        assertEquals("Your phone number has been verified.", answer());
        AccountProfileActivity profile = app.waitFor(AccountProfileActivity.class, 10000);
        assertEquals("412345678", right(profile, R.id.stv_account_phone_number));
        // The server keeps the number with its region prefix, while the profile row shows it
        // without.
        assertEquals("+61 412345678", center().get("telephone").getAsString());
    }

    /** Picks a language on the app's language screen; the main screen starts again. */
    private MainActivity appLanguage(String name) {
        Activity select = app.waitFor(SelectLanguageActivity.class, 10000);
        // The language screen's content is a single ListView.
        ListView list = (ListView) ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
        View row = withText(list, name);
        // The row's index among the list's children is passed as its position, which matches the
        // adapter position only while the list is at its top.
        list.performItemClick(row, list.indexOfChild(row), 0);
        // Picking a language restarts the main screen, so the new MainActivity is returned and the
        // old one is not used again.
        return app.waitFor(MainActivity.class, 10000);
    }

    @Test
    public void theAppLanguageAndTheAccountLanguageSwitch() throws Exception {
        MainActivity main = signedIn();
        // The main screen's language control opens the app's language screen.
        main.findViewById(R.id.ly_language).performClick();
        main = appLanguage("English");
        assertEquals("en", Locale.getDefault().getLanguage());
        main.findViewById(R.id.iv_left_menu).performClick();
        // The whole screen dump is the failure message; the drawer has to show the English labels
        // and the current language in brackets.
        assertTrue(app.screen(), app.until(() -> app.screen().contains("\"Cases\"") && app.screen().contains("( English )"), 10000));
        assertTrue(app.screen(), app.screen().contains("\"Home\""));

        main.findViewById(R.id.headview).performClick();
        AccountProfileActivity profile = app.waitFor(AccountProfileActivity.class, 10000);
        // The account's default language row shows English once the profile loads.
        assertTrue(app.until(() -> "English".equals(right(profile, R.id.stv_account_def_language)), 10000));
        tap(R.string.activity_title_for_default_language);
        Activity languages = app.waitFor(AccountProfileLanguageActivity.class, 10000);
        app.until(() -> withText(languages.getWindow().getDecorView(), "繁體中文") != null, 10000);
        ((View) withText(languages.getWindow().getDecorView(), "繁體中文").getParent()).performClick();
        // Picking a language asks for confirmation in a QMUIDialog before it changes the account.
        app.until(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.dialog_btn_for_sign_in_with_yes)).performClick();
        // The server's default language is zh-TW right after the confirmation, and then the app's
        // own language screen appears.
        assertEquals("zh-TW", center().get("defaultlanguage").getAsString());
        main = appLanguage("中文 (台灣)");
        assertEquals("TW", Locale.getDefault().getCountry());
        main.findViewById(R.id.iv_left_menu).performClick();
        // The drawer has to switch to the traditional Chinese labels and show the language in
        // brackets.
        assertTrue(app.screen(), app.until(() -> app.screen().contains("\"外殼\"") && app.screen().contains("( 繁體中文 )"), 10000));
        assertTrue(app.screen(), app.screen().contains("\"首頁\"") && app.screen().contains("\"商店\"")
                && app.screen().contains("\"購物車\"") && app.screen().contains("\"我的\""));
    }

    /** Picks a currency on the currency screen the row opened. */
    private void currency(String title) {
        RecyclerView list = app.waitFor(AccountProfileCurrencyActivity.class, 10000).findViewById(R.id.recycler_view);
        // Rows are searched only after the adapter has loaded at least one currency.
        app.until(() -> list.getAdapter().getItemCount() > 0, 10000);
        // The list is scrolled one position at a time until a row with the title has been laid
        // out.
        for (int i = 0; withText(list, title) == null; i++) {
            list.scrollToPosition(i);
            app.run(200);
        }
        View row = withText(list, title);
        // The climb stops at the list's direct child, the item view that takes the click.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** The first product's price on the search screen, as "USD price (currency converted)". */
    private String searchPrice(MainActivity main) {
        main.findViewById(R.id.fl_action_search).performClick();
        Activity search = app.waitFor(SearchActivity.class, 10000);
        // The price is read only once the first result's price view exists.
        app.until(() -> search.findViewById(R.id.tv_kusdom_product_price) != null, 10000);
        String price = ((TextView) search.findViewById(R.id.tv_kusdom_product_price)).getText() + " "
                + ((TextView) search.findViewById(R.id.tv_kusdom_product_price_exchange)).getText();
        // The search screen is finished and the main screen waited for, so a later call starts
        // from the main screen again.
        search.finish();
        app.waitFor(MainActivity.class, 10000);
        return price;
    }

    @Test
    public void pricesShowInTheCurrencyChosenLocallyOrForTheAccount() throws Exception {
        // This first part runs signed out, so the currency chosen is the app's local one.
        app = AppDriver.start(false, null);
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        main.findViewById(R.id.ly_currency).performClick();
        currency("新台幣");
        app.waitFor(MainActivity.class, 10000);
        // The price stays in USD, followed by the converted amount in the chosen currency.
        assertEquals("USD 20.9 (新台幣 658.35)", searchPrice(main));
        // The signed-out app is quit before signedIn starts a new one and replaces the field.
        app.quit();

        main = signedIn();
        main.findViewById(R.id.iv_left_menu).performClick();
        app.run(500);
        main.findViewById(R.id.headview).performClick();
        AccountProfileActivity profile = app.waitFor(AccountProfileActivity.class, 10000);
        tap(R.string.activity_title_for_default_currency);
        currency("港幣");
        // Picking the account currency is confirmed by a saved-details alert.
        assertEquals("Your details have been saved.", answer());
        app.waitFor(AccountProfileActivity.class, 10000);
        assertEquals("HKD", right(profile, R.id.stv_account_def_currency));
        assertEquals("HKD", center().get("defaultcurrency").getAsString());
        // Finishing the profile returns to the main screen for the search.
        profile.finish();
        // After sign-in, the account's HKD is used for the converted price and the locally picked
        // currency no longer shows.
        assertEquals("USD 20.9 (Hong Kong Dollar 163.0)", searchPrice(app.waitFor(MainActivity.class, 10000)));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsRefused() throws Exception {
        profile();
        tap(R.string.activity_title_for_feedback);
        Activity feedback = app.waitFor(KusdomFeedbackActivity.class, 10000);
        BGATitleBar bar = feedback.findViewById(R.id.titlebar);
        // Saving with nothing typed is refused with the empty-content message.
        bar.getRightCtv().performClick();
        assertEquals(feedback.getString(R.string.dialog_msg_for_feedback_with_empty_content), answer());
        ((EditText) ((ViewGroup) feedback.findViewById(R.id.edit_content)).getChildAt(0)).setText("More mug colours, please.");
        bar.getRightCtv().performClick();
        assertEquals("Thank you, we have received your feedback.", answer());
        app.waitFor(AccountProfileActivity.class, 10000);
    }

    @Test
    public void theCacheIsMeasuredAndClearedAndTheVersionIsTheLatest() throws Exception {
        // Storage is mounted before the cache is measured and cleared.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old-page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writing 300 KB of zeros into the cache directory makes the cache row show a size in
            // KB.
            out.write(new byte[300 * 1024]);
        }
        MainActivity main = signedIn();
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        app.until(() -> main.findViewById(R.id.iv_setting) != null, 10000);
        app.run(1000); // the page is shown again in account mode half a second after the account changes
        main.findViewById(R.id.iv_setting).performClick();
        Activity settings = app.waitFor(MainMeSettingActivity.class, 10000);
        app.until(() -> withText(settings.getWindow().getDecorView(), settings.getString(R.string.lb_my_details)) != null, 10000);
        View row = withText(settings.getWindow().getDecorView(), settings.getString(R.string.lb_my_details));
        // The label's text view is not clickable, so the search climbs to the nearest ancestor
        // that has a click listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        AccountProfileActivity profile = app.waitFor(AccountProfileActivity.class, 10000);
        // The size is the failure message, in case it is not in KB.
        assertTrue(right(profile, R.id.stv_account_clean_cache), right(profile, R.id.stv_account_clean_cache).endsWith("KB"));
        tap(R.string.lb_clear_cache);
        // The confirmation shows the clear-cache question, and answer's positive click carries out
        // the clearing.
        assertEquals(profile.getString(R.string.dialog_for_clean_cache_with_whether_to_clear_the_cache), answer());
        assertFalse(cached.exists());
        // After clearing, the file is gone and the row reads 0.00B.
        assertEquals("0.00B", right(profile, R.id.stv_account_clean_cache));
        assertEquals("1.0", right(profile, R.id.stv_account_version));
        app.run(300);
        tap(R.string.lb_check_for_updates);
        // Checking for updates with version 1.0 reports that no update is needed.
        assertEquals(profile.getString(R.string.dialog_do_not_need_to_update), answer());
    }
}
