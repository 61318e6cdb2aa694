/*
 * Checks that MainActivity's home pages follow what the server holds for an account with one
 * category and group g1. The article list starts empty, shows a new save after a pull down, loads
 * a first page of 20 and then the last 3 when pulled up at the bottom. BACK is tested first in
 * selection mode and then as scroll-to-top, and after that the category grid and the groups tab
 * are checked. pull fakes a drag with touch events, and settled advances the main looper by a
 * second so the app's delayed work runs.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.drarino.picker.R;
import com.drarino.wencang.helper.view.PullToRefreshRecyclerView;
import com.drarino.wencang.user.model.SignUpData;
import com.drarino.wencang.user.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Home screen: the article list, the category grid and the group tab follow the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    @Test
    public void homeListFollowsTheServer() throws Exception {
        SignUpData user = Accounts.loggedIn("13800001201");
        // This is the prefix of every request body: the token field and a trailing comma. Each
        // call appends only its own fields and the closing brace.
        String t = "{\"token\":\"" + user.token + "\",";
        Accounts.call("category/add", t + "\"name\":\"Travel\",\"color\":\"#ff0000\",\"icon\":\"0\"}");
        Accounts.call("group/join", t + "\"gid\":\"g1\"}");

        // No intent is given here, and the logged-in state alone is what makes LoginActivity start
        // MainActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        PullToRefreshRecyclerView list = (PullToRefreshRecyclerView) main.findViewById(R.id.pull_to_refresh_list);
        // settled() always returns true, so calling it inside a condition simply advances the
        // clock on every check.
        Screens.waitFor("the empty list", () -> settled() && Screens.texts(main).contains(main.getString(R.string.empty_article_list)));
        Accounts.call("fav/url", t + "\"url\":\"https://example.com/a0\",\"title\":\"First read\",\"categorylist\":\"Travel\"}");
        pull(list, 300);   // a pull on the empty list's message
        Screens.waitFor("the first article", () -> Screens.texts(main).contains("First read"));
        Screens.show(main, "home");

        // Twenty-two more saves make 23 articles, so a first page of 20 leaves 3 for the load-more
        // step.
        for (int i = 1; i <= 22; i++) {
            Accounts.call("fav/url", t + "\"url\":\"https://example.com/a" + i + "\",\"title\":\"Read " + i + "\"}");
        }
        RecyclerView.Adapter<?> adapter = list.getRefreshableView().getAdapter();
        pull(list, 300);
        Screens.waitFor("a page of articles after the pull", () -> settled() && adapter.getItemCount() == 20);
        // Scrolling to the last loaded row puts the list at its bottom, where a negative dy, an
        // upward drag, asks for the next page.
        list.getRefreshableView().scrollToPosition(19);
        settled();
        pull(list, -300);
        Screens.waitFor("the next page", () -> settled() && adapter.getItemCount() == 23);
        list.getRefreshableView().getChildAt(0).performLongClick();   // selection mode: back leaves it, then goes to the top
        back(main, "1 selected");
        // After the first BACK the list is still scrolled down, which shows that BACK only left
        // selection mode.
        assertTrue(list.getRefreshableView().canScrollVertically(-1));
        back(main, null);
        // The second BACK scrolls to the top instead of finishing the activity.
        assertFalse(main.isFinishing() || list.getRefreshableView().canScrollVertically(-1));

        main.findViewById(R.id.switch_view_type_click_area).performClick();
        Screens.waitFor("the category grid", () -> settled() && Screens.texts(main).contains("Travel"));
        SelectedArticlesTest.press(Screens.find(list, "Travel"));   // the grid's edit mode too
        back(main, "1 selected");
        Screens.show(main, "home_categories");

        ((TabLayout) main.findViewById(R.id.actionbar).findViewById(R.id.tabs)).getTabAt(1).select();
        settled();
        // Selecting tab 1 must move the pager to page 1, where the group joined above is expected
        // under the name Reading Club.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.home_page_view_pager)).getCurrentItem());
        assertTrue(Screens.texts(main).contains("Reading Club"));
        Screens.show(main, "home_groups");
    }

    /** BACK as the device sends it; a text shown before (the edit toolbar's count) is gone after. */
    private static void back(MainActivity main, String shown) {
        // shown is optional: with null both checks pass and BACK is only sent. Otherwise the text
        // must be visible before BACK and gone after it.
        assertTrue(shown == null || Screens.texts(main).contains(shown));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settled();
        assertFalse(shown != null && Screens.texts(main).contains(shown));
    }

    /** A finger drag on the view: down in the middle, moved by dy, up. */
    private static void pull(View view, int dy) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        // The drag starts at the view's centre. A positive dy moves the finger down, a negative
        // one up.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // There are 60 moves, 10 ms apart, that spread dy evenly. With dy 300 each step adds 5
        // pixels, reaching 300 at the 60th. UP then comes 610 ms after DOWN at the final point.
        for (int i = 1; i <= 60; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 60f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 610, MotionEvent.ACTION_UP, x, y + dy, 0));
        settled();
    }

    /** Lets the main looper's clock run on a little, for the app's delayed list reloads. */
    private static boolean settled() {
        // idleFor moves the looper's clock on by a full second and runs every task that falls due,
        // including posted delays up to that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        return true;
    }
}
