/*
 * Follows settings across activities. From the home screen's personal tab, SettingsActivity opens
 * and its first item shows a theme dialog. Picking the third theme stores its name in the settings
 * component, and after settings closes, the home screen is rebuilt in the new colour. The about
 * page is then opened from the more popup, and a host-lookup failure is passed straight to its
 * WebViewClient. Last, a logout started in settings must finish the home activity even though
 * settings is destroyed first. Each activity is built from the next intent its predecessor
 * started, so the steps must run in this order.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.drarino.picker.R;
import com.drarino.wencang.settings.SettingsActivity;
import com.drarino.wencang.theme.ThemeHelper;
import com.drarino.wencang.user.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Settings from the personal page, its theme entry, and the home screen recreated in the chosen theme. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsThemeTest {
    @Test
    public void themeChosenInSettingsRecolorsTheHomeScreen() throws Exception {
        StubServer.start();
        Accounts.loggedIn("13800000211");
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().visible();
        // The primary colour before any change, compared with the rebuilt screen at the end.
        int teal = ThemeHelper.getPrimaryColor(home.get());

        TabLayout homeTabs = (TabLayout) home.get().findViewById(R.id.actionbar).findViewById(R.id.tabs);
        homeTabs.getTabAt(2).select(); // the personal page
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home.get().findViewById(R.id.settings).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().visible().get();
        Screens.show(settings, "settings");
        ListView list = (ListView) settings.findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0); // theme colour
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView themes = (RecyclerView) dialog.findViewById(R.id.content);
        // Child index 2 is the third theme, the one ThemeHelper.getThemes(app).get(2) names below.
        // The positive button then confirms the choice.
        themes.getChildAt(2).performClick();
        dialog.findViewById(R.id.dialog_button_positive).performClick();
        assertEquals(ThemeHelper.getThemes(app).get(2).name,
                WencangApplication.getAppComponent(app).settingsComponent().getString("theme"));
        settings.findViewById(R.id.back).performClick();
        // The back button must finish settings, which returns control to the home screen.
        assertTrue(settings.isFinishing());

        // Runs the posted work that rebuilds the home screen; home.get() is read again everywhere
        // after this instead of being kept.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.waitFor("the rebuilt home's list", () -> Screens.texts(home.get()).contains(app.getString(R.string.empty_article_list)));
        Screens.show(home.get(), "home_red");
        // The chosen theme must give theme_red as the primary colour, and it must differ from the
        // colour taken at the start.
        assertEquals(app.getResources().getColor(R.color.theme_red), ThemeHelper.getPrimaryColor(home.get()));
        assertTrue(teal != ThemeHelper.getPrimaryColor(home.get()));

        // About, from the home "more" menu: an unreachable address shows the bundled error page
        homeTabs = (TabLayout) home.get().findViewById(R.id.actionbar).findViewById(R.id.tabs);
        homeTabs.getTabAt(0).select();
        home.get().findViewById(R.id.more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.about).performClick();
        WebViewActivity about = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().visible().get();
        WebView web = (WebView) about.findViewById(R.id.article_content);
        String url = shadowOf(web).getLastLoadedUrl();
        // The request is built by hand from the URL last loaded, as a main-frame GET, and the
        // error is ERROR_HOST_LOOKUP. The client therefore handles it as the page itself failing.
        shadowOf(web).getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return null; }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        Screens.show(about, "about_error");
        // The client must load the bundled error.html with the localized network_error text
        // URI-encoded as errMsg, and it must hide the progress bar.
        assertEquals("file:///android_asset/error.html?errMsg=" + Uri.encode(app.getString(R.string.network_error)),
                shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, about.findViewById(R.id.progressbar).getVisibility());

        // Log out from Settings, which is closed before the server answers: the app still logs out.
        homeTabs.getTabAt(2).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home.get().findViewById(R.id.settings).performClick();
        ActivityController<SettingsActivity> closing = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        ((ListView) closing.get().findViewById(android.R.id.list)).performItemClick(null, 3, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_positive).performClick();
        // Settings is paused, stopped and destroyed right after the confirmation, so no settings
        // activity is alive when the reply comes. The home screen finishing shows the logout still
        // ran.
        closing.pause().stop().destroy();
        Screens.waitFor("the logout", home.get()::isFinishing);
    }
}
