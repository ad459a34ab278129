/*
 * Drives the app under Robolectric through two information flows: a signed-in customer opens each
 * listed row of the settings menu, and the contact form is sent from the left drawer. Each test
 * starts the app with AppDriver, waits for screens by class and taps views by id. Results are read
 * from the address the WebView last loaded, or from the latest toast and dialog.
 */
package com.meldavik.kusdom;

import static com.meldavik.kusdom.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.ui.activity.app.KContactUsActivity;
import com.meldavik.kusdom.ui.activity.app.KusdomPrivacyPolicyActivity;
import com.meldavik.kusdom.ui.activity.app.WebActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.setting.MainMeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop's information pages and privacy policy from the settings screen, the contact form from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /**
     * Opens each row in turn from the same settings list, returning to it after every page.
     */
    @Test
    public void eachInformationPageAndThePrivacyPolicyOpenWithTheirTitleAndPageAddress() throws Exception {
        // The login is saved before AppDriver.start, so the app comes up already signed in as a
        // new customer.
        AppHelper.savelogIn(AppDriver.newCustomer("1"));
        AppDriver app = AppDriver.start(false, null);
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        // Child 3 of the tab bar is the Me page, and its settings icon exists only once that page
        // is inflated, so the test polls for it before tapping.
        app.until(() -> main.findViewById(R.id.iv_setting) != null, 10000);
        app.run(1000);
        main.findViewById(R.id.iv_setting).performClick();
        RecyclerView menu = app.waitFor(MainMeSettingActivity.class, 10000).findViewById(R.id.rv_menu_list);
        // The expected address is the information route, then the row's suffix, then the app
        // language. For row 4 that is the route, then information&information_id=9, then
        // &language_id= and the language id.
        String page = "https://store.example/api.php?route=information/", language = "&language_id=" + AppHelper.getAppLanguage();
        // Each row holds the menu position, the title the page must show and the route suffix.
        // Only these six positions are opened.
        Object[][] rows = {{3, "Delivery method", "shipping"}, {4, "Return policy", "information&information_id=9"},
                {6, "Help center", "help"}, {7, "About us", "information&information_id=4"},
                {8, "Privacy policy", "information&information_id=3"}, {9, "Terms and conditions", "information&information_id=5"}};
        for (Object[] row : rows) {
            // Scrolling first makes the row's view holder exist, since
            // findViewHolderForAdapterPosition only finds rows that are laid out.
            menu.scrollToPosition((int) row[0]);
            app.run(300);
            menu.findViewHolderForAdapterPosition((int) row[0]).itemView.performClick();
            // Waits until the settings screen is no longer current, so app.current() below is the
            // page just opened.
            app.until(() -> !(app.current() instanceof MainMeSettingActivity), 10000);
            Activity screen = app.current();
            // The privacy-policy row opens its own activity class, and every other row opens
            // WebActivity.
            assertEquals(row[1].equals("Privacy policy") ? KusdomPrivacyPolicyActivity.class : WebActivity.class, screen.getClass());
            // The title is searched in the screen dump wrapped in double quotes, and the dump
            // doubles as the failure message.
            assertTrue(app.screen(), app.screen().contains("\"" + row[1] + "\""));
            assertEquals(page + row[2] + language, shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
            // Finishing the page and waiting for the settings screen makes every pass start from
            // the same menu.
            screen.finish();
            app.waitFor(MainMeSettingActivity.class, 10000);
        }
    }

    @Test
    public void aContactMessageIsSentFromTheDrawerAndAnEmptyFieldIsRefused() {
        AppDriver app = AppDriver.start(false, null);
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        main.findViewById(R.id.iv_left_menu).performClick();
        app.run(1000);
        RecyclerView menu = main.findViewById(R.id.rv_left_menu);
        // The contact row is the drawer's last item, and its index comes from the adapter count.
        int last = menu.getAdapter().getItemCount() - 1;
        menu.scrollToPosition(last);
        app.run(300);
        RecyclerView.ViewHolder row = menu.findViewHolderForAdapterPosition(last);
        assertTrue(app.screen(), app.screen().contains("\"Contact us\""));
        row.itemView.performClick();
        KContactUsActivity form = app.waitFor(KContactUsActivity.class, 10000);
        // Name, email and subject are filled but the enquiry is left empty, so the send tap must
        // be refused with the empty-contact toast.
        type(form, R.id.et_contact_name, "Ann Lee");
        type(form, R.id.et_contact_email, "ann@shop.example");
        type(form, R.id.et_contact_subject, "Order 10001");
        form.findViewById(R.id.btn_contact_send).performClick();
        assertEquals(form.getString(R.string.toast_error_empty_contact_us), ShadowToast.getTextOfLatestToast());

        // With the enquiry filled, sending must end in an AlertDialog whose message names the
        // email typed above.
        type(form, R.id.et_contact_enquiry, "Can the mug come in blue?");
        form.findViewById(R.id.btn_contact_send).performClick();
        String sent = "Your enquiry has been sent. We will reply to ann@shop.example.";
        // Polls for up to 10 s until the latest dialog is a showing AlertDialog with exactly this
        // message.
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && sent.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()), 10000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button closes the form and leads back to the main screen.
        app.waitFor(MainActivity.class, 10000);
    }
}
