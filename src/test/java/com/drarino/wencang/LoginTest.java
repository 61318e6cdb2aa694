/*
 * Walks one account session through login, restart and two ways of logging out, all against
 * StubServer. A wrong password must fill the error label, and the right one finishes LoginActivity
 * and starts MainActivity. A later launch must then skip the login screen. Logging out from the
 * more popup must end MainActivity and make the old token fail on the server. A second account
 * then logs in and logs out from Settings. The helpers replay each started intent into a new
 * activity or press the latest dialog's positive button.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drarino.picker.R;
import com.drarino.wencang.settings.SettingsActivity;
import com.drarino.wencang.user.ui.LoginActivity;
import com.drarino.wencang.user.ui.LoginMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Issue 8: log in with phone and password, stay logged in, log out from the more menu and from Settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {
    private static final String PHONE = "13800000801";
    private static final String SECOND_PHONE = "13800000802";

    @Test
    public void logsInStaysLoggedInAndLogsOut() throws Exception {
        StubServer.start();
        Accounts.signUp(PHONE, "Reader 801", "secret");
        Context app = RuntimeEnvironment.getApplication();
        // The setting is stored before LoginActivity is built, so the activity can read it on its
        // first start.
        WencangApplication.getAppComponent(app).settingsComponent().putBoolean("user_guide_shown", true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // Clicking child 1 of the tab strip's first child selects the second tab before the form
        // is filled.
        TabLayout tabs = (TabLayout) login.findViewById(R.id.tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.submit).performClick();
        TextView error = (TextView) login.findViewById(R.id.err_label);
        // The error appears only after a server round trip, so the test waits for any text before
        // comparing it.
        Screens.waitFor("the login error", () -> error.getText().length() > 0);
        assertEquals("wrong phone number or password", error.getText().toString());

        Activity main = logIn(login, PHONE);
        // The next start goes straight to the home screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // With the login kept, the new LoginActivity finishes at once and forwards to
        // MainActivity.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // Log out from the home screen's "more" menu.
        String token = WencangApplication.getAppComponent(app).userComponent().getToken();
        main.findViewById(R.id.more).performClick();
        // The log-out entry is looked up by id inside the popup's content view, so its position in
        // the menu does not matter.
        shadowOf((android.app.Application) app).getLatestPopupWindow().getContentView().findViewById(R.id.log_out).performClick();
        confirm();
        Screens.waitFor("the logout", main::isFinishing);
        // The token read before logout must now be rejected, and profile answers error 101 for it.
        assertEquals(101, Accounts.call("profile", "{\"token\":\"" + token + "\"}").get("error").getAsInt());
        // MainActivity starts LoginActivity as it finishes, and loginScreen checks that this
        // screen stays open.
        login = loginScreen(shadowOf(main).getNextStartedActivity());

        // Log in as a second account (the login tab is chosen for a returning user): its articles
        // show without a pull. Then log out from Settings.
        String second = Accounts.signUp(SECOND_PHONE, "Reader 802", "secret").get("token").getAsString();
        Accounts.call("fav/url", "{\"token\":\"" + second + "\",\"url\":\"https://example.com/b\",\"title\":\"Second read\"}");
        Activity home = logIn(login, SECOND_PHONE);
        Screens.waitFor("the second account's article", () -> Screens.texts(home).contains("Second read"));
        // main is rebound so that the later isFinishing wait refers to the second home screen.
        main = home;
        ((TabLayout) main.findViewById(R.id.actionbar).findViewById(R.id.tabs)).getTabAt(2).select();
        // The settings button is found after selecting tab 2 of the home tabs.
        main.findViewById(R.id.settings).performClick();
        Intent settingsIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        ListView list = (ListView) settings.findViewById(android.R.id.list);
        // performItemClick is given no view and position and id 3, the entry this test uses to log
        // out.
        list.performItemClick(null, 3, 3);
        confirm();
        Screens.waitFor("the logout", main::isFinishing);
        // A logout from Settings must close both SettingsActivity and the home screen behind it.
        assertTrue(settings.isFinishing());
        loginScreen(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Fills the phone and the shared password, submits, and waits for LoginActivity to finish. It
     * returns the MainActivity built from the intent LoginActivity started, and fails if that
     * intent names another activity.
     */
    private static Activity logIn(LoginActivity login, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        login.findViewById(R.id.submit).performClick();
        Screens.waitFor("the login", login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.show(main, "home");
        return main;
    }

    private static void confirm() {
        // Uses the most recently shown dialog, so this must be called right after the click that
        // opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_button_positive).performClick();
    }

    /**
     * Builds the login screen from the intent a logout started, and checks that it stays open with
     * LoginMainFragment.
     */
    private static LoginActivity loginScreen(Intent next) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(!login.isFinishing());
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginMainFragment);
        Screens.show(login, "after_logout");
        return login;
    }
}
