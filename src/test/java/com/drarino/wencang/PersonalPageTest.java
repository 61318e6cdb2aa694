/*
 * Exercises the personal tab of MainActivity. The logged-in account saves three articles, and both
 * it and a second account join group g3. The account shares its last article there, and the other
 * account likes it. The test opens Fast noodles from the list so that it enters the history, then
 * checks the tab's counts and that history. Finally it uploads a new avatar through the pick, crop
 * and upload chain and expects the server to return a 300 by 300 image. rowOf climbs from a found
 * text to its list row.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.camera.CropImage;
import com.drarino.picker.R;
import com.drarino.wencang.user.model.SignUpData;
import com.drarino.wencang.user.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;

import stubserver.StubServer;

/** The personal tab: the server's counts, a visited article in the history, a new avatar uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalPageTest {
    @Test
    public void personalTabShowsCountsHistoryAndUploadsAvatar() throws Exception {
        StubServer.start();
        SignUpData user = Accounts.loggedIn("13900001901");
        // This is an unclosed JSON prefix: each call appends its fields and closing brace, or just
        // the brace for profile.
        String me = "{\"token\":\"" + user.token + "\"";
        String other = "{\"token\":\"" + Accounts.signUp("13900001902", "Friend", "secret").get("token").getAsString() + "\"";
        String aid = null;
        for (String title : new String[]{"Slow bread", "Fast noodles", "Soup stock"}) {
            // The title's hashCode only gives each save a distinct URL. aid keeps the last one,
            // the id of Soup stock.
            aid = Accounts.call("fav/url", me + ",\"url\":\"https://example.com/" + title.hashCode() + "\",\"title\":\"" + title + "\"}").get("aid").getAsString();
        }
        Accounts.call("group/join", me + ",\"gid\":\"g3\"}");
        Accounts.call("group/join", other + ",\"gid\":\"g3\"}");
        // Sharing the last article and the other member's like on it are what the shared 1 and
        // helped 1 counts below expect. liked stays 0 because this account likes nothing.
        Accounts.call("group/addone", me + ",\"gid\":\"g3\",\"aid\":\"" + aid + "\"}");
        Accounts.call("like/add", other + ",\"gid\":\"g3\",\"aid\":\"" + aid + "\"}");

        Context app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.home_page_view_pager);
        Screens.waitFor("the articles pulled", () -> Screens.find(pager.getChildAt(0), "Fast noodles") != null);
        // Opening the article is what should put it into the history checked further down.
        rowOf(Screens.find(pager.getChildAt(0), "Fast noodles")).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ((TabLayout) main.findViewById(R.id.actionbar).findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Page 2 of the pager holds the personal tab, relying on the pager keeping its pages as
        // children in page order.
        View page = pager.getChildAt(2);
        // collected should reach 3, one for each saved article. Waiting on it ensures the profile
        // answer has arrived before the other counts are read.
        Screens.waitFor("the profile counts", () -> "3".contentEquals(((TextView) page.findViewById(R.id.collected)).getText()));
        // Each pair is a view id and the number that view must show.
        for (int[] count : new int[][]{{R.id.shared, 1}, {R.id.liked, 0}, {R.id.helped, 1}}) {
            assertEquals(String.valueOf(count[1]), ((TextView) page.findViewById(count[0])).getText().toString());
        }
        // The history sits in the tab's own view pager and must contain the article opened above.
        assertNotNull(Screens.find(page.findViewById(R.id.view_pager), "Fast noodles"));
        Screens.show(main, "personal");

        // External storage is reported as mounted before the avatar is tapped, and the expected
        // outcome is a GET_CONTENT pick intent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        page.findViewById(R.id.avatar).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A solid 640 by 480 PNG written to the cache directory is returned as the picked photo,
        // as a file URI in the GET_CONTENT result.
        File photo = new File(app.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFFE08030);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The pick result makes MainActivity start CropImage. The test runs that activity and
        // feeds its result code and intent back by hand.
        Intent crop = shadowOf(main).getNextStartedActivity();
        CropImage cropper = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        shadowOf(main).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The upload runs in the background, so the test waits until the profile has an avatar.
        // IOException is rethrown as AssertionError because the lambda cannot throw checked
        // exceptions.
        Screens.waitFor("the avatar on the server", () -> {
            try {
                return Accounts.call("profile", me + "}").getAsJsonObject("user").has("avatar");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        // The avatar URL is fetched and decoded, and a 640 by 480 photo must come back as 300 by
        // 300, so it was cropped and scaled before upload.
        Bitmap uploaded = BitmapFactory.decodeStream(new URL(Accounts.call("profile", me + "}").getAsJsonObject("user").get("avatar").getAsString()).openStream());
        assertEquals(300, uploaded.getWidth());
        assertEquals(300, uploaded.getHeight());
        Screens.show(main, "personal-avatar");
    }

    /**
     * Loops until the direct parent is a RecyclerView, so the view passed in must sit inside one.
     */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
