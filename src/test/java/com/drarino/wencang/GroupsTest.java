/*
 * Runs one group lifecycle against StubServer. A first account signs up, saves an article, joins
 * group g2 and adds the article there. A second account is then logged in, and the app is started
 * from its launch intent, which LoginActivity forwards to MainActivity. The test selects the
 * groups tab, discovers and joins Tech News, opens its detail screen to find the shared article,
 * and leaves the group through a confirmation dialog. At each step it checks both the home tab and
 * the server's group/my answer.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarino.picker.R;
import com.drarino.wencang.group.ui.GroupDetailActivity;
import com.drarino.wencang.group.ui.GroupListActivity;
import com.drarino.wencang.helper.view.PullToRefreshRecyclerView;
import com.drarino.wencang.user.model.SignUpData;
import com.drarino.wencang.user.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

/** Groups: discover, join from the list, the home groups tab, the detail screen's articles, leave. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupsTest {
    @Test
    public void discoverJoinOpenAndLeaveAGroup() throws Exception {
        StubServer.start();
        // Another member has shared an article to "Tech News".
        String token = Accounts.signUp("13900001801", "Sharer", "secret").get("token").getAsString();
        // The aid the server returns for the saved URL is what group/addone needs to place the
        // article in the group.
        String aid = Accounts.call("fav/url", "{\"token\":\"" + token + "\",\"url\":\"https://example.com/a\",\"title\":\"Rust in the kernel\"}")
                .get("aid").getAsString();
        Accounts.call("group/join", "{\"token\":\"" + token + "\",\"gid\":\"g2\"}");
        Accounts.call("group/addone", "{\"token\":\"" + token + "\",\"gid\":\"g2\",\"aid\":\"" + aid + "\"}");
        // The viewing user is a different account from the sharer, so the article can only reach
        // its detail screen by way of the group.
        SignUpData user = Accounts.loggedIn("13900001802");

        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // LoginActivity with a stored login starts MainActivity, and the test builds that started
        // intent itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((TabLayout) main.findViewById(R.id.actionbar).findViewById(R.id.tabs)).getTabAt(1).select();
        // Advancing the clock one second lets work queued by the tab switch run before the list is
        // searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.waitFor("home groups tab", () -> row(homeList(main), main.getString(R.string.find_group)) != null);
        Screens.show(main, "groups-home");

        main.findViewById(R.id.discover).performClick();
        GroupListActivity discover = Robolectric.buildActivity(GroupListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Screens.waitFor("discover list", () -> Screens.texts(discover).contains("Tech News"));
        Screens.show(discover, "groups-discover");
        // Joining from the discover row must both relabel that row's button and add the group to
        // the home tab of the MainActivity that is still open.
        row(discover.recyclerView, "Tech News").findViewById(R.id.join_button).performClick();
        Screens.waitFor("the joined group on the home tab", () -> row(homeList(main), "Tech News") != null);
        assertEquals(main.getString(R.string.joined),
                ((TextView) row(discover.recyclerView, "Tech News").findViewById(R.id.join_button)).getText().toString());
        // group/my is asked directly, so the join is confirmed on the server and not only on
        // screen.
        assertTrue(Accounts.call("group/my", "{\"token\":\"" + user.token + "\"}").toString().contains("Tech News"));
        Screens.show(main, "groups-joined");

        row(homeList(main), "Tech News").performClick();
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Screens.waitFor("the shared article", () -> Screens.texts(detail).contains("Rust in the kernel"));
        Screens.show(detail, "groups-detail");

        // On the detail screen the join view leaves the group once the dialog's positive button is
        // pressed.
        detail.findViewById(R.id.join).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_button_positive).performClick();
        Screens.waitFor("the group gone from the home tab", () -> row(homeList(main), "Tech News") == null);
        assertFalse(Accounts.call("group/my", "{\"token\":\"" + user.token + "\"}").toString().contains("Tech News"));
    }

    /**
     * Page 1 of the home pager is the groups tab, and its PullToRefreshRecyclerView wraps the
     * RecyclerView that holds the rows. This relies on the pager keeping its pages as children in
     * page order.
     */
    private static RecyclerView homeList(MainActivity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.home_page_view_pager);
        return ((PullToRefreshRecyclerView) pager.getChildAt(1).findViewById(R.id.pull_to_refresh_list)).getRefreshableView();
    }

    /** The list row showing this title, or null. */
    private static View row(RecyclerView list, String title) {
        // Only attached children are searched, so a row scrolled off screen reads as absent. Rows
        // without a title view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(R.id.title);
            if (t != null && title.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
