/*
 * Exercises selection on the home list against the stub server. The test seeds a group membership,
 * a category and three saved URLs through Accounts.call, opens MainActivity through LoginActivity,
 * then long-presses rows and uses the delete, category and share actions. Each step checks both
 * the screen and the server's own answer to further Accounts.call requests. press and tap climb
 * from a found TextView to the view that holds the listener. The steps build on one another: the
 * first delete leaves Three as the only article, and every later step works on it.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drarino.picker.R;
import com.drarino.wencang.user.model.SignUpData;
import com.drarino.wencang.user.ui.LoginActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Issue 13: select articles on the home list; delete them, put one into a category, share one to a group. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectedArticlesTest {
    @Test
    public void selectedArticlesAreDeletedCategorisedAndShared() throws Exception {
        // Must run before any Accounts.call, which sends its requests to this stub.
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        SignUpData user = Accounts.loggedIn("13900000013");
        String auth = "{\"token\":\"" + user.token + "\"";
        Accounts.call("group/join", auth + ",\"gid\":\"g2\"}");
        // The server's cid for Keep is kept for the category/list query that later checks the
        // binding.
        String cid = Accounts.call("category/add", auth + ",\"name\":\"Keep\",\"color\":\"#ff669933\",\"icon\":\"c2\"}").get("cid").getAsString();
        for (String t : new String[]{"One", "Two", "Three"}) {
            Accounts.call("fav/url", auth + ",\"url\":\"https://site.example.com/" + t + "\",\"title\":\"" + t + "\"}");
        }

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        View screen = main.getWindow().getDecorView();
        // Also waits for g2 in the app's group manager, because the share step later picks that
        // group by name.
        Screens.waitFor("articles listed", () -> Screens.find(screen, "Three") != null && main.articleRepository.groupManager.findById("g2") != null);

        // Long press selects One, a tap adds Two; delete asks first, then the server removes both.
        press(Screens.find(screen, "One"));
        tap(Screens.find(screen, "Two"));
        // A long press selected One and the tap added Two, so the count formatted with 2 must be
        // on screen.
        assertTrue(Screens.texts(main).contains(app.getString(R.string.selected_count, 2)));
        // Runs pending posts so that layout is done before the screenshot and the measurement.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.show(main, "two-selected");
        TextView count = (TextView) main.findViewById(R.id.selected); // the count reads whole
        // The text's measured width must fit the view's inner width, its width minus left and
        // right padding, so the count is not cut off.
        assertTrue(count.getPaint().measureText(count.getText().toString()) <= count.getWidth() - count.getTotalPaddingLeft() - count.getTotalPaddingRight());
        main.findViewById(R.id.delete_items).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_positive).performClick();
        // The toast is checked right after confirming, while the local row count is only waited
        // for afterwards.
        assertEquals(app.getString(R.string.delete_article_result, 2), ShadowToast.getTextOfLatestToast());
        // Three articles minus the two selected leaves one row in the local database.
        Screens.waitFor("removed rows deleted", () -> main.articleRepository.daoSession.articleDao.count() == 1);
        // lastpull 0 with count 20 asks for every remaining article; the server must hold only
        // Three.
        JsonArray left = Accounts.call("detail/list", auth + ",\"lastpull\":0,\"count\":20}").getAsJsonArray("topic_list");
        assertEquals(1, left.size());
        assertEquals("Three", left.get(0).getAsJsonObject().get("title").getAsString());
        assertNull(Screens.find(screen, "One"));

        // Three into the category Keep: the server binds it.
        press(Screens.find(screen, "Three"));
        main.findViewById(R.id.add_to_category).performClick();
        SaveUrlTest.choose("Keep", R.id.category);
        // Accounts.call throws IOException, which a BooleanSupplier cannot, so it is wrapped. A
        // failing call ends the wait with that exception instead of a timeout.
        Screens.waitFor("category bound", () -> {
            try {
                return Accounts.call("category/list", auth + ",\"cid\":\"" + cid + "\",\"count\":20}").getAsJsonArray("topic_list").size() == 1;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });

        // Three shared to the joined group Tech News: the group holds it, and edit mode ends.
        press(Screens.find(screen, "Three"));
        main.findViewById(R.id.share).performClick();
        SaveUrlTest.choose("Tech News", R.id.list);
        Screens.waitFor("shared", () -> ShadowToast.getTextOfLatestToast().equals(app.getString(R.string.share_articles_to_group_result, 1, 1)));
        // The first topic in g2 must carry the same id that detail/list gave Three.
        assertEquals(left.get(0).getAsJsonObject().get("id").getAsString(), Accounts.call("group", auth + ",\"gid\":\"g2\"}")
                .getAsJsonArray("topic_list").get(0).getAsJsonObject().get("id").getAsString());
        // Sharing ends selection mode, so the delete action is no longer shown.
        assertTrue(!main.findViewById(R.id.delete_items).isShown());

        // Three deleted while the server refuses (its session ended there), then shared again:
        // the list shows its row again at once.
        Accounts.call("logout", auth + "}");
        press(Screens.find(screen, "Three"));
        main.findViewById(R.id.delete_items).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_positive).performClick();
        // Every row shows the host site.example.com, so its absence means the list is empty.
        Screens.waitFor("Three gone", () -> !Screens.texts(main).contains("site.example.com"));
        // A plain-text share of Three's URL, sent to PickActivity and saved, adds the same URL
        // again.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://site.example.com/Three");
        Robolectric.buildActivity(PickActivity.class, send.setClassName(app, PickActivity.class.getName())).setup().get()
                .findViewById(R.id.save).performClick();
        Screens.waitFor("Three listed again", () -> Screens.texts(main).contains("site.example.com"));
    }

    /**
     * Screens.find returns the TextView itself, so this climbs to the nearest long-clickable
     * ancestor, the view that takes the long press.
     */
    static void press(View view) {
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
    }

    /**
     * Same climb, this time to the nearest ancestor that has a click listener.
     */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
