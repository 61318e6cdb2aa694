/*
 * Checks the app's entry point. The test application must be UmengWencangApplication, and the
 * package's launch intent must name LoginActivity. Starting that intent must show
 * LoginMainFragment in the fragment container, which is then captured as the launcher screen.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.drarino.picker.R;
import com.drarino.wencang.user.ui.LoginActivity;
import com.drarino.wencang.user.ui.LoginMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** The start: the launcher activity as the manifest names it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {
    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // The instanceof check confirms Robolectric created the manifest's application class and
        // not a plain Application.
        assertTrue(app instanceof UmengWencangApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage resolves the manifest's main launcher activity, so this pins
        // which activity users start in.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginMainFragment);
        Screens.show((Activity) activity, "launcher");
    }
}
