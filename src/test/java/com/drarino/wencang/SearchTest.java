/*
 * Drives the home screen's search from start to finish. Saved articles and group memberships are
 * first created on the server through Accounts.call, then MainActivity is built from the intent
 * that LoginActivity fires for the logged-in account. The query is typed one character at a time,
 * with the looper run after each. Results appear in a ViewPager whose child 0 lists articles and
 * child 1 lists groups, and shown reads each one through Screens.collect. Typing "xyz", touching
 * the field's right end and pressing back then close the search step by step.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.drarino.picker.R;
import com.drarino.wencang.group.ui.GroupDetailActivity;
import com.drarino.wencang.user.model.SignUpData;
import com.drarino.wencang.user.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search from the home screen: saved articles and joined groups matching the typed words. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {
    @Test
    public void typingListsMatchingArticlesAndGroups() throws Exception {
        SignUpData user = Accounts.loggedIn("13800002001");
        // t is the JSON prefix holding this account's token: an opening brace and a trailing
        // comma, to which each request appends its own fields.
        String t = "{\"token\":\"" + user.token + "\",";
        Accounts.call("fav/url", t + "\"url\":\"https://example.com/night\",\"title\":\"Notes on night reading\"}");
        Accounts.call("fav/url", t + "\"url\":\"https://example.com/readings/dough\",\"title\":\"Sourdough basics\"}");
        Accounts.call("fav/url", t + "\"url\":\"https://example.com/bread\",\"title\":\"Baking bread\"}");
        Accounts.call("group/join", t + "\"gid\":\"g1\"}");
        Accounts.call("group/join", t + "\"gid\":\"g3\"}");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Waits until both an article title and the group name Cooking appear, so both lists have
        // loaded before searching starts.
        Screens.waitFor("the articles", () -> Screens.texts(main).contains("Baking bread") && Screens.texts(main).contains("Cooking"));

        main.findViewById(R.id.search).performClick();
        settled();
        EditText field = (EditText) main.findViewById(R.id.search_area);
        // The query grows as r, re, rea, read, readi, and the looper settles after each step, so
        // every intermediate query is handled in turn.
        for (char c : "readi".toCharArray()) {
            field.append(String.valueOf(c));
            settled();
        }
        View results = main.findViewById(R.id.search_result_view_pager);
        Screens.show(main, "search_articles");
        List<String> articles = shown(((ViewPager) results).getChildAt(0));
        articles.sort(null);
        // The sorted result holds two titles and two "example.com" rows. The night-reading title
        // contains "readi" itself, Sourdough basics only matches through "readings" in its URL,
        // and Baking bread matches neither.
        assertEquals(Arrays.asList("Notes on night reading", "Sourdough basics", "example.com", "example.com"), articles);
        ((ViewPager) results).setCurrentItem(1);
        settled();
        Screens.show(main, "search_groups");
        List<String> groups = shown(((ViewPager) results).getChildAt(1));
        // Reading Club must match, while Cooking, which the home screen showed earlier, must not.
        assertTrue(groups.contains("Reading Club") && !groups.contains("Cooking"));
        ((ViewGroup) ((ViewPager) results).getChildAt(1).findViewById(R.id.list)).getChildAt(0).performClick();
        settled();
        assertEquals(GroupDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The query is now "readixyz", which matches nothing, so the pager's parent shows only the
        // two tab labels.
        field.append("xyz");
        settled();
        Screens.show(main, "search_nothing");
        assertEquals(Arrays.asList("Articles", "Groups"), shown((View) results.getParent()));

        long now = SystemClock.uptimeMillis();
        // A down and up touch 2 px inside the field's right edge. The assertion below shows that
        // afterwards only the empty-search text remains.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, field.getWidth() - 2, 5, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth() - 2, 5, 0));
        settled();
        assertEquals(Arrays.asList(main.getString(R.string.search_empty)), shown((View) results.getParent()));
        // Back down and up must leave search without finishing the activity: afterwards the pager
        // and field are hidden while main stays open.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settled();
        assertFalse(main.isFinishing() || results.isShown() || field.isShown());
        Screens.show(main, "search_left");
    }

    private static List<String> shown(View view) {
        List<String> out = new ArrayList<>();
        Screens.collect(view, out);
        return out;
    }

    /**
     * Runs everything the main looper has due within the next second of its clock, delayed posts
     * included. Unlike Screens.waitFor, it does not wait for other threads.
     */
    private static void settled() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
    }
}
