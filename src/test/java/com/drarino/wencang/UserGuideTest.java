/*
 * Checks first-run behaviour. With the guide flag unset, the first intent LoginActivity starts is
 * for UserGuideActivity. The guide shows a splash, then four pages, and its finish button on the
 * last page stores user_guide_shown. A second LoginActivity built from the same launch intent then
 * starts nothing.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.drarino.picker.R;
import com.drarino.wencang.user.ui.LoginActivity;
import com.drarino.wencang.userguide.UserGuideActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** First run: the launcher shows the user guide once; its finish button stores the flag. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserGuideTest {
    @Test
    public void firstStartShowsTheGuideOnce() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        Intent guideIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(UserGuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        // visible() attaches the window so that the draw in Screens.show can take place.
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class, guideIntent).setup().visible().get();
        Screens.show(guide, "user_guide_splash"); // the splash's first draw builds the pages
        ViewPager pager = (ViewPager) guide.findViewById(R.id.user_guide_view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Moves the looper clock past the splash's delay, after which the splash must be GONE.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.GONE, guide.findViewById(R.id.splash).getVisibility());

        // With false there is no smooth scroll, so index 3, the last of the four pages, is current
        // at once.
        pager.setCurrentItem(3, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.show(guide, "user_guide_finish");
        guide.findViewById(R.id.finish).performClick();
        assertTrue(guide.isFinishing());
        // Finishing the guide must both close it and store the flag.
        assertTrue(WencangApplication.getAppComponent(app).settingsComponent().getBoolean("user_guide_shown"));

        LoginActivity second = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // Null means no activity was started: with the flag set, the guide is not shown again.
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
