/*
 * Robolectric tests that sign a freshly registered customer in, open the address list from the
 * settings menu and drive the add or edit form and its pickers. Results are read from the list
 * rows through lines, which marks the default with a star, and once from the server replacement.
 * The helpers share the app field set after start and rely on app.run and app.until to let the
 * looper and server calls progress.
 */
package com.meldavik.kusdom;

import static com.meldavik.kusdom.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.liaoinstan.springview.widget.SpringView;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.config.AppPersistence;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.address.AddressCreateOrUpdateActivity;
import com.meldavik.kusdom.ui.activity.address.AddressesActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.setting.MainMeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A signed-in user keeps delivery addresses from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private AppDriver app;

    @Test
    public void addEditMakeDefaultAndDeleteAddressesAndAMissingFieldIsRefused() throws Exception {
        // newCustomer registers straight with the server replacement and returns the account with
        // its token; savelogIn stores it so the app opens signed in.
        KusdomUser user = AppDriver.newCustomer("1");
        AppHelper.savelogIn(user);
        app = AppDriver.start(false, null);
        AddressesActivity list = openAddresses();
        RecyclerView rows = list.findViewById(R.id.recycler_view);

        // The first address becomes the default without the switch being touched; country and zone
        // are picked by list position.
        save(form(list, null, "Amy", "20 Kings Road", "London", "SW3 4LY", 4, 0), "Address created"); // United Kingdom, England
        assertTrue(app.until(() -> lines(rows).equals("20 Kings Road*"), 10000));
        // The postcode is typed as empty text, and save is tapped directly because no confirmation
        // dialog follows a refusal.
        AddressCreateOrUpdateActivity form = form(list, null, "Ben", "5 Main Street", "New York", "", 5, 1); // United States
        form.findViewById(R.id.btn_save).performClick();
        assertTrue(app.until(() -> app.screen().contains("\"Please enter the postcode.\""), 10000));
        type(form, R.id.et_post_code, "10001");
        save(form, "Address created");
        assertTrue(app.until(() -> lines(rows).equals("20 Kings Road*,5 Main Street"), 10000));

        // Row 1 is edited with only the street changed: null leaves a field as it is and -1 skips
        // the pickers.
        save(form(list, 1, null, "7 Main Street", null, null, -1, -1), "Address updated");
        assertTrue(app.until(() -> lines(rows).equals("20 Kings Road*,7 Main Street"), 10000));
        form = form(list, 1, null, null, null, null, -1, -1);
        // Turning the row's switch on moves the default to this address.
        find(form.findViewById(R.id.stv_def_address), Switch.class).performClick();
        save(form, "Address updated");
        assertTrue(app.until(() -> lines(rows).equals("20 Kings Road,7 Main Street*"), 10000));

        // Row 0 is no longer the default, so this deletes a non-default address.
        row(rows, 0).findViewById(R.id.btn_del).performClick();
        app.run(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> lines(rows).equals("7 Main Street*"), 10000));
        // The server's own record must agree with the list: one address left, marked default with
        // is_default 1.
        JsonArray kept = AppDriver.call("account/address", "token", user.getToken()).getAsJsonObject().getAsJsonArray("addresses");
        assertEquals(1, kept.size());
        assertEquals("1", kept.get(0).getAsJsonObject().get("is_default").getAsString());
    }

    @Test
    public void aNewAddressSavedWithTheDefaultSwitchOnBecomesTheDefault() throws Exception {
        AppHelper.savelogIn(AppDriver.newCustomer("1"));
        app = AppDriver.start(false, null);
        AddressesActivity list = openAddresses();
        RecyclerView rows = list.findViewById(R.id.recycler_view);

        save(form(list, null, "Amy", "20 Kings Road", "London", "SW3 4LY", 4, 0), "Address created");
        assertTrue(app.until(() -> lines(rows).equals("20 Kings Road*"), 10000));
        AddressCreateOrUpdateActivity form = form(list, null, "Ben", "5 Main Street", "New York", "10001", 5, 1);
        // The switch is turned on before this address is first saved.
        find(form.findViewById(R.id.stv_def_address), Switch.class).performClick();
        save(form, "Address created");
        assertTrue(app.until(() -> lines(rows).equals("20 Kings Road,5 Main Street*"), 10000));
    }

    @Test
    public void anAddressListRefusedByTheServerShowsWhy() throws Exception {
        KusdomUser user = AppDriver.newCustomer("1");
        AppHelper.savelogIn(user);
        app = AppDriver.start(false, null);
        AddressesActivity list = openAddresses();
        app.run(300);
        user.setToken("ended"); // the session ends while the list is open
        // The changed account is stored so the app, refreshed below, works with the ended token.
        AppPersistence.saveAccount(user);
        ((SpringView) list.findViewById(R.id.refresh_layout)).callFresh();
        assertTrue(app.screen(), app.until(() -> app.screen().contains("\"Your session has ended, please sign in again.\""), 10000));
    }

    private AddressesActivity openAddresses() {
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        // The Me page's content appears only after the tab switch, so the settings icon is awaited
        // and a further second is run before the tap.
        app.until(() -> main.findViewById(R.id.iv_setting) != null, 10000);
        app.run(1000);
        main.findViewById(R.id.iv_setting).performClick();
        MainMeSettingActivity settings = app.waitFor(MainMeSettingActivity.class, 10000);
        RecyclerView menu = settings.findViewById(R.id.rv_menu_list);
        // Position 2 of the settings menu opens the address list; it is near the top, so its view
        // is already laid out.
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        return app.waitFor(AddressesActivity.class, 10000);
    }

    /** Opens the form, to add or to edit the row at the index, and fills in the given fields. */
    private AddressCreateOrUpdateActivity form(AddressesActivity list, Integer row, String name, String street, String city,
                                               String postcode, int country, int zone) {
        // null adds a new address; a number edits the row at that adapter position.
        if (row == null) {
            list.findViewById(R.id.btn_add_new_address).performClick();
        } else {
            app.run(1000); // the list ignores a tap that comes within a second of the one before
            row((RecyclerView) list.findViewById(R.id.recycler_view), row).performClick();
        }
        AddressCreateOrUpdateActivity form = app.waitFor(AddressCreateOrUpdateActivity.class, 10000);
        type(form, R.id.et_contact, name);
        // Only a new address gets a phone; an edit keeps the stored one.
        type(form, R.id.et_contact_phone, row == null ? "07700 900123" : null);
        type(form, R.id.et_address, street);
        type(form, R.id.et_city, city);
        type(form, R.id.et_post_code, postcode);
        // A negative country skips the pickers; otherwise the country picker opens and the zone
        // picker follows it.
        if (country >= 0) {
            form.findViewById(R.id.stv_country).performClick();
            pick(country);
            pick(zone);
        }
        return form;
    }

    private void save(Activity form, String message) {
        app.run(300);
        form.findViewById(R.id.btn_save).performClick();
        confirm(message);
    }

    /** Waits for the dialog with this message and taps its positive button. */
    private void confirm(String message) {
        // Only a showing android.app AlertDialog that holds the exact message counts; the delete
        // prompt is an androidx dialog and is answered separately.
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null, 10000));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button is expected to close the form and bring the list back.
        app.waitFor(AddressesActivity.class, 10000);
    }

    /** Picks the option at the index in the picker dialog that shows next. */
    private void pick(int index) {
        // A showing dialog that contains a ListView is how a picker is told apart from other
        // dialogs.
        assertTrue(app.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null, 10000));
        Dialog d = ShadowDialog.getLatestDialog();
        ListView options = find(d.getWindow().getDecorView(), ListView.class);
        // The item is checked by index without a tap, then the dialog's Confirm button is pressed.
        options.setItemChecked(index, true);
        withText(d.getWindow().getDecorView(), "Confirm").performClick();
        app.run(300);
    }

    /**
     * Unlike AppDriver.type, null leaves the field alone, which is how edits keep existing text;
     * an empty string still clears it.
     */
    private static void type(Activity screen, int id, String text) {
        if (text != null) {
            ((EditText) screen.findViewById(id)).setText(text);
        }
    }

    private View row(RecyclerView rows, int i) {
        // findViewHolderForAdapterPosition finds only laid-out rows, so the list is given time to
        // lay out first.
        app.run(300);
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The streets of the list's rows, the default one marked with a star. */
    private static String lines(RecyclerView rows) {
        StringBuilder out = new StringBuilder();
        // Only attached child views are read, in layout order; with rows A and B and B the
        // default, the result is A,B*.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View r = rows.getChildAt(i);
            out.append(i == 0 ? "" : ",").append(((TextView) r.findViewById(R.id.tv_address_delivery)).getText())
                    .append(((CheckBox) r.findViewById(R.id.item_checkbox)).isChecked() ? "*" : "");
        }
        return out.toString();
    }

    /**
     * Searches depth-first and returns the outermost match, checking v before its children, unlike
     * AppDriver.find, which returns the innermost.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
