/*
 * Robolectric tests that drive the real screens through AppDriver against the local server
 * replacement, tapping views and reading the dumped view tree, toasts and dialogs. Each test
 * begins with openMeTab, which starts the app and sets the app and main fields that signUp,
 * signInScreen and dialogMessage use, so it must run before them. The screen dump is passed as the
 * failure message, so a failed wait shows what was on screen.
 */
package com.meldavik.kusdom;

import static com.meldavik.kusdom.AppDriver.type;
import static com.meldavik.kusdom.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.ui.activity.account.profile.AccountProfileActivity;
import com.meldavik.kusdom.ui.activity.account.forgotten.ForgottenActivity;
import com.meldavik.kusdom.ui.activity.account.login.LoginActivity;
import com.meldavik.kusdom.ui.activity.account.register.RegisterActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.setting.MainMeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign up, sign in, forgotten password and sign out, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private AppDriver app;
    private MainActivity main;

    private void openMeTab() {
        // false starts the app as a returning visitor and null passes no link data; starting also
        // brings up the server replacement.
        app = AppDriver.start(false, null);
        main = app.waitFor(MainActivity.class, 10000);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        // The tab bar's fourth child opens the Me page, and a second of running lets its content
        // appear before ids on it are looked up.
        app.run(1000);
    }

    /** The message of the dialog on top, once one with a message shows. */
    private String dialogMessage() {
        // The length check skips a dialog whose message view exists but is still empty.
        app.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).length() > 0, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissing keeps a later call from reading this same dialog again as the latest one.
        dialog.dismiss();
        return text;
    }

    /** Signs up as Ann Lee with password "secret1", under a new e-mail or the one given. */
    private String signUp(String email) {
        if (email == null) {
            // nanoTime gives an e-mail no earlier run registered, so only the deliberate reuse in
            // the first test is refused.
            email = "ann" + System.nanoTime() + "@shop.example";
        }
        main.findViewById(R.id.tv_sign_up).performClick();
        RegisterActivity register = app.waitFor(RegisterActivity.class, 10000);
        type(register, R.id.et_register_firstname, "Ann");
        type(register, R.id.et_register_lastname, "Lee");
        type(register, R.id.et_register_email, email);
        type(register, R.id.et_register_password, "secret1");
        // No waiting here: the caller waits for whichever screen or dialog the outcome should
        // bring.
        register.findViewById(R.id.btn_register).performClick();
        return email;
    }

    private LoginActivity signInScreen() {
        main.findViewById(R.id.btn_sign_in).performClick();
        return app.waitFor(LoginActivity.class, 10000);
    }

    @Test
    public void signUpSignsTheNewAccountInAndATakenEmailIsRefused() {
        openMeTab();
        String email = signUp(null);
        app.waitFor(MainActivity.class, 10000);
        // The dump lists a view as its id followed by its quoted text, and the account name shows
        // first and last name joined.
        assertTrue(app.screen(), app.until(() -> app.screen().contains("#iv_account_name \"AnnLee\""), 10000));
        assertEquals(email, AppHelper.getAccount().getEmail());
        app.quit();

        // Signing out and starting the app again gives a signed-out Me page with the sign-up link.
        AppHelper.logOut();
        openMeTab();
        signUp(email);
        assertEquals("This e-mail is already registered.", dialogMessage());
        // A refused sign-up must leave the app signed out.
        assertFalse(AppHelper.isLoggin());
    }

    @Test
    public void signInChecksTheFormThenTheServerAndFacebookIsRefused() {
        openMeTab();
        String email = signUp(null);
        app.waitFor(MainActivity.class, 10000);
        app.quit();
        AppHelper.logOut();
        openMeTab();

        LoginActivity login = signInScreen();
        // An empty e-mail is caught by the form and reported as a toast, not a dialog.
        type(login, R.id.et_login_email, "");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(main.getString(R.string.toast_error_empty_login_email), ShadowToast.getTextOfLatestToast());

        // The second sign-in button is refused with a dialog message.
        login.findViewById(R.id.btn_login_facebook).performClick();
        assertEquals("Facebook sign-in is not available", dialogMessage());

        type(login, R.id.et_login_email, email);
        type(login, R.id.et_login_password, "not-the-password");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("The e-mail or password is incorrect.", dialogMessage());
        assertFalse(AppHelper.isLoggin());

        // The e-mail typed above is still in its field, so only the password changes.
        type(login, R.id.et_login_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        app.waitFor(MainActivity.class, 10000);
        assertTrue(app.screen(), app.until(() -> app.screen().contains("#iv_account_name \"AnnLee\""), 10000));
    }

    @Test
    public void aForgottenPasswordRequestIsAnsweredForAKnownEmailOnly() throws Exception {
        openMeTab();
        // The forgotten-password link is on the sign-in screen, so that screen is opened first.
        signInScreen().findViewById(R.id.tv_login_forgotten).performClick();
        ForgottenActivity forgotten = app.waitFor(ForgottenActivity.class, 10000);
        type(forgotten, R.id.et_forgotten_email, "nobody@shop.example");
        forgotten.findViewById(R.id.btn_forgotten).performClick();
        assertEquals("No account is registered with this e-mail.", dialogMessage());

        // No account is made in this test; this e-mail is expected to be known to the server
        // replacement already.
        type(forgotten, R.id.et_forgotten_email, "demo@shop.example");
        forgotten.findViewById(R.id.btn_forgotten).performClick();
        assertEquals("We have sent a link to reset your password to demo@shop.example.", dialogMessage());
    }

    @Test
    public void signOutFromTheSettingsShowsTheSignedOutPageAndGatedActionsAskForTheLogin() {
        openMeTab();
        signUp(null);
        app.waitFor(MainActivity.class, 10000);
        app.until(() -> app.screen().contains("#iv_account_name"), 10000);
        app.run(1000); // the page is shown again in account mode half a second after the account changes
        main.findViewById(R.id.iv_setting).performClick();
        MainMeSettingActivity settings = app.waitFor(MainMeSettingActivity.class, 10000);
        RecyclerView list = settings.findViewById(R.id.rv_menu_list);
        // RecyclerView makes views only for rows on screen, so the list is scrolled to its last
        // row before the stv view in it is looked up.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.run(500);
        settings.findViewById(R.id.stv).performClick();
        app.run(500);
        // The dialog's confirm button is found by its string-resource text inside the dialog's
        // window.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.dialog_btn_for_log_out_with_confirm)).performClick();

        app.waitFor(MainActivity.class, 10000);
        assertFalse(AppHelper.isLoggin());
        assertTrue(app.screen(), app.until(() -> app.screen().contains("#btn_sign_in"), 10000));
        // Tapping the header while signed out opens the sign-in screen; finishing it returns to
        // the main screen still signed out.
        main.findViewById(R.id.headview).performClick();
        app.waitFor(LoginActivity.class, 10000).finish();
        app.waitFor(MainActivity.class, 10000);

        // A second account tests signing out from the profile screen's stv_logout row.
        signUp(null);
        app.waitFor(MainActivity.class, 10000);
        main.findViewById(R.id.headview).performClick();
        AccountProfileActivity profile = app.waitFor(AccountProfileActivity.class, 10000);
        profile.findViewById(R.id.stv_logout).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Half a second of running lets the sign-out take effect before the check.
        app.run(500);
        assertFalse(AppHelper.isLoggin());
        profile.finish();
        app.waitFor(MainActivity.class, 10000);
        assertTrue(app.screen(), app.until(() -> app.screen().contains("#btn_sign_in"), 10000));
    }
}
