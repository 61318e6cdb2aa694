/*
 * Runs four third-party logins in order: Weibo, then WeChat, each first with newAccount true and
 * then false, with a logout between so each run starts signed out. In each run, LoginActivity
 * starts the provider's login activity, the test builds it from that intent, and the outcome
 * reaches login. signUpIfNew then handles the ThirdPartySignUpFragment step, and home builds
 * MainActivity from the next started intent and checks the nickname and logged-in state. next
 * reads the application's queue of started intents, so each one must be taken in the order it was
 * fired.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.drarino.picker.R;
import com.drarino.picker.wxapi.WXEntryActivity;
import com.drarino.wencang.user.ui.LoginActivity;
import com.drarino.wencang.user.ui.ThirdPartySignUpFragment;
import com.drarino.wencang.user.ui.WeiboLoginActivity;
import com.drarino.wencang.user.ui.WeixinLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Issue 10: Weibo and WeChat logins, each once for a new account (through the sign-up step) and once for a known one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThirdPartyLoginTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void weiboAndWeixinLogInNewAndKnownAccounts() throws Exception {
        StubServer.start();
        // Setting the guide flag means the launcher opens login instead of the user guide.
        WencangApplication.getAppComponent(app).settingsComponent().putBoolean("user_guide_shown", true);
        // The second run per provider is asserted to be a known account, so it depends on this
        // first run creating it.
        weibo(true);
        home("Weibo Reader");
        WencangApplication.getAppComponent(app).userComponent().logout();
        weibo(false);
        home("Weibo Reader");
        WencangApplication.getAppComponent(app).userComponent().logout();
        weixin(true);
        home("WeChat Reader");
        WencangApplication.getAppComponent(app).userComponent().logout();
        weixin(false);
        home("WeChat Reader");
    }

    private void weibo(boolean newAccount) throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        login.get().findViewById(R.id.weibo).performClick();
        Intent request = next(WeiboLoginActivity.class);
        // Login is paused while the provider activity runs and resumed after the result is
        // delivered, as when another activity is in front.
        login.pause();
        WeiboLoginActivity weibo = Robolectric.buildActivity(WeiboLoginActivity.class, request).setup().get();
        Screens.waitFor("the Weibo login", weibo::isFinishing);
        // The code differs for a new account and a known one. It is handed back with the result
        // intent through receiveResult, just as the activity result would arrive.
        assertEquals(newAccount ? 42001 : 42002, shadowOf(weibo).getResultCode());
        shadowOf(login.get()).receiveResult(request, shadowOf(weibo).getResultCode(), shadowOf(weibo).getResultIntent());
        login.resume();
        signUpIfNew(login, newAccount);
    }

    private void weixin(boolean newAccount) throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        login.get().findViewById(R.id.weixin).performClick();
        Intent request = next(WeixinLoginActivity.class);
        login.pause();
        // This first instance only gets the WeChat exchange started; it is not kept, and the
        // second instance below is the one that finishes.
        Robolectric.buildActivity(WeixinLoginActivity.class, request).setup();
        // The WeChat stand-in answers through the app's entry activity, which hands the code on.
        Robolectric.buildActivity(WXEntryActivity.class, next(WXEntryActivity.class)).setup();
        // WXEntryActivity must start WeixinLoginActivity again with the action getToken.
        Intent answer = next(WeixinLoginActivity.class);
        assertEquals("getToken", answer.getAction());
        WeixinLoginActivity weixin = Robolectric.buildActivity(WeixinLoginActivity.class, answer).setup().get();
        Screens.waitFor("the WeChat login", weixin::isFinishing);
        login.resume();
        signUpIfNew(login, newAccount);
    }

    private static void signUpIfNew(ActivityController<LoginActivity> login, boolean newAccount) throws Exception {
        if (newAccount) {
            Screens.waitFor("the sign-up step", () -> login.get().getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container) instanceof ThirdPartySignUpFragment);
            Screens.show(login.get(), "third_party_sign_up");
            assertTrue(login.get().findViewById(R.id.submit).isEnabled()); // the nickname comes filled in
            login.get().findViewById(R.id.submit).performClick();
        }
        // Both paths end only when login finishes, with or without the sign-up step before.
        Screens.waitFor("the login", login.get()::isFinishing);
    }

    private void home(String name) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).setup().get();
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains(name));
        assertTrue(WencangApplication.getAppComponent(app).userComponent().isLoggedIn());
    }

    /**
     * Reads the application-wide queue, so intents started by any activity appear here. The class
     * check makes a step out of order fail at once.
     */
    private Intent next(Class<?> activity) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
